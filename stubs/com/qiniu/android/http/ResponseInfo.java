// Stand-in for com.qiniu.android.http.ResponseInfo (Qiniu Android SDK 8.x, not served here): the
// outcome of one upload.
package com.qiniu.android.http;

public class ResponseInfo {
    public final int statusCode;
    /** Why the upload failed; null when it succeeded. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
