// Stand-in for com.shuyu.gsyvideoplayer.listener.VideoAllCallBack (GSYVideoPlayer, not served here).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onClickStartThumb(String url, Object... objects);
}
