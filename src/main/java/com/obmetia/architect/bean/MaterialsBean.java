/*
 * Describes one material line: descriptive text (name, type, unit, spec, category, remark), stock,
 * a run of quantities from budget through output, and picking and returned counts. Apart from id,
 * picking_num and returned_num, every value is a String and starts null. It is Serializable, and
 * every field is a String or an int.
 */
package com.obmetia.architect.bean;

import java.io.Serializable;

/**
 * Description:采购材料 列表子类
 */

public class MaterialsBean implements Serializable {

    public int id;
    public String name;
    public String type;
    public String unit;
    public String spec;
    public String category;
    public String stock; //总库存
    public String remark;
    /**
     * The quantities from here to output_num are text, so comparing or summing them, for example a
     * budget of "10" against an actual of "8", needs parsing first, and a null value must be
     * handled before that.
     */
    public String budget_num;//预算数量
    public String actual_num;//实际数量
    public String receive_num;//收货数量
    public String cost; //费用
    public String confirmed_num;//到场数量
    public String task_actual_num;//任务实际数
    public String output_num;//产出数
    /**
     * These are the only numeric counters besides id, and they default to 0 rather than null when
     * never set.
     */
    public int picking_num; //领料
    public int returned_num; //退货

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getSpec() {
        return spec;
    }

    public String getStock() {
        return stock;
    }

    public String getCategory() {
        return category;
    }

    public String getRemark() {
        return remark;
    }

    public String getBudget_num() {
        return budget_num;
    }

    public String getActual_num() {
        return actual_num;
    }

    public String getReceive_num() {
        return receive_num;
    }

    public String getCost() {
        return cost;
    }

    public String getConfirmed_num() {
        return confirmed_num;
    }

    public String getTask_actual_num() {
        return task_actual_num;
    }

    public String getOutput_num() {
        return output_num;
    }

    public int getPicking_num() {
        return picking_num;
    }

    public int getReturned_num() {
        return returned_num;
    }

    /**
     * Setters only assign. No quantity is checked against another, so, for example, actual_num may
     * hold more than budget_num.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setBudget_num(String budget_num) {
        this.budget_num = budget_num;
    }

    public void setActual_num(String actual_num) {
        this.actual_num = actual_num;
    }

    public void setReceive_num(String receive_num) {
        this.receive_num = receive_num;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setConfirmed_num(String confirmed_num) {
        this.confirmed_num = confirmed_num;
    }

    public void setTask_actual_num(String task_actual_num) {
        this.task_actual_num = task_actual_num;
    }

    public void setOutput_num(String output_num) {
        this.output_num = output_num;
    }

    public void setPicking_num(int picking_num) {
        this.picking_num = picking_num;
    }

    public void setReturned_num(int returned_num) {
        this.returned_num = returned_num;
    }
}
