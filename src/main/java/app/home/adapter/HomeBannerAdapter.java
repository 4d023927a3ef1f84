/*
 * Feeds a banner carousel, picking an image cell or a video cell for each list item from what
 * `StringUtils.isImage` says about the item's image string. `getItemViewType` decides type 0
 * (image) or 1 (video). `onCreateHolder` inflates the matching holder, and `onBindView` either
 * loads the picture with Glide or binds the video with a cover-frame URL. The context given at
 * construction is shared by Glide and every video holder.
 */
package app.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.HomeListBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import app.util2.StringUtils;
import app.viewholder.ImageViewHolder;
import app.viewholder.TitleViewHolder;
import app.viewholder.VideoViewHolder;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<HomeListBean.ListBean, RecyclerView.ViewHolder> {

  public Context context;

  public HomeBannerAdapter(Context context, List<HomeListBean.ListBean> list) {
    super(list);
    this.context = context;
  }

  @Override
  public void onBindView(RecyclerView.ViewHolder holder, HomeListBean.ListBean data, int position,
      int size) {
    // The type comes from `getItemViewType`, so the casts below rely on `onCreateHolder` having
    // built the matching holder class for that same type.
    switch (holder.getItemViewType()) {
      case 0:
        if (data == null) {
          return;
        }
        if (data != null) {
          ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
          com.bumptech.glide.Glide.with(context).load(data.getImage()).into(imageViewHolder.imageView);
        }
        break;
      case 1:
        if (data == null) {
          return;
        }
        if (data != null) {
          VideoViewHolder imageViewHolder = (VideoViewHolder) holder;
          // 封面取视频第1秒的帧
          imageViewHolder.bindVideo(position, data.getImage(), data.getImage() + "?vframe/jpg/offset/1");
          // Every video bind applies the same fixed 80 by 80 cover size, whatever the item.
          imageViewHolder.setCoverSize(80, 80);
        }
        break;
      default:
        break;

    }
  }

  @Override
  public int getItemViewType(int position) {
    // `getRealPosition` converts the adapter position into an index into the data list before the
    // item is read. Anything `isImage` rejects falls through to the video type.
    if (StringUtils.isImage(getData(getRealPosition(position)).getImage())) {  //为图片类型
      return 0;
    }
    return 1;
  }

  @Override
  public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0:
        return new ImageViewHolder(
            BannerUtils.getView(parent, R.layout.banner_image_nocorner));
      case 1:
        return new VideoViewHolder(
            BannerUtils.getView(parent, R.layout.banner_video_nocorner), context);
      case 2:
        return new TitleViewHolder(
            BannerUtils.getView(parent, R.layout.banner_title));
      default:
        return new ImageViewHolder(
            BannerUtils.getView(parent, R.layout.banner_image_nocorner));
    }
  }
}
