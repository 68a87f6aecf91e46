/*
 * Horizontally scrolling strip of 48dp avatars, one per MeetUserItem in the bound list. Tapping an
 * avatar opens FriendIndexActivity with that user's id and picture URL. Each bind rebuilds the
 * strip from scratch.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.content.Context;
import android.content.Intent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.model.MeetUserItem;

import java.util.List;

/**
 * 最近在线的用户头像条
 */
public class RecentOnlineUserDataView extends DataView<List<MeetUserItem>> {
    /**
     * The only child of the HorizontalScrollView, which accepts just one; the avatars go into this
     * row instead.
     */
    LinearLayout box;

    public RecentOnlineUserDataView(Context context, boolean isActivity) {
        super(context);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        box = new LinearLayout(context);
        // Padding is 12dp when isActivity is true and 8dp otherwise.
        int padding = IUtil.dip2px(context, isActivity ? 12 : 8);
        box.setPadding(padding, padding, padding, padding);
        scroll.addView(box);
        setView(scroll);
    }

    @Override
    public void bindView(List<MeetUserItem> data) {
        // Old avatars are cleared first so a rebind does not append duplicates; null or empty data
        // leaves the strip blank.
        box.removeAllViews();
        if (data == null) return;
        int size = IUtil.dip2px(context, 48);
        for (MeetUserItem user : data) {
            FrescoImageView head = new FrescoImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Every avatar gets a 10dp right margin, including the last.
            params.rightMargin = IUtil.dip2px(context, 10);
            box.addView(head, params);
            head.loadView(user.getPicUrl(), R.color.image_def, true);
            head.setOnClickListener(v -> {
                Intent intent = new Intent(context, FriendIndexActivity.class);
                // Each loop pass captures its own user, so each avatar opens its own profile.
                intent.putExtra("userId", user.getUserId());
                intent.putExtra("picUrl", user.getPicUrl());
                context.startActivity(intent);
            });
        }
    }
}
