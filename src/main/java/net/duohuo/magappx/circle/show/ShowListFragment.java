/*
 * Shows a circle's feed as a list with a circle header, a two-tab bar and a floating post button.
 * It is used either for a specific circle named in the intent or as a home tab that falls back to
 * a configured or placeholder circle id. onCreateView inflates and binds once, then init builds
 * two paged adapters: one for posts and one for circle members. Tab changes swap which adapter the
 * list shows. Each posts refresh also reloads the circle info, which fills the header and the
 * shared model, sets circleTitle and may replace circleId with the server's id. The share, detail
 * and posting actions read that shared state.
 */
package net.duohuo.magappx.circle.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.OnEvent;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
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
import net.duohuo.magappx.circle.show.dataview.ShowCircleFriendDataView;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadDataView;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.circle.show.model.ShowCircleFriendInfo;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.show.model.ShowListHeadModel;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

public class ShowListFragment extends TabFragment implements ShowListHeadTab.OnTabChangeListener, AbsListView.OnScrollListener {
    /**
     * Posts adapter, which is the list's adapter at start and after tab index 0 is chosen; its
     * refresh also triggers loadCircleInfo.
     */
    DataPageAdapter adapter;

    View view;


    String[] apis = new String[]{"https://app.site.example/mag/circle/v1/show/contentNew","https://app.site.example/mag/circle/v1/show/contentHotv2"};
    /**
     * Comes from the intent, then site config, then the "tab_circle_id" placeholder;
     * loadCircleInfo may later overwrite it with the server's circle id.
     */
    String circleId;
    /**
     * Stays empty until the circle info loads, so posting screens opened earlier receive an empty
     * title.
     */
    String circleTitle = "";
    LayoutInflater inflater;
    /**
     * Floating-button animation state: isSwitchShow means the button rests on screen, the two
     * "-ing" flags block overlapping animations, and isScrolling records the latest scroll state
     * so a finished animation can catch up.
     */
    boolean isSwitchining = false;
    boolean isSwitchOuting = false;
    boolean isSwitchShow = true;
    boolean isScrolling = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so a re-created view hierarchy reuses it and init runs only
        // once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.include_list_tab_activity, null);
            View backV = this.view.findViewById(R.id.navi_back);
            backV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            view.setBackgroundResource(R.color.white);
            // Binding must happen before init, which uses the bound list, buttons and tabs layout.
            ButterKnife.bind(this,view);
            // An empty extra means the fragment is hosted as a home tab: the circle id comes from
            // site config, the title becomes the tab title and the back button is removed.
            circleId = getActivity().getIntent().getStringExtra("circleId");
            if (TextUtils.isEmpty(circleId)) {
                SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                if (siteConfig.tabcontent != null)
                    circleId = siteConfig.tabcontent.getString("circle_id");
                // The placeholder keeps circleId non-empty; naviActionClick and
                // naviActionLongClick check for it and do nothing until the server id replaces it.
                if (TextUtils.isEmpty(circleId)) {
                    circleId = "tab_circle_id";
                }
                TextView titleV = (TextView) view.findViewById(R.id.navi_title);
                titleV.setText(getResources().getString(R.string.tab_mid));
                // The back button is removed from its parent rather than hidden, so it takes no
                // space in the home-tab toolbar.
                ViewGroup wrapV = (ViewGroup) backV.getParent();
                wrapV.removeView(backV);
            }
            init();
        }
        return view;
    }

    @BindView(R.id.listview)
    MagListView listview;
    private List<ShowCircleFriendInfo> lists;
    private DataPageAdapter pageAdapter;

    /**
     * Builds both adapters, sets up the toolbar for either the home-tab or the specific-circle
     * case, and adds the header and tab views. Headers must be added before setAdapter.
     */
    public void init() {
        listview.setBackgroundResource(R.color.white);
        adapter = new DataPageAdapter(getActivity(),"https://app.site.example/mag/circle/v1/show/contentNewv3","show_item",this){

            // Each pull-to-refresh of posts also refetches the circle header data.
            @Override
            public void refresh() {
                super.refresh();
                loadCircleInfo();
            }
        };
        adapter.param("circle_id", circleId);
        // Marks each item's view type from style_type ("pintu" and "friends" get their own _type).
        // A failed result or an empty list returns null for that page.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result rs, int page) {
                if (rs.success()) {
                    JSONArray array = rs.json().getJSONArray("list");
                    if (array.size() > 0) {
                        // Only the first post of page 1 decides whether every item is drawn inside
                        // the wrap layout; passing 0,0 clears a wrap left from an earlier refresh.
                        if(page == 1){//第一页帖子
                            JSONObject showItem = array.getJSONObject(0);
                            if(showItem.getString("style_type")!=null && showItem.getString("style_type").equals("pintu")){
                                showItem.put("_type", "pintu");
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout,com.haodanku.sdk.R.id.container);
                            }else {
                                adapter.setWrapLayout(0,0);
                            }
                        }
                        // Items with any other style_type keep whatever _type the server sent.
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject showItem = array.getJSONObject(i);
                            if(showItem.getString("style_type")!=null && showItem.getString("style_type").equals("pintu")){
                                showItem.put("_type", "pintu");
                            }
                            if(showItem.getString("style_type")!=null && showItem.getString("style_type").equals("friends")){
                                showItem.put("_type", "show_friends");
                            }
                        }
                        return TypeBean.parseList(array.toJSONString(), ShowItem.class);
                    }
                }
                // Reached when the request fails or the list is empty.
                return null;
            }
        });
        headDataView = new ShowListHeadDataView(getActivity());
        // Checks the original intent extra, not circleId, because circleId has already been filled
        // in from config or the placeholder.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("circleId"))) {//主页tab 的圈子
            headDataView.hideShowBox();
            headDataView.setHome(true);
            floatAdV.setVisibility(View.GONE);
            naviAction.setVisibility(View.VISIBLE);
            naviAction.setImageResource(R.drawable.toolbar_icon_camera_n);
            // These replace the search click listener that ButterKnife bound to navi_action
            // through onNavActionClick, so on the home tab a tap opens the posting sheet instead.
            naviAction.setOnClickListener(naviActionClick);
            naviAction.setOnLongClickListener(naviActionLongClick);
            shareV.setVisibility(View.GONE);
            details.setVisibility(View.GONE);
        } else {//其他圈子
            floatAdV.setVisibility(View.VISIBLE);
            naviAction.setVisibility(View.VISIBLE);
            shareV.setVisibility(View.VISIBLE);
            details.setVisibility(View.VISIBLE);
            int navi_text_color = getResources().getColor(R.color.navigator_bg);
            int navi_bg_color = getResources().getColor(R.color.white);
            naviAction.setImageResource(R.drawable.navi_icon_search_f);
            shareV.setImageResource(R.drawable.navi_icon_share);
            details.setImageResource(R.drawable.navi_icon_detail);
            shareV.setOnClickListener(shareClick);
            // Hides the floating button while scrolling and brings it back on idle. isScrolling
            // tells an animation that is already running which state to settle in.
            listview.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        switchIn();
                        isScrolling = false;
                    } else {
                        isScrolling = true;
                        switchOut();
                    }

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        }
        listview.addHeaderView(headDataView.getRootView());
        // Tab index 0 shows posts and index 1 shows members (see handler). The bar stays invisible
        // until circle info has loaded.
        tabs = new ShowListHeadTab(getActivity(), "动态", "圈友");
        tabs.setVisible(View.INVISIBLE);
        tabs.setOnTabChangeListener(this);
        listview.addHeaderView(tabs.getRootView());
        // Member list, fetched 40 per page. Its first page is requested now so it is ready when
        // the second tab is picked, but it is not attached to the list yet.
        pageAdapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/circle/v1/show/contentUser", ShowCircleFriendInfo.class, ShowCircleFriendDataView.class) {
            @Override
            public void refresh() {
                super.refresh();
                loadCircleInfo();
            }
        };
        pageAdapter.param("circle_id", circleId);
        pageAdapter.param("step", 40);
        // The posts adapter's first load happens in onActivityCreated through adapter.refresh(),
        // which also loads the circle info.
        pageAdapter.next();
        // The list starts on the posts tab.
        listview.setAdapter(adapter);
        listview.setOnScrollListener(this);
        pageAdapter.cache();
        adapter.cache();
        listview.setAutoLoad();
    }

    @BindView(R.id.navi_action)
    ImageView naviAction;
    @BindView(R.id.floatButton)
    ImageView floatAdV;
    @BindView(R.id.navi_action_second)
    ImageView shareV;

    @BindView(R.id.navi_action_third)
    ImageView details;
    /**
     * On the home tab, a tap on the camera icon asks for login first and then opens the
     * three-option posting sheet.
     */
    View.OnClickListener naviActionClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns while circleId is still the placeholder, meaning the circle info has not
            // replaced it yet.
            if ("tab_circle_id".equals(circleId)) return;
            UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    setAction();
                }
            });
        }
    };

    View.OnLongClickListener naviActionLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unconsumed while only the placeholder is
            // known; otherwise it is consumed so the click does not also fire.
            if ("tab_circle_id".equals(circleId)) return false;
            UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    UrlSchemeProxy.showPost(getActivity())
                            .circle_id(circleId)
                            .circleTitle(circleTitle)
                            .go();
                }
            });
            return true;
        }
    };

    ShowListHeadTab tabs;
    ShowListHeadModel model = null;//圈子头部model
    ShowListHeadDataView headDataView;//圈子头部
    /**
     * Share needs the loaded model. Until loadCircleInfo succeeds the user gets a toast and
     * nothing else happens.
     */
    View.OnClickListener shareClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each level of the chain is checked because the model may be parsed from a response
            // that lacks circle or share info.
            if (model == null || model.getCircle() == null || model.getCircle().getShareInfo() == null) {
                Ioc.get(IDialog.class).showToastShort(getActivity(), "数据加载中，请稍后再试...");
                return;
            }
            Share share = new Share();
            share.platforms = "ALL";
            share.pic = model.getCircle().getShareInfo().getSharePic();
            share.title = model.getCircle().getShareInfo().getTitle();
            share.description = model.getCircle().getShareInfo().getDes();
            share.url = model.getCircle().getShareInfo().getShareUrl();
            share.shareType = share.shareChatCard;
            share.typeText = share.circle;
            // Both chat and original URLs deep-link back to this list through the app's scheme,
            // with the current circleId.
            share.toChatUrl = UrlScheme.appcode + "://showList?circleId=" + circleId;
            share.originalUrl = UrlScheme.appcode + "://showList?circleId=" + circleId;
            SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
            sharePopWindow.setShare(share);
            sharePopWindow.setTopicStyle();
            sharePopWindow.setCallBack(new SharePopWindow.CallBack() {
                @Override
                public void onShareSuccess(String formName) {
                }

                @Override
                public void onRefresh() {

                }

                @Override
                public void onCard() {
                    // The card option reads the model at tap time. A missing card share closes the
                    // option quietly.
                    Share cardShareT = model.getCircle().getCardShare();
                    if (cardShareT == null) {
                        return;
                    }
                    // Null cover and description become empty strings before they are passed to
                    // the card screen.
                    if (cardShareT.coverPicUrl == null) {
                        cardShareT.coverPicUrl = "";
                    }
                    if (cardShareT.description == null) {
                        cardShareT.description = "";
                    }
                    UrlSchemeProxy.shareCard(getActivity())
                            .linkUrl(cardShareT.url)
                            .topicHeadBgUrl(cardShareT.coverPicUrl)
                            .topicHeadUrl(cardShareT.pic)
                            .topicTitle(cardShareT.title)
                            .des(cardShareT.description)
                            .go();
                }

                @Override
                public void onReport() {

                }
            });
            sharePopWindow.show(getActivity());
        }
    };

    /**
     * Slides the floating button back on screen over 300 ms. It returns at once if the button is
     * already shown, another slide is running, or the fragment is detached.
     */
    public void switchIn() {
        if (isSwitchShow) return;
        if (isSwitchOuting || isSwitchining) return;
        if (isDetached()) return;
        isSwitchining = true;
        // Animates from -50dp to 0. The update listener turns this into translationX of -value*3.
        // At density 2, 50dp is 100px, so the button moves from +300px back to 0.
        ValueAnimator animator = ValueAnimator.ofFloat(-IUtil.dip2px(getActivity(), 50), 0);
        animator.setTarget(floatAdV);
        animator.setDuration(300).start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = true;
                isSwitchining = false;
                // Calls made during this slide were ignored. If scrolling started meanwhile, the
                // button is sent back out so it ends in the state that matches the latest scroll.
                if (isScrolling) {
                    switchOut();
                }
            }
        });
        //监听动画过程，平移悬浮按钮
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Multiplying by 3 sets the slide distance at three times 50dp; negating turns the
                // negative animated range into a rightward offset.
                ViewHelper.setTranslationX(floatAdV, -(float) animation.getAnimatedValue() * 3);
            }
        });
    }

    /**
     * Mirror of switchIn: slides the button from 0 to +150dp translation (three times 50dp) and
     * marks it hidden. It has the same guards against running twice or after detach.
     */
    public void switchOut() {
        if (!isSwitchShow) return;
        if (isSwitchOuting || isSwitchining) return;
        if (isDetached()) return;
        isSwitchOuting = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0, -IUtil.dip2px(getActivity(), 50));
        animator.setTarget(floatAdV);
        animator.setDuration(300).start();

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = false;
                isSwitchOuting = false;
                // If scrolling stopped during the slide, the button comes straight back.
                if (!isScrolling) {
                    switchIn();
                }
            }
        });
        //监听动画过程，平移悬浮按钮
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationX(floatAdV, -(float) animation.getAnimatedValue() * 3);
            }
        });
    }

    @OnClick(R.id.navi_action)
    public void onNavActionClick(View v) {
        // Opens circle-scoped search using the site's search URL. On the home tab this listener
        // has been replaced by naviActionClick.
        if(!TextUtils.isEmpty(circleId)){
            SiteConfig siteConfig = Ioc.get(SiteConfig.class);
            UrlSchemeProxy.search(getContext()).circleId(circleId).url(siteConfig.seekUrl).go();
        }
    }

    @OnClick(R.id.navi_action_third)
    public void detail(){
        if(model == null){
            return;
        }
        // getCircle() is not null-checked here, unlike in shareClick. Only a null card share is
        // tolerated, and then the card extra is left out.
        Share share = model.getCircle().getCardShare();
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShowInfoActivity.class);
        JSONObject data = new JSONObject();
        // Wrapping the Share bean and reading it back with getJSONObject makes fastjson convert
        // the bean to a JSONObject, so the extra holds its JSON text.
        data.put("shareCard",share);
        JSONObject shareCard = new JSONObject();
        if (share != null) intent.putExtra("shareCardData",data.getJSONObject("shareCard").toString());
        intent.putExtra("circle_id",model.getCircle().getId()+"");
        intent.putExtra("type_share","4");
        startActivity(intent);
    }

    /**
     * The view and adapters exist by now, so this refresh loads page 1 of posts and, through the
     * overridden refresh, the circle header.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter.refresh();
    }

    /**
     * Builds a three-item sheet. The tags "0", "1" and "2" must line up with the switch cases in
     * onAction: camera video, album pick and long article.
     */
    private void setAction() {
        ActionSheet actionSheet = new ActionSheet(getActivity());
        View pickView = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);

        // The advanced shooting label and description show only when the site flag is "1" and the
        // tab config reports the video option. Otherwise the plain label shows with no
        // description.
        if ("1".equals(siteConfig.global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()) {
            ((TextView) pickView.findViewById(R.id.name)).setText(R.string.post_shooting_advanced);
            ((TextView) pickView.findViewById(R.id.des)).setText(R.string.post_shooting_advanced_des);
        } else {
            ((TextView) pickView.findViewById(R.id.name)).setText(R.string.post_shooting);
            ((TextView) pickView.findViewById(R.id.des)).setVisibility(View.GONE);
        }
        View selectView = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);

        ((TextView) selectView.findViewById(R.id.name)).setText(R.string.post_album);
        ((TextView) selectView.findViewById(R.id.des)).setVisibility(View.GONE);
        View story = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) story.findViewById(R.id.name)).setText(R.string.post_article);
        ((TextView) story.findViewById(R.id.des)).setText(R.string.post_article_des);

        pickView.setOnClickListener(actionSheet);
        // The action sheet receives clicks from each item view, and the listener set below gets
        // the matching Integer action.
        pickView.setTag("0");
        selectView.setTag("1");
        story.setTag("2");
        selectView.setOnClickListener(actionSheet);
        actionSheet.addItemView(pickView);
        actionSheet.addItemView(selectView);
        actionSheet.addItemView(story);
        story.setOnClickListener(actionSheet);
        actionSheet.show(getActivity());
        // The two camera and album routes are started for a result, so a successful post reaches
        // onActivityResult and refreshes the feed. The article route does not return a result.
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer action) {
                switch (action) {
                    case 0:
                        UrlSchemeProxy.showPost(getActivity())
                                .addVideoFromCamera(true)
                                .circle_id(circleId)
                                .circleTitle(circleTitle)
                                .goForResult(4099);
                        break;
                    case 1:
                        UrlSchemeProxy.showPost(getActivity())
                                .addPicFromPick(true)
                                .circle_id(circleId)
                                .circleTitle(circleTitle)
                                .goForResult(4102);
                        break;
                    case 2:
                        UrlSchemeProxy.longcontentPost(getActivity())
                                .circleId(circleId)
                                .title(circleTitle)
                                .go();
                        break;
                }
            }
        });
    }

    /**
     * Expects params [circle id String, joined boolean]. Any other shape is ignored. It returns
     * true in every case and only updates the header when the id matches this circle.
     */
    @OnEvent(name = "circle_join_change")
    public boolean onJoinChange(Event param) {
        Object object[] = param.getParams();
        if (object == null || object.length != 2) {
            return true;
        }
        String circle_id = (String) object[0];
        boolean isJoin = (boolean) object[1];
        // circleId may already have been replaced by the server id, so events must carry that id
        // to match.
        if (circleId.equals(circle_id)) {
            headDataView.getData().getCircle().setJoined(isJoin);
            headDataView.notifyChange();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        final String trend = "show_post";
        // Keyed by the host activity's class name, so the registration made in onStop's
        // counterpart can be removed by the same key. A "show_post" event refreshes the posts
        // list.
        Ioc.get(EventBus.class).registerListener(trend, getActivity().getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event param) {
                adapter.refresh();
                return super.doInUI(param);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        final String trend = "show_post";
        // Exceptions during unregistering are swallowed, so a stop that happens without a matching
        // registration does not crash.
        try {
            Ioc.get(EventBus.class).unregisterListener(trend, getActivity().getClass().getSimpleName());
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the circle header without a progress dialog, using the response cache. On success it
     * sets the header, model, title and possibly a new circleId, then reveals the tab bar.
     */
    private void loadCircleInfo() {
        Net circleInfoNet = Net.url("https://app.site.example/mag/circle/v1/show/circleInfo");
        circleInfoNet.param("circle_id", circleId);
        circleInfoNet.showProgress(false);
        circleInfoNet.cache();
        circleInfoNet.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Any parse or missing-field error leaves the previous model and header in
                    // place, and the tabs stay in whatever visibility they had.
                    try {
                        String circleTxt = result.plain();
                        // The server's id replaces circleId, including the "tab_circle_id"
                        // placeholder. The two adapters keep the circle_id param they were given
                        // in init.
                        circleId = result.json().getJSONObject("circle").getString("id");
                        model = JSON.parseObject(circleTxt, ShowListHeadModel.class);
                        circleTitle = model.getCircle().getName();
                        headDataView.setData(model);
                        tabs.setVisible(View.VISIBLE);
                    } catch (Exception e) {

                    }

                }

            }
        });
    }

    @OnClick(R.id.floatButton)
    public void floatButtonClick() {
        setAction();
    }

    /**
     * Created on the thread that builds the fragment and so runs on the main looper. A message of
     * 1 shows the member list; any other value shows posts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                listview.setAdapter(pageAdapter);
            } else {
                listview.setAdapter(adapter);
            }
            // Positions the list at the last header view, which is the tab bar added after the
            // circle header in init, so switching tabs lands at the start of the new content.
            listview.setSelection(listview.getHeaderViewsCount() - 1);
        }
    };

    /**
     * The tab index is sent as the message code that handler switches on.
     */
    @Override
    public void onTabChange(int index) {
        handler.sendEmptyMessageAtTime(index, 100);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {


    }

    /**
     * Pins the tab bar into tabsLayout once the list has scrolled past the headers, and puts it
     * back in the list otherwise.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 2 headers and firstVisibleItem 2, 3 > 2 pins the bar; at firstVisibleItem 1, 2 > 2
        // fails and the bar is reset. Once isOutParent reports true, the first branch is taken
        // whatever the position.
        if (tabs.isOutParent() || firstVisibleItem + 1 > listview.getHeaderViewsCount()) {
            tabs.tabsAddTo(tabsLayout);
        } else {
            tabs.resetTabs();
        }
    }

    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;



    /**
     * Any request code with RESULT_OK refreshes posts, which covers both posting routes from
     * setAction. Cancelled or failed results leave the list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;

        adapter.hideProgress();
        adapter.refresh();
    }

    /**
     * Tapping the toolbar scrolls the list back to the top.
     */
    @OnClick(R.id.navi_bar)
    public void naviBarClick(){
        if(listview != null){
            listview.smoothScrollToPosition(0);
        }
    }
}
