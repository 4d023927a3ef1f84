/*
 * Collects a driver's join application: name, phone and plate from text fields, up to two vehicle
 * photos in a grid adapter, and single photos of the driving licence and both ID card sides.
 * openPicker sets pickSlot before the gallery opens, and onActivityResult later routes the picked
 * media by that slot. On commit the form is checked, then the photos upload one group at a time.
 * uploadAll or uploadSingle records uploadStep, FileUploader calls onSuccess, and messageHandler
 * reads uploadStep to store the returned URLs and start the next upload. showStatus switches
 * between the input form and the review result panels.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.adapter.ImageVideoSelectAdapter;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.JoinApplyPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.binding.JoinApplyBinding;
import app.base.WeakParams;
import app.util.FileUploader;
import app.util2.CommonUtils;
import app.util2.KeyboardUtils;
import app.util2.StringUtils;
import app.ui.view.EmptyNoticeView;
import app.core.base.util.GlideImageEngine;
import app.core.lib.handler.MessageHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入申请页面
 */
public class JoinApplyActivity extends BaseActivity<JoinApplyBinding, JoinApplyPresenter<EmptyNoticeView>, EmptyNoticeView> implements EmptyNoticeView, BaseQuickAdapter.OnItemChildClickListener, FileUploader.BatchUploadCallback {
    /**
     * Request code passed to the picker's forResult.
     */
    private static final int RC_CHOOSE_PHOTO = 188;
    /**
     * Page state last applied by showStatus: 3 shows the input form, 4 the under-review panel, 5
     * the failed panel.
     */
    public int status;
    public String driverName, driverPhone, carNumber;
    // 图片适配器
    public ImageVideoSelectAdapter selectImageAdapter;
    // 网格布局管理器
    public MyGridLayoutManager manager;
    //查看大图用到的集合,和刷新效果
    public List<LocalMedia> selectImages;
    // 用于占位
    public LocalMedia localMedia;
    public int pickSlot;// 1 身份证正面, 2 身份证反面, 3 行驶证照片 4 车辆图片
    public int maxSelectNum;
    // 依次上传车辆图片、行驶证、身份证正反面，全部完成后提交申请
    public MessageHandler messageHandler = new MessageHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    List<String> list = (List<String>) msg.obj;
                    if (uploadStep == 4) {
                        // Step 4 holds the vehicle photo URLs, which are comma-joined under
                        // "license_driving" before the driving licence uploads as step 3.
                        requestParams.with("license_driving", CommonUtils.joinWithComma(list));
                        JoinApplyActivity.this.uploadSingle(JoinApplyActivity.this.drivingLicensePath, 3);
                    } else if(uploadStep == 3){
                        // Step 3's URL is stored under "license_driver", then the ID card front
                        // uploads as step 1.
                        requestParams.with("license_driver", CommonUtils.joinWithComma(list));
                        JoinApplyActivity.this.uploadSingle(JoinApplyActivity.this.idCardFrontPath,1);
                    } else if (uploadStep == 1) {
                        // The front side starts a fresh uploadedUrls list, so URLs from an earlier
                        // attempt are not carried into id_card.
                        JoinApplyActivity.this.uploadedUrls.clear();
                        JoinApplyActivity.this.uploadedUrls.addAll(list);
                        JoinApplyActivity.this.uploadSingle(JoinApplyActivity.this.idCardBackPath,2);
                    } else if (uploadStep == 2) {
                        JoinApplyActivity.this.uploadedUrls.addAll(list);
                        // Both ID sides are joined front first, e.g. "u1,u2", and the completed
                        // params go to the presenter.
                        requestParams.with("id_card", CommonUtils.joinWithComma(JoinApplyActivity.this.uploadedUrls));
                        presenter.submitJoinApply(requestParams);
                    }
                }
            }catch (Exception e){
                // A failure in any step is reported and the chain stops at that step.
                MyApplication.reportException(e);
            }
            return false;
        }
    });
    @Override
    public void showError(String errorCode,String msg ) {
        super.showError(errorCode, msg);
        // The base showError runs for every error; the toast appears only for a non-empty message.
        if(StringUtils.isNotEmpty(msg)){
            showToastDuration(msg,0,0);
        }
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        // Vehicle photos use adapter mode 1, which onItemChildClick checks before resizing the
        // grid.
        selectImageAdapter = new ImageVideoSelectAdapter(R.layout.commentselect_item_layout);
        selectImageAdapter.setMode(1);
        // Starts at one column for the lone placeholder; updateGridSpan widens it as photos are
        // added.
        manager = new MyGridLayoutManager(context, 1,
                GridLayoutManager.VERTICAL, false);
        binding.vehicleLicenseList.setLayoutManager(manager);
        binding.vehicleLicenseList.setHasFixedSize(true);
        binding.vehicleLicenseList.setNestedScrollingEnabled(false);
        binding.vehicleLicenseList.setItemViewCacheSize(15);
        selectImageAdapter.bindToRecyclerView(binding.vehicleLicenseList);

        selectImageAdapter.setOnItemChildClickListener(this);

        // The empty LocalMedia acts as the add-photo entry; new photos are inserted at index 0, so
        // it keeps its place at the end.
        localMedia = new LocalMedia();
        if(selectImages == null){
            selectImages = new ArrayList<>();
        }
        selectImages.add(0,localMedia);
        //单独点击事件
        selectImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //添加图片
                if (position == selectImageAdapter.getData().size() - 1) {
                    pickSlot = 1;
                    openPicker(4);
                } else { //预览图片
                    // Any other position previews the grid's data starting at that photo.
                    previewImages(selectImageAdapter.getData(), position);
                }
            }
        });
        selectImageAdapter.setNewData(selectImages);
    }

    @Override
    public void showNoticeEmpty(EmptyBean bean) {
        // The presenter's empty-result callback switches the page to the under-review panel.
        showStatus(4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // A cancelled pick changes nothing; an OK result is read as picker media whatever the
            // requestCode, and pickSlot decides where it goes.
            if (resultCode == RESULT_OK) {
                List<LocalMedia> localMedia = (List<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                handleSelectedMedia(localMedia);
            }
        }catch (Exception e){
            MyApplication.reportException(e);
        }
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.hideKeyboardInActivity(this);
        switch (view.getId()) {
            case R.id.back_img:
            // The back arrow and the toolbar text, shown as "complete" in status 4, both close the
            // page.
            case R.id.click_tv:
                closeActivity();
                break;
            case R.id.sfzC1_iv://身份证 正面
                openPicker(1);
                break;
            case R.id.sfzC2_iv://身份证 反面
                openPicker(2);
                break;
            case R.id.drivingLicense_iv://行驶证 正面
                openPicker(3);
                break;
            case R.id.commit_buttom_tv:
                // The failed panel's button returns to the input form for a new application.
                showStatus(3);
                break;
            case R.id.commit_tv:
                // Checks run in form order; the first missing value shows its hint and returns, so
                // no upload starts until every field and photo is present.
                driverName = binding.nameEdit.getText().toString().trim();
                if (StringUtils.isEmpty(driverName)) {
                    showToastDuration(getString(R.string.joinApply_name_hint), 0, 0);
                    return;
                }
                driverPhone = binding.phoneEdit.getText().toString().trim();
                if (StringUtils.isEmpty(driverPhone)) {
                    showToastDuration(getString(R.string.joinApply_phone_hint), 0, 0);
                    return;
                }
                carNumber = binding.plateEdit.getText().toString().trim();
                if (StringUtils.isEmpty(carNumber)) {
                    showToastDuration(getString(R.string.car_license_hint), 0, 0);
                    return;
                }
                // A size of 1 means the grid holds only the add placeholder, so no vehicle photo
                // has been chosen.
                if (selectImageAdapter.getData().size() == 1) {
                    showToast(getString(R.string.select_hint_left) + getString(R.string.joinApply_vehicleLicense));
                    return;
                }
                if (StringUtils.isEmpty(drivingLicensePath)) {
                    showToast(getString(R.string.select_hint_left) + getString(R.string.joinApply_drivingLicense));
                    return;
                }
                if (StringUtils.isEmpty(idCardFrontPath)) {
                    showToast(getString(R.string.select_hint_left) + getString(R.string.shopInto_company_legalperson_sfz1));
                    return;
                }
                if (StringUtils.isEmpty(idCardBackPath)) {
                    showToast(getString(R.string.select_hint_left) + getString(R.string.shopInto_company_legalperson_sfz2));
                    return;
                }
                // Params are reused across attempts and cleared first, so keys left by a failed
                // earlier attempt are not sent again.
                if (requestParams == null) {
                    requestParams = new WeakParams();
                } else {
                    requestParams.clear();
                }
                requestParams.with("name", driverName)
                        .with("mobile", driverPhone)
                        .with("car_number", carNumber);
                // Loading stays on through the whole upload chain; onError turns it off.
                setLoading(true);
                // Starts the chain at step 4 with the vehicle grid; the remaining uploads follow
                // from messageHandler.
                uploadAll(selectImageAdapter, 4);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onSuccess(List<String> fileUrls) {
        // The URLs are posted to messageHandler rather than handled here, so the next step runs
        // from the handler's message processing.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = fileUrls;
        messageHandler.sendMessage(msg);
    }

    @Override
    public void onError(String error) {
        // A failed upload ends the chain; nothing is submitted, and the user must commit again.
        showToast(getString(R.string.upFile_fail));
        setLoading(false);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The tapped photo is removed, and for the vehicle grid the span is recomputed from the
        // new size.
        if (id == R.id.delete_iv) {
            //position是从0开始计算的,Data里包含addBtnMedia
            adapter.getData().remove(position);
            if (adapter instanceof ImageVideoSelectAdapter) {
                if (((ImageVideoSelectAdapter) adapter).getMode() == 1) {
                    updateGridSpan(manager, selectImageAdapter);
                }
            }
            adapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
    }

    @Override
    public void initPage() throws Exception {
        // pendingPaths is created before the base initPage runs.
        pendingPaths = new ArrayList<>();
        super.initPage();
        // Defaults to 3, the input form, when the launching intent carries no status.
        int status = getIntent().getIntExtra("status", 3);
        binding.toolbar.titleTv.setText(getString(R.string.mine_about8));
        uploadedUrls = new ArrayList<>();
        uploadPaths = new ArrayList<>();
        showStatus(status);
        // Requests the upload token; uploadSingle and uploadAll pass token and authUrl to
        // FileUploader.
        presenter.fetchQiniuToken();
    }

    @Override
    public JoinApplyPresenter<EmptyNoticeView> createPresenter() {
        return new JoinApplyPresenter<EmptyNoticeView>();
    }

    @Override
    public JoinApplyBinding createBinding() {
        return JoinApplyBinding.inflate(LayoutInflater.from(context));
    }

    /**
     * Each branch sets the toolbar button, result panel and form visibility together; any other
     * value only records the field.
     */
    private void showStatus(int status) {
        this.status = status;
        if (status == 3) {
            binding.toolbar.clickTv.setVisibility(View.GONE);
            binding.commitSuccess.getRoot().setVisibility(View.GONE);
            binding.inputScrollView.setVisibility(View.VISIBLE);
        }
        //审核进行中
        else if (status == 4) {
            binding.toolbar.clickTv.setVisibility(View.VISIBLE);
            binding.toolbar.clickTv.setText(getString(R.string.complete));
            binding.toolbar.clickTv.setTypeface(Typeface.DEFAULT_BOLD);
            binding.toolbar.clickTv.setTextColor(context.getResources().getColor(R.color.white));
            binding.commitSuccess.getRoot().setVisibility(View.VISIBLE);
            binding.inputScrollView.setVisibility(View.GONE);

            JoinApplyActivity.this.loadImageRes(R.drawable.icons_filled_done5, binding.commitSuccess.applyStatusIv);
            binding.commitSuccess.applyStatusTv.setText(getString(R.string.check_ongoing));
            binding.commitSuccess.describeTv.setText(getString(R.string.check_ongoing_hint));
            // No resubmit button while the application is under review.
            binding.commitSuccess.commitButtomTv.setVisibility(View.GONE);
        }
        //审核失败
        else if (status == 5) {
            binding.toolbar.clickTv.setVisibility(View.GONE);
            binding.commitSuccess.getRoot().setVisibility(View.VISIBLE);
            binding.inputScrollView.setVisibility(View.GONE);

            JoinApplyActivity.this.loadImageRes(R.drawable.icons_filled_done6, binding.commitSuccess.applyStatusIv);
            binding.commitSuccess.applyStatusTv.setText(getString(R.string.check_fail));
            binding.commitSuccess.describeTv.setText(getString(R.string.check_fail_hint));
            // The failed panel shows the resubmit button, whose click returns to status 3.
            binding.commitSuccess.commitButtomTv.setVisibility(View.VISIBLE);
        }
    }

    public WeakParams requestParams;

    /**
     * Local paths for the single-photo slots, set by showSelectedImage and required before commit.
     */
    public String drivingLicensePath;// 3
    public String idCardFrontPath;// 1
    public String idCardBackPath;// 2

    /**
     * Collects the ID card URLs across steps 1 and 2 until they are joined.
     */
    public ArrayList<String> uploadedUrls;
    /**
     * List handed to FileUploader; cleared and refilled for each upload.
     */
    public ArrayList<String> uploadPaths;
    public ArrayList<String> pendingPaths;

    /**
     * Stores the slot in pickSlot before the gallery opens, so the result can be routed when it
     * comes back.
     */
    private void openPicker(int uploadType) {
        pickSlot = uploadType;
        toggleAutoSize(true);
        PictureSelectionModel selectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());
        if (uploadType == 1) { // 驾驶员身份证正面
            maxSelectNum = 1;
            selectionModel.selectionData(null);
        } else if (uploadType == 2) { // 驾驶员身份证背面
            maxSelectNum = 1;
            selectionModel.selectionData(null);
        } else if (uploadType == 3) { // 行驶证
            maxSelectNum = 1;
            selectionModel.selectionData(null);
        } else if (uploadType == 4) { // 机动车照片
            // Two vehicle photos in total, minus those already in the grid (size minus the
            // placeholder): size 1 allows 2, size 2 allows 1.
            maxSelectNum = 2 - (selectImageAdapter.getData().size() - 1);
            selectionModel.selectionData(null);
        }

        //参数很多,根据需求添加
        selectionModel.maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageEngine(GlideImageEngine.getInstance())
                .imageSpanCount(4)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .isGif(true)// 是否显示gif图片
                .maxVideoSelectNum(3)// 视频最大选择数量
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true，用户则可以选择是否使用原图压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .isWithVideoImage(true)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .selectionMode(2)//单选或多选
                .isPreviewImage(true)//是否预览图片
                .isPreviewVideo(true)//是否预览视频
                .forResult(RC_CHOOSE_PHOTO);
    }

    /**
     * 处理选中的media对象
     */
    private void handleSelectedMedia(List<LocalMedia> localMedia) {
        // pickSlot from the last openPicker call decides which slot receives the result.
        if (pickSlot == 1) {
            idCardFrontFlag = 1;
            showSelectedImage(localMedia, binding.sfzFrontIcon);
        } else if (pickSlot == 2) {
            idCardBackFlag = 1;
            showSelectedImage(localMedia, binding.sfzBackIcon);
        } else if (pickSlot == 3) {
            drivingLicenseFlag = 1;
            showSelectedImage(localMedia, binding.drivingLicenseIcon);
        } else if (pickSlot == 4) {
            vehicleLicenseFlag = 1;
            // Inserting from the last picked item at index 0 keeps the pick order and leaves the
            // placeholder last: picking [A, B] gives [A, B, placeholder].
            for (int index = localMedia.size() - 1; index >= 0; index--) {
                selectImageAdapter.getData().add(0, localMedia.get(index));
            }
            updateGridSpan(manager, selectImageAdapter);
            selectImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示预览图片
     */
    private void showSelectedImage(List<LocalMedia> localMedia, ImageView defaultImage) {
        // An empty result leaves the slot's path and preview unchanged; only the first item is
        // used.
        if (localMedia.size() > 0) {
            String path = CommonUtils.getRealPath(localMedia.get(0));
            if (pickSlot == 1) {
                idCardFrontPath = path;
            } else if (pickSlot == 2) {
                idCardBackPath = path;
            } else if (pickSlot == 3) {
                drivingLicensePath = path;
            }
            loadImage(path.length() > 6 && !path.substring(0, 5).contains("http") ? "file://" + path : path,
                    defaultImage);
        }
    }


    public int uploadStep;
    public int vehicleLicenseFlag, drivingLicenseFlag, idCardFrontFlag, idCardBackFlag;
    public EmptyBean submitResult;
    public int uploadCount = 0;

    private void uploadSingle(String path, int uploadType) {
        // uploadStep must be set before the upload starts, because messageHandler reads it when
        // the result arrives.
        uploadStep = uploadType;
        uploadPaths.clear();
        uploadPaths.add(path);
        FileUploader.uploadFiles(uploadPaths, this, token, authUrl);
    }

    /**
     * Gathers the real path of each grid entry, skipping entries whose path comes back null, and
     * uploads them as one batch.
     */
    private void uploadAll(ImageVideoSelectAdapter imageAdapter, int uploadType) {
        uploadStep = uploadType;
        List<LocalMedia> images = imageAdapter.getData();
        for (int index = 0; index < images.size(); index++) {
            if (index == 0) {
                uploadPaths.clear();
            }
            String path = CommonUtils.getRealPath(images.get(index));
            if (path != null) {
                uploadPaths.add(path);
            }

        }
        FileUploader.uploadFiles(uploadPaths, this, token, authUrl);
    }

    /**
     * 更新图片选择框最多显示几列
     */
    private void updateGridSpan(MyGridLayoutManager manager, BaseQuickAdapter imageAdapter) {
        List<LocalMedia> images = imageAdapter.getData();
        // The span equals the entry count below four, e.g. placeholder plus one photo gives 2
        // columns; four or more entries wrap at 3 per row.
        if (images.size() < 4) {
            manager.updateSpanCount(images.size());
        } else {
            manager.updateSpanCount(3);
        }
    }

    private void handleSubmitResult(EmptyBean bean) {
    }
}
