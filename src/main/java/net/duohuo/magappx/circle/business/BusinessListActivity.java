/*
 * Shows a merchant circle's home page: a header loaded from the circle home API, followed by
 * either a show-style feed with a friends list or a forum thread list, chosen by the header's
 * type. onCreate reads the device location, converting Baidu coordinates when a Google Maps key
 * exists, and loadCircleInfo sends it with the circle id. Its result sets businessListHeadItem,
 * name and isCircle, and then intiList builds the matching headers and adapters. The search,
 * share, details and floating post buttons read that shared header state. Scrolling restyles the
 * navigation bar and slides the floating button aside, and screens opened for posting or filtering
 * return through onActivityResult to refresh the feed.
 */
package net.duohuo.magappx.circle.business;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.Iterator;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.dataview.BusinessListHeadDataView;
import net.duohuo.magappx.circle.business.dataview.ForumTabHeadView;
import net.duohuo.magappx.circle.business.model.BusinessListHeadItem;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.dataview.ThreadListTopHeadDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.circle.forum.model.ThreadContent;
import net.duohuo.magappx.circle.show.dataview.ShowCircleFriendDataView;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.circle.show.model.GpsItem;
import net.duohuo.magappx.circle.show.model.ShowCircleFriendInfo;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.LocationCmp;
import net.duohuo.magappx.common.util.PositionUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

import org.json.JSONException;

/**
 * Also listens to the list's scroll, to restyle the bar and move the floating button, and to the
 * circle-mode tab strip, to swap which adapter the list shows.
 */
