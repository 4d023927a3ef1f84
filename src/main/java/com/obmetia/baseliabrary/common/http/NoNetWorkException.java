package com.obmetia.baseliabrary.common.http;

import java.io.IOException;

/**
 * Thrown by the network interceptor when the device has no connection.
 */
public class NoNetWorkException extends IOException {

    public NoNetWorkException() {
        super("No network");
    }
}
