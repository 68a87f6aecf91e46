/*
 * Shows the header of a forum circle: its icon, name, info, short description, the join button, up
 * to three moderator avatars and up to four fan avatars. bindView fills all of these from a
 * ThreadCircle, and it also makes the active-user row open the circle's member page. A tap on the
 * join button posts a follow or unfollow request once the user is logged in. On success the
 * handler flips the local joined flag, fires a "circle_join_change" event and calls
 * notifyChange().
 */
package net.duohuo.magappx.circle.forum.dataview;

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
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.main.login.UserApi;

/**
 * 
 * 圈子的头部信息
 *
 */

public class FroumListHeadDataView extends DataView<ThreadCircle> {


    @BindView(R.id.icon)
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
    /**
     * The three moderator avatar slots; bindView fills at most userHead.length of them.
     */
    @BindViews({R.id.user_head1,R.id.user_head2,R.id.user_head3})
    FrescoImageView[] userHead;


    /**
     * The four fan avatar slots; bindView fills at most four of them.
     */
    @BindViews({R.id.head1,R.id.head2,R.id.head3,R.id.head4})
    FrescoImageView[] head;

    /**
     * Fills the circle header from threadCircle; an empty getMember() or a null element 0 is
     * treated as having no moderators and no fans.
     */
    @Override
    public void bindView(final ThreadCircle threadCircle) {
        // A circle id of 0 hides the join button, and any other id shows it.
        if(threadCircle.getId() == 0){
            isAdd.setVisibility(View.GONE);
        }else {
            isAdd.setVisibility(View.VISIBLE);
        }
        icon.loadView(threadCircle.getIcon(), R.color.image_def);
        title.setText(threadCircle.getName());
        // The level badge is hidden on every bind, whatever the data holds.
        leav.setVisibility(View.GONE);
        inforV.setText(threadCircle.getInfo());
        // A null or empty simple description hides the description line.
        des.setVisibility(TextUtils.isEmpty(threadCircle.getSimpleDes())? View.GONE : View.VISIBLE);
        des.setText(threadCircle.getSimpleDes());
        if(threadCircle.isJoined()){
            isAdd.setText("已加入");
            isAdd.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light));
            isAdd.setBackgroundResource(R.drawable.btn_round_grey_border);
        }else{
            isAdd.setText("加入");
            isAdd.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            isAdd.setBackgroundResource(R.drawable.bg_round_link);
        }
        // getMember() itself must be non-null, or isEmpty() throws. Every check here
        // short-circuits, so a moderator list is never read from a missing member element.
        if(!threadCircle.getMember().isEmpty()&&threadCircle.getMember().get(0)!=null&&threadCircle.getMember().get(0).getModerators()!=null&&threadCircle.getMember().get(0).getModerators().size()>0){
            List<ThreadCircle.Member.Moderators> moderators=threadCircle.getMember().get(0).getModerators();
            // This caps the count at the three slots: with 5 moderators modeMaxSize is 3, with 2
            // it is 2, and slots from modeMaxSize up are hidden below.
            int modeMaxSize=threadCircle.getMember().get(0).getModerators().size()>3?3:threadCircle.getMember().get(0).getModerators().size();
            moderatorsView.setVisibility(View.VISIBLE);
            for (int i = 0; i < modeMaxSize; i++) {
                userHead[i].setVisibility(View.VISIBLE);
                userHead[i].loadView(moderators.get(i).getHead(),R.color.image_def,true);
            }
            for (int i = modeMaxSize; i < userHead.length; i++) {
                userHead[i].setVisibility(View.GONE);
            }
            // With exactly one moderator the label shows that moderator's name, and otherwise it
            // shows the count, for example "5".
            if(moderators.size()==1){
                moderatorsCount.setText(moderators.get(0).getName());
            }else{
                moderatorsCount.setText(moderators.size()+"");
            }
            // When the moderator row is shown, the active-user row loses its left and right
            // padding. Without moderators it gets 10dp on all four sides.
            activeUserView.setPadding(0,IUtil.dip2px(context,10),0,IUtil.dip2px(context,10));
        }else{
            moderatorsView.setVisibility(View.GONE);
            activeUserView.setPadding(IUtil.dip2px(context,10),IUtil.dip2px(context,10),IUtil.dip2px(context,10),IUtil.dip2px(context,10));
        }
        // This is null when there is no first member entry, and then the fan avatar views keep
        // whatever state they already had.
        List<ThreadCircle.Member.FansList> circleHeads=threadCircle.getMember().isEmpty()||threadCircle.getMember().get(0)==null?null:threadCircle.getMember().get(0).getFansList();


        if(circleHeads!=null){
            // The count is capped at the four head slots: 6 fans give 4 avatars, and 2 fans show
            // head[0] and head[1] and hide head[2] and head[3].
            int headMaxSize=threadCircle.getMember().get(0).getFansList().size()>4?4:threadCircle.getMember().get(0).getFansList().size();
            for (int i = 0; i < headMaxSize; i++) {
                head[i].loadView(circleHeads.get(i).getHead(), R.drawable.default_avatar,true);
                head[i].setVisibility(View.VISIBLE);
            }
            for (int i = headMaxSize; i < head.length; i++) {
                head[i].setVisibility(View.GONE);
            }

        }
        // The listener captures the bound threadCircle, so each bind replaces it with one for the
        // current circle id and fid.
        activeUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.threadMember(context).circle_id(threadCircle.getId()).fid(threadCircle.getFid()).go();
            }
        });

    }

    public FroumListHeadDataView(Context context) {
        super(context);
        // The header layout is inflated without a parent and handed to setView.
        setView(LayoutInflater.from(context).inflate(R.layout.fourm_head_view, null));
    }


    @OnClick(R.id.is_add)
    public void isAddClick(){
        // The context is cast to Activity, so this view must be created with an Activity context
        // or the click throws ClassCastException.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The endpoint depends on the current joined flag: a joined circle is unfollowed
                // and any other circle is followed. Only circle_id is sent.
                Net method = Net.url(getData().isJoined()? "https://app.forum.example/mag/circle/v1/show/circleCancleAttention":"https://app.forum.example/mag/circle/v1/show/circleAttention");
                method.param("circle_id",getData().getId());
                method.post(new Task<Result>() {
                    @Override
                    public void onResult(Result data) {
                        // On failure nothing changes, so the button keeps its old text. On success
                        // the flag flips and listeners of "circle_join_change" are told before the
                        // view is refreshed.
                        if(data.success()){
                            getData().setJoined(!getData().isJoined());
                            Ioc.get(EventBus.class).fireEvent("circle_join_change");
                            notifyChange();
                        }
                    }
                });
            }
        });


    }

}
