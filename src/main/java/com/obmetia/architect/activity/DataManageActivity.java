/*
 * Lets the user edit an opening-bank name and three images: a bank image, the ID card front and
 * the ID card back. On start, presenter.fetchUserInfo feeds showUserInfo, which stores any saved
 * URLs and fills the form. Tapping an image opens the picker with pickType set; the result comes
 * back through onActivityResult and handleSelectedMedia, and its local path replaces that slot's
 * field. Commit validates the form, then uploads the images one after another in the order bank
 * (step 3), front (1), back (2). Each resulting URL, whether already remote or returned by
 * showUploadFile, passes through uploadHandler, which stores it under its key and starts the next
 * step; after the last step presenter.saveData is called.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.UploadFileBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.DataManagePresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.base.WeakParams;
import app.ui.binding.DataManageBinding;
import app.ui.view.OrderView;
import app.util.FileUploader;
import app.util2.CommonUtils;
import app.util2.StringUtils;

import app.core.base.util.GlideImageEngine;
import app.core.lib.handler.MessageHandler;

import java.util.ArrayList;
import java.util.List;

public class DataManageActivity extends BaseActivity<DataManageBinding, DataManagePresenter<OrderView>, OrderView> implements OrderView, FileUploader.BatchUploadCallback {

    /**
     * Request parameters for the save call; created on the first commit and cleared on later ones,
     * so each submit starts with only open_bank plus the three image keys.
     */
    public WeakParams uploadParams;
    public ArrayList<String> frontUrls;
    public ArrayList<String> backUrls;
    public String bankUrl;
    public String idCardFrontUrl;
    public String idCardBackUrl;
    /**
     * Which image the pending upload belongs to: 3 is bank, 1 is ID front, 2 is ID back.
     * uploadHandler reads it to choose the key and the next step.
     */
    public int uploadStep;
    public String openBank;

    /**
     * Set to 1 in handleSelectedMedia once an image is picked for that slot.
     */
    public int frontPicked;
    public int backPicked;
    public int bankPicked;
    /**
     * Blocks a second commit while the upload-and-save chain runs; showOrderEmpty and two error
     * codes in showError set it back to false.
     */
    public boolean submitting;
    public int maxSelectNum;
    /**
     * Slot the picker was opened for (1 front, 2 back, 3 bank). It is needed because
     * onActivityResult does not tell the slots apart by request code.
     */
    public int pickType;
    /**
     * Drives the upload chain: every message with what == 1 carries one finished URL. Example: a
     * commit whose bank image is already an http URL posts it at step 3, which stores "bank" and
     * calls uploadFile(idCardFrontUrl, 1).
     */
    public MessageHandler uploadHandler = new MessageHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    String url = (String) msg.obj;
                    if (uploadStep == 3) {
                        uploadParams.with("bank", url);
                        uploadFile(idCardFrontUrl, 1);
                    } else if (uploadStep == 1) {
                        uploadParams.with("id_card_front", url);
                        uploadFile(idCardBackUrl, 2);
                    } else if (uploadStep == 2) {
                        uploadParams.with("id_card_back", url);
                        // By this point uploadParams holds open_bank, bank, id_card_front and
                        // id_card_back, so the save request goes out only after every image has a
                        // URL.
                        presenter.saveData(uploadParams);
                    }
                }
            } catch (Exception e) {
                // Any exception inside the chain is only reported; the chain stops there.
                MyApplication.reportException(e);
            }
            // Returning false tells the handler that the message was not fully consumed.
            return false;
        }
    });

    @Override
    public DataManagePresenter createPresenter() {
        return new DataManagePresenter();
    }

    @Override
    public DataManageBinding createBinding() {
        return DataManageBinding.inflate(LayoutInflater.from(this));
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
        binding.toolbar.getRoot().setBackgroundColor(context.getResources().getColor(R.color.white));
        binding.toolbar.titleTv.setText(getString(R.string.mine_other1));
        frontUrls = new ArrayList<>();
        backUrls = new ArrayList<>();
        // The reply arrives in showUserInfo, which pre-fills the form with saved values.
        presenter.fetchUserInfo();
    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(String code, String msg) {
        super.showError(code, msg);
        // Only these two codes unlock the commit button and hide the action sheet; other codes get
        // just the base handling.
        if ("10010".equals(code)) {
            submitting = false;
            hideActionSheet();
        } else if (getString(R.string.commit_fail).equals(code)) {
            submitting = false;
            hideActionSheet();
        }
    }

    @Override
    public void showOrderEmpty(EmptyBean emptyBean) {
        // Handled as the end of a successful save: unlocks commit, hides loading and shows the
        // success toast.
        submitting = false;
        setLoading(false);
        showToast(getString(R.string.commit_success));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv:
                if (submitting) {
                    showToastDuration(getString(R.string.commit_loading_hint), 0, 0);
                } else {
                    // The checks run in a fixed order (bank name, bank image, ID front, ID back),
                    // and only the first missing item is reported.
                    openBank = binding.bankEt.getText().toString().trim();
                    if (StringUtils.isEmpty(openBank)) {
                        showToastDuration(getString(R.string.dataManage_bank_hint), 0, 0);
                    } else if (StringUtils.isEmpty(bankUrl)) {
                        showToast(getString(R.string.select_hint_left) + getString(R.string.joinApply_drivingLicense));
                    } else if (StringUtils.isEmpty(idCardFrontUrl)) {
                        showToast(getString(R.string.select_hint_left) + getString(R.string.shopInto_company_legalperson_sfz1));
                    } else if (StringUtils.isEmpty(idCardBackUrl)) {
                        showToast(getString(R.string.select_hint_left) + getString(R.string.shopInto_company_legalperson_sfz2));
                    } else {
                        // The params object is reused across commits and cleared, so keys from an
                        // earlier attempt cannot leak into this one.
                        if (uploadParams == null) {
                            uploadParams = new WeakParams();
                        } else {
                            uploadParams.clear();
                        }
                        uploadParams.with("open_bank", openBank);
                        setLoading(true);
                        submitting = true;
                        // Starts the chain with the bank image as step 3; the handler then
                        // continues with steps 1 and 2.
                        uploadFile(bankUrl, 3);
                    }
                }
                break;
            case R.id.sfzC1_iv:
                openPicker(1);
                break;
            case R.id.sfzC2_iv:
                openPicker(2);
                break;
            case R.id.drivingLicense_iv:
                openPicker(3);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onError(String msg) {
        // Upload failure hides the loading indicator and shows a toast.
        showToast(getString(R.string.upFile_fail));
        setLoading(false);
    }

    @Override
    public void onSuccess(List<String> urls) {

    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        super.showUserInfo(userInfoBean);
        UserInfoBean.InfoBean info = userInfoBean.getInfo();
        // With no info block the fields stay as they are and the form is not filled.
        if (info == null) {
            return;
        }
        bankUrl = info.getBank();
        idCardFrontUrl = info.getId_card_front();
        idCardBackUrl = info.getId_card_back();
        // nullToEmpty makes sure setTextValue gets a non-null bank name.
        openBank = CommonUtils.nullToEmpty(info.getOpen_bank());
        fillForm();
    }

    private void fillForm() {
        setTextValue(binding.bankEt, openBank);
        if (StringUtils.isNotEmpty(bankUrl)) {
            loadImage(bankUrl, binding.drivingLicenseIv);
        }
        if (StringUtils.isNotEmpty(idCardFrontUrl)) {
            loadImage(idCardFrontUrl, binding.sfz1Iv);
        }
        if (StringUtils.isNotEmpty(idCardBackUrl)) {
            loadImage(idCardBackUrl, binding.sfz2Iv);
        }
        // Puts the cursor after the pre-filled text.
        binding.bankEt.setSelection(binding.bankEt.getText().length());
    }

    /**
     * A URL that starts with "http" counts as already uploaded, so it is posted straight to
     * uploadHandler and the step moves on with no network call. Any other value (a local path from
     * the picker) goes to presenter.uploadFile, and its result comes back through showUploadFile.
     */
    private void uploadFile(String url, int step) {
        // This must be set before posting or uploading, because the handler reads uploadStep when
        // the URL arrives.
        uploadStep = step;
        if (url != null && url.startsWith("http")) {  // 已经上传过
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = url;
            uploadHandler.sendMessage(msg);
        } else {
            presenter.uploadFile(url);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // A cancelled or failed pick leaves the current image and URL as they were.
            if (resultCode == RESULT_OK) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                handleSelectedMedia(selectList);
            }
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    private void openPicker(int type) {
        // Stored so the result, which arrives later, can be routed to the right slot.
        pickType = type;
        toggleAutoSize(true);
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());
        // All three slots allow a single image and pass no preselected items, so each pick starts
        // fresh.
        if (type == 1) {
            maxSelectNum = 1;
            model.selectionData(null);
        } else if (type == 2) {
            maxSelectNum = 1;
            model.selectionData(null);
        } else if (type == 3) {
            maxSelectNum = 1;
            model.selectionData(null);
        }
        // Results come back with request code 188; onActivityResult handles any OK result as a
        // pick.
        model.maxSelectNum(maxSelectNum)
                .minSelectNum(0)
                .imageEngine(GlideImageEngine.getInstance())
                .imageSpanCount(4)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .isGif(true)
                .maxVideoSelectNum(3)
                .isOriginalImageControl(false)
                .minimumCompressSize(100)
                .compressQuality(80)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)
                .selectionMode(2)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .forResult(188);
    }

    private void handleSelectedMedia(List<LocalMedia> selectList) {
        if (pickType == 1) {
            frontPicked = 1;
            showMedia(selectList, binding.sfz1Iv);
        } else if (pickType == 2) {
            backPicked = 1;
            showMedia(selectList, binding.sfz2Iv);
        } else if (pickType == 3) {
            bankPicked = 1;
            showMedia(selectList, binding.drivingLicenseIv);
        }
    }

    private void showMedia(List<LocalMedia> selectList, ImageView imageView) {
        // An empty selection changes nothing.
        if (selectList.size() > 0) {
            // The raw path is stored in the slot field without a prefix, so uploadFile sees no
            // "http" prefix and uploads it.
            String url = CommonUtils.getRealPath(selectList.get(0));
            if (pickType == 1) {
                idCardFrontUrl = url;
            } else if (pickType == 2) {
                idCardBackUrl = url;
            } else if (pickType == 3) {
                bankUrl = url;
            }
            // 兼容网络图片地址
            if (url.length() > 6 && !url.substring(0, 5).contains("http")) {
                url = "file://" + url;
            }
            loadImage(url, imageView);
        }
    }

    @Override
    public void showUploadFile(UploadFileBean fileBean) {
        // Feeds the uploaded file's URL into the same handler chain as already-remote URLs, so
        // both paths advance the step the same way.
        super.showUploadFile(fileBean);
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = fileBean.getUrl();
        uploadHandler.sendMessage(msg);
    }
}
