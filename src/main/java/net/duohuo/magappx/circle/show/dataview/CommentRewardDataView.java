/*
 * Shows one reward entry from a RewardInfo: name, avatar, an optional certificate badge, remark,
 * amount and time. A crown layout appears only for the first position when the reward type is 1.
 * Tapping the avatar opens that user's home page, using the user id kept in the avatar's tag.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.RewardInfo;

public class CommentRewardDataView extends DataView<RewardInfo> {

    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.reward_avatar)
    FrescoImageView rewardAvatar;
    @BindView(R.id.reward_name)
    TextView rewardName;
    @BindView(R.id.reward_content)
    TextView rewardContent;
    @BindView(R.id.reward_money)
    TextView rewardMoney;
    @BindView(R.id.reward_time)
    TextView rewardTime;
    @BindView(R.id.reward_crown_layout)
    LinearLayout crownLayout;

    public CommentRewardDataView(Context context) {
        // Inflates data_view_comment_reward, whose views are then bound into the fields above.
        super(context, R.layout.data_view_comment_reward);
    }

    /**
     * getPosition() is the row index. Position 0 with type 1 shows the crown, while position 0
     * with type 2 or any later row hides it with INVISIBLE, which keeps the crown's space in the
     * layout.
     */
    @Override
    public void bindView(RewardInfo rewardInfo) {
        // crown only on the first item when reward type is 1
        crownLayout.setVisibility(getPosition() == 0 && rewardInfo.getReward_type() == 1
                ? View.VISIBLE : View.INVISIBLE);
        rewardName.setText(rewardInfo.getName());
        rewardAvatar.loadView(rewardInfo.getHead(), R.color.image_def, true);

        // An empty or null badge URL hides the badge with GONE, so it takes no space; otherwise
        // the badge is shown and loaded.
        if (TextUtils.isEmpty(rewardInfo.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(rewardInfo.getCertPicUrl(), R.color.image_def, true);
        }

        // The listener reads the tag at click time, so it uses the id from the latest bind, and a
        // null id makes the tap do nothing.
        rewardAvatar.setTag(rewardInfo.getUser_id());
        rewardAvatar.setOnClickListener(view -> {
            if (view.getTag() != null) {
                UrlSchemeProxy.userHome(context).userId(view.getTag()).go();
            }
        });
        rewardContent.setText(rewardInfo.getRemark());
        rewardMoney.setText(rewardInfo.getReward_value());
        rewardTime.setText(rewardInfo.getReward_time_str());
    }

}
