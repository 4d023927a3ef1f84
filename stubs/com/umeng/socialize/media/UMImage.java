// Stand-in for com.umeng.socialize.media.UMImage (UMeng share SDK, not served here): an image by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
