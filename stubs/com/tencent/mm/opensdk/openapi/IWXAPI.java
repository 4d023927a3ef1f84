// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI (WeChat open SDK, not served here): the link to
// the WeChat app.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
