/*
 * Extends the GSY standard video player with a cover image and quieter controls. The cover is set
 * from a resource or from a URL through Glide, shown while the player is idle or in error, and
 * hidden once the first frame draws. setViewShowState refuses to hide it, so it is hidden only by
 * the surface callbacks. The userTouched flag keeps the bottom bar and start button hidden during
 * playback until the user taps or drags the seek bar; changeUiToNormal resets it. When the player
 * goes full-screen, the full-screen copy reloads the same cover and copies the animation setting,
 * and clearFullscreenLayout restores the normal view, after a delay if an animation is running.
 */
package com.obmetia.architect.common.base;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.obmetia.architect.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import app.ui.dialog.CommonDialog;
import com.bumptech.glide.Glide;

import moe.codeest.enviews.ENPlayView;

/**
 * description: 带封面的播放器
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    /**
     * Looked up in init, so setImageScaleType, setThumbRes and loadThumb only work after init has
     * run.
     */
    public ImageView thumbImage;
    /**
     * 0 means "no resource"; startWindowFullscreen uses thumbUrl first and falls back to this only
     * when it is non-zero.
     */
    public int thumbResId = 0;
    public String thumbUrl;
    public int thumbPlaceholderRes;

    public CommonDialog notWifiDialog;
    /**
     * Set true by onClickUiToggle and onStartTrackingTouch and reset in changeUiToNormal. While it
     * is false, the playing and buffering states hide the controls again after super shows them.
     */
    public boolean userTouched;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImage = (ImageView) findViewById(R.id.thumbImage);
        // The cover is visible at init only when the state is -1, normal or error, so a view
        // created mid-playback does not cover the video.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        userTouched = false;
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        if (!userTouched) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!userTouched) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void changeUiToPreparingShow() {
        // Preparing hides the controls whatever userTouched says.
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With a render type other than TEXTURE the cover is hidden as soon as the surface exists;
        // with TEXTURE it waits for onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE){
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        //第一次出现的时候，绘制了之后，隐藏封面，这样就不会有跳闪了
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        // Any request to hide the cover is dropped, so the base class's state changes cannot hide
        // it; only setting its visibility directly in the surface callbacks can.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    /**
     * 设置播放图标大小
     */
    public void setStartImageSize(int width, int height) {
        // Resizes only when the start button is an ImageView; a null button (see showSmallVideo)
        // fails instanceof and is skipped.
        if(mStartButton instanceof ImageView){
            ViewGroup.LayoutParams layoutParams = mStartButton.getLayoutParams();
            layoutParams.width=width;
            layoutParams.height=height;
            mStartButton.setLayoutParams(layoutParams);
        }
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        thumbImage.setScaleType(scaleType);
    }

    public void setThumbRes(int thumbResId, int thumbPlaceholderRes) {
        this.thumbResId = thumbResId;
        this.thumbPlaceholderRes = thumbPlaceholderRes;
        // The resource is applied at once; the placeholder is only stored and later passed on to
        // the full-screen copy.
        thumbImage.setImageResource(thumbResId);
    }

    public void loadThumb(String thumbUrl, int thumbPlaceholderRes) {
        this.thumbUrl = thumbUrl;
        this.thumbPlaceholderRes = thumbPlaceholderRes;
        // Glide is given the application context, so the request follows the app's lifecycle
        // rather than the hosting activity's.
        Glide.with(getContext().getApplicationContext()).load(thumbUrl).into(thumbImage);
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Once playback starts, only the thin bottom progress bar stays visible.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public void updateStartImage() {
        // ENPlayView animates over 500 ms: playing shows play and every other state, error
        // included, shows pause. An ImageView button gets one of three icons for playing, error
        // and anything else.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            String message = "updateStartImage: " + mCurrentState;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.icon_bof_on);
                String suspended = "suspended: " + mCurrentState;
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
                String video_click_error_selector = "video_click_error_selector: " + mCurrentState;
            } else {
                imageView.setImageResource(R.drawable.icon_video_play);
                String start = "start: " + mCurrentState;
            }
        }
    }

    @Override
    public void onClickUiToggle() {
        // When a locked full-screen player is tapped, only the lock button is revealed, and
        // userTouched stays unchanged.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        userTouched = true;
        super.onClickUiToggle();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userTouched = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void startPlayLogic() {
        // The callback hears about the start, with the original URL and title, before preparation
        // begins; the controls are then hidden and the auto-dismiss timer started.
        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onClickStartThumb");
            mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
        }
        prepareVideo();
        hideAllWidget();
        startDismissControlViewTimer();

    }

    @Override
    public void showWifiDialog() {
        // Skips any network prompt and starts playback directly.
        startPlayLogic();
    }

    private void showNotWifiDialog(Context context) {
        if (notWifiDialog == null) {
            // Created once and reused; the title, button texts and OK listener are set again on
            // each show.
            notWifiDialog = new CommonDialog(mContext, R.style.MyDialog);
        }
        notWifiDialog.show();
        notWifiDialog.setCanceledOnTouchOutside(false);
        notWifiDialog.setTextStyles(26f, R.color.login_dialog_title, 0, 22f, R.color.login_dialog_otherTitle, 8);
        notWifiDialog.setTitle(getResources().getString(R.string.tips_not_wifi));
        notWifiDialog.getOkView().setText(getResources().getString(R.string.tips_not_wifi_confirm));
        notWifiDialog.getCancelView().setText(getResources().getString(R.string.tips_not_wifi_cancel));
        notWifiDialog.getOkView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notWifiDialog.dismiss();
                startPlayLogic();
            }
        });
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        SampleCoverVideo coverVideo = (SampleCoverVideo) gsyBaseVideoPlayer;

        // A URL wins over a resource. If neither was set, the full-screen copy keeps whatever
        // cover its layout gives it.
        if (thumbUrl != null) {
            coverVideo.loadThumb(thumbUrl, thumbPlaceholderRes);
        } else if (thumbResId != 0) {
            coverVideo.setThumbRes(thumbResId, thumbPlaceholderRes);
        }
        return coverVideo;
    }

    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        SampleCoverVideo sf = (SampleCoverVideo) from;
        SampleCoverVideo st = (SampleCoverVideo) to;
        // Lets the copy's clearFullscreenLayout apply the same rule for zeroing the exit delay.
        st.mShowFullAnimation = sf.mShowFullAnimation;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        //下面这里替换成你自己的大小位置布局等等
        SampleCoverVideo standardGSYVideoPlayer = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy loses its start button, and with mStartButton null,
        // updateStartImage and setStartImageSize skip it.
        standardGSYVideoPlayer.mStartButton.setVisibility(GONE);
        standardGSYVideoPlayer.mStartButton = null;
        return standardGSYVideoPlayer;
    }

    @Override
    public void clearFullscreenLayout() {
        // Does nothing until the enter-fullscreen animation has ended.
        if (!mFullAnimEnd) {
            return;
        }
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            // The delay comes from rotating back to portrait; the orientation helper is then
            // disabled, its listener released and the field cleared.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }
        if (!mShowFullAnimation) {
            delay = 0;
        }

        // Finds the full-screen player by getFullId in the activity's content view and clears its
        // fullscreen flag too.
        View vp = ((ViewGroup) (CommonUtil.scanForActivity(getContext())).findViewById(Window.ID_ANDROID_CONTENT))
                .findViewById(getFullId());
        if (vp != null) {
            SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) vp;
            sampleCoverVideo.mIfCurrentIsFullscreen = false;
        }
        // For example, if backToProtVideo returned 500 and animation is on, backToNormal runs 500
        // ms later; without animation it runs at once.
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    backToNormal();
                }
            }, delay);
        }
    }
}
