/*
 * Describes one entry with a title and the resouceId int, plus an optional url, status and payload
 * of type T. The constructor sets status to 0 and leaves url and bean null.
 */
package com.obmetia.architect.bean;

public class MineAboutBean<T> {

    public String title;
    public int resouceId;
    public String url;
    public int status;
    public T bean;

    public MineAboutBean(String title, int resouceId) {
        this.title = title;
        this.resouceId = resouceId;
        this.status = 0;
    }

    public T getBean() {
        return bean;
    }

    public int getResouceId() {
        return resouceId;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public MineAboutBean<T> setBean(T bean) {
        this.bean = bean;
        return this;
    }

    public void setResouceId(int resouceId) {
        this.resouceId = resouceId;
    }

    /**
     * setBean, setStatus and setUrl return this for chaining. setStatus and setUrl return the raw
     * type, so a chain that passes through them no longer carries T.
     */
    public MineAboutBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MineAboutBean setUrl(String url) {
        this.url = url;
        return this;
    }
}
