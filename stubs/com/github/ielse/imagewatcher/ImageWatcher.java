// Stand-in for com.github.ielse.imagewatcher.ImageWatcher (not served here): shows the given images
// full screen, one page each, loaded through its Loader; swiping changes the image, a tap or back
// closes it. The original's zoom and enter/exit animations are not drawn.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public interface onClickExitListener {
        void onItemClickListener();
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    public interface OnStateChangedListener {
        /**
         * This stub never calls onStateChangeUpdate, and it calls onStateChanged only at once on
         * show and on a back press. The library also calls onStateChangeUpdate with the
         * animation's progress while its enter and exit animations run.
         */
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    private final ViewPager pager;
    private final List<Uri> uris = new ArrayList<>();
    private Loader loader;
    private LoadingUIProvider loadingUIProvider;
    private onClickExitListener exitListener;
    private OnPictureLongPressListener longPressListener;
    private OnStateChangedListener stateListener;
    private int errorImageRes;
    private boolean detachOnExit;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setLoadingUIProvider(LoadingUIProvider loadingUIProvider) {
        this.loadingUIProvider = loadingUIProvider;
    }

    public void setOnClickExitListener(onClickExitListener listener) {
        this.exitListener = listener;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.longPressListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    /**
     * The watcher takes itself out of its parent when it closes.
     */
    public void setDetachAffirmative() {
        detachOnExit = true;
    }

    /**
     * Keeps the images below a translucent status bar of this height.
     */
    public void setTranslucentStatus(int statusBarHeight) {
        setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Shows uriList full screen, starting at the page of clicked among imageGroupList.
     */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<Uri> uriList) {
        uris.clear();
        uris.addAll(uriList);
        int position = Math.max(0, imageGroupList.indexOfValue(clicked));
        pager.setAdapter(new ImagePagerAdapter());
        pager.setCurrentItem(Math.min(position, Math.max(0, uris.size() - 1)), false);
        setVisibility(VISIBLE);
        if (stateListener != null) {
            stateListener.onStateChanged(this, position, currentUri(), STATE_ENTER_DISPLAYING);
        }
    }

    /**
     * Closes the watcher when it is showing; true when the back press was used for that.
     */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        exit();
        if (stateListener != null) {
            stateListener.onStateChanged(this, pager.getCurrentItem(), currentUri(), STATE_EXIT_HIDING);
        }
        return true;
    }

    private void exit() {
        setVisibility(GONE);
        if (detachOnExit && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private Uri currentUri() {
        int position = pager.getCurrentItem();
        return position < uris.size() ? uris.get(position) : null;
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            FrameLayout page = new FrameLayout(getContext());
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final View loadingView = loadingUIProvider == null ? null : loadingUIProvider.initialView(getContext());
            if (loadingView != null) {
                page.addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                loadingUIProvider.start(loadingView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    exit();
                    if (exitListener != null) {
                        exitListener.onItemClickListener();
                    }
                }
            });
            imageView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longPressListener != null) {
                        longPressListener.onPictureLongPress(imageView, uris.get(position), position);
                    }
                    return true;
                }
            });
            if (loader != null) {
                loader.load(getContext(), uris.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        stopLoading(loadingView);
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        stopLoading(loadingView);
                        if (errorImageRes != 0) {
                            imageView.setImageResource(errorImageRes);
                        } else {
                            imageView.setImageDrawable(errorDrawable);
                        }
                    }
                });
            }
            container.addView(page);
            return page;
        }

        private void stopLoading(View loadingView) {
            if (loadingView != null) {
                loadingUIProvider.stop(loadingView);
                loadingView.setVisibility(GONE);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
