/*
 * Wraps a single message string. getInstance is a factory that builds a new event on every call.
 */
package com.obmetia.architect.bean;

public class MessageEvent {

    public String message;

    public MessageEvent(String message) {
        this.message=message;
    }

    public static MessageEvent getInstance(String message) {
        return new MessageEvent(message);
    }


}
