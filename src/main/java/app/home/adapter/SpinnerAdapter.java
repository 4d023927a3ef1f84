/*
 * Shows category names in a spinner, one row per item. Row views are reused through a holder
 * stored as each view's tag, so the `TextView` lookup runs once per inflated view.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.HomeClassifyBean;

import java.util.List;

public class SpinnerAdapter extends BaseAdapter {
    public List<HomeClassifyBean.ListBean> items;
    public Context context;
    /**
     * Overwritten on every `getView` call, so this field only points at the holder of the row
     * bound last.
     */
    public ViewHolder holder;

    public SpinnerAdapter(List<HomeClassifyBean.ListBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the category bean; callers that need the bean must
        // index `items` directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Without a recycled view, the row is inflated and its holder is attached as the tag. A
        // recycled view gets its holder back from the tag instead.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.spinner_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title_tv);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.title.setText(items.get(position).getName());
        return convertView;
    }


    public class ViewHolder {
        public TextView title;
    }

}
