package com.obmetia.architect.bean;

import java.util.List;

/**
 * What a print job holds: the materials and tools of a record, and the record row itself.
 */
public class PrintRecordBean<T> {

    public List<MaterialsBean> materials;
    public List<MaterialsBean> tools;
    public T dataBean;

    public PrintRecordBean(List<MaterialsBean> materials, List<MaterialsBean> tools, T dataBean) {
        this.materials = materials;
        this.tools = tools;
        this.dataBean = dataBean;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    public List<MaterialsBean> getTools() {
        return tools;
    }

    public T getDataBean() {
        return dataBean;
    }
}
