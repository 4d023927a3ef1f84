/*
 * First-level catalogue node holding a name, a chapter index, an expanded flag, a payload of type
 * T and the list of its second-level ChapterChildBean nodes.
 */
package com.obmetia.architect.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 一级目录
 */
public class ChapterInfo<T> extends BaseInfo {
    /**
     * 第二级节点
     */
    public List<ChapterChildBean> sectionInfos = new ArrayList<>();
    public T bean;
    public String name;
    public int chapterIndex;
    /**
     * Starts false, so a new chapter reports itself as collapsed.
     */
    public boolean isExpand;

    public T getBean() {
        return bean;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the list itself, not a copy. It starts as an empty ArrayList, so it is non-null
     * unless setSectionInfos is given null.
     */
    public List<ChapterChildBean> getSectionInfos() {
        return sectionInfos;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSectionInfos(List<ChapterChildBean> sectionInfos) {
        this.sectionInfos = sectionInfos;
    }
}
