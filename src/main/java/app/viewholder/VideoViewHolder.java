/*
 * Holds one list item's video player and sizes its start button from mm values scaled to the
 * screen. bindVideo loads a URL, hides the title and back button, and wires the fullscreen button.
 * A click on that button goes through enterFullscreen to playFullscreen, which opens a fullscreen
 * window with the context given at construction.
 */
package app.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.common.base.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.core.base.util.ClickUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public SampleCoverVideo videoPlayer;
    public GSYVideoOptionBuilder gsyVideoOption;

    public VideoViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        // The view with id player must be a SampleCoverVideo, or this assignment fails with
        // ClassCastException.
        videoPlayer = itemView.findViewById(R.id.player);

        gsyVideoOption = new GSYVideoOptionBuilder();
        // The default start button size is 80 by 80 in AutoSize mm units, converted to pixels for
        // the current screen.
        videoPlayer.setStartImageSize(AutoSizeUtils.mm2px(context, 80), AutoSizeUtils.mm2px(context, 80));
    }

    public void setCoverSize(int width, int height) {
        // width and height are mm units, not pixels, and are converted the same way as the
        // default.
        videoPlayer.setStartImageSize(AutoSizeUtils.mm2px(context, width), AutoSizeUtils.mm2px(context, height));
    }

    public void bindVideo(int position, String videoUrl, String gifUrl) {
        videoPlayer.setUp(videoUrl, true, null);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        // setOnClickListener replaces any earlier listener, so binding a recycled holder again
        // does not stack handlers.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second click that ClickUtils judges too quick is ignored, so fullscreen is not
                // entered twice.
                if (ClickUtils.isDoubleClick()) {
                    return;
                }
                enterFullscreen(VideoViewHolder.this, videoPlayer);
            }
        });
    }

    private static void enterFullscreen(VideoViewHolder holder, StandardGSYVideoPlayer videoPlayer) {
        holder.playFullscreen(videoPlayer);
    }

    private void playFullscreen(StandardGSYVideoPlayer videoPlayer) {
        // The fullscreen window is opened using the context stored at construction.
        videoPlayer.startWindowFullscreen(context, true, true);
    }
}
