/*
 * Shows one page of a paged gift grid. Each instance covers page mIndex of the shared listItems,
 * holds at most mPargerSize items, and maps its local positions onto the list by adding mIndex *
 * mPargerSize. getView reuses rows through a tag-held ViewHolder and marks a selected gift with a
 * framed icon and visible popularity text.
 */
package net.duohuo.magappx.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.GiftListItem;

/***
 * 送礼物页面的Adapter
 */
public class GridViewAdpter extends BaseAdapter {

    private Context context;
    List<GiftListItem> listItems;
    /**
     * Zero-based page number; page mIndex starts at list index mIndex * mPargerSize.
     */
    private int mIndex;
    private int mPargerSize;

    public GridViewAdpter(Context context, List<GiftListItem> listItems, int mIndex, int mPargerSize) {
        this.context = context;
        this.listItems = listItems;
        this.mIndex = mIndex;
        this.mPargerSize = mPargerSize;
    }

    /**
     * With 10 items and mPargerSize 8, page 0 tests 10 <= 8, which is false, so it shows 8 items.
     * Page 1 tests 10 <= 16, which is true, so it shows 10 - 8 = 2. Only the last page can be
     * short.
     */
    @Override
    public int getCount() {
        //这里返回的是每页显示的个数
        return listItems.size() <= (mIndex + 1) * mPargerSize ? listItems.size() - (mIndex * mPargerSize) : mPargerSize;
    }

    @Override
    public Object getItem(int position) {
        //列表中的每个item具体对象
        return listItems.get(position + mIndex * mPargerSize);
    }

    @Override
    public long getItemId(int position) {
        //返回点击时的项的id
        return position + mIndex * mPargerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when there is no row to recycle; recycled rows carry their
        // holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.gift_gridview_item, null);
            holder.top = convertView.findViewById(com.haodanku.sdk.R.id.top);
            holder.iconItemV = convertView.findViewById(R.id.icon_item);
            holder.icon = convertView.findViewById(R.id.gift_icon);
            holder.giftName = convertView.findViewById(R.id.gift_name);
            holder.integral = convertView.findViewById(R.id.integral);
            holder.popularity = convertView.findViewById(R.id.popularity);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // From here on, position is the index into the whole list, not within this page.
        position = position + mIndex * mPargerSize;
        String name = listItems.get(position).getName();
        String pic_tburl = listItems.get(position).getPic_tburl();
        int isSelect = listItems.get(position).getIsSelect();
        String price_str = listItems.get(position).getPrice_str();
        String hot_str = listItems.get(position).getHot_str();
        holder.icon.loadView(pic_tburl, R.color.image_def);
        holder.giftName.setText(name);
        holder.integral.setText(price_str);
        holder.popularity.setText(hot_str);
        // Both branches set visibility and background, because a recycled row keeps whatever an
        // earlier gift set.
        if (isSelect == 1) {
            holder.popularity.setVisibility(View.VISIBLE);
            holder.top.setVisibility(View.GONE);
            holder.iconItemV.setBackgroundResource(R.drawable.bg_gitt_frame);
        } else {
            holder.popularity.setVisibility(View.GONE);
            holder.top.setVisibility(View.VISIBLE);
            holder.iconItemV.setBackgroundResource(R.color.white_transparent);
        }
        return convertView;
    }

    static class ViewHolder{
        private TextView giftName;
        private TextView popularity;
        private TextView integral;
        private FrescoImageView icon;
        private View top;
        private ViewGroup iconItemV;
    }
}
