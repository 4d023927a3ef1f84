/*
 * Binds a grid of picked images and videos for upload. While editable, the last position is drawn
 * as an upload tile instead of media, so the data list is expected to end with a placeholder
 * entry. Every other position shows a thumbnail, a delete button when editable, and a video badge
 * for video mime types. The thumbnail path is resolved per row from the picker's LocalMedia: the
 * Android Q path is tried first, a content URI is turned into a file, and a bare local path gets
 * the file scheme.
 */
package com.obmetia.architect.adapter;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.utils.base.FileUtil;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.minminaya.widget.GeneralRoundFrameLayout;

import app.util2.StringUtils;
import lib.app.base.holder.BaseViewHolder;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 选择图片
 */
public class ImageVideoSelectAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder>
        implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    /**
     * Starts as true in the constructor; when it is false, no row becomes the upload tile and
     * delete buttons stay hidden.
     */
    public boolean editable;//是否可编辑
    public int mode;

    public ImageVideoSelectAdapter(int layoutResId) {
        super(layoutResId);
        this.setSpanSizeLookup(this);
        // Editing is on by default, so the trailing upload tile appears unless setEditable(false)
        // is called.
        editable = true;
    }
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }
    public int getMode() {
        return mode;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, LocalMedia localMedia, int i) {
        ImageView ivImage = (ImageView) viewHolder.getView(R.id.image_iv);
        ImageView ivDelect = (ImageView) viewHolder.getView(R.id.delete_iv);
        ImageView ivVideo = (ImageView) viewHolder.getView(R.id.image_video_iv);
        TextView tvDuration = (TextView) viewHolder.getView(R.id.tv_duration);
        GeneralRoundFrameLayout vTotal = (GeneralRoundFrameLayout) viewHolder.getView(R.id.total_gf);
        // With editable true and five entries, position 4 becomes the upload tile whatever that
        // entry holds.
        if (i == getData().size() - 1 && editable) {
            ivDelect.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(R.drawable.icon_photo_upload).into((ImageView) viewHolder.getView(R.id.image_iv));
        } else {
            if (editable) {
                ivDelect.setVisibility(View.VISIBLE);
            } else {
                ivDelect.setVisibility(View.GONE);
            }

            String path = "";
            // On API 29 and above the picker's Q path is preferred, and the check below falls back
            // to getPath when it is empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android Q 及以上取 Android Q 的路径
                path = localMedia.getAndroidQToPath();
            } else {
                path = localMedia.getPath();
            }
            if (StringUtils.isEmpty(path)) {
                path = localMedia.getPath();
            }
            // Content URIs are resolved to a file path by FileUtil and then loaded through a file
            // Uri.
            if (PictureMimeType.isContent(path)) {
                String filePath = FileUtil.getFilePath(mContext, Uri.parse(path));
                //图片采用file
                Glide.with(mContext)
                        .load(Uri.fromFile(new File(filePath))).into((ImageView) viewHolder.getView(R.id.image_iv));
            }else{
                if(StringUtils.isNotEmpty(path) && path.length()>6){
                    if(!path.substring(0,5).contains("http")){//本地路径需要加file://
                        path="file://"+path;
                    }
                }
                Glide.with(mContext)
                        .load(path).into((ImageView) viewHolder.getView(R.id.image_iv));
            }
            //视频
            if(PictureMimeType.getMimeType(localMedia.getMimeType())==PictureConfig.TYPE_VIDEO){
                ivVideo.setVisibility(View.VISIBLE);
            }else{
                ivVideo.setVisibility(View.GONE);
            }
        }
        // Registered on every row, including the upload tile, where the button is hidden.
        viewHolder.addOnClickListener(R.id.delete_iv);
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }

}
