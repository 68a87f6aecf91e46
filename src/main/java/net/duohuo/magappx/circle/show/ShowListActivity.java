/*
 * Hosts a circle's tabbed list screen: navigation actions for search, join and share, a tab strip
 * bound to a ViewPager, and a floating button that opens a posting menu. onCreate settles the
 * circle id, plays a loading animation and requests the circle's configuration. On success, init
 * parses the circle header into circleJson, isJoin and circleTitle and rebuilds the tab list and
 * pager. The join, share, posting and scroll-to-top handlers all read that shared state, so before
 * init runs they see the defaults: an empty title, not joined, and no circle JSON.
 */
package net.duohuo.magappx.circle.show;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowCircleInfo;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.SecTabView;
import net.duohuo.magappx.main.login.UserApi;

public class ShowListActivity extends MagBaseActivity  {

    @BindView(R.id.navi_action)
    ImageView naviAction;
    @BindView(R.id.navi_action_second)
    ImageView joinV;
    @BindView(R.id.navi_action_third)
    ImageView shareV;
    @BindView(R.id.tabs)
    SecTabView tabsBox;
    @BindView(R.id.page)
    ViewPager viewPager;
    @Extra
    String circleId;
    /**
     * Starts empty rather than null; init overwrites it with the circle name, and floatButtonClick
     * resets it to "" if it became null.
     */
    String circleTitle = "";

