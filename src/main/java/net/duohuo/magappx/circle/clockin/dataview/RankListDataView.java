/*
 * Row view for the clock-in ranking. It shows the avatar with an optional certification badge, the
 * user name and the rank number as text, and a tap on the row opens that user's home page.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.ClockInRankLists;

import butterknife.BindView;

/**
 * 打卡排行榜的一行
 */
public class RankListDataView extends DataView<ClockInRankLists> {
    @BindView(R.id.iv_avatar)
    FrescoImageView ivAvatar;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_rankNum)
    TextView tvRankNum;
    @BindView(R.id.img_rank)
    ImageView imgRank;
    @BindView(R.id.re_parent)
    RelativeLayout reParent;

    public RankListDataView(Context context) {
        super(context, R.layout.rank_list_item);
    }

    @Override
    public void bindView(final ClockInRankLists data) {
        ivAvatar.loadView(data.getUser_head(), R.drawable.default_avatar, true);
        // The badge is shown only for a non-empty certification URL, but loadView is still called
        // when it is hidden.
        headTag.setVisibility(TextUtils.isEmpty(data.getCert_pic_url()) ? View.GONE : View.VISIBLE);
        headTag.loadView(data.getCert_pic_url(), R.color.image_def);
        tvContent.setText(data.getUser_name());
        // The medal image is always hidden, so every place, including the top ones, appears only
        // as the text rank.
        imgRank.setVisibility(View.GONE);
        // Concatenating with an empty string turns the value from getRank into text; for example,
        // rank 3 shows as "3".
        tvRankNum.setText(data.getRank() + "");
        // The click handler captures this bind's item, so a reused row opens the user it currently
        // shows.
        reParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.userHome(context).userId(data.getUserid()).go();
            }
        });
    }
}
