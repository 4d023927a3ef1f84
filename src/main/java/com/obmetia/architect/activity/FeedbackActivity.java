/*
 * Shows a feedback form with a text field, a phone field and an image grid fed by a gallery
 * picker. The grid's list is built here with a blank LocalMedia as its only starting item. Picked
 * images are inserted ahead of that item, so the blank entry stays last and acts as the add
 * button. Submitting gathers a path for every item except that last one and hands the paths, with
 * the two field texts, to the presenter. Success arrives through showTaskEmpty, which shows a
 * toast and closes the screen.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.adapter.ImageVideoSelectAdapter;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.common.base.ImageListShowActivity;
import com.obmetia.architect.presenter.FeedbackPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.binding.FeedbackBinding;
import app.ui.view.TaskEmptyView;
import app.core.base.util.GlideImageEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class FeedbackActivity extends BaseActivity<FeedbackBinding, FeedbackPresenter<TaskEmptyView>, TaskEmptyView> implements TaskEmptyView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Total image cap; the picker limit is this minus the grid size, plus one for the placeholder.
     */
    private int maxSelectCount = 9;
    private ImageVideoSelectAdapter imageVideoAdapter;
    private ArrayList<LocalMedia> selectedMedia;
    private ArrayList<String> imageList;
    private LocalMedia addMedia;
    TimerTask timerTask;
    private String feedbackContent;
    private String contactInfo;
    private String phoneNumber2;
    /**
     * Set when the picker is opened; picker results are added to the grid only while it is true.
     */
    private boolean pickingMedia;
    /**
     * Paths handed to the presenter on submit; created at the start of onPageInit.
     */
    private ArrayList<String> uploadPaths;

    @Override
    public FeedbackPresenter<TaskEmptyView> createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public FeedbackBinding createBinding() {
        return FeedbackBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onPageInit() {
        uploadPaths = new ArrayList<>();
        super.onPageInit();
        imageVideoAdapter = new ImageVideoSelectAdapter(R.layout.commentselect_item_layout);
        RecyclerView.LayoutManager manager = new MyGridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        imageVideoAdapter.bindToRecyclerView(binding.recyclerView);
        imageVideoAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(imageVideoAdapter);
        addMedia = new LocalMedia();
        if (selectedMedia == null) {
            selectedMedia = new ArrayList<>();
        }
        // The placeholder goes into the list that setNewData gives the adapter at the end of this
        // method.
        selectedMedia.add(0, addMedia);
        imageVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is the placeholder, so tapping it opens an images-only picker
                // instead of a preview.
                if (position == imageVideoAdapter.getData().size() - 1) {
                    pickingMedia = true;
                    toggleAutoSize(true);
                    // Limit example: 2 picked images plus the placeholder give a size of 3, so 9 -
                    // 3 + 1 = 7 more may be picked.
                    PictureSelector.create(FeedbackActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxSelectCount - imageVideoAdapter.getData().size() + 1)// 最大图片选择
                            .minSelectNum(0)// 最小选择数量
                            .imageEngine(GlideImageEngine.getInstance())// 图片加载引擎
                            .imageSpanCount(4)// 每行显示个数
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .isEnableCrop(false)// 是否裁剪
                            .isCompress(true)// 是否压缩
                            .isGif(true)// 是否显示gif图片
                            .isOriginalImageControl(false)// 是否显示原图控制
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .compressQuality(80)// 压缩质量
                            .maxVideoSelectNum(3)// 视频最大选择数
                            .isWithVideoImage(true)// 能选择视频时，是否显示图片
                            .isMaxSelectEnabledMask(true)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isPreviewImage(true)// 是否可预览
                            .isPreviewVideo(true)
                            .forResult(188);
                } else {
                    List<LocalMedia> data = imageVideoAdapter.getData();
                    if (data.size() > 0) {
                        LocalMedia media = data.get(position);
                        int mineType = PictureMimeType.getMimeType(media.getMimeType());
                        String path;
                        // Content URIs use the path from getAndroidQToPath; other items use
                        // getPath directly.
                        if (PictureMimeType.isContent(media.getPath())) {
                            path = media.getAndroidQToPath();
                        } else {
                            path = media.getPath();
                        }
                        // Every type falls to the default case, so any tapped item opens in the
                        // image preview screen with a single-path list.
                        switch (mineType) {
                            default:
                                // 图片
                                Intent intent = new Intent(context, ImageListShowActivity.class);
                                if (imageList == null) {
                                    imageList = new ArrayList<>();
                                }
                                imageList.clear();
                                imageList.add(path);
                                intent.putStringArrayListExtra("imageList", imageList);
                                context.startActivity(intent);
                                break;
                        }
                    }
                }
            }
        });
        // Shows the placeholder list in the grid.
        imageVideoAdapter.setNewData(selectedMedia);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // No child-view click is acted on here.
        return false;
    }

    @Override
    public void onDestroyWork() throws Exception {
        super.onDestroyWork();
    }

    @Override
    public void onPauseWork() throws Exception {
        super.onPauseWork();
    }

    @Override
    public void handleResume() throws Exception {
        super.handleResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Any RESULT_OK result is treated as a picker result.
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                addMediaToAdapter(selectList);
            }
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    private void addMediaToAdapter(List<LocalMedia> mediaList) {
        if (pickingMedia) {
            // Walks the selection backwards and inserts each item at index 0, so the picked order
            // is kept ahead of the placeholder: picking A then B onto [P] gives [B, P], then [A,
            // B, P].
            for (int i = mediaList.size() - 1; i >= 0; i--) {
                imageVideoAdapter.getData().add(0, mediaList.get(i));
            }
            imageVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only back and commit are handled; other ids are not passed to the base class.
        switch (v.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.commit_tv:
                submitFeedback();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        binding.toolbar.titleTv.setText(getString(R.string.feedback_title));
    }

    private void submitFeedback() {
        List<LocalMedia> data = imageVideoAdapter.getData();
        // Skips the last item, the placeholder. The list is cleared on the first pass so a
        // resubmit does not repeat old paths.
        for (int i = 0; i < data.size() - 1; i++) {
            if (i == 0) {
                uploadPaths.clear();
            }
            LocalMedia localMedia = data.get(i);
            String path;
            // API 29 and up sends the picker's Q path, and older versions send the plain path.
            if (Build.VERSION.SDK_INT >= 29) {
                path = localMedia.getAndroidQToPath();
            } else {
                path = localMedia.getPath();
            }
            uploadPaths.add(path);
        }
        // Field texts are passed as typed, without trimming, together with the reused uploadPaths
        // list.
        presenter.submitFeedback(binding.contentInput.getText().toString(), binding.phoneInput.getText().toString(), uploadPaths);
    }

    @Override
    public void showTaskEmpty(EmptyBean data) {
        // Success callback: shows a toast, then closes.
        FeedbackActivity.this.showToast(getString(R.string.save_succ));
        closeActivity();
    }
}
