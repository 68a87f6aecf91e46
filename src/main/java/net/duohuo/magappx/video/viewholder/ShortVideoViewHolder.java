package net.duohuo.magappx.video.viewholder;

import android.content.Context;

import net.duohuo.magappx.circle.show.dataview.AssembleScrollDataView;
import net.duohuo.magappx.common.adapter.StaggeredViewHolder;

/**
 * A short video cell of a white two-column waterfall.
 */
public class ShortVideoViewHolder extends StaggeredViewHolder {

    public ShortVideoViewHolder(Context context) {
        super(context, AssembleScrollDataView.FLOW_WHITE);
    }
}
