// Stand-in for com.shuyu.gsyvideoplayer.utils.OrientationUtils (GSYVideoPlayer, not served here).
// The stand-in player never turns the screen, so there is no rotation to undo.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {

    /** Turns the screen back upright; returns how long to wait for that, in ms. */
    public int backToProtVideo() {
        return 0;
    }

    public void setEnable(boolean enable) {
    }

    public void releaseListener() {
    }
}
