/*
 * Declares a BaseRequest subclass whose only member is an empty no-argument constructor.
 */
package app.api.request;

import app.api.request.BaseRequest;

/**
 * 占位，无实际请求
 */
public class PlaceholderRequest extends BaseRequest {
    public PlaceholderRequest() {//空参数构造方法

    }
}
