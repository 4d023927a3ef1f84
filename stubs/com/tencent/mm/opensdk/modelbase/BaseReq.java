// Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq (WeChat open SDK, not served here): a request
// sent to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
