/*
 * Shows the reply red packet entry on a post detail page only when the post's reply red packet
 * object has has_red_packet equal to 1. A click opens that packet's link.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowDetail;

/**
 * 详情页回复红包入口：帖子带回复红包时显示，点击打开红包链接
 */
public class ReplyRedPacketDataView extends DataView<ShowDetail> {

    public ReplyRedPacketDataView(Context context, View view) {
        super(context, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read from the bound post at click time, not stored during binding.
                UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(getData().getReplyRedPacket(), "link"));
            }
        });
    }

    @Override
    public void bindView(ShowDetail data) {
        JSONObject redPacket = data.getReplyRedPacket();
        // A has_red_packet of 0 or a missing value hides the entry entirely with GONE.
        getRootView().setVisibility(SafeJsonUtil.getInteger(redPacket, "has_red_packet") == 1 ? View.VISIBLE : View.GONE);
    }
}
