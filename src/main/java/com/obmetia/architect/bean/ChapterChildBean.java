/*
 * Second-level catalogue node that wraps a payload of type T with an id, title, type code, url and
 * the positions of itself and its parent. It is Serializable through BaseInfo.
 */
package com.obmetia.architect.bean;

/**
 * Description: 二级目录
 */
public class ChapterChildBean<T> extends BaseInfo {
    public int id;
    public String title;
    public int type;
    public String url;
    public int index;
    public int parentIndex;
    public T bean;

    public ChapterChildBean(T bean) {
        this.bean = bean;
    }

    public T getBean() {
        return bean;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }


    public void setBean(T bean) {
        this.bean = bean;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * setIndex and setParentIndex return this, so a child can be placed in one chain; for example,
     * new ChapterChildBean<>(x).setIndex(2).setParentIndex(0) sets index 2 and parentIndex 0.
     */
    public ChapterChildBean<T> setIndex(int index) {
        this.index = index;
        return this;
    }

    public ChapterChildBean<T> setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
