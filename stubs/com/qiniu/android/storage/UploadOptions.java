// Stand-in for com.qiniu.android.storage.UploadOptions (Qiniu Android SDK 8.x, not served here): the
// app passes none, so it has no members.
package com.qiniu.android.storage;

public class UploadOptions {
}
