/*
 * Grid cell for one ranking entry: it shows the picture and a "nickname，age" label, and a tap
 * opens FriendIndexActivity with the entry's userId and picUrl as extras.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.model.MeetRankListItem;

/**
 * 邂逅排行的网格条目
 */
public class MeetRankGrildViewHolder extends DataPageRecycleAdapter.MagViewHolder<MeetRankListItem> {
    Context context;

    public MeetRankGrildViewHolder(Context context) {
        // Inflated with a null parent, so inflate ignores the layout_ attributes on the item
        // layout's root.
        super(LayoutInflater.from(context).inflate(R.layout.meet_rank_grild_item, null));
        this.context = context;
    }

    @Override
    public void bindValue(MeetRankListItem item, int position) {
        ((FrescoImageView) itemView.findViewById(R.id.pic)).loadView(item.getPicUrl(), R.color.image_def);
        ((TextView) itemView.findViewById(R.id.name)).setText(item.getNickname() + "，" + item.getBirthdayAge());
        // A fresh listener is set on every bind, so a recycled cell opens the user it currently
        // shows rather than an earlier one.
        itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, FriendIndexActivity.class);
            intent.putExtra("userId", item.getUserId());
            intent.putExtra("picUrl", item.getPicUrl());
            context.startActivity(intent);
        });
    }
}
