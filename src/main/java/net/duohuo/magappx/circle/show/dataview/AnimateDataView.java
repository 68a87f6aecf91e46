/*
 * Shows one row of a topic activity ranking from an AnimateItem: rank number, avatar, name and
 * remark. The layout is inflated once in the constructor. A click opens the home page of the user
 * in the currently bound item.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.AnimateItem;

/**
 * 话题活跃榜一行：名次、头像、昵称、说明；点击进入用户主页
 */
public class AnimateDataView extends DataView<AnimateItem> {

    TextView rankV;
    FrescoImageView headV;
    TextView nameV;
    TextView remarkV;

    public AnimateDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.topic_contribution_user_item, null);
        setView(view);
        rankV = view.findViewById(R.id.rank_number);
        headV = view.findViewById(R.id.head);
        nameV = view.findViewById(R.id.name);
        remarkV = view.findViewById(R.id.contribution_tip);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getData() is read at click time, so the row follows whichever item was bound
                // last.
                UrlSchemeProxy.userHome(getContext()).userId(getData().getUserId()).go();
            }
        });
    }

    @Override
    public void bindView(AnimateItem data) {
        // A positive server rank wins. Otherwise the list position is used, so rank 0 at position
        // 4 shows 5.
        rankV.setText(String.valueOf(data.getRank() > 0 ? data.getRank() : getPosition() + 1));
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        nameV.setText(data.getName());
        remarkV.setText(data.getRemark());
    }
}
