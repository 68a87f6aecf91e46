/*
 * Renders a circle's header card from an XygCircle: icon, name, info text, an optional
 * description, the join button's state, up to three moderator avatars with a name or count, and up
 * to four follower avatars. bindView rewrites these views from the bound data each time it runs.
 * The join button first requires login. It then posts a follow request, flips the joined flag on
 * success, fires "circle_join_change" on the EventBus and calls notifyChange. Tapping the
 * active-user area opens the member list for the bound circle's id.
 */
package net.duohuo.magappx.circle.xinyuegou.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.xinyuegou.model.XygCircle;
import net.duohuo.magappx.main.login.UserApi;

public class XygListHeadDataView extends DataView<XygCircle> {
    @BindView(butterknife.R.id.icon)
    FrescoImageView icon;


    @BindView(R.id.store_name)
    TextView title;

    @BindView(R.id.leav)
    FrescoImageView leav;

    @BindView(R.id.infor)
    TextView inforV;

    @BindView(R.id.is_add)
    TextView isAdd;

    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.moderators_view)
    View moderatorsView;
    @BindView(R.id.active_user)
    View activeUserView;
    @BindView(R.id.moderators_count)
    TextView moderatorsCount;


    @BindViews({R.id.head1, R.id.head2, R.id.head3, R.id.head4})
    FrescoImageView[] head;
    @BindViews({R.id.user_head1, R.id.user_head2, R.id.user_head3})
    FrescoImageView[] userHead;

    public XygListHeadDataView(Context context) {
        super(context);
        // A null parent means layout_ attributes on the root of fourm_head_view are not applied;
        // setView makes this inflated tree the DataView's view.
        View head_view = LayoutInflater.from(context).inflate(R.layout.fourm_head_view, null);
        setView(head_view);
    }

    @Override
    public void bindView(XygCircle data) {
        icon.loadView(data.getIcon(), R.color.image_def);
        title.setText(data.getName());
        // The level badge is hidden on every bind, whatever the data holds.
        leav.setVisibility(View.GONE);
        inforV.setText(data.getInfo());
        // An empty or null description hides the line, so no blank gap is left.
        des.setVisibility(TextUtils.isEmpty(data.getDes()) ? View.GONE : View.VISIBLE);
        des.setText(data.getDes());
        // Joined shows a grey bordered "joined" label, and not joined shows a white label on the
        // link background; both branches set text, color and background so a rebind fully
        // overwrites the previous state.
        if (data.isJoined()) {
            isAdd.setText("已加入");
            isAdd.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light));
            isAdd.setBackgroundResource(R.drawable.btn_round_grey_border);
        } else {
            isAdd.setText("加入");
            isAdd.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            isAdd.setBackgroundResource(R.drawable.bg_round_link);
        }


        // Needs getMember() to be non-null; an empty list or a null first entry hides the
        // moderators.
        if (!data.getMember().isEmpty() && data.getMember().get(0) != null && data.getMember().get(0).getModerators() != null && data.getMember().get(0).getModerators().size() > 0) {
            List<XygCircle.Member.Moderators> moderators = data.getMember().get(0).getModerators();

            // The count is capped at the three userHead slots; for example, 5 moderators give
            // count 3.
            int count = moderators.size() > 3 ? 3 : moderators.size();
            moderatorsView.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                userHead[i].setVisibility(View.VISIBLE);
                userHead[i].loadView(moderators.get(i).getHead(), R.color.image_def, true);

            }

            // Slots past count are hidden so a rebind with fewer moderators shows no leftover
            // avatars; for example, count 1 hides slots 1 and 2.
            for (int i = count; i < userHead.length; i++) {
                userHead[i].setVisibility(View.GONE);
            }


            // A single moderator is shown by name, and otherwise the full size is shown uncapped;
            // for example, 5 moderators display "5" even though only three avatars appear.
            if (moderators.size() == 1) {
                moderatorsCount.setText(moderators.get(0).getName());
            } else {
                moderatorsCount.setText(moderators.size()+"");
            }
            // With the moderator row visible, the active-user row keeps only 10dp top and bottom
            // padding; without it, the row gets 10dp on all sides.
            activeUserView.setPadding(0, IUtil.dip2px(context,10),0,IUtil.dip2px(context,10));
        } else {
            moderatorsView.setVisibility(View.GONE);
            activeUserView.setPadding(IUtil.dip2px(context,10),IUtil.dip2px(context,10),IUtil.dip2px(context,10),IUtil.dip2px(context,10));
        }

        // 关注列表
        List<XygCircle.Member.FansList> fansList = data.getMember().isEmpty() || data.getMember().get(0) == null ? null : data.getMember().get(0).getFansList();
        if(fansList != null){
            // The count is capped at the four head slots; for example, 6 fans fill all four and 2
            // fans hide head[2] and head[3].
            int counts = data.getMember().get(0).getFansList().size() > 4 ? 4 : data.getMember().get(0).getFansList().size();
            for (int i = 0; i < counts; i++) {
                head[i].loadView(fansList.get(i).getHead(), R.drawable.default_avatar,true);
                head[i].setVisibility(View.VISIBLE);
            }
            for (int i = counts; i < head.length; i++) {
                head[i].setVisibility(View.GONE);
            }
        }

        // 查看活跃用户
        activeUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.showMember(context).circle_id(getData().getId()).go();
            }
        });

    }

    @OnClick(R.id.is_add)
    public void isAddClick() {
        // The context must be an Activity, or this cast throws.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // An already-joined circle sends no request, so this handler only ever joins.
                if (getData().isJoined()) {
                    return;
                }
                // 关注圈子接口
                Net request = Net.url("https://app.portal.example/mag/circle/v1/show/circleAttention");
                request.param("circle_id", getData().getId());
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // This toggles the flag as it stands when the response arrives; after
                            // the guard above, that normally turns it to joined.
                            getData().setJoined(!getData().isJoined());
                            // Broadcasts the join change to other EventBus listeners before this
                            // card refreshes through notifyChange.
                            Ioc.get(EventBus.class).fireEvent("circle_join_change");
                            notifyChange();
                        }
                    }
                });
            }
        });

    }
}
