/*
 * Renders the header of a clock-in circle from a ClockInModel and handles taps on it. bindView
 * copies login state, join state, card type, punch status and counts into fields, then sets text
 * and visibility for the rank line, the clock-in buttons, the article links, the leaderboard
 * avatars and the reminder label. onCommonClick runs later and reads those same fields, so its
 * behaviour follows the model from the most recent bindView. Join, leave and punch go out as
 * network requests whose Task callbacks update the views, while every other action navigates
 * through UrlSchemeProxy. Article taps go to onClick, avatar taps go to headClick, and a
 * successful punch notifies the optional OnClockListener.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.R;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.clockin.model.ClockInBack;
import net.duohuo.magappx.circle.clockin.model.ClockInModel;
import net.duohuo.magappx.circle.clockin.model.ClockInRankLists;
import net.duohuo.magappx.circle.clockin.model.ClockRemindBean;
import net.duohuo.magappx.circle.clockin.view.PopuWinClockView;
import net.duohuo.magappx.main.login.UserApi;

public class ClockInDataView extends DataView<ClockInModel> implements View.OnClickListener {
    /**
     * Circle id from the constructor. Every request here sends it as circle_id, most navigation
     * targets receive it, and it is the key for the local reminder lookup.
     */
    private String circleId;
    private String taskId;
    private Context context;
    @BindView(net.duohuo.magapp.R.id.layout_clockin_topics)
    LinearLayout layoutClockinTopics;
    @BindView(butterknife.R.id.icon)
    FrescoImageView icon;//头像
    @BindView(net.duohuo.magapp.R.id.tv_rank)
    TextView tvRank;//排名
    @BindView(net.duohuo.magapp.R.id.layout_show_list)
    LinearLayout layoutShowList;//以登录
    @BindView(net.duohuo.magapp.R.id.btn_clockin)
    RelativeLayout btnClockin;//未打卡
    @BindView(net.duohuo.magapp.R.id.clockin_top_img)
    FrescoImageView clockinTopImg;
    @BindView(R.id.add)
    ImageView add;//添加
    @BindView(net.duohuo.magapp.R.id.btn_clockined)
    RelativeLayout btnClockined;//已打卡
    @BindView(net.duohuo.magapp.R.id.layout_rankList)
    LinearLayout layoutRankList;
    @BindView(net.duohuo.magapp.R.id.clock_name)
    TextView clockName;//打卡名
    @BindView(net.duohuo.magapp.R.id.clock_time)
    TextView clockTime;
    @BindView(net.duohuo.magapp.R.id.clockIn_des)
    TextView clockInDes;
    @BindView(net.duohuo.magapp.R.id.username)
    TextView username;
    @BindView(net.duohuo.magapp.R.id.isLogin)
    TextView isLogin;
    /**
     * Snapshot of UserApi.checkLogin() taken in bindView. onCommonClick uses this value to choose
     * between performing the action and opening login.
     */
    private boolean islogin;
    @BindView(net.duohuo.magapp.R.id.remind_img)
    ImageView remindImg;
    @BindView(net.duohuo.magapp.R.id.remind_text)
    TextView remindText;
    @BindView(net.duohuo.magapp.R.id.remind_layout)
    LinearLayout remindLayout;
    @BindView(net.duohuo.magapp.R.id.rank1)
    ImageView rank1;
    @BindView(net.duohuo.magapp.R.id.rank2)
    ImageView rank2;
    @BindView(net.duohuo.magapp.R.id.rank3)
    ImageView rank3;
    @BindView(net.duohuo.magapp.R.id.rank4)
    ImageView rank4;
    @BindView(net.duohuo.magapp.R.id.rank5)
    ImageView rank5;
    @BindView(net.duohuo.magapp.R.id.rank6)
    ImageView rank6;
    /**
     * Join state from the model. It picks the join or cancel endpoint, and decides whether the add
     * button or the reminder row is shown.
     */
    private boolean isJoined;
    /**
     * These scratch fields are reused on each pass of the article loop in bindView, and after the
     * loop they hold the last article's values.
     */
    private String articTitle;
    private String artciLink;
    private View panel_view;
    private TextView tv_clockin_panel;
    /**
     * Only 2 switches to the already-clocked button. Any other value shows the clock-in button,
     * and with 0 a tap shows a toast instead of punching.
     */
    private int pushCardStatus;//0不可打卡 2已打卡 1可打卡
    private int typeValue;
    private int pushCardNum;
    private int rankNum;
    /**
     * A value of 1 selects ranked mode: rank line, rank markers, a direct punch request and the
     * rank list. Any other value selects task mode: completion count, the clockInTask page and the
     * finish list.
     */
    private int cardType;
    private OnClockListener mOnClockListener;
    /**
     * Six avatar slots, filled in order from the model's rank list. Slots past the list size are
     * not touched and keep whatever they showed before.
     */
    @BindViews({net.duohuo.magapp.R.id.user_head1, net.duohuo.magapp.R.id.user_head2, net.duohuo.magapp.R.id.user_head3,
            net.duohuo.magapp.R.id.user_head4, net.duohuo.magapp.R.id.user_head5, net.duohuo.magapp.R.id.user_head6})
    FrescoImageView[] userHeads;
    /**
     * Local database obtained through Ioc. bindView queries it for the reminder saved for this
     * circle.
     */
    DhDB db;

    /**
     * Inflates clockin_top_view with no parent, passes it to setView, and fetches the DhDB
     * instance that bindView queries later.
     */
    public ClockInDataView(Context context, String cId, String taskId) {
        super(context);
        this.context = context;
        this.circleId = cId;
        this.taskId = taskId;
        setView(View.inflate(context, net.duohuo.magapp.R.layout.clockin_top_view, null));
        db = Ioc.get(DhDB.class);
    }


    /**
     * Refreshes every part of the header from the model. getArticle() and getRankListses() must be
     * non-null, because .size() is called on both lists.
     */
    @Override
    public void bindView(final ClockInModel model) {

        islogin = UserApi.checkLogin();
        isJoined = model.isJoined();
        if (islogin) {
            isLogin.setVisibility(View.GONE);
            layoutShowList.setVisibility(View.VISIBLE);
        } else {
            isLogin.setVisibility(View.VISIBLE);
            layoutShowList.setVisibility(View.GONE);
        }
        // These are cached because onCommonClick runs later and reads these fields, not the model.
        pushCardStatus = model.getPunch_card_status();
        typeValue = model.getType_value();
        pushCardNum = model.getPunch_card_num();
        cardType = model.getCard_type();
        rankNum = model.getRank_num();
        // Ranked mode example: pushCardNum 3 and rankNum 12 give 累计打卡3次,总榜第12名. Zero punches shows
        // 暂无排名 whatever the rank is.
        if (cardType == 1) {
            clockTime.setText(model.getTime_des());
            setRankVisi();
            // Joined users see the reminder row and others see the add button. Both branches of
            // this method show exactly one of the two.
            if (isJoined) {
                remindLayout.setVisibility(View.VISIBLE);
                add.setVisibility(View.GONE);
            } else {
                remindLayout.setVisibility(View.GONE);
                add.setVisibility(View.VISIBLE);
            }
            if (pushCardNum == 0) {
                tvRank.setText("暂无排名");
            } else {
                tvRank.setText("累计打卡" + pushCardNum + "次,总榜第" + rankNum + "名");
            }
        } else {
            // Task mode shows progress instead of rank. For example, punch_card_num 3 with
            // task_num 10 gives 已完成3/10.
            setRankGone();
            remindLayout.setVisibility(View.GONE);
            if (isJoined) {
                remindLayout.setVisibility(View.VISIBLE);
                add.setVisibility(View.GONE);
            } else {
                remindLayout.setVisibility(View.GONE);
                add.setVisibility(View.VISIBLE);
            }
            clockTime.setText(model.getTitle_des());
            if (model.getPunch_card_num() == 0) {
                tvRank.setText("暂无排名");
            } else {
                tvRank.setText("已完成" + model.getPunch_card_num() + "/" + model.getTask_num());
            }
        }


        // Status 0 and status 1 look the same here. The click handler is what tells them apart.
        if (pushCardStatus == 2) {
            btnClockined.setVisibility(View.VISIBLE);
            btnClockin.setVisibility(View.GONE);
        } else {
            btnClockined.setVisibility(View.GONE);
            btnClockin.setVisibility(View.VISIBLE);
        }
        clockName.setText(model.getName());
        clockInDes.setText(model.getDes());
        clockinTopImg.setImageURI(model.getCover_pic_url());
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<ClockInModel.Article> article = model.getArticle();
        // The topic container is cleared first, so repeated binds do not stack duplicate article
        // rows.
        layoutClockinTopics.removeAllViews();
        // One inflated row per article. The link is stored as the row's tag and read back by
        // onClick when the row is tapped.
        for (int i = 0; i < article.size(); i++) {
            articTitle = article.get(i).getTitle();
            artciLink = article.get(i).getLink();
            panel_view = inflater.inflate(net.duohuo.magapp.R.layout.clockin_panel_item, null);
            tv_clockin_panel = (TextView) panel_view.findViewById(net.duohuo.magapp.R.id.tv_clockin_panel);
            tv_clockin_panel.setText(articTitle);
            layoutClockinTopics.addView(panel_view);
            tv_clockin_panel.setTag(artciLink);
            tv_clockin_panel.setOnClickListener(this);

        }
        icon.setImageURI(model.getUser_head());
        username.setText(model.getUser_name());
        // With more than six entries, the first six avatars load with a default image and become
        // clickable. With six or fewer, only the images are set and no click listener is added. In
        // ranked mode, setRankGone here undoes the earlier setRankVisi. For example, 4 entries
        // fill slots 0 to 3 and hide the markers, while 8 entries fill all six slots and show
        // them.
        List<ClockInRankLists> rankLists = model.getRankListses();
        int size = rankLists.size();
        if (size > 6) {
            if (cardType == 1) {
                setRankVisi();
            }
            for (int i = 0; i < 6; i++) {
                FrescoImageView userHead = userHeads[i];
                if (rankLists != null && rankLists.size() > i) {
                    userHead.loadView(rankLists.get(i).getUser_head(), net.duohuo.magapp.R.drawable.default_avatar, true);
                    View parent = (View) userHead.getParent();
                    // The parent view carries the user id as its tag, so headClick can open that
                    // user's home page.
                    parent.setTag(rankLists.get(i).getUserid());
                    parent.setOnClickListener(headClick);
                }
            }
        } else {
            if (cardType == 1) {
                setRankGone();
            }
            for (int i = 0; i < size; i++) {
                FrescoImageView userHead = userHeads[i];
                if (rankLists != null && rankLists.size() > i) {
                    userHead.setImageURI(rankLists.get(i).getUser_head());
                }
            }
        }

        // Reminder settings are stored locally per circle. If no row is found, the reminder image
        // and text keep their layout defaults.
        ClockRemindBean clockRemindBean = db.queryFrist(ClockRemindBean.class, "circleId=?", circleId);
        if(clockRemindBean!=null){
            remindImg.setImageResource(clockRemindBean.isRemind()?net.duohuo.magapp.R.drawable.icon_reminder_on:net.duohuo.magapp.R.drawable.icon_reminder_off);
            // Hour 7 and minute 5 format as 提醒07:05. If the reminder is off, the text reads 设置提醒.
            remindText.setText(clockRemindBean.isRemind()? "提醒"+String.format("%02d:%02d",clockRemindBean.getHour(),clockRemindBean.getMinute()):"设置提醒");
        }
    }

    /**
     * Shows all six rank marker images together; setRankGone below hides the same six.
     */
    private void setRankVisi() {
        rank1.setVisibility(View.VISIBLE);
        rank2.setVisibility(View.VISIBLE);
        rank3.setVisibility(View.VISIBLE);
        rank4.setVisibility(View.VISIBLE);
        rank5.setVisibility(View.VISIBLE);
        rank6.setVisibility(View.VISIBLE);
    }

    private void setRankGone(){
        rank1.setVisibility(View.GONE);
        rank2.setVisibility(View.GONE);
        rank3.setVisibility(View.GONE);
        rank4.setVisibility(View.GONE);
        rank5.setVisibility(View.GONE);
        rank6.setVisibility(View.GONE);
    }



    /**
     * Shared handler for the six annotated views, dispatched on view id. Only add and btn_clockin
     * check the login snapshot and open login when it is false; the rank list, record and reminder
     * entries navigate directly.
     */
    @OnClick({net.duohuo.magapp.R.id.btn_clockin, net.duohuo.magapp.R.id.btn_clockined, net.duohuo.magapp.R.id.layout_show_list,
            net.duohuo.magapp.R.id.isLogin, net.duohuo.magapp.R.id.add, net.duohuo.magapp.R.id.remind_layout})
    void onCommonClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                if (islogin) {
                    // Join state picks the endpoint: joined users cancel, and everyone else joins.
                    // Both requests are POSTs carrying circle_id.
                    Net request = Net.url(isJoined ? "https://api.clockin.example/mag/circle/v1/show/circleCancleAttention" : "https://api.clockin.example/mag/circle/v1/show/circleAttention");
                    request.param("circle_id", circleId);
                    if(isJoined){
                        request.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {

                                // On success the view switches to the not-joined look. In ranked
                                // mode the reminder row is hidden as well.
                                if (result.success()) {
                                    if (cardType == 1) {
                                        add.setVisibility(View.VISIBLE);
                                        remindLayout.setVisibility(View.GONE);
                                    } else {
                                        add.setVisibility(View.VISIBLE);
                                    }
                                }
                                // This event fires whether or not the request succeeded. It
                                // carries the circle id as a string and the isJoined value
                                // captured at bind time.
                                Ioc.get(EventBus.class).fireEvent("circle_join_change",""+circleId,isJoined);
                            }
                        });
                    }else{
                        request.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                // As in the cancel branch, the UI changes only on success.
                                if (result.success()) {
                                    if (cardType == 1) {
                                        add.setVisibility(View.GONE);
                                        remindLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        add.setVisibility(View.GONE);
                                    }
                                }
                                Ioc.get(EventBus.class).fireEvent("circle_join_change",""+circleId,isJoined);

                            }
                        });
                    }
                } else {
                    UrlSchemeProxy.login(context).go();
                }
                break;

            case net.duohuo.magapp.R.id.btn_clockin:
                if (islogin) {
                    // Status 0 means the punch window is not open yet. Any other value continues
                    // to the punch.
                    if (pushCardStatus == 0) {
                        Toast.makeText(context, "未到打卡时间", Toast.LENGTH_SHORT).show();
                    } else {
                        // Ranked mode punches directly with a GET. Task mode instead opens the
                        // task page, passing typeValue.
                        if (cardType == 1) {
                            Net request = Net.url("https://api.clockin.example/mag/circle/v1/PunchCard/addPunchCardRecord");
                            request.param("circle_id", circleId);
                            request.get(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        btnClockined.setVisibility(View.VISIBLE);
                                        btnClockin.setVisibility(View.GONE);
                                        // The response data is re-serialized and parsed into
                                        // ClockInBack to build the message. For example, punch 5,
                                        // 20 coins and rank 3 give 第5次打卡，累计获得20,当前总排名3.
                                        ClockInBack bean = JSON.parseObject(result.getData().toJSONString(), ClockInBack.class);
                                        String pushCardSuccess = "第" + bean.getPunch_card_num() + "次打卡，累计获得" + bean.getGold_coins_num() + ",当前总排名" + bean.getRank_num();
                                        PopuWinClockView popuWinClockView = new PopuWinClockView(context, pushCardSuccess, circleId);
                                        // The anchor is the attached button, which supplies the
                                        // window token and position.
                                        popuWinClockView.showAtLocation(btnClockined, Gravity.CENTER, 0, 0);
                                        if (mOnClockListener != null) {
                                            mOnClockListener.clockSuccess();
                                        }
                                        notifyChange();
                                    } else {
                                        Toast.makeText(context, "打卡失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }else{
                            UrlSchemeProxy.clockInTask(context).typeV(typeValue).circleId(circleId).go();
                        }
                    }
                } else {
                    UrlSchemeProxy.login(context).go();
                }
                break;
            case net.duohuo.magapp.R.id.layout_show_list:
                //打卡排行榜列表
                if (cardType == 1) {
                    // Ranked mode opens the rank list and passes rankNum as pushCardNum. Other
                    // modes open the finish list.
                    UrlSchemeProxy.rankList(context).circleId(circleId).pushCardNum(rankNum).go();

                } else {
                    UrlSchemeProxy.finisList(context).circleId(circleId).go();
                }
                break;
            case net.duohuo.magapp.R.id.btn_clockined:
                //打卡记录
                UrlSchemeProxy.recordPost(context).circleId(circleId).go();
                break;
            case net.duohuo.magapp.R.id.isLogin:
                UrlSchemeProxy.login(context).go();
                break;
            case net.duohuo.magapp.R.id.remind_layout:
                UrlSchemeProxy.clockInRemind(context).circleId(circleId).go();
                break;
            default:
                break;
        }
    }

    /**
     * Registers the single callback fired after a successful ranked punch. A later call replaces
     * the earlier listener.
     */
    public void setOnClockListener(OnClockListener mOnClockListener) {
        this.mOnClockListener = mOnClockListener;
    }

    /**
     * Callback that lets the code hosting this view react when a ranked punch succeeds.
     */
    public interface OnClockListener {
        public void clockSuccess();
    }

    /**
     * Opens the tapped user's home page, using the user id that bindView stored on the avatar's
     * parent. It is attached only when the rank list has more than six entries.
     */
    View.OnClickListener headClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            UrlSchemeProxy.userHome(context).userId(v.getTag()).go();
        }
    };

    /**
     * Handles taps on article rows. The tag holds the article link, and a null or empty link does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        String tag = (String) view.getTag();
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        UrlScheme.toUrl(context, tag);
    }

}
