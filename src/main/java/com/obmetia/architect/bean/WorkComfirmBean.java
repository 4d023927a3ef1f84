/*
 * Pairs two lists, tools and materials, which share the MaterialsBean element type.
 */
package com.obmetia.architect.bean;

import java.util.List;

public class WorkComfirmBean {

    public List<MaterialsBean> tools;
    public List<MaterialsBean> materials;

    public List<MaterialsBean> getTools() {
        return tools;
    }

    public void setTools(List<MaterialsBean> tools) {
        this.tools = tools;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialsBean> materials) {
        this.materials = materials;
    }
}
