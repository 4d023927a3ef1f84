package com.obmetia.baseliabrary.bean;

/**
 * Envelope of every response: status tells success, message is shown to the user, data is the payload.
 */
public class BaseBean<T> {

    public boolean status;
    public String message;
    public T data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
