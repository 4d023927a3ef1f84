/*
 * Holds one int count for each approval kind: purchase, material receipt, reimbursement, task and
 * task confirmation. Each field defaults to 0 until set. The fields are public and also have plain
 * getters and setters, so either path reads the same value.
 */
package com.obmetia.architect.bean;

/**
 * Description:审批管理数量
 */
public class ApprovalsNumBean {

    public int purchase_approval;  //采购
    public int receive_approval;   //领料
    public int reimbursement_approval; //报销
    public int task_approval;  //任务
    public int task_confirm_approval;  //审批

    public int getPurchase_approval() {
        return purchase_approval;
    }

    public int getReceive_approval() {
        return receive_approval;
    }

    public int getReimbursement_approval() {
        return reimbursement_approval;
    }

    public int getTask_approval() {
        return task_approval;
    }

    public int getTask_confirm_approval() {
        return task_confirm_approval;
    }

    public void setPurchase_approval(int purchase_approval) {
        this.purchase_approval = purchase_approval;
    }

    public void setReceive_approval(int receive_approval) {
        this.receive_approval = receive_approval;
    }

    public void setReimbursement_approval(int reimbursement_approval) {
        this.reimbursement_approval = reimbursement_approval;
    }

    public void setTask_approval(int task_approval) {
        this.task_approval = task_approval;
    }

    public void setTask_confirm_approval(int task_confirm_approval) {
        this.task_confirm_approval = task_confirm_approval;
    }
}
