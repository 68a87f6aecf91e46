/*
 * Shows one row of the contribution ranking: the rank number, avatar, name and a line with the
 * user's contribution heat. rank_number and contribution_tip are bound through @BindView, while
 * head and name are looked up in the constructor. voteItemClick opens the bound user's home page,
 * but nothing in this class wires it to a click.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.TopicContributionUser;

/**
 * 助力贡献榜一行：名次、头像、昵称、贡献热度；点击进入用户主页
 */
public class TopicContributionUserDataView extends DataView<TopicContributionUser> {

    @BindView(R.id.rank_number)
    TextView rankNumberV;
    @BindView(R.id.contribution_tip)
    TextView contributionTipV;
    FrescoImageView headV;
    TextView nameV;

    public TopicContributionUserDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.topic_contribution_user_item, null);
        setView(view);
        headV = view.findViewById(R.id.head);
        nameV = view.findViewById(R.id.name);
    }

    @Override
    public void bindView(TopicContributionUser data) {
        // A server rank above zero is shown as given. Otherwise the list position plus one is
        // used; for example, rank 0 at position 2 shows 3.
        rankNumberV.setText(String.valueOf(data.getRank() > 0 ? data.getRank() : getPosition() + 1));
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        nameV.setText(data.getName());
        contributionTipV.setText("贡献 " + data.getAssistanceHot() + " 热度值");
    }

    public void voteItemClick() {
        UrlSchemeProxy.userHome(getContext()).userId(getData().getUserId()).go();
    }
}
