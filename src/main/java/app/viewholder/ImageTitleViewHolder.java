/*
 * Holds an image view and a title view, each found once in the item view. The two ids come from
 * two different R classes, and the item layout must contain both.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minminaya.R;

public class ImageTitleViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleView;

    public ImageTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image);
        titleView = itemView.findViewById(com.obmetia.architect.R.id.bannerTitle);
    }
}