    private List<Tab> tabs = new ArrayList<>();
    /**
     * Parallel to tabs: one slot per tab, filled lazily with the fragment created for that
     * position.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Circle header from the last successful config response; null until init has run.
     */
    JSONObject circleJson;
    private boolean isJoin;
    EventBus bus;
    /**
     * True when the navigator background string resource is "FFFFFF"; it selects dark icons for a
     * white bar and white icons otherwise.
     */
    private boolean isWhite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_show_multiple_activity);

        // With no circleId extra, this falls back to the site config's tab circle id, and to the
        // literal "tab_circle_id" when that is also empty, so circleId is never empty after this
        // block and the share icon below is always shown.
        if (TextUtils.isEmpty(circleId)) {
            SiteConfig siteConfig = Ioc.get(SiteConfig.class);
            if (siteConfig.tabcontent != null) {
                circleId = siteConfig.tabcontent.getString("circle_id");
            }
            if (TextUtils.isEmpty(circleId)) {
                circleId = "tab_circle_id";
            }
        }

        //圈子界面分享的图标
        shareV.setVisibility(TextUtils.isEmpty(circleId) ? View.GONE : View.VISIBLE);
        isWhite = "FFFFFF".equals(getResources().getString(R.string.navigator_bg));
        if (isWhite) {
            shareV.setImageResource(R.drawable.navi_icon_more);
        } else {
            shareV.setImageResource(R.drawable.navi_icon_more_white);
        }

        // The forground drawable is cast to AnimationDrawable and runs as a loading indicator
        // until the config response arrives.
        ImageView forgroundV = (ImageView) findViewById(R.id.forground);
        ((AnimationDrawable)forgroundV.getDrawable()).start();

        Net net = Net.url(API.Show.circleConfig);
        net.param("circle_id", circleId);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result data) {
                // Stops and hides the loading animation whether or not the request succeeded; only
                // a successful result reaches init.
                ImageView forgroundV = (ImageView) findViewById(R.id.forground);
                ((AnimationDrawable)forgroundV.getDrawable()).stop();
                forgroundV.setVisibility(View.GONE);
                if (!data.success()) {
                    return;
                }
                init(data);
            }
        });

        getNavigator().setAction(R.drawable.navi_icon_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens the site's configured seek URL scoped to the current circleId.
                UrlSchemeProxy.search(getActivity()).url(Ioc.get(SiteConfig.class).seekUrl).circleId(circleId).go();
            }
        });

    }


    /**
     * Rebuilds tabs and fragments from a config result; clearing first means a second call
     * replaces the previous set instead of appending to it.
     */
    public void init(final Result result) {
        //清空
        this.fragments.clear();
        this.tabs.clear();
        circleJson = SafeJsonUtil.getJSONObject(result.json(), "circle_basic_information");
        // The title and join icon change only when the header object is present; otherwise they
        // keep their current values.
        if (circleJson != null) {
            this.circleTitle = SafeJsonUtil.getString(circleJson, "name");
            isJoin = SafeJsonUtil.getBoolean(circleJson, "isjoined");
            setTitle(circleTitle);
            if (isWhite) {
                joinV.setImageResource(isJoin ? R.drawable.navi_attention_u : R.drawable.navi_attention_n);
            } else {
                joinV.setImageResource(isJoin ? R.drawable.navi_attention_white_u : R.drawable.navi_attention_white_n);
            }
        }

        // A null or empty parsed list is replaced by one tab named "默认" (default), so the pager
        // always has at least one page.
        this.tabs = SafeJsonUtil.parseList(result.getList(), Tab.class);
        if (tabs == null || tabs.isEmpty()) {
            if (tabs == null) {
                tabs = new ArrayList<>();
            }
            Tab tab = new Tab();
            tab.name = "默认";
            tabs.add(tab);
        }

        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            // Tabs with is_info "1" keep the link from the server. Any other tab is routed by
            // style_type: "grid" maps to the showStaggeredVideoListFragment scheme path and any
            // other style to showMultiplelist, both prefixed with the app_code string.
            if (!"1".equals(tab.is_info)) {
                if ("grid".equals(tab.style_type)) {
                    tab.link = getResources().getString(R.string.app_code) + "://showStaggeredVideoListFragment";

                } else {
                    tab.link = getResources().getString(R.string.app_code) + "://showMultiplelist";
                }
            }
            tabs.set(i, tab);
            // Adds a null slot so that fragments.size() matches tabs.size() and getItem can index
            // it.
            this.fragments.add(null);
        }

        // The tab strip is shown only with two or more tabs; a single tab still fills the pager.
        tabsBox.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
        tabsBox.addTabs(tabs);
        tabsBox.bindPage(viewPager);

        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(
                getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the cached fragment for a position if one exists, so each tab's fragment
                // is built and configured once per init.
                if (fragments.get(position) != null) {
                    return fragments.get(position);
                }
                Fragment fragment = UrlScheme.urlToFragment(tabs.get(position).link);
                // An unresolved link yields a bare Fragment that is not cached, so the lookup runs
                // again the next time this position is requested.
                if (fragment == null) {
                    return new Fragment();
                }
                // Keeps any arguments the scheme already set and adds to them.
                Bundle extras = fragment.getArguments();
                if (extras == null) {
                    extras = new Bundle();
                }
                extras.putString("style_type", tabs.get(position).style_type);
                // Only the first page receives the circle header sections as JSON strings, taken
                // from the response captured by this init call.
                if (position == 0) {
                    extras.putString("circle_basic_information", SafeJsonUtil.getString(result.json(), "circle_basic_information"));
                    extras.putString("circle_active_list", SafeJsonUtil.getString(result.json(), "circle_active_list"));
                    extras.putString("circle_top_forum", SafeJsonUtil.getString(result.json(), "circle_top_forum"));
                    extras.putString("circle_index_assembly", SafeJsonUtil.getString(result.json(), "circle_index_assembly"));
                    extras.putString("circle_index_config", SafeJsonUtil.getString(result.json(), "circle_index_config"));
                }
                // Per-tab params, when present, go in as a JSON string under multiple_params.
                if (tabs.get(position).params != null) {
                    extras.putString("multiple_params", tabs.get(position).params.toJSONString());
                }
                extras.putString("circle_id", circleId);
                fragment.setArguments(extras);
                fragments.set(position, fragment);
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                // A NullPointerException thrown by the base finishUpdate is swallowed, so it does
                // not end the pager update with a crash.
                try {
                    super.finishUpdate(container);
                } catch (NullPointerException nullPointerException) {
                }
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager treat every page as changed on a data-set change,
                // so pages are rebuilt rather than reused.
                return PagerAdapter.POSITION_NONE;
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.navi_action_second)
    public void joinClick() {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The endpoint depends on the current isJoin: a joined circle posts to the
                // cancel-attention call, any other to the attention call.
                Net net = Net.url(isJoin ? "https://app.host.example/mag/circle/v1/show/circleCancleAttention" : "https://app.host.example/mag/circle/v1/show/circleAttention");
                net.param("circle_id", circleId);
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result data) {
                        // Flips state only on a successful response, so the icon follows the
                        // server state.
                        if (!data.success()) {
                            return;
                        }
                        isJoin = !isJoin;
                        // Uses the same icon pairs as init, chosen by isWhite.
                        if (isWhite) {
                            joinV.setImageResource(isJoin ? R.drawable.navi_attention_u : R.drawable.navi_attention_n);
                        } else {
                            joinV.setImageResource(isJoin ? R.drawable.navi_attention_white_u : R.drawable.navi_attention_white_n);
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.navi_action_third)
    public void shareClick() {
        // Share data comes from circleJson's shareInfo; if it does not parse into ShareData, a
        // toast asks the user to try again later ("data loading") and nothing opens.
        ShowCircleInfo.ShareData sd = SafeJsonUtil.parseBean(SafeJsonUtil.getString(circleJson, "shareInfo"), ShowCircleInfo.ShareData.class);
        if (sd == null) {
            showToast("数据加载中，请稍后再试...");
            return;
        }
        Share share = new Share();
        share.platforms = "ALL";
        share.pic = sd.getSharePic();
        share.title = sd.getTitle();
        share.description = sd.getDes();
        share.url = sd.getShareUrl();
        share.shareType = share.shareChatCard;
        share.typeText = share.circle;
        // Both the chat link and the original link point back to this screen's showList scheme
        // with the current circleId.
        share.toChatUrl = UrlScheme.appcode + "://showList?circleId=" + circleId;
        share.originalUrl = UrlScheme.appcode + "://showList?circleId=" + circleId;
        Share.Wxapplet wxapplet = share.new Wxapplet();
        wxapplet.ghId = SafeJsonUtil.getString(circleJson, "shareInfo.wxapplet.gh_id");
        wxapplet.path = SafeJsonUtil.getString(circleJson, "shareInfo.wxapplet.path");
        share.wxapplet = wxapplet;
        SharePopWindow popWindow = new SharePopWindow(getActivity());
        popWindow.setShare(share);
        popWindow.setTopicStyle();
        popWindow.showWordOfCommand();
        popWindow.setCallBack(new SharePopWindow.CallBack() {
            @Override
            public void onCard() {
                // The card option uses a separate card_sharedata object. Without it the tap does
                // nothing, and a missing cover or description becomes "" before the share-card
                // screen opens.
                Share share = SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(circleJson, "card_sharedata"), Share.class);

                if (share == null) {
                    return;
                }
                if (share.coverPicUrl == null) {
                    share.coverPicUrl = "";
                }

                if (share.description == null) {
                    share.description = "";
                }

                UrlSchemeProxy.shareCard(getActivity())
                        .linkUrl(share.url)
                        .topicHeadBgUrl(share.coverPicUrl)
                        .topicHeadUrl(share.pic)
                        .topicTitle(share.title)
                        .des(share.description)
                        .go();
            }

            @Override
            public void onReport() {

            }

            @Override
            public void onShareSuccess(String shareType) {

            }

            @Override
            public void onRefresh() {

            }
        });
        popWindow.show(getActivity());
    }


    @OnClick(R.id.floatButton)
    public void floatButtonClick() {
        // Logged-out users are sent to login instead of seeing the menu.
        if (!UserApi.checkLogin()) {
            UrlSchemeProxy.login(getActivity()).go();
            return;
        }
        if (circleTitle == null) {
            circleTitle = "";
        }
        ActionSheet actionSheet = new ActionSheet(getActivity());
        final View shootView = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        // The shoot item shows the advanced label and description only when the site config's
        // senior-shoot flag is "1" and the tab config's video flag is set; otherwise it shows the
        // plain label with no description.
        if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()) {
            ((TextView) shootView.findViewById(R.id.name)).setText(R.string.post_shooting_advanced);
            ((TextView) shootView.findViewById(R.id.des)).setText(R.string.post_shooting_advanced_des);
        } else {
            ((TextView) shootView.findViewById(R.id.name)).setText(R.string.post_shooting);
            ((TextView) shootView.findViewById(R.id.des)).setVisibility(View.GONE);
        }
        final View galleryV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) galleryV.findViewById(R.id.name)).setText(R.string.post_album);
        ((TextView) galleryV.findViewById(R.id.des)).setVisibility(View.GONE);
        final View topicV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) topicV.findViewById(R.id.name)).setText(R.string.post_text);
        ((TextView) topicV.findViewById(R.id.des)).setText(R.string.post_text_des);
        final View bokeV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) bokeV.findViewById(R.id.name)).setText(R.string.post_article);
        ((TextView) bokeV.findViewById(R.id.des)).setText(R.string.post_article_des);

        // Tags "0" to "3" mark shoot, album, text and article, matching the case numbers handled
        // in onAction.
        shootView.setOnClickListener(actionSheet);
        shootView.setTag("0");
        galleryV.setTag("1");
        topicV.setTag("2");
        bokeV.setTag("3");
        galleryV.setOnClickListener(actionSheet);
        actionSheet.addItemView(shootView);
        actionSheet.addItemView(galleryV);
        actionSheet.addItemView(topicV);
        topicV.setOnClickListener(actionSheet);
        // The article item is added only when the circle header's open_content_text equals 1, so
        // case 3 can only come from a circle that allows long posts.
        if (SafeJsonUtil.getInteger(circleJson, "open_content_text") == 1) {//是否显示长文
            actionSheet.addItemView(bokeV);
            bokeV.setOnClickListener(actionSheet);
        }
        actionSheet.show(getActivity());
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer action) {
                switch (action) {
                    // Shooting and album picking open the post screen with a preselected source,
                    // while text opens it with none; the album and text options share one request
                    // code.
                    case 0:
                        //拍摄
                        UrlSchemeProxy.showPost(getActivity())
                                .addVideoFromCamera(true)
                                .circle_id(circleId)
                                .circleTitle(circleTitle)
                                .goForResult(4099);
                        break;
                    case 1:
                        //相册
                        UrlSchemeProxy.showPost(getActivity())
                                .addPicFromPick(true)
                                .circle_id(circleId)
                                .circleTitle(circleTitle)
                                .goForResult(4102);
                        break;

                    case 2:
                        //文字
                        UrlSchemeProxy.showPost(getActivity())
                                .circle_id(circleId)
                                .circleTitle(circleTitle)
                                .goForResult(4102);
                        break;
                    case 3:
                        // Article posting goes to a separate long-content screen and uses go
                        // rather than goForResult.
                        UrlSchemeProxy.longcontentPost(getActivity())
                                .circleId(circleId)
                                .title(circleTitle).go();

                }
            }

        });

    }

    @OnClick(R.id.navi_bar)
    public void naviBarClick() {
        // Scrolls the current page's list back to the top when the navigation bar is tapped. The
        // size check guards positions beyond the fragments list, such as before init has filled
        // it, and nothing happens if the fragment has no view or no listview child.
        int size = fragments.size();
        int position = viewPager.getCurrentItem();
        Fragment fragment1 = null;
        if (size > position) {
            fragment1 = fragments.get(viewPager.getCurrentItem());
        }
        ListView listView = null;
        if (fragment1 != null && fragment1.getView() != null) {
            listView = (ListView) fragment1.getView().findViewById(R.id.listview);
        }
        if (listView != null) {
            listView.smoothScrollToPosition(0);
        }
    }


}
