// Stand-in for com.shuyu.gsyvideoplayer.utils.GSYVideoType (GSYVideoPlayer, not served here): the
// render type is always the texture one.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int TEXTURE = 0;

    public static int getRenderType() {
        return TEXTURE;
    }
}
