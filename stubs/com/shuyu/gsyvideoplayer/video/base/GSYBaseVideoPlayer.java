// Stand-in for com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer (GSYVideoPlayer, not served
// here). The original is a renderer; this is a plain FrameLayout with the members the app's player
// subclass overrides and uses: it shows the layout of getLayoutId() with its cover and buttons and
// copies itself for full screen, but decodes and plays nothing: starting leaves it preparing.
// Views are found in that layout by the ids start, thumb, title, back, fullscreen, layout_bottom,
// bottom_progressbar and lock_screen; title, back and fullscreen are made hidden when missing.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_ERROR = 7;
    /** Id of the full-screen copy in the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();
    private static final int SMALL_ID = View.generateViewId();

    protected Context mContext;
    protected int mCurrentState = -1;
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mShowFullAnimation;
    protected boolean mFullAnimEnd = true;
    protected View mStartButton;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mBottomContainer;
    protected ProgressBar mBottomProgressBar;
    protected View mLockScreen;
    protected VideoAllCallBack mVideoAllCallBack;
    protected OrientationUtils mOrientationUtils;
    private TextView mTitleTextView;
    private ImageView mBackButton;
    private ImageView mFullscreenButton;
    /** For a full-screen copy: the player it was copied from. */
    private GSYBaseVideoPlayer mOrigin;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public int getLayoutId() {
        return 0;
    }

    public void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mStartButton = find("start");
        mThumbImageViewLayout = find("thumb");
        mBottomContainer = find("layout_bottom");
        mBottomProgressBar = find("bottom_progressbar");
        mLockScreen = find("lock_screen");
        mTitleTextView = find("title");
        if (mTitleTextView == null) {
            mTitleTextView = hidden(new TextView(context));
        }
        mBackButton = find("back");
        if (mBackButton == null) {
            mBackButton = hidden(new ImageView(context));
        }
        mFullscreenButton = find("fullscreen");
        if (mFullscreenButton == null) {
            mFullscreenButton = hidden(new ImageView(context));
        }
        OnClickListener start = new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayLogic();
            }
        };
        if (mStartButton != null) {
            mStartButton.setOnClickListener(start);
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(start);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUiToggle();
            }
        });
    }

    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private <T extends View> T hidden(T view) {
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
        return true;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Cover, start button and bottom bar (with the full-screen button) show. */
    public void changeUiToNormal() {
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        updateStartImage();
    }

    public void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    public void changeUiToPlayingShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        updateStartImage();
    }

    public void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    /** Shows the start button's icon for mCurrentState; the app's player draws it. */
    public void updateStartImage() {
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /** A tap on the player shows or hides the start button and the bottom bar. */
    public void onClickUiToggle() {
        int visibility = mStartButton != null && mStartButton.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
        setViewShowState(mStartButton, visibility);
        setViewShowState(mBottomContainer, visibility);
    }

    public void showWifiDialog() {
        startPlayLogic();
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    /** There is no decoder here, so the player stays preparing. */
    protected void prepareVideo() {
        mCurrentState = CURRENT_STATE_PREPAREING;
        changeUiToPreparingShow();
    }

    public void startAfterPrepared() {
        mCurrentState = CURRENT_STATE_PLAYING;
        changeUiToPlayingShow();
    }

    protected void hideAllWidget() {
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    /** The controls hide themselves only while playing, which never happens here. */
    protected void startDismissControlViewTimer() {
    }

    public int getFullId() {
        return FULLSCREEN_ID;
    }

    /**
     * A copy of this player, of the same class, over the whole content view of context's activity.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer full = addCopy(context, getFullId(), true,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        full.mOrigin = this;
        return full;
    }

    /** A copy of this player, size.x by size.y, in the bottom right corner of the content view. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return addCopy(getContext(), SMALL_ID, false, new LayoutParams(size.x, size.y, Gravity.END | Gravity.BOTTOM));
    }

    private GSYBaseVideoPlayer addCopy(Context context, int id, boolean fullscreen, LayoutParams params) {
        ViewGroup content = CommonUtil.scanForActivity(context).findViewById(Window.ID_ANDROID_CONTENT);
        View old = content.findViewById(id);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, fullscreen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        copy.setId(id);
        cloneParams(this, copy);
        content.addView(copy, params);
        return copy;
    }

    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.setUp(from.mOriginUrl, true, from.mTitle);
        to.mVideoAllCallBack = from.mVideoAllCallBack;
    }

    /** Called on the full-screen copy: the player it came from takes its full screen down. */
    public void leaveFullscreen() {
        (mOrigin != null ? mOrigin : this).clearFullscreenLayout();
    }

    public void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        backToNormal();
    }

    /** Takes the full-screen copy out of the activity's content view. */
    protected void backToNormal() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View full = content.findViewById(getFullId());
        if (full != null) {
            content.removeView(full);
        }
    }
}
