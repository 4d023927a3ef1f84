// Stand-in for com.qiniu.android.storage.UpCompletionHandler (Qiniu Android SDK 8.x, not served here).
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