public class BusinessListActivity extends MagBaseActivity implements AbsListView.OnScrollListener, ShowListHeadTab.OnTabChangeListener {

    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.navi_back_text)
    TextView naviBackText;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBack;
    @BindView(R.id.navi_line)
    View naviLine;
    /**
     * Colour for the back text once the bar turns opaque in setWidthBg.
     */
    @BindColor(R.color.navigator_action)
    int navigator_action;
    @BindView(R.id.navigator_bar)
    LinearLayout navigatorBar;
    @BindView(R.id.navi_action)
    ImageView searchV;
    @BindView(R.id.navi_action_second)
    ImageView shareV;
    @BindView(R.id.navi_action_third)
    ImageView detailV;
    @BindView(R.id.navi_bar)
    RelativeLayout naviBar;
    /**
     * Forum id from the launching intent; used for forum-mode requests, search, share links and
     * the post and filter screens.
     */
    @Extra
    String fid;
    /**
     * Circle id from the launching intent; sent with every request in both modes.
     */
    @Extra
    String circleId;

    /**
     * Adapter for the main feed, built by initCircle or initForum; every later param change and
     * refresh acts on it.
     */
    DataPageAdapter adapter;
    EventBus bus;
    /**
     * Header holding pinned threads; it is created in onCreate and only added to the list in forum
     * mode.
     */
    ThreadListTopHeadDataView topsV;
    BusinessListHeadDataView headV;
    /**
     * Two-tab strip shown only in circle mode; its index picks between adapter and pageAdapter.
     */
    ShowListHeadTab tabs;

    /**
     * True when the header's type is "2"; picks circle mode over forum mode in every click and
     * scroll handler.
     */
    private boolean isCircle;
    /**
     * Raw JSON of the last filter result (first and second parts); filterParams turns their keys
     * into adapter params, so they must be cleared only after those params are removed.
     */
    private String firstJsonStr = "";
    private String secondJsonStr = "";
    /**
     * Circle-mode friends list; it is loaded up front but only set on the list when tab 1 is
     * chosen.
     */
    private DataPageAdapter pageAdapter;
    /**
     * Parsed circle header; null until loadCircleInfo succeeds, which the button handlers check
     * before using it.
     */
    private BusinessListHeadItem businessListHeadItem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_list);
        ButterKnife.bind(this);
        listView.setBackgroundResource(R.color.white);
        headV = new BusinessListHeadDataView(this);
        topsV = new ThreadListTopHeadDataView(this);
        // headV goes in first so it stays the top header; intiList adds the mode-specific headers
        // after it.
        listView.addHeaderView(headV.getRootView());
        listView.setOnScrollListener(this);
        // A non-empty googleMapKey string means coordinates must be converted from Baidu's system
        // to plain GPS before sending.
        hasGoogleMapKey = !TextUtils.isEmpty(getResources().getString(R.string.googleMapKey));
        BDLocation bdLocation = Ioc.get(LocationCmp.class).getLocation();
        if (bdLocation != null) {
            // lng and lat stay 0 when no location is known, which loadCircleInfo reads as "send no
            // position".
            lng = bdLocation.getLongitude();
            lat = bdLocation.getLatitude();
            //地图 百度转谷歌
            if (hasGoogleMapKey) {
                GpsItem gpsItem = PositionUtil.convertLatLongFromBD(hasGoogleMapKey, lat, lng);
                lat = gpsItem.getWgLat();
                lng = gpsItem.getWgLon();
            }
        }
        // The list's mode and adapters are only built after this request answers, so the feed
        // stays empty until then.
        loadCircleInfo();
        // Starts with the transparent bar to match the list at its top.
        setTranBg();
        searchV.setVisibility(View.VISIBLE);
        shareV.setVisibility(View.VISIBLE);
        detailV.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.navi_action)
    public void selectClick() {
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        // With no configured search URL the button does nothing; otherwise search is scoped to the
        // circle or to the forum, by mode.
        if (!TextUtils.isEmpty(siteConfig.seekUrl)) {
            if (isCircle) {
                UrlSchemeProxy.search(getActivity()).url(siteConfig.seekUrl).circleId(circleId).go();
            } else {
                UrlSchemeProxy.search(getActivity()).url(siteConfig.seekUrl).fid(fid).go();
            }
        }
    }

    @OnClick(R.id.navi_action_second)
    public void shareClick() {
        // Share needs the loaded header; until then only a loading toast is shown.
        if (businessListHeadItem != null && businessListHeadItem.getShareInfo() != null) {
            showShare(businessListHeadItem.getShareInfo());
        } else {
            showToast("数据加载中，请稍后再试...");
        }
    }

    public void showShare(ThreadCircle.ShareInfo shareInfo) {
        Share share = new Share();
        share.platforms = "ALL";
        // Prefers the circle header's icon as the picture and falls back to the share info's own
        // picture when no header is loaded.
        share.pic = businessListHeadItem != null ? businessListHeadItem.getIcon() : shareInfo.getSharePic();
        share.title = shareInfo.getTitle();
        share.description = shareInfo.getDes();
        share.url = shareInfo.getShareUrl();
        share.shareType = share.shareChatCard;
        share.typeText = share.bussinessCircle;
        // The chat card and its original link both use the app's own scheme, so opening them
        // returns to this screen with the same fid and circleId.
        share.toChatUrl = UrlScheme.appcode + "://businessCircle?fid=" + fid +"&circleId=" + circleId;
        share.originalUrl = UrlScheme.appcode + "://businessCircle?fid=" + fid +"&circleId=" + circleId;

        SharePopWindow sharePopWindow = new SharePopWindow(this);
        sharePopWindow.setShare(share);
        sharePopWindow.setTopicStyle();
        sharePopWindow.showWordOfCommand();
        sharePopWindow.setCallBack(new SharePopWindow.CallBack() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onShareSuccess(String type) {

            }

            @Override
            public void onReport() {
            }

            // Card sharing reads the card from the header; null cover and description become empty
            // strings before they are passed to the card screen.
            @Override
            public void onCard() {
                Share shareCard = businessListHeadItem.getCardShare();
                if (shareCard == null) return;
                if (shareCard.coverPicUrl == null) {
                    shareCard.coverPicUrl = "";
                }
                if (shareCard.description == null) {
                    shareCard.description = "";
                }
                UrlSchemeProxy.shareCard(getActivity()).linkUrl(shareCard.url).topicHeadBgUrl(shareCard.coverPicUrl).
                        topicHeadUrl(shareCard.pic).topicTitle(shareCard.title).des(shareCard.description).go();
            }
        });
        sharePopWindow.show(this);
    }

    @OnClick(R.id.navi_action_third)
    public void detailsClick() {
        // Details need the header's card share; the card is put into a fastjson object and read
        // back so it travels as a JSON string extra.
        if (businessListHeadItem != null && businessListHeadItem.getCardShare() != null) {
            Share shareCard = businessListHeadItem.getCardShare();
            Intent intent = new Intent();
            intent.setClass(getActivity(), BusinessInfoActivity.class);
            JSONObject jo = new JSONObject();
            jo.put("shareCard", shareCard);
            new JSONObject();
            intent.putExtra("shareCardData",jo.getJSONObject("shareCard").toString());
            intent.putExtra("circle_id",circleId);
            // Circle mode opens details at once; forum mode also waits for the forum's circle info
            // from its first page, otherwise the loading toast is shown.
            if (isCircle) {
                intent.putExtra("type_share","2");
                startActivity(intent);
            } else {
                if (circle != null && circle.getShareInfo() != null) {
                    intent.putExtra("fid",fid);
                    intent.putExtra("type_share","2");
                    startActivity(intent);
                } else {
                    showToast("数据加载中，请稍后再试...");
                }
            }
        } else {
            showToast("数据加载中，请稍后再试...");
        }
    }

    @BindDrawable(R.drawable.navi_fade_bg)
    Drawable navi_fade_bg;

    /**
     * Floating post button; switchIn and switchOut slide it sideways while the list scrolls.
     */
    @BindView(R.id.floatButton)
    ImageView floatAdV;
    @OnClick(R.id.floatButton)
    public void floatButtonClick() {
        // Posting starts only after the user is logged in; the callback then offers post types by
        // mode.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (isCircle) {
                    ActionSheet actionSheet = new ActionSheet(getActivity());
                    View shootItemView = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
                    SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                    // The shoot item gets the advanced label and description only when senior
                    // shooting is enabled in site config and Qiniu video is on; otherwise its
                    // description is hidden.
                    if ("1".equals(siteConfig.global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()) {
                        ((TextView) shootItemView.findViewById(R.id.name)).setText(R.string.post_shooting_advanced);
                        ((TextView) shootItemView.findViewById(R.id.des)).setText(R.string.post_shooting_advanced_des);
                    } else {
                        ((TextView) shootItemView.findViewById(R.id.name)).setText(R.string.post_shooting);
                        ((TextView) shootItemView.findViewById(R.id.des)).setVisibility(View.GONE);
                    }
                    View albumItemView = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
                    ((TextView) albumItemView.findViewById(R.id.name)).setText(R.string.post_album);
                    ((TextView) albumItemView.findViewById(R.id.des)).setVisibility(View.GONE);

                    View articleItemView = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
                    ((TextView) articleItemView.findViewById(R.id.name)).setText(R.string.post_article);
                    ((TextView) articleItemView.findViewById(R.id.des)).setText(R.string.post_article_des);
                    shootItemView.setOnClickListener(actionSheet);
                    shootItemView.setTag("0");
                    albumItemView.setTag("1");
                    articleItemView.setTag("2");
                    albumItemView.setOnClickListener(actionSheet);
                    actionSheet.addItemView(shootItemView);
                    actionSheet.addItemView(albumItemView);
                    // The article item is offered only when the header's open-content flag is 1;
                    // shoot and album are always added.
                    if (businessListHeadItem.getOpenContentText() == 1) {
                        actionSheet.addItemView(articleItemView);
                        articleItemView.setOnClickListener(actionSheet);
                    }
                    actionSheet.show(getActivity());
                    actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                        @Override
                        public void onAction(Integer param) {
                            // Each post flow is started for a result so onActivityResult can
                            // refresh the feed when it returns OK; the article flow is started
                            // with go and triggers no refresh here.
                            switch (param) {
                                case 0:
                                    UrlSchemeProxy.showPost(getActivity()).addVideoFromCamera(true).circle_id(circleId).circleTitle(name).goForResult(4099);
                                    break;
                                case 1:
                                    UrlSchemeProxy.showPost(getActivity()).addPicFromPick(true).circle_id(circleId).circleTitle(name).goForResult(4102);
                                    break;
                                case 2:
                                    UrlSchemeProxy.longcontentPost(getActivity()).circleId(circleId).title(name).go();
                                    break;
                            }
                        }
                    });
                } else {
                    // showSort is set by the forum's first page when the circle has sort types;
                    // then a sort picker opens first, else the thread post screen. Both return
                    // request 4104.
                    if (showSort) {
                        UrlSchemeProxy.threadSort(BusinessListActivity.this).fid(fid).circleId(circleId).goForResult(4104);
                    } else {
                        UrlSchemeProxy.threadPost(BusinessListActivity.this).circleId(circleId).fid(fid).name(name).goForResult(4104);
                    }
                }
            }
        });
    }

    /**
     * Builds the circle-mode feed and the friends list; both are loaded and cached, but only the
     * feed is attached to the list here.
     */
    public void initCircle() {
        adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/circle/v1/show/contentNewv3", "show_item");
        adapter.set("voice", "1");
        adapter.param("circle_id", circleId);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int taskId) {
                // A failed request or an empty "list" returns null, so no items are added.
                if (result.success()) {
                    JSONArray array = result.json().getJSONArray("list");
                    if (array.size() > 0) {
                        // The first page decides the wrap layout for the whole feed: a first item
                        // whose style_type is "pintu" switches the wrapper on, any other value
                        // resets it to none.
                        if (taskId == 1) {
                            JSONObject jo = array.getJSONObject(0);
                            if (jo.getString("style_type") != null && jo.getString("style_type").equals("pintu")) {
                                jo.put("_type", "pintu");
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout, R.id.container);
                            } else {
                                adapter.setWrapLayout(0, 0);
                            }
                        }
                        // Every "pintu" item gets "_type" so TypeBean.parseList builds the
                        // matching view type; other items keep their own type.
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject jo = array.getJSONObject(i);
                            if (jo.getString("style_type") != null && jo.getString("style_type").equals("pintu")) {
                                jo.put("_type", "pintu");
                            }
                        }
                        return TypeBean.parseList(array.toJSONString(), ShowItem.class);
                    }
                }
                return null;
            }
        });

        pageAdapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/circle/v1/show/contentUser", ShowCircleFriendInfo.class, ShowCircleFriendDataView.class);
        pageAdapter.param("circle_id", circleId);
        // Friends are requested 40 per page.
        pageAdapter.param("step", 40);
        pageAdapter.next();

        adapter.next();
        listView.setAdapter(adapter);
        pageAdapter.cache();
        adapter.cache();
        listView.setAutoLoad();
    }

    private boolean showSort;
    /**
     * Builds the forum-mode thread list; it needs forumTabHeadView to exist, which is why intiList
     * creates that header first.
     */
    public void initForum() {
        adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/circle/v2/forum/forumView", ForumDataItem.class, FroumDataView.class);
        // circle_id is added only when one was passed in; fid is always sent and "tid" is the key
        // that identifies items.
        if (!TextUtils.isEmpty(circleId)) {
            adapter.param("circle_id",circleId);
        }
        adapter.setKeyName("tid");
        adapter.param("fid", fid);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int taskId) {
                if (result.success()) {
                    JSONArray array = result.json().getJSONArray("list");
                    if (array.size() > 0) {
                        // On the first page only, a first item without "_type" chooses the wrap
                        // layout: "weibo" turns it on, anything else clears it. An item that
                        // already has "_type" leaves the layout unchanged.
                        if (taskId == 1) {
                            JSONObject jo = array.getJSONObject(0);
                            if (jo.getString("_type") == null) {
                                if (jo.getString("style_type") != null && jo.getString("style_type").equals("weibo")) {
                                    jo.put("_type", "weibo");
                                    adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                                } else {
                                    adapter.setWrapLayout(0, 0);
                                }
                            }

                        }
                        // A response whose top-level "style_type" is "flow" is regrouped into
                        // two-item rows; any other value keeps one item per row and only tags each
                        // item's "_type". A response without "style_type" is treated as a list.
                        if (!"flow".equals(result.json().getString("style_type"))) {
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject jo = array.getJSONObject(i);
                                // Maps each item's style_type to "_type" when none is set:
                                // "weibo", "friends" and "friends_comment" map to themselves,
                                // "normal" and "title_des" both map to "normal"; other values are
                                // left untagged.
                                if (jo.getString("_type") == null) {
                                    if (jo.getString("style_type") != null && jo.getString("style_type").equals("weibo")) {
                                        jo.put("_type", "weibo");
                                    }
                                    if (jo.getString("style_type") != null && jo.getString("style_type").equals("friends")) {
                                        jo.put("_type", "friends");
                                    }
                                    if (jo.getString("style_type") != null && (jo.getString("style_type").equals("normal") || jo.getString("style_type").equals("title_des"))) {
                                        jo.put("_type", "normal");
                                    }
                                    if (jo.getString("style_type") != null && jo.getString("style_type").equals("friends_comment")) {
                                        jo.put("_type", "friends_comment");
                                    }
                                }
                            }
                        } else {
                            JSONArray newArray = new JSONArray();
                            //把已加入的合并到list中 防止错位
                            if (taskId > 1) {
                                try {
                                    if (adapter.getValues().size() > 0 && ((TypeBean) adapter.getTItem((adapter.getCount() - 1))).getData() instanceof ForumDataItem) {
                                        if (((ForumDataItem) ((TypeBean) adapter.getTItem((adapter.getCount() - 1))).getData()).getFlowItem().size() == 1) {
                                            //多加入
                                            ((ForumDataItem) ((TypeBean) adapter.getTItem((adapter.getCount() - 1))).getData()).getFlowItem().add(JSON.parseObject(array.getJSONObject(0).toJSONString(), ForumDataItem.FlowItemBean.class));
                                            array.remove(0);
                                        }
                                    }
                                } catch (Exception ex) {

                                }
                            }
                            int index = 0;
                            if (array.size() > 0) {
                                JSONObject jo = array.getJSONObject(index);
                            } else {
                                index = array.size();
                            }
                            // Pairs items into rows, each holding "flow_item" with one or two
                            // items. With 5 items the bound is 5 + 5 % 2 = 6, so i is 0, 2, 4 and
                            // rows are [0,1], [2,3], [4]. With 4 items the rows are [0,1], [2,3].
                            // If the merge above emptied the page, no rows are made.
                            for (int i = index; i < array.size() + (array.size() - index) % 2; i += 2) {
                                JSONObject jo = new JSONObject();
                                JSONArray flowArray = new JSONArray();
                                newArray.add(jo);
                                jo.put("flow_item", flowArray);
                                flowArray.add(array.getJSONObject(i));
                                if ((i + 1) < array.size()) {
                                    flowArray.add(array.getJSONObject(i + 1));
                                }
                            }
                            // The rows replace the page, so each ForumDataItem holds one row
                            // rather than one thread.
                            array = newArray;
                        }
                        return TypeBean.parseList(array.toJSONString(), ForumDataItem.class);
                    }
                }
                return null;
            }
        });
        // The success callback is added after next(); it only acts on the first page and reads
        // "topcount", "toplist" and "circle" from that response.
        adapter.cache();
        listView.setAdapter(adapter);
        listView.setAutoLoad();
        adapter.next();
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int taskId) {
                if (task.getResult().success() && taskId == 1) {
                    int integer = SafeJsonUtil.getInteger(task.getResult().json(), "topcount");
                    JSONArray array = task.getResult().json().getJSONArray("toplist");
                    // A non-empty "toplist" fills the pinned header along with its count; an
                    // absent or empty one clears it.
                    if (array != null && array.size() > 0) {
                        List<ThreadContent> topList = JSON.parseArray(array.toJSONString(), ThreadContent.class);
                        if (topList != null && topList.size() >= 0) {
                            //置顶帖
                            topsV.set("topcount", integer);
                            topsV.setData(topList);
                        }
                    } else {
                        topsV.setData(null);
                    }
                    // circle feeds the tab header and details button; the sort flag is set only
                    // when the circle lists at least one sort type.
                    circle = JSON.parseObject(task.getResult().json().getJSONObject("circle").toJSONString(), ThreadCircle.class);
                    forumTabHeadView.setData(circle);
                    if (circle.getSorts() != null && circle.getSorts().getTypes() != null && circle.getSorts().getTypes().size() > 0) {
                        showSort = true;
                    }
                }
            }
        });
        forumTabHeadView.setOnAction(new ForumTabHeadView.OnAction() {
            // Remembers the last chosen sort so the filter screen opens with it.
            int sortId;

            @Override
            public void onOrderChange(ThreadCircle.OrdersBean order) {
                // Changing order drops the digest filter and reloads with the chosen order value.
                adapter.param("digest", null);
                adapter.param("order", order.getValue());
                adapter.refresh();
            }

            @Override
            public void onTypeChange(ThreadCircle.TypesBeanX.TypesBean type) {
                adapter.param("digest", null);
                // A type id of -1 removes the type param instead of sending -1.
                adapter.param("type", type.getId() != -1 ? type.getId() : null);
                adapter.refresh();
            }

            @Override
            public void onHotChange(boolean enable) {
                // Turning on digest removes every key from the last filter result before the
                // stored JSON is cleared, since filterParams reads those strings to know which
                // params to null. It also drops sortid, type and order. Turning it off only drops
                // digest and type.
                if (enable) {

                    adapter.param("digest", enable);
                    filterParams(true);
                    firstJsonStr = "";
                    secondJsonStr = "";
                    adapter.param("sortid", null);
                    adapter.param("type", null);
                    adapter.param("order", null);

                } else {
                    adapter.param("digest", null);
                    adapter.param("type", null);
                }
                adapter.refresh();
            }

            @Override
            public void onSortChange(ThreadCircle.SortsBean.TypesBeanXX item) {
                // A new sort clears the previous filter keys and digest; an id of -1 removes
                // sortid. The stored filter JSON is cleared only after the refresh call.
                sortId = item.getId();
                filterParams(true);
                adapter.param("digest", null);
                adapter.param("sortid", sortId != -1 ? sortId : null);
                adapter.refresh();
                firstJsonStr = "";
                secondJsonStr = "";
            }

            @Override
            public void onSortByFilter() {
                // Opens the filter screen with the current sort and the last filter JSON; its
                // answer comes back as request 4105.
                UrlSchemeProxy.filter_activity(BusinessListActivity.this).sortid(sortId).fid(fid).firstJsonStr(firstJsonStr).secondJsonStr(secondJsonStr).goForResult(4105);
            }


        });
    }

    /**
     * Sets digest as 1 or 0 plus one extra param; no refresh is issued, so they take effect on the
     * adapter's next load.
     */
    public void refreshDigest(String key, Object value, boolean digest) {
        adapter.param("digest", digest ? 1 : 0);
        adapter.param(key, value);

    }

    ForumTabHeadView forumTabHeadView;
    /**
     * Forum info from the first forum page; null until that page loads, which detailsClick checks.
     */
    private ThreadCircle circle;

    private double lng;
    private double lat;
    /**
     * Set in onCreate from the googleMapKey resource.
     */
    boolean hasGoogleMapKey = false;
    /**
     * Loads the circle header, sending the position only when lng is not 0. On success it stores
     * the header, name and mode, then builds the list; any parse failure is dropped and the list
     * stays unbuilt.
     */
    private void loadCircleInfo() {
        Net net = Net.url(API.Business.merchantCircleHome);
        net.param("circle_id", circleId);
        if (lng != 0) {
            net.param("lng", lng);
            net.param("lat", lat);
        }
        net.cache();
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    try {
                        businessListHeadItem = JSON.parseObject(result.getData().
                                        toJSONString(), BusinessListHeadItem.class);
                        businessListHeadItem.circleId = circleId;
                        name = businessListHeadItem.getName();
                        headV.setData(businessListHeadItem);
                        // Type "2" picks circle mode; any other value, including a missing one,
                        // picks forum mode.
                        isCircle = "2".equals(businessListHeadItem.getType());
                        intiList();
                    } catch (Exception e) {

                    }

                }

            }
        });
    }
    /**
     * Circle name from the header; passed as the title to the post screens.
     */
    private String name = "";

    /**
     * Removes headers from an earlier call before adding new ones, so repeated calls do not stack
     * duplicate headers.
     */
    private void intiList() {
        if (isCircle) {
            if (tabs != null)
                listView.removeHeaderView(tabs.getRootView());
            // Circle mode adds the two-tab strip under headV; its changes come back through
            // onTabChange.
            tabs = new ShowListHeadTab(this, "动态", "圈友");
            tabs.setVisible(View.VISIBLE);
            listView.addHeaderView(tabs.getRootView());
            tabs.setOnTabChangeListener(this);
            initCircle();
        } else {
            if (forumTabHeadView != null)
                listView.removeHeaderView(forumTabHeadView.getRootView());
            if (topsV != null)
                listView.removeHeaderView(topsV.getRootView());
            forumTabHeadView = new ForumTabHeadView(this);
            listView.addHeaderView(forumTabHeadView.getRootView());
            // Forum mode adds the tab header, then the pinned-thread header, in that order under
            // headV.
            listView.addHeaderView(topsV.getRootView());
            initForum();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed screens change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 4105 is the filter screen: its two JSON extras are stored and applied as params before
        // reload. 4104, 4099 and 4102, from the post flows, only reload.
        if (requestCode == 4105) {
            firstJsonStr = data.getStringExtra("firstJson");
            secondJsonStr = data.getStringExtra("secondJson");
            filterParams(false);
            adapter.hideProgress();
            adapter.refresh();
        } else if (requestCode == 4104) {
            adapter.hideProgress();
            adapter.refresh();
        } else if (requestCode == 4099) {
            adapter.hideProgress();
            adapter.refresh();
        } else if (requestCode == 4102){
            adapter.hideProgress();
            adapter.refresh();
        }
    }

    /**
     * Merges the keys of both filter JSON strings, where a key in the second overrides the same
     * key in the first, then sets each as an adapter param, or to null when clearAll is true.
     * Parsing an empty or malformed string throws before the final loop, so then no param is
     * changed.
     */
    public void filterParams(boolean clearAll) {
        //把筛选项中的东西加入到不吧参数中去
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            org.json.JSONObject firsJSON = new org.json.JSONObject(firstJsonStr);
            Iterator<String> it = firsJSON.keys();
            while (it.hasNext()){
                String key = it.next();
                String value = firsJSON.optString(key);
                jsonObject.put(key, value);
            }
            org.json.JSONObject secondJSON = new org.json.JSONObject(secondJsonStr);
            Iterator<String> itt = secondJSON.keys();
            while (itt.hasNext()){
                String key = itt.next();
                String value = secondJSON.optString(key);
                jsonObject.put(key, value);
            }
            Iterator<String> ittt = jsonObject.keys();
            while (ittt.hasNext()){
                String key = ittt.next();
                String value = jsonObject.optString(key);

                adapter.param(key, clearAll ? null : value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 0 is the idle state: the floating button slides back when the list stops and
        // slides away while it moves.
        if (scrollState == 0) {
            switchIn();
            isScrolling = false;
        } else {
            switchOut();
            isScrolling = true;
        }
    }

    /**
     * Flags that keep only one slide animation running; isSwitchShow tells whether the button is
     * in its resting place.
     */
    boolean isSwitchining = false;
    boolean isSwitchOuting = false;
    boolean isSwitchShow = true;
    boolean isScrolling = false;
    /**
     * Does nothing if the button is already shown or a slide is running.
     */
    public void switchIn() {
        if (isSwitchShow || isSwitchOuting || isSwitchining) {
            return;
        }
        isSwitchining = true;
        // The animated value runs from minus 50dp to 0 and translationX is -3 times it, so the
        // button moves from 150dp to the right back to 0. At density 2 that is 300px down to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-IUtil.dip2px(getActivity(), 50), 0.0f);
        valueAnimator.setTarget(floatAdV);
        valueAnimator.setDuration(300).start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = true;
                isSwitchining = false;
                // If scrolling started again during the slide, the button leaves at once, so its
                // place always follows the last scroll state.
                if (isScrolling) {
                    switchOut();
                }
            }
        });
        //更新监听
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationX(floatAdV, -3 * (float) animation.getAnimatedValue());
            }
        });

    }

    /**
     * Reverse of switchIn: translationX goes from 0 to 3 times 50dp to the right, and when it ends
     * it returns if the list is already idle.
     */
    public void switchOut() {
        if (!isSwitchShow || isSwitchOuting || isSwitchining) {
            return;
        }
        isSwitchOuting = true;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, -IUtil.dip2px(getActivity(), 50));
        valueAnimator.setTarget(floatAdV);
        valueAnimator.setDuration(300).start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = false;
                isSwitchOuting = false;
                if (!isScrolling) {
                    switchIn();
                }
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationX(floatAdV, -3 * (float) animation.getAnimatedValue());
            }
        });
    }

    /**
     * Container that the circle tabs move into when pinned under the bar.
     */
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;

    /**
     * Passed to the tabs' isOutParent check.
     */
    int offset;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (isCircle) {
            // Circle tabs are pinned when they report being out of their parent or when the first
            // visible row has reached the last header; otherwise they return to the list.
            if (tabs.isOutParent(offset) || firstVisibleItem + 1 > listView.getHeaderViewsCount() - 1) {
                tabs.tabsAddTo(tabsLayout);
            } else {
                tabs.resetTabs();
            }
        }
        // Position 2 switches the bar to opaque once it is scrolled 152dp or more out of view;
        // later positions are always opaque and earlier ones transparent.
        if (firstVisibleItem == 2) {
            View firstVisibleItemView = view.getChildAt(0);
            if (firstVisibleItemView != null) {
                int itemTop = -firstVisibleItemView.getTop();

                if (IUtil.px2dip(this, itemTop) >= 152) {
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
     * Transparent look over the header image: white icons and text, no line, and the fade drawable
     * as background.
     */
    private void setTranBg() {
        iconNaviBack.setImageResource(R.drawable.pic);
        naviLine.setBackgroundColor(Color.alpha(0));
        naviBackText.setTextColor(Color.WHITE);
        navigatorBar.setBackgroundColor(Color.alpha(0));
        searchV.setImageResource(R.drawable.navi_icon_search_white);
        shareV.setImageResource(R.drawable.navi_icon_share_white);
        detailV.setImageResource(R.drawable.navi_icon_detail_white);
        navigatorBar.setBackground(navi_fade_bg);
    }

    /**
     * Opaque look once the header is scrolled away: bar colour, dark icons, back text in
     * navigator_action and a visible bottom line.
     */
    private void setWidthBg() {
        navigatorBar.setBackgroundColor(getResources().getColor(R.color.navigator_bg));
        iconNaviBack.setImageResource(R.drawable.navi_icon_back);
        int bg = getResources().getColor(R.color.navigator_bg);
        int action = getResources().getColor(R.color.white);
        searchV.setImageResource(R.drawable.navi_icon_search_f);
        shareV.setImageResource(R.drawable.navi_icon_share);
        detailV.setImageResource(R.drawable.navi_icon_detail);
        naviBackText.setTextColor(navigator_action);

        naviLine.setBackgroundColor(getResources().getColor(R.color.list_line));
    }

    @Override
    public void onTabChange(int index) {
        // Hands the tab index to the handler, which swaps the adapter on the main thread.
        handler.sendEmptyMessageAtTime(index,100);
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 shows the friends list; any other index shows the feed. The list then
            // jumps to its last header so the tabs stay in view after the swap.
            if (msg.what == 1) {
                listView.setAdapter(pageAdapter);
            } else {
                listView.setAdapter(adapter);
            }
            listView.setSelection(listView.getHeaderViewsCount() - 1);
        }
    };
}
