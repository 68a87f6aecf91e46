/*
 * Lays out up to two videos side by side. Every bind builds a fresh VideoDoubleColumnViewHolder
 * for each item and puts its view into the matching slot.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.video.model.VideoListBean;
import net.duohuo.magappx.video.viewholder.VideoDoubleColumnViewHolder;

/**
 * A row of two videos side by side, each drawn as a double column cell.
 */
public class VideoDoubleColumnDataView extends DataView<List<VideoListBean>> {
    ViewGroup[] viewGroups;

    public VideoDoubleColumnDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_video_double_column, null));
    }

    @Override
    public void bindView(List<VideoListBean> data) {
        for (int i = 0; i < viewGroups.length; i++) {
            // Slots are emptied first, so a slot with no item, from null data or a one-item list,
            // ends blank instead of keeping the previous row's cell.
            viewGroups[i].removeAllViews();
            if (data != null && i < data.size()) {
                VideoDoubleColumnViewHolder holder = new VideoDoubleColumnViewHolder(getContext());
                // i is passed along as the item's column index.
                holder.bindValue(data.get(i), i);
                viewGroups[i].addView(holder.itemView);
            }
        }
    }
}
