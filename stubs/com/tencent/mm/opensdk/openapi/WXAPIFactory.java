// Stand-in for com.tencent.mm.opensdk.openapi.WXAPIFactory (WeChat open SDK, not served here). There
// is no WeChat app on this machine: registering works, sending a request is refused (false) and no
// answer ever comes.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
