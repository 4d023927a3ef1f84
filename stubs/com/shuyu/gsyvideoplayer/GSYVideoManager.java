// Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager (GSYVideoPlayer, not served here). Nothing
// plays, so releasing and pausing have nothing to do; full screen is the player copy that
// startWindowFullscreen put into the activity's content view.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    public static void releaseAllVideos() {
    }

    public static void onPause() {
    }

    public static boolean isFullState(Activity activity) {
        return activity.findViewById(Window.ID_ANDROID_CONTENT).findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID) != null;
    }

    /** Leaves full screen; false when no player is full screen. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        View full = activity == null ? null
                : activity.findViewById(Window.ID_ANDROID_CONTENT).findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (!(full instanceof GSYBaseVideoPlayer)) {
            return false;
        }
        ((GSYBaseVideoPlayer) full).leaveFullscreen();
        return true;
    }
}
