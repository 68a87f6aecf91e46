/*
 * Shows a circle's clock-in page: a list whose two headers are the circle info view and a two-tab
 * bar, followed by paged content loaded from contentNew or contentHot depending on the tab.
 * loadClockInfo fills the shared model that the info header, the detail button and the share
 * button read. Scrolling swaps the navigator between a transparent and a solid style and pins the
 * tabs into tabsLayout. EventBus listeners registered in refresh and removed in onDestroy reload
 * the info and the list, and a clockInSuccess event also records a clock-in and shows the result
 * in a popup.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.clockin.dataview.ClockInContentDataView;
import net.duohuo.magappx.circle.clockin.dataview.ClockInDataView;
import net.duohuo.magappx.circle.clockin.model.ClockInBack;
import net.duohuo.magappx.circle.clockin.model.ClockInContentLists;
import net.duohuo.magappx.circle.clockin.model.ClockInModel;
import net.duohuo.magappx.circle.clockin.model.ClockInTaskData;
import net.duohuo.magappx.circle.clockin.view.PopuWinClockView;
import net.duohuo.magappx.circle.show.ShowInfoActivity;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.view.MagListView;

public class ClockinActivity extends MagBaseActivity implements ShowListHeadTab.OnTabChangeListener, AbsListView.OnScrollListener {
    DataPageAdapter dataPageAdapter;
    @BindView(R.id.clock_listview)
    MagListView clockListview;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    ShowListHeadTab tabs;
    EventBus eventBus;
    ClockInDataView clockInDataView;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBack;
    @BindView(R.id.navi_line)
    View naviLine;
    @BindView(R.id.navi_back_text)
    TextView naviBackText;
    @BindView(R.id.navigator_bar)
    LinearLayout navigatorBar;
    @BindView(R.id.navi_action)
    ImageView search;
    @BindView(R.id.navi_action_second)
    ImageView shareV;
    @BindView(R.id.navi_action_third)
    ImageView details;
    @Extra(def = "")
    String circleId;
    @Extra
    String taskId;
    /**
     * Stays null until the first successful circleInfo response; detail and shareClick check it
     * and show a loading toast meanwhile.
     */
    ClockInModel model = null;
    private String title;
    private String plain;
    private String clockIntexts;
    /**
     * Created with the activity, so it runs on the UI thread and tab changes posted from
     * onTabChange touch the adapter there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 loads contentHot and what 0 loads contentNew; the same adapter is reattached
            // and refreshed with its new URL.
            if (msg.what == 1) {
                dataPageAdapter.setUrl("https://app.clocksite.example/mag/circle/v1/PunchCard/contentHot");
                clockListview.setAdapter(dataPageAdapter);
                dataPageAdapter.refresh();
            } else if (msg.what == 0) {
                dataPageAdapter.setUrl("https://app.clocksite.example/mag/circle/v1/PunchCard/contentNew");
                clockListview.setAdapter(dataPageAdapter);
                dataPageAdapter.refresh();
            }
            // Runs for any what value, jumping to the first content row just below the two
            // headers.
            clockListview.setSelection(clockListview.getHeaderViewsCount());
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clockin_activity);
        // init and initView must precede loadClockInfo, whose callback writes into the
        // clockInDataView created in initView; refresh registers the event listeners last.
        this.init();
        initView();
        loadClockInfo();
        refresh();
    }
    //打卡
    private void clockInTask() {
        // A null taskId skips the request; taskId is set from the clockInSuccess event before this
        // runs.
        if(taskId!=null) {
            Net netRequest = Net.url("https://app.clocksite.example/mag/circle/v1/PunchCard/addPunchCardRecord");
            netRequest.param("circle_id", circleId);
            netRequest.param("task_id", taskId);
            netRequest.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        ClockInBack back = JSON.parseObject(result.plain(), ClockInBack.class);
                        ClockInTaskData object = JSON.parseObject(back.getData(), ClockInTaskData.class);
                        // Equal counts mean every task is done, e.g. 5 of 5 gives the completion
                        // text with the coin total, while 3 of 5 gives "打卡完成3/5" plus the number
                        // of users who finished.
                        if(object.getPunch_card_num()==object.getTask_num()){
                            clockIntexts = "你已完成本圈子的打卡任务,总共获得"+object.getGold_coins_num();
                        }else {
                            clockIntexts = "打卡完成" + object.getPunch_card_num() + "/" + object.getTask_num() + ",目前已有" + object.getEnd_user_num() + "人完成打卡任务";
                        }
                        PopuWinClockView popuWinClockView = new PopuWinClockView(ClockinActivity.this, clockIntexts, circleId);
                        // The window's decor view gives the popup an anchor attached to the window.
                        View rootView = getWindow().getDecorView();
                        popuWinClockView.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    }
                }
            });
        }
    }

    /**
     * Makes the three navigator action icons visible with their white images, matching the
     * transparent style initView applies.
     */
    public void init() {
        search.setVisibility(View.VISIBLE);
        shareV.setVisibility(View.VISIBLE);
        details.setVisibility(View.VISIBLE);
        search.setImageResource(R.drawable.navi_icon_search_white);
        shareV.setImageResource(R.drawable.navi_icon_share_white);
        details.setImageResource(R.drawable.navi_icon_detail_white);
    }

    public void loadClockInfo() {
        Net netRequest = Net.url("https://app.clocksite.example/mag/circle/v1/PunchCard/circleInfo");
        netRequest.param("circle_id", circleId);
        netRequest.cache();
        netRequest.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On success the raw data is kept in plain, parsed into model, its name stored in
                // title, and the model pushed to the header view; a failed result leaves the
                // previous model in place.
                if(result.success()){
                    plain = result.getData().toJSONString();
                    model = JSON.parseObject(plain, ClockInModel.class);
                    title = model.getName();
                    //打卡详情
                    clockInDataView.setData(model);
                }
            }
        });
    }

    private void initView() {
        setTranBg();
        clockListview.setBackgroundColor(Color.WHITE);
        clockInDataView = new ClockInDataView(this, circleId,taskId );
        // The info view is header 0 and the tabs are header 1, so content rows start at list
        // position 2, which onScroll and the handler rely on.
        clockListview.addHeaderView(clockInDataView.getRootView());
        //添加header
        tabs = new ShowListHeadTab(this, "打卡", "心得");
        tabs.setOnTabChangeListener(this);
        clockListview.addHeaderView(tabs.getRootView());
        // Starts on contentNew, the URL the handler also uses for what 0; next() starts the first
        // page request.
        dataPageAdapter = new DataPageAdapter(this, "https://app.clocksite.example/mag/circle/v1/PunchCard/contentNew", ClockInContentLists.class, ClockInContentDataView.class);
        dataPageAdapter.param("circle_id", circleId);
        dataPageAdapter.next();
        clockListview.setAdapter(dataPageAdapter);
        clockListview.setAutoLoad();
        dataPageAdapter.cache();
        dataPageAdapter.hideProgress();
        clockListview.setOnScrollListener(this);
        // After a clock-in from the header, both the circle info and the content list are
        // reloaded.
        clockInDataView.setOnClockListener(new ClockInDataView.OnClockListener() {
            @Override
            public void clockSuccess() {
                loadClockInfo();
                dataPageAdapter.refresh();
            }
        });
    }

    /**
     * Transparent navigator: clear line and bar colors, white text and icons, then the fade
     * drawable as the bar background, which replaces the transparent color set just before.
     */
    private void setTranBg() {
        iconNaviBack.setImageResource(R.drawable.pic);
        naviLine.setBackgroundColor(Color.alpha(0));
        naviBackText.setTextColor(Color.WHITE);
        navigatorBar.setBackgroundColor(Color.alpha(0));
        search.setImageResource(R.drawable.navi_icon_search_white);
        shareV.setImageResource(R.drawable.navi_icon_share_white);
        details.setImageResource(R.drawable.navi_icon_detail_white);
        navigatorBar.setBackground(getResources().getDrawable(R.drawable.navi_fade_bg));

    }

    /**
     * Solid navigator: navigator_bg background, regular icons, action-colored text and the
     * list_line divider color.
     */
    private void setWidthBg() {
        navigatorBar.setBackgroundColor(getResources().getColor(R.color.navigator_bg));
        iconNaviBack.setImageResource(R.drawable.navi_icon_back);
        int navi_bg = getResources().getColor(R.color.navigator_bg);
        int white = getResources().getColor(R.color.white);
        search.setImageResource(R.drawable.navi_icon_search_f);
        shareV.setImageResource(R.drawable.navi_icon_share);
        details.setImageResource(R.drawable.navi_icon_detail);
        naviBackText.setTextColor(getResources().getColor(R.color.navigator_action));
        naviLine.setBackgroundColor(getResources().getColor(R.color.list_line));
    }

    @Override
    public void onTabChange(int index) {
        // The tab index becomes msg.what. The second argument is an absolute uptime in
        // milliseconds, and 100 has already passed, so the message is handled on the looper's next
        // pass.
        handler.sendEmptyMessageAtTime(index, 100);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Tabs are pinned into tabsLayout once the first visible row is past both headers, e.g.
        // firstVisibleItem 2 gives 3 > 2, or when the tab view reports it is outside its parent;
        // otherwise resetTabs runs.
        if ((tabs.isOutParent() || firstVisibleItem + 1 > clockListview.getHeaderViewsCount())) {
            tabs.tabsAddTo(tabsLayout);
        } else {
            tabs.resetTabs();
        }
        // Position 2 is the first content row; there the bar turns solid only once that row's
        // negative top, converted by IUtil.px2dip, reaches 152 or more. Further down the bar is
        // always solid, higher up always transparent.
        if (firstVisibleItem == 2) {
            View firstVisibleItemView = view.getChildAt(0);
            if (firstVisibleItemView != null) {
                if (IUtil.px2dip(this, -firstVisibleItemView.getTop()) >= 152) {
                    setWidthBg();
                } else {
                    setTranBg();
                }
            }
        } else if (firstVisibleItem > 2) {
            setWidthBg();
        } else {
            setTranBg();
        }
    }

    /**
     * 打卡主圈搜索
     */
    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
        // circleId defaults to the empty string, so the search is skipped when no circle was
        // passed.
        if (TextUtils.isEmpty(circleId)) return;
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        UrlSchemeProxy.search(getActivity())
                .punchCardCircleId(circleId)
                .url(siteConfig.seekUrl)
                .go();
    }

    /**
     * 圈详情
     */
    @OnClick(R.id.navi_action_third)
    public void detail() {
        if (model == null) {
            Ioc.get(IDialog.class).showToastShort(getActivity(), "数据加载中，请稍后再试...");
            return;
        }
        Share cardShare = model.getCardShare();
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShowInfoActivity.class);
        // The card share is wrapped under "shareCard" and read back, and that extra is added only
        // when it exists; circle_id and type_share "1" are always sent.
        JSONObject shareCardJsonObj = new JSONObject();
        shareCardJsonObj.put("shareCard", cardShare);
        JSONObject  dataDTOObject = new JSONObject();
        if (cardShare != null) {
            intent.putExtra("shareCardData", shareCardJsonObj.getJSONObject("shareCard").toString());
        }
        intent.putExtra("circle_id", circleId);
        intent.putExtra("type_share", "1");
        ClockinActivity.this.startActivity(intent);

    }

    /**
     * 分享
     */
    @OnClick(R.id.navi_action_second)
    public void shareClick() {
        // Needs both the model and its share info; otherwise it shows the same loading toast as
        // detail.
        if(model!=null&&model.getShareInfo()!=null) {
            Share share = new Share();
            share.platforms = "ALL";
            share.pic = model.getShareInfo().getSharePic();
            share.title = model.getShareInfo().getTitle();
            share.description  = model.getShareInfo().getDes();
            share.url  = model.getShareInfo().getShareUrl();
            share.shareType = share.shareChatCard;
            share.typeText = share.circle;
            // Both the chat and the original link are the app's punchCardList scheme with this
            // circle's id.
            share.toChatUrl = UrlScheme.appcode + "://punchCardList?circle_id="+ circleId;
            share.originalUrl = UrlScheme.appcode + "://punchCardList?circle_id="+ circleId;
            SharePopWindow window = new SharePopWindow(this.getActivity());
            window.setTopicStyle();
            window.setShare(share);
            window.showWordOfCommand();
            window.setCallBack(new SharePopWindow.CallBack() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onReport() {

                }

                @Override
                public void onShareSuccess(String typeText) {

                }

                @Override
                public void onCard() {
                    // Reads the card share at tap time; a null card does nothing, and a null cover
                    // or description becomes an empty string before the share card screen opens.
                    Share cardShare = model.getCardShare();
                    if(cardShare==null){
                        return;
                    }
                    if (cardShare.coverPicUrl == null) {
                        cardShare.coverPicUrl = "";
                    }
                    if (cardShare.description == null) {
                        cardShare.description = "";
                    }
                    UrlSchemeProxy.shareCard(getActivity())
                            .linkUrl(cardShare.url)
                            .topicHeadBgUrl(cardShare.coverPicUrl)
                            .topicHeadUrl(cardShare.pic)
                            .topicTitle(cardShare.title)
                            .des(cardShare.description)
                            .go();
                }
            });
            window.show(this.getActivity());
        } else {
            Ioc.get(IDialog.class).showToastShort(getActivity(), "数据加载中，请稍后再试...");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void refresh() {
        // Each listener is keyed by event name plus this class's simple name, the same pair
        // onDestroy removes; recordOk, loginSuccess, showInfo and clockInRemind all just reload
        // the circle info and the content list.
        eventBus.registerListener("recordOk", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadClockInfo();
                dataPageAdapter.refresh();
                return super.doInUI(event);
            }
        });
        eventBus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadClockInfo();
                dataPageAdapter.refresh();
                return super.doInUI(event);
            }
        });
        eventBus.registerListener("showInfo", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadClockInfo();
                dataPageAdapter.refresh();
                return super.doInUI(event);
            }
        });
        eventBus.registerListener("clockInSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                Object[] param = event.getParams();
                // Without params nothing is recorded or reloaded and false is returned.
                if (param == null) {
                    return false;
                }
                // params[0] is the task id and params[1] the circle id; they overwrite the
                // activity's fields before clockInTask reads them.
                taskId = (String)param[0];
                circleId = (String)param[1];
                //添加打卡
                clockInTask();
                loadClockInfo();
                dataPageAdapter.refresh();
                return super.doInUI(event);
            }
        });
        eventBus.registerListener("clockInRemind", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadClockInfo();
                dataPageAdapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventBus != null) {
            // Removes each listener refresh registered, by the same event name and simple class
            // name key.
            eventBus.unregisterListener("clockInSuccess", getClass().getSimpleName());
        }
        eventBus.unregisterListener("loginSuccess", getClass().getSimpleName());
        eventBus.unregisterListener("showInfo", getClass().getSimpleName());
        eventBus.unregisterListener("recordOk", getClass().getSimpleName());
        eventBus.unregisterListener("clockInRemind", getClass().getSimpleName());

    }

    @OnClick(R.id.navi_bar)
    public void naviBarClick() {
        if (clockListview != null) {
            // Tapping the navigator bar scrolls back to the first header.
            clockListview.smoothScrollToPosition(0);
        }
    }

}
