/*
 * Lets the user edit a nickname and avatar. initPage fills the form from the "user" preferences
 * and calls presenter.fetchQiniuToken. Picking an image stores its local path in avatarPath. On
 * commit the name goes into params; with an avatar, FileUploader uploads it first, onSuccess posts
 * the returned paths through handler4, and handler4 adds them as "avatar" before sending the same
 * params to requestPersonSetting. Without an avatar the request goes out at once. A successful
 * save shows a toast and fetches the user info again.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.PersonSettingPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.base.WeakParams;
import app.ui.binding.ActivityPersonSettingBinding;
import app.util.FileUploader;
import app.util2.CommonUtils;
import app.ui.view.TaskStatusView;
import app.core.base.util.GlideImageEngine;
import app.core.lib.handler.MessageHandler;
import app.core.lib.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonSettingActivity extends BaseActivity<ActivityPersonSettingBinding, PersonSettingPresenter<TaskStatusView>, TaskStatusView> implements TaskStatusView, FileUploader.BatchUploadCallback {

    /**
     * Passed to the picker; showSelectedImage uses only the first result anyway.
     */
    public int maxSelectNum = 1; // 图片最大选择数量

    public String savedAvatar; //保存的头像
    /**
     * The trimmed text is used only to choose the commit button background; commit reads the field
     * again.
     */
    public String nickname;

    public String savedNickname;
    /**
     * Created on the first commit and cleared on later ones; handler4 adds the avatar to this same
     * instance once the upload finishes.
     */
    public WeakParams params;

    public ArrayList<String> imagePaths; //上传的文件路径列表
    /**
     * Null until an image is picked. Once set it is never cleared here, so every later commit
     * uploads the image again.
     */
    public String avatarPath; //上传图片路径

    public MessageHandler handler4 = new MessageHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    // Unchecked cast; a payload of another type throws, and the catch below
                    // reports it.
                    List<String> message = (List<String>) msg.obj;
                    params.with("avatar", CommonUtils.joinWithComma(message));
                    presenter.requestPersonSetting(params);
                }
            } catch (Exception e) {
                MyApplication.reportException(e);
            }
            return false;
        }
    });

    /**
     * Only changes the background; an empty name does not block the commit click.
     */
    private void updateCommitButton() {
        if (!TextUtils.isEmpty(nickname)) {
            binding.commitTv.setBackground(context.getResources().getDrawable(R.drawable.circle_basecolor_48));
        } else {
            binding.commitTv.setBackground(context.getResources().getDrawable(R.drawable.circle_basecolor_trans_48));
        }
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
    public void initPage() throws Exception {
        super.initPage();
        //设置数据
        binding.toolbar.titleTv.setText(getString(R.string.setting_person));
        // All three values come from the "user" preferences file.
        String nameValue = SpUtils.getString(context, "user", "nickname");
        String phoneValue = SpUtils.getString(context, "user", "mobile");
        savedAvatar = SpUtils.getString(context, "user", "avatar");
        // Registered before setText below, so loading the saved name also fills nickname and sets
        // the button background.
        binding.nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    nickname = charSequence.toString().trim();
                    updateCommitButton();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        Glide.with(context).load(savedAvatar).into(binding.iconIv);
        binding.phoneTv.setText(CommonUtils.nullToEmpty(phoneValue));
        binding.nameEt.setText(CommonUtils.nullToEmpty(nameValue));
        // Puts the cursor at the end of the loaded name.
        binding.nameEt.setSelection(binding.nameEt.getText().toString().length());
        presenter.fetchQiniuToken();
    }

    @Override
    public PersonSettingPresenter<TaskStatusView> createPresenter() {
        return new PersonSettingPresenter<>();
    }

    @Override
    public ActivityPersonSettingBinding createBinding() {
        return ActivityPersonSettingBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void initData() {

    }

    @Override
    public void showTaskStatus(EmptyBean data) {
        showToast(getString(R.string.save_succ));
        // After a successful save the user info is fetched again.
        presenter.fetchUserInfo();
    }

    @Override
    public void showEmptyData(EmptyBean data) {

    }

    @Override
    public void onError(String err) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Request 1 with result 1 reloads the name and phone from preferences.
            if (requestCode == 1 && resultCode == 1) {
                binding.nameEt.setText(CommonUtils.nullToEmpty(SpUtils.getString(context, "user", "nickname")));
                binding.phoneTv.setText(CommonUtils.nullToEmpty(SpUtils.getString(context, "user", "mobile")));
            }
            // Any RESULT_OK is treated as a picker result, whatever the request code. RESULT_OK is
            // -1, so it never collides with the check above.
            if (resultCode == RESULT_OK) { //图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                showSelectedImage(selectList);
            }
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img: //返回
                closeActivity();
                break;
            case R.id.head_ll:
                openGallery2();
                break;
            case R.id.commit_tv:
                String nicknameValue = binding.nameEt.getText().toString().trim();
                // The params map is reused across commits instead of being rebuilt each time.
                if (params == null) {
                    params = new WeakParams();
                } else {
                    params.clear();
                }
                params.with("name", nicknameValue);
                // With an avatar, the save request waits for the upload and is sent from handler4;
                // otherwise it is sent now.
                if (avatarPath != null) uploadAvatar(); else presenter.requestPersonSetting(params);
                break;
        }
    }

    /**
     * 选择头像
     */
    private void openGallery2() {
        toggleAutoSize(true);
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());
        pictureSelectionModel.selectionData(null);
        // The result comes back to onActivityResult with request code 188, which that method does
        // not check.
        pictureSelectionModel.maxSelectNum(maxSelectNum).minSelectNum(0).imageEngine(GlideImageEngine.getInstance())
                .imageSpanCount(4).isCamera(true).isZoomAnim(true).isEnableCrop(false).isCompress(true)
                .isGif(true).maxVideoSelectNum(3).isOriginalImageControl(false).minimumCompressSize(100)
                .compressQuality(80) // 图片压缩后输出质量，可选0~100
                .isWithVideoImage(true).isMaxSelectEnabledMask(true).selectionMode(2).isPreviewImage(true).isPreviewVideo(true)
                .forResult(188);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 展示用户选择的头像
     */
    private void showSelectedImage(List<LocalMedia> selectList) {
        // An empty selection leaves avatarPath and the shown image unchanged.
        if (selectList.size() > 0) {
            String realPath = CommonUtils.getRealPath(selectList.get(0));
            avatarPath = realPath;
            if (realPath.length() > 6 && !realPath.substring(0, 5).contains("http")) {
                loadImage("file://" + realPath, binding.iconIv);
            } else {
                loadImage(realPath, binding.iconIv);
            }
        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar() {
        // The list is reused and always holds just the one avatar path.
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        } else {
            imagePaths.clear();
        }
        imagePaths.add(avatarPath);
        // token and authUrl are inherited fields, and this activity receives the upload callback.
        FileUploader.uploadFiles(imagePaths, this, token, authUrl);
    }

    /**
     * 上传头像成功后回调
     */
    @Override
    public void onSuccess(List<String> uploadImages) {
        // Message.obtain reuses a pooled Message. The returned paths go through handler4, which
        // then sends the save request.
        Message message = Message.obtain();
        message.what = 1;
        message.obj = uploadImages; //上传图片返回的图片路径集合
        handler4.sendMessage(message);
    }
}
