/*
 * Plays a tutorial video chosen by an integer "tag" intent extra, looking up the matching URL
 * field on the logged-in user's info and handing it to the layout's video view. Tags 1 to 16 each
 * select one field, and any other tag leaves the path empty. initPage does all the work: it sets
 * the title, resolves the path, returns early when nothing was found, and otherwise wires a
 * MediaController to the video view and starts playback. The only click it handles is the back
 * image, which closes the page.
 */
package com.obmetia.architect.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.MediaController;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.SinglePagePresenter;

import app.ui.binding.VideoBinding;
import app.module.architect.view.SinglePageView;

/**
 * 视频教程页面
 */
public class VideoActivity extends BaseActivity<VideoBinding, SinglePagePresenter<SinglePageView>, SinglePageView> {
    /**
     * Selects the project_release video; the other tags, 2 to 16, are written as plain numbers in
     * the switch.
     */
    public static final int DEFAULT_TAG = 1;
    public String name;
    public String description;
    public String coverUrl;
    /**
     * Starts empty so that the isEmpty check in initPage stops setup when no case assigns a path.
     */
    public String videoPath = "";

    @Override
    public SinglePagePresenter<SinglePageView> createPresenter() {
        return new SinglePagePresenter<SinglePageView>();
    }

    @Override
    public VideoBinding createBinding() {
        VideoBinding videoBinding = VideoBinding.inflate(LayoutInflater.from(context));
        return videoBinding;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPage() throws Exception {
        // The base setup runs first, before this page sets the title or touches the video view.
        super.initPage();
        setTextValue(binding.titleLayout.titleTv, "教程视频");
        // A missing extra gives 0, which matches no case, so videoPath stays empty and nothing
        // plays.
        int tag = getIntent().getIntExtra("tag", 0);
        // Without user info no lookup happens, and the page shows only its title.
        if (MyApplication.userInfo != null) {
            switch (tag) {
                case DEFAULT_TAG:
                    videoPath = MyApplication.userInfo.project_release;
                    break;
                case 2:
                    videoPath = MyApplication.userInfo.project_manage;
                    break;
                case 3:
                    videoPath = MyApplication.userInfo.construction_release;
                    break;
                case 4:
                    videoPath = MyApplication.userInfo.task_release;
                    break;
                case 5:
                    videoPath = MyApplication.userInfo.task_list;
                    break;
                case 6:
                    videoPath = MyApplication.userInfo.performance_statistic;
                    break;
                case 7:
                    videoPath = MyApplication.userInfo.material_manage;
                    break;
                case 8:
                    videoPath = MyApplication.userInfo.team_manage;
                    break;
                case 9:
                    videoPath = MyApplication.userInfo.plan_manage;
                    break;
                case 10:
                    videoPath = MyApplication.userInfo.inventory_display;
                    break;
                case 11:
                    videoPath = MyApplication.userInfo.reimbursement_submit;
                    break;
                case 12:
                    videoPath = MyApplication.userInfo.database;
                    break;
                case 13:
                    videoPath = MyApplication.userInfo.approval_manage;
                    break;
                case 14:
                    videoPath = MyApplication.userInfo.home;
                    break;
                case 15:
                    videoPath = MyApplication.userInfo.warehouse_manage;
                    break;
                case 16:
                    videoPath = MyApplication.userInfo.profile;
                    break;
            }
        }
        // TextUtils.isEmpty treats null as empty, so a null field from userInfo also stops here,
        // before the screen is kept on or playback starts.
        if (TextUtils.isEmpty(videoPath)) return;
        // The controller and the view are linked both ways: the view shows the controller's play
        // and seek bar, and setMediaPlayer lets the controller drive the view.
        MediaController mc = new MediaController(this);
        //设置保持屏幕高亮
        binding.videoView.setKeepScreenOn(true);
        //设置播放路径
        binding.videoView.setVideoPath(videoPath);
        //关联播放器
        binding.videoView.setMediaController(mc);
        mc.setMediaPlayer(binding.videoView);
        //开始播放
        binding.videoView.start();
        binding.videoView.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // Only the back image closes the page; other clicks are ignored.
        if (v.getId() == R.id.back_img)  closeActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds nothing to the saved state; videoPath is not written to the bundle.
        super.onSaveInstanceState(outState);
    }

}
