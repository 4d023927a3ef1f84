/*
 * Builds a screen for creating an expense claim. The user picks a project, types a name, amount
 * and remark, and attaches images, videos or audio from a gallery picker. A grid adapter holds the
 * picked media, with one blank LocalMedia kept as its last item to act as the add button.
 * Submitting first uploads each attached file through the presenter, and every upload result comes
 * back through showUploadFile. Once the result count reaches the number of paths sent, the
 * returned pathnames are joined and sent with the form fields in one create call. The submitting
 * flag and the action sheet stay on from submit until success or a matched error.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.adapter.ImageVideoSelectAdapter;
import com.obmetia.architect.bean.UploadFileBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.common.base.ImageListShowActivity;
import com.obmetia.architect.presenter.ExpenseCreatePresenter;
import com.obmetia.architect.utils.base.FileUtil;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.binding.ExpenseCreateBinding;
import app.ui.view.EmptyStatusView;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.core.base.util.GlideImageEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建报销
 */
public class ExpenseCreateActivity extends BaseActivity<ExpenseCreateBinding, ExpenseCreatePresenter<EmptyStatusView>, EmptyStatusView> implements EmptyStatusView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Upload results in the order they arrive; compared against selectedPaths to know when every
     * file has come back.
     */
    ArrayList<UploadFileBean> uploadedFiles;
    /**
     * Local paths sent for upload in the current attempt; its size is the count uploadedFiles must
     * reach before the expense is created.
     */
    ArrayList<String> selectedPaths;
    /**
     * Cap on attached media; the picker limit is derived from it minus what the grid already
     * holds.
     */
    private int maxSelectCount = 9;
    private ImageVideoSelectAdapter imageVideoAdapter;
    private ArrayList<String> imagePaths;
    /**
     * Blank entry kept as the last grid item; tapping the last position opens the picker instead
     * of a preview.
     */
    private LocalMedia addMedia;
    ArrayList<LocalMedia> selectedMedia;
    /**
     * -1 means no project has been chosen yet, and validateAndUpload refuses to submit while it
     * holds.
     */
    private int projectId = -1;
    private String expenseName;
    private String expenseMoney;
    private String remark;
    /**
     * Reused between submits; it is emptied rather than recreated before each join.
     */
    StringBuffer pathBuffer;
    /**
     * Set when a submit starts and cleared on success or on a matched error, so repeated taps in
     * between only show a hint.
     */
    private boolean submitting;

    @Override
    public ExpenseCreatePresenter createPresenter() {
        return new ExpenseCreatePresenter();
    }

    @Override
    public ExpenseCreateBinding createBinding() {
        return ExpenseCreateBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onPageInit() {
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
        // The placeholder is added before any picked media, so it starts as the only item and
        // therefore the last one.
        addMedia = new LocalMedia();
        imageVideoAdapter.addData(addMedia);
        imageVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The placeholder stays last because picked media are inserted at index 0, so the
                // last position always means add.
                if (position == imageVideoAdapter.getData().size() - 1) {
                    toggleAutoSize(true);
                    // Limit example: with 3 picked items plus the placeholder the size is 4, so 9
                    // - 4 + 1 = 6 more may be picked, keeping the total at 9. The result returns
                    // to onActivityResult.
                    PictureSelector.create(ExpenseCreateActivity.this)
                            .openGallery(PictureMimeType.ofAll())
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
                        String path = "";
                        // For content URIs the path from getAndroidQToPath is used instead of the
                        // URI; other items use getPath directly.
                        if (PictureMimeType.isContent(media.getPath())) {
                            path = media.getAndroidQToPath();
                        } else {
                            path = media.getPath();
                        }
                        switch (mineType) {
                            case 2:
                                // 视频不预览
                                break;
                            case 3:
                                // 音频
                                PictureSelector.create(ExpenseCreateActivity.this).externalPictureAudio(path);
                                break;
                            default:
                                // 图片
                                Intent intent = new Intent(context, ImageListShowActivity.class);
                                // The preview list is created once, reused, and holds only the
                                // tapped item's path.
                                if (imagePaths == null) {
                                    imagePaths = new ArrayList<>();
                                }
                                imagePaths.clear();
                                imagePaths.add(path);
                                intent.putStringArrayListExtra("imageList", imagePaths);
                                context.startActivity(intent);
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();

    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        // Both lists are created here and reused by every submit attempt.
        uploadedFiles = new ArrayList<>();
        selectedPaths = new ArrayList<>();
        binding.toolbar.titleTv.setText("新建报销");
    }

    @Override
    public void showError(String error, String errorMsg) {
        super.showError(error, errorMsg);
        // Either matched error ends the attempt: the flag and sheet are reset so the user can
        // submit again; other errors leave submitting set.
        if ("10010".equals(error)) {
            submitting = false;
            hideActionSheet();
        } else if (getString(R.string.commit_fail).equals(error)) {
            submitting = false;
            hideActionSheet();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Any RESULT_OK result is taken as a picker result. The project screen answers with
            // result code 1, which differs from RESULT_OK (-1), so its result does not reach this
            // branch.
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                addMediaToAdapter(selectList);
            }
            // For a project choice, the old project is kept when the returned id is -1, and a
            // missing name is shown as an empty label instead of null.
            if (requestCode == 1 && resultCode == 1) {
                int projectId = data.getIntExtra("projectId", -1);
                if (projectId != -1) {
                    this.projectId = projectId;
                    String projectName = CommonUtils.nullToEmpty(data.getStringExtra("projectName"));
                    binding.projectNameLabel.setText(projectName);
                }
            }
        } catch (Exception e) {
            // Failures while reading the results are reported instead of propagating out of the
            // callback.
            MyApplication.reportException(e);
        }
    }

    private void addMediaToAdapter(List<LocalMedia> mediaList) {
        // Inserting at index 0 keeps the placeholder as the last item.
        imageVideoAdapter.getData().addAll(0, mediaList);
        imageVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.projectName_tv:
                // Type 4 is passed to the project picker, and its answer arrives in
                // onActivityResult under request code 1.
                Intent intent = new Intent(context, SelectProjectActivity.class).putExtra("type", 4);
                startActivityForResult(intent, 1);
                break;
            case R.id.commit_tv:
                validateAndUpload();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Checks run in this order: not already submitting, project chosen, then a non-empty trimmed
     * name, amount and remark. The first failure shows its hint and returns false. On success it
     * starts the uploads, or submits at once when nothing is attached, and returns true.
     */
    private boolean validateAndUpload() {
        if (submitting) {
            showToastDuration(getString(R.string.commit_loading_hint), 0, 0);
            return false;
        }
        if (projectId == -1) {
            showToastDuration(getString(R.string.project_select_hint), 0, 0);
            return false;
        }
        expenseName = binding.nameInput.getText().toString().trim();
        if (StringUtils.isEmpty(expenseName)) {
            showToastDuration(getString(R.string.expense_name_hint), 0, 0);
            return false;
        }
        expenseMoney = binding.moneyInput.getText().toString().trim();
        if (StringUtils.isEmpty(expenseMoney)) {
            showToastDuration(getString(R.string.expense_money_hint), 0, 0);
            return false;
        }
        remark = binding.contentInput.getText().toString().trim();
        if (StringUtils.isEmpty(remark)) {
            showToastDuration(getString(R.string.expense_content_hint), 0, 0);
            return false;
        }

        List<LocalMedia> data = imageVideoAdapter.getData();
        submitting = true;
        showActionSheet();
        // Stops one short of the end to skip the placeholder. When there is at least one item,
        // both lists are cleared on the first pass so counts from an earlier attempt are not
        // carried over.
        for (int i = 0; i < data.size() - 1; i++) {
            if (i == 0) {
                uploadedFiles.clear();
                selectedPaths.clear();
            }
            LocalMedia localMedia = data.get(i);
            String path = null;
            // On API 29 and up the picker's Q path is preferred, falling back to getPath when it
            // is empty; any remaining content URI is turned into a file path through FileUtil.
            if (Build.VERSION.SDK_INT >= 29) {
                path = localMedia.getAndroidQToPath();
            } else {
                path = localMedia.getPath();
            }
            if (StringUtils.isEmpty(path)) {
                path = localMedia.getPath();
            }
            if (PictureMimeType.isContent(path)) {
                path = FileUtil.getFilePath(context, Uri.parse(path));
            }
            selectedPaths.add(path);
            // Each upload runs through the presenter, and its result returns via showUploadFile.
            presenter.uploadFile(path);
        }
        // With no attachments no upload callbacks will arrive, so the expense is created directly
        // with an empty path string.
        if (selectedPaths.size() == 0) {
            submitExpense();
        }
        return true;
    }

    @Override
    public void showEmptyStatus(EmptyBean data) {
        // Called when the create call succeeds: resets the submit state, returns result code 1 to
        // the caller and closes.
        submitting = false;
        hideActionSheet();
        setResult(1);
        ExpenseCreateActivity.this.showToast(getString(R.string.commit_success));
        closeActivity();
    }

    @Override
    public void showUploadFile(UploadFileBean data) {
        super.showUploadFile(data);
        uploadedFiles.add(data);
        // The expense is created only when the result count matches the number of paths sent.
        // Results are kept in callback order, which sets the order of pathnames in the joined
        // string.
        if (uploadedFiles.size() == selectedPaths.size()) {
            submitExpense();
        }
    }

    private void submitExpense() {
        if (pathBuffer == null) {
            pathBuffer = new StringBuffer();
        } else {
            pathBuffer.delete(0, pathBuffer.length());
        }
        for (int i = 0; i < uploadedFiles.size(); i++) {
            UploadFileBean fileInfoBean = uploadedFiles.get(i);
            // The separator goes before every pathname except the first, so results a and b become
            // a, separator, b.
            if (pathBuffer.length() > 0) {
                pathBuffer.append(getString(R.string.comma_english));
            }
            pathBuffer.append(fileInfoBean.getPathname());
        }
        presenter.createExpense(projectId, expenseName, expenseMoney, remark, pathBuffer.toString());
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.delete_iv:
                // Removes the tapped item from the adapter's data and redraws the whole grid.
                imageVideoAdapter.getData().remove(position);
                imageVideoAdapter.notifyDataSetChanged();
                break;
        }
        return false;
    }

    private void removeMediaAt(int position) {
        selectedMedia.clear();
        selectedMedia.addAll(imageVideoAdapter.getData());
        selectedMedia.remove(position);
    }
}
