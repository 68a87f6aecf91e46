/*
 * Shows the follow, fans and group counters on an existing header view and opens the matching list
 * when one is tapped. The constructor registers the view itself as the click listener of all three
 * entries. bindView writes the counts into their labels, and onClick reads the counts back from
 * the bound OptionData when navigating.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppAbilitySplit;
import net.duohuo.magappx.chat.bean.OptionData;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.main.login.model.UserPreference;

public class FriendOptionDataView extends DataView<OptionData> implements View.OnClickListener{
    @BindView(R.id.friend_follow_tv)
    TextView friendFollowTv;
    @BindView(R.id.friend_fans_tv)
    TextView friendFansTv;
    @BindView(R.id.friend_group_tv)
    TextView friendGroupTv;
    @BindView(R.id.friend_fans)
    LinearLayout friendFans;

    @BindView(R.id.friend_group)
    LinearLayout friendGroup;

    @BindView(R.id.friend_follow)
    LinearLayout friendFollow;

    /**
     * Label strings from resources, used as the prefix of each counter text.
     */
    @BindString(R.string.contact_follow)
    String contactFollow;

    @BindString(R.string.contact_fans)
    String contactFans;

    @BindString(R.string.contact_group)
    String contactGroup;

    public FriendOptionDataView(Context context,View view) {
        super(context,view);
        // The bound fields are used right away here, so they must already be set when the super
        // constructor returns.
        getRootView().setVisibility(View.VISIBLE);
        friendFans.setOnClickListener(this);
        friendGroup.setOnClickListener(this);
        friendFollow.setOnClickListener(this);
        //仅在聊天功能开启时显示群组入口
        friendGroup.setVisibility(AppAbilitySplit.judgeChat() ? View.VISIBLE: View.GONE);
    }

    @Override
    public void bindView(OptionData data) {
        // Each label is the resource string followed by the count in parentheses; for example, a
        // follow count of 12 gives the follow label then "(12)".
        friendFollowTv.setText(contactFollow+"("+data.getFollow()+")");
        friendFansTv.setText(contactFans+"("+data.getFans()+")");
        friendGroupTv.setText(contactGroup+"("+data.getGroup()+")");
    }

    /**
     * Scales the three left icons to a 40 dp square. setCompoundDrawables uses the bounds set here
     * rather than the icons' own size.
     */
    private void resizeIcon(){
        int dipSize = DimenUtils.dip2px(context, 40);

        Drawable drawableleft = context.getResources().getDrawable(R.drawable.list_head_followers);
        drawableleft.setBounds(0, 0, dipSize, dipSize);
        friendFollowTv.setCompoundDrawables(drawableleft, null, null, null);

        drawableleft = context.getResources().getDrawable(R.drawable.message_icon_fans);
        drawableleft.setBounds(0, 0, dipSize, dipSize);
        friendFansTv.setCompoundDrawables(drawableleft, null, null, null);

        drawableleft = context.getResources().getDrawable(R.drawable.list_head_group);
        drawableleft.setBounds(0, 0, dipSize, dipSize);
        friendGroupTv.setCompoundDrawables(drawableleft, null, null, null);

    }

    @Override
    public void onClick(View view){
        // Taps before any data is bound are ignored, since the follow and fans lists need the
        // counts.
        if(getData()==null) return;
        switch (view.getId()) {
            case R.id.friend_follow:
                // The follow and fans lists both open for the signed-in user's id, carrying the
                // current count and an action name that tells the two apart.
                UrlSchemeProxy.followlist(context).fans_count(getData().getFollow()).user_id(Ioc.get(UserPreference.class).getUserId()).action_name("follow").go();
                break;
            case R.id.friend_fans:
                UrlSchemeProxy.fanslist(context).fans_count(getData().getFans()).user_id(Ioc.get(UserPreference.class).getUserId()).action_name("fans").go();
                break;
            case R.id.friend_group:
                UrlSchemeProxy.groupChatlist(context).go();
                break;
        }
    }
}
