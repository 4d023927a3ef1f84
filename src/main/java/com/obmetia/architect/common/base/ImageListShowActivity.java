/*
 * Shows a full-screen image viewer for a list of images given by path or URL. initPage reads
 * "imageList" and "currentItem" from the intent. For each non-empty entry it adds a Glide-loaded
 * thumbnail to binding.allRl and a Uri to imageUris, and the thumbnail's key in imageViews matches
 * that Uri's index. showImages then calls initView, which builds and sets up a fresh ImageWatcher,
 * removes any earlier one from the decor view and attaches the new one, then opens it at the guide
 * image. The activity closes through the watcher's click-exit callback or its state 4. Back
 * presses go to the watcher first, and saveHandler reacts to message 2 with a saved File.
 */
package com.obmetia.architect.common.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.github.ielse.imagewatcher.ImageWatcher;

import app.base.IView;
import app.ui.binding.ActivityImagelistShowBinding;
import app.util2.StringUtils;
import app.core.lib.handler.MessageHandler;
import shared.core.base.image.ImageWatcherLoader;
import shared.core.base.image.SimpleLoadingUIProvider;
import app.core.lib.util.ActivityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 打开单个大图显示页面--可左右滑动挥动缩放--点击退出
 */
public class ImageListShowActivity extends BaseActivity<ActivityImagelistShowBinding, BasePresenter<IView>, IView> implements IView {
    public ImageWatcher imageWatcher;
    /**
     * Lets removeWatcherViews find a previous watcher anywhere under the decor view, so repeated
     * setup leaves only one attached.
     */
    public int watcherViewId = R.id.view_image_watcher;
    public ViewGroup rootView;
    public ArrayList<String> imageList;
    public FrameLayout.LayoutParams watcherLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * initView passes this to setLoader, so it must be assigned before showImages runs, as
     * initPage does.
     */
    public ImageWatcher.Loader imageLoader;
    /**
     * Keys are indexes into imageUris. Skipped empty URLs get no key and no entry in imageUris,
     * so the two stay in line.
     */
    public final SparseArray<ImageView> imageViews = new SparseArray<>();
    public ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public void onClick(View v) {

    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public ActivityImagelistShowBinding createBinding() {
        return ActivityImagelistShowBinding.inflate(LayoutInflater.from(context));

    }

    @Override
    public void initData() {

    }

    private void initView() {
        imageWatcher = new ImageWatcher(this);
        imageWatcher.setOnClickExitListener(new ImageWatcher.onClickExitListener() {
            @Override
            public void onItemClickListener() {
                closeActivity();
            }
        });
        imageWatcher.setId(watcherViewId);
        imageWatcher.setLoader(imageLoader);
        imageWatcher.setDetachAffirmative();
        imageWatcher.setTranslucentStatus(5);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView imageView, Uri uri, int position) {

            }
        });
        imageWatcher.setLoadingUIProvider(new SimpleLoadingUIProvider());
        imageWatcher.setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int stage) {
            }

            @Override
            public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {
                // Only state 4 finishes the activity; state 3 and every other state do nothing.
                switch (state) {
                    case 3:
                        break;
                    case 4:
                        closeActivity();
                        break;
                }
            }

        });
        // Removing first keeps a second initPage from stacking watchers on the decor view.
        removeWatcherViews(rootView);
        rootView.addView(imageWatcher);
    }

    public boolean handleBackPressed() {
        // Returns true only when a watcher exists and reports that it consumed the press;
        // otherwise onBackPressed falls back to the default.
        return imageWatcher != null && imageWatcher.handleBackPressed();
    }

    public void showImages(ImageView guideImageView, SparseArray<ImageView> source, List<Uri> largerImageUrl) {
        initView();
        imageWatcher.show(guideImageView, source, largerImageUrl);
    }

    @Override
    public void onBackPressed() {
        if (handleBackPressed())
            return;
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityUtils.onActivityStart(this);
    }

    /**
     * Handles message 2 only. A null File is ignored, and any exception is reported rather than
     * thrown on the main thread.
     */
    public MessageHandler saveHandler = new MessageHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 2:
                        File path = (File) msg.obj;
                        if (path != null) {
                            // Asks the media scanner to index the saved file so it appears in
                            // gallery apps.
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(path)));
                            MyApplication.showToast(context.getString(R.string.save_succ));
                        }
                        break;
                }
            } catch (Exception e) {
                MyApplication.reportException(e);
            }
            return false;
        }
    });

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
        // Drops pending save messages so none is handled after the handler is released.
        saveHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        rootView = (ViewGroup) getWindow().getDecorView();
        Intent intent = getIntent();
        int currentItem = intent.getIntExtra("currentItem", 0);
        // The caller must supply "imageList", because the loop below calls size() on it directly.
        imageList = intent.getStringArrayListExtra("imageList");
        // Cleared so that running initPage again rebuilds the lists instead of appending to them.
        imageViews.clear();
        imageUris.clear();

        binding.allRl.removeAllViews();

        int guideIndex = 0;
        for (int i = 0; i < imageList.size(); i++) {
            String url = imageList.get(i);
            // The guide position is taken before the empty check, which maps the raw index to a
            // position among kept images. For ["a", "", "c"], currentItem 2 gives guideIndex 1
            // ("c"), and currentItem 1 also gives 1, since the empty entry is skipped.
            if (i == currentItem) {
                guideIndex = imageUris.size();
            }
            if (StringUtils.isEmpty(url)) {
                continue;

            }
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.allRl.addView(iv);
            imageViews.put(imageUris.size(), iv);
            iv.setBackgroundResource(R.drawable.default_picture);

            if (url.length() > 6 && url.substring(0, 5).contains("http")) {
                com.bumptech.glide.Glide.with(context).load(url).into(iv);
            } else {
                url = "file://" + url;
                com.bumptech.glide.Glide.with(context).load(url).into(iv);
            }
            imageUris.add(Uri.parse(url));
        }
        // Set here because showImages calls initView, which reads imageLoader.
        imageLoader = new ImageWatcherLoader();
        // If currentItem was skipped, the next shown image (or the last one) is used as the guide view.
        showImages(imageViews.get(Math.min(guideIndex, imageUris.size() - 1)), imageViews, imageUris);

    }

    private void removeWatcherViews(ViewGroup vg) {
        // Walks the whole tree depth-first and removes a child with watcherViewId at any depth.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View contentView = vg.getChildAt(i);
            if (contentView.getId() == watcherViewId)
                vg.removeView(contentView);
            if (contentView instanceof ViewGroup)
                removeWatcherViews((ViewGroup) contentView);

        }
    }

    private void reportPath(String path) {

    }
}
