/*
 * Shows one circle's feed: a header of promoted views above a tabbed pager of category lists, with
 * pull-to-refresh and a camera button for posting. onCreateView inflates the layout once, works
 * out the circle id and calls init, which wires the buttons and refresh and posts the first cached
 * loadCircleInfo(false). That first successful load fills the shared state (circleId, circleTitle,
 * model, catArray, tabs, fragments, pagerAdapter) and builds the pager and tab strip. Later
 * refreshes call loadCircleInfo(true), which only redraws the header, and refresh the list on the
 * current page; the refresh listener chooses that path only once pagerAdapter exists.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowListHeadModel;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.common.view.ScollerTopCallback;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Pager pages are built lazily from the server's category list, and the sticky layout is the only
 * pull-to-refresh owner, so each page is told not to refresh itself.
 */
public class ShowIndexListFragment extends TabFragment {
    /**
     * Cached root view: onCreateView inflates only while this is null, so a recreated view
     * hierarchy reuses the same tree and skips init and the first load.
     */
    View view;
    /**
     * Raw "cat_info" array from the circle response, one entry per tab; getItem reads "system",
     * "link", "cat_id" and "style_type" from it by pager position.
     */
    JSONArray catArray;
    @BindView(R.id.navi_action)
    ImageView naviAction;
    @BindView(R.id.navi_action_second)
    ImageView shareV;
    @BindView(R.id.navi_action_third)
    ImageView details;
    EventBus bus;
    SiteConfig config;

    @BindView(R.id.sticky)
    RefreshScollStickyNavLayout stickyNavLayout;
    @BindView(R.id.id_stickynavlayout_indicator)
    MagicIndicator tabBox;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @BindView(R.id.topbox)
    LinearLayout topBoxV;

    @BindView(R.id.observer)
    View observerV;
    FragmentStatePagerAdapter pagerAdapter;
    /**
     * Page cache with the same indices as catArray; the first load fills it with nulls and getItem
     * replaces each slot the first time its page is asked for.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Parsed from the same catArray, so tabs.get(i) and fragments.get(i) describe one tab; its
     * size drives both pager counts and whether the strip shows.
     */
    List<Tab> tabs;

    /**
     * Passed to the posting screens; set from the loaded circle's name or from the jump_to_circle
     * config.
     */
    String circleTitle = "";

    /**
     * Starts as the intent extra, falls back to the site config and then a fixed literal, and is
     * replaced by the id the server returns and by jump_to_circle when the camera button is used.
     */
    String circleId;
    @BindView(R.id.navigator_bar)
    View normalNaviV;
    @BindView(R.id.navibar)
    NavibarView navibarView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this guard every onCreateView would inflate a new tree and start another load.
        if (view == null) {
            view = inflater.inflate(
                    R.layout.test_show_index_list, null);
            // The loading animation runs until the first non-refresh result arrives;
            // loadCircleInfo stops and hides it.
            ImageView forgroundV = (ImageView) view.findViewById(R.id.forground);
            ((AnimationDrawable) forgroundV.getDrawable()).start();
            View back = view.findViewById(R.id.navi_back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            view.setBackgroundResource(R.color.white);
            // Binding must happen before observerV and the other bound views are used just below
            // and in init.
            ButterKnife.bind(this, view);
            ProxyTool.inject(this);
            observerV.setBackgroundResource(R.color.grey_bg);
            circleId = getActivity().getIntent().getStringExtra("circleId");
            config = Ioc.get(SiteConfig.class);
            // No circleId in the intent means the fragment is hosted as a tab, so the title
            // becomes the tab label and the back button is taken out of its parent.
            if (TextUtils.isEmpty(circleId)) {
                if(config.tabcontent != null){
                    circleId = config.tabcontent.getString("circle_id");
                }
                if (TextUtils.isEmpty(circleId)) {
                    // If neither the intent nor tabcontent gives an id, this literal is sent as
                    // circle_id; a successful response then replaces circleId with the real id.
                    circleId = "tab_circle_id";
                }
                ((TextView) view.findViewById(R.id.navi_title)).setText(getResources().getString(R.string.tab_mid));

                ((ViewGroup) back.getParent()).removeView(back);
            }

            // Runs only on the first inflate, together with the rest of this block.
            init();
        }
        return view;
    }

    public void init() {
        // Tapping the navibar's scroll-to-top calls refresh(), which asks the sticky layout to
        // auto-refresh and so reaches the onRefresh listener below.
        navibarView.setScollerToTopCallback(new ScollerTopCallback(){
            @Override
            public void scollToTop() {
                refresh();
            }
        });
        naviAction.setVisibility(View.VISIBLE);
        naviAction.setImageResource(R.drawable.toolbar_icon_camera_n);
        naviAction.setOnClickListener(naviActionClick);
        naviAction.setOnLongClickListener(naviActionLongClick);
        shareV.setVisibility(View.GONE);
        details.setVisibility(View.GONE);
        // Gives the pager an initial height of 120dp converted to pixels for this screen.
        stickyNavLayout.initViewPagerHeight(IUtil.dip2px(getContext(), 120));
        stickyNavLayout.setObserverView(observerV);
        // Pull-to-refresh: once the pager exists, the header is reloaded without cache and the
        // current page's list is refreshed, and the pull header closes when that list load reports
        // back. Any exception here, for example a ClassCastException when the current page is not
        // a BaseFragment, closes the header with the failure text.
        stickyNavLayout.setOnRefreshListener(new RefreshScollStickyNavLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    if(pagerAdapter != null){
                        loadCircleInfo(true);
                        // getItem returns the cached fragment for this position when there is one,
                        // so this is normally the page on screen.
                        DataPageAdapter adapter = ((BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).getAdapter();
                        if (adapter != null) {
                            // Closes the pull header with a success text or the server's message;
                            // a load with no result returns without closing it.
                            adapter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                @Override
                                public void onLoadSuccess(Task task, int sign) {
                                    if(task.getResult() == null){
                                        return;
                                    }
                                    stickyNavLayout.onTopBack(true, task.getResult().success() ? "刷新完成" : task.getResult().msg());
                                }
                            });
                            adapter.refresh();
                        } else {
                            // Pages that use a recycler adapter instead of a DataPageAdapter are
                            // handled here; only a callback with sign 1 closes the header.
                            DataPageRecycleAdapter recyleAdapter = ((BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).getDataPageRecycleAdapter();
                            if (recyleAdapter != null) {
                                recyleAdapter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                    @Override
                                    public void onLoadSuccess(Task task, int sign) {
                                        if(sign == 1){
                                            stickyNavLayout.onTopBack(true, task.getResult().success() ? "刷新完成" : task.getResult().msg());
                                        }
                                    }
                                });
                                recyleAdapter.refresh();
                            }
                        }
                    } else {
                        // No pager yet, for example because the first load failed: repeat the
                        // first-time load, cache included, and close the header at once without
                        // waiting for it.
                        loadCircleInfo(false);
                        stickyNavLayout.onTopBack(true, "刷新完成");
                    }

                } catch (Exception e) {
                    stickyNavLayout.onTopBack(true, "刷新失败");
                }
            }
        });
        // Posting defers the first load to a later main-thread message, so it starts after
        // onCreateView has returned the view.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadCircleInfo(false);
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null here. A homePosition of 0 or more shows the navibar set
        // to that position and hides the normal bar; the default -1 shows the normal bar instead.
        int homePosition = getArguments().getInt("homePosition", -1);
        if(homePosition >= 0){
            navibarView.setData(homePosition);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        }else{
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stays null until a circle response parses; setAction and the navibar read it to decide
     * whether long-article posting is offered.
     */
    ShowListHeadModel model=null;

    /**
     * Requires login first. With no jump_to_circle config it opens the group tree scheme with
     * type=1; otherwise it takes that JSON's id and name as the target circle and shows the
     * posting sheet. If the JSON does not parse, the sheet is not shown.
     */
    View.OnClickListener naviActionClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack(){

                @Override
                public void onLogin() {
                    if(config == null){
                        return;
                    }
                    if(TextUtils.isEmpty(config.jump_to_circle)) {
                        UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://groupTree?type=1");
                    }else{
                        try{
                            JSONObject obj = JSON.parseObject(config.jump_to_circle);
                            circleId = obj.getString("id");
                            circleTitle = obj.getString("name");
                            setAction();
                        }catch (Exception e){
                            e.getMessage();
                        }
                    }
                }
            });
        }
    };

    /**
     * Same login and config checks as the click, but skips the sheet and opens the post screen
     * straight away for the configured circle, leaving circleId and circleTitle unchanged.
     */
    View.OnLongClickListener naviActionLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack(){
                @Override
                public void onLogin() {
                    if(config == null){
                        return;
                    }
                    if(TextUtils.isEmpty(config.jump_to_circle)) {
                        UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://groupTree?type=1");
                    }else{
                        try{
                            JSONObject obj = JSON.parseObject(config.jump_to_circle);
                            UrlSchemeProxy.showPost(getActivity()).circle_id(obj.getString("id")).circleTitle(obj.getString("name")).go();
                        }catch (Exception e){

                        }
                    }
                }
            });
            // Returning true consumes the long click, so the view's normal click handling does
            // not also run.
            return true;
        }
    };

    /**
     * Builds a sheet of two or three items from one item layout; their tags "0", "1" and "2" match
     * the cases handled in onAction below.
     */
    private void setAction() {

        final ActionSheet actionSheet = new ActionSheet(getActivity());
        View takeVideo = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);

        // The advanced shooting label and description are used only when the config flag equals
        // "1" and the TabConfig video flag is on; otherwise the plain label is shown with no
        // description.
        if(!"1".equals(config.global_is_open_senior_shoot) || !TabConfig.getInstance().isQiniu_video()) {
            ((TextView) takeVideo.findViewById(R.id.name)).setText(R.string.post_shooting);
            ((TextView) takeVideo.findViewById(R.id.des)).setVisibility(View.GONE);
        }else{
            ((TextView) takeVideo.findViewById(R.id.name)).setText(R.string.post_shooting_advanced);
            ((TextView) takeVideo.findViewById(R.id.des)).setText(R.string.post_shooting_advanced_des);
        }

        View takePhoto = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) takePhoto.findViewById(R.id.name)).setText(R.string.post_album);
        ((TextView) takePhoto.findViewById(R.id.des)).setVisibility(View.GONE);

        View chooseArticle = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) chooseArticle.findViewById(R.id.name)).setText(R.string.post_article);
        ((TextView) chooseArticle.findViewById(R.id.des)).setText(R.string.post_article_des);
        takeVideo.setOnClickListener(actionSheet);
        takeVideo.setTag("0");
        takePhoto.setTag("1");
        chooseArticle.setTag("2");
        takePhoto.setOnClickListener(actionSheet);
        actionSheet.addItemView(takeVideo);
        actionSheet.addItemView(takePhoto);
        // The article item is added and made clickable only after a circle has loaded whose
        // openContentText is 1, so before the first load the sheet offers video and photo only.
        if(model!=null&&model.getCircle().getOpenContentText() == 1){
            actionSheet.addItemView(chooseArticle);
            chooseArticle.setOnClickListener(actionSheet);
        }
        // The action listener is attached right after show; choices reach onAction through the
        // item click listeners set above.
        actionSheet.show(getActivity());
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {

            @Override
            public void onAction(Integer action) {
                switch (action) {
                    case 0://拍摄
                        // Each choice passes the current circleId and circleTitle; video and photo
                        // open the post screen for a result, the article editor opens without one.
                        UrlSchemeProxy.showPost(getActivity()).addVideoFromCamera(true).circle_id(circleId).circleTitle(circleTitle).goForResult(4099);
                        break;
                    case 1://相册
                        UrlSchemeProxy.showPost(getActivity()).addPicFromPick(true).circle_id(circleId).circleTitle(circleTitle).goForResult(4102);
                        break;
                    case 2://长文
                        UrlSchemeProxy.longcontentPost(getActivity()).circleId(circleId).title(circleTitle).go();
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 载入圈子信息
     */
    private void loadCircleInfo(final boolean isRefresh) {
        // The request is keyed on the current circleId, so the literal fallback or a
        // jump_to_circle id is what gets sent.
        Net net = Net.url("https://api.circle.example/mag/circle/v2/show/circleInfoV2?circle_id=" + circleId);
        // Only first-time loads may use the cache; refreshes always ask the network.
        if(!isRefresh){
            net.cache();
        }
        net.showProgress(false);
        net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Only a first-time load ends the loading animation, since a refresh
                        // happens after it is already gone.
                        if(!isRefresh){
                            ImageView forgroundV = (ImageView) view.findViewById(R.id.forground);
                            ((AnimationDrawable) forgroundV.getDrawable()).stop();
                            forgroundV.setVisibility(View.GONE);
                        }
                        if (result.success()) {
                            try{
                                String content = result.plain();
                                // The server's id replaces circleId, so the pages and posts
                                // created later use it. If any step here throws, the remaining
                                // fields keep their old values but header and tab building below
                                // still run.
                                circleId = result.json().getJSONObject("circle").getString("id");
                                model = JSON.parseObject(content, ShowListHeadModel.class);
                                navibarView.setOpenContentText(model!=null&&model.getCircle().getOpenContentText() == 1);
                                circleTitle = model.getCircle().getName();

                            }catch (Exception e){

                            }
                            // Read before the refresh check, so a refresh also updates catArray
                            // while tabs and the built pages stay as they were.
                            catArray = SafeJsonUtil.getJSONArray(result.json(), "cat_info");
                            JSONArray topOpratation = (JSONArray) result.get("opration_recommend");
                            // The header box is cleared first so each refresh redraws the promoted
                            // views instead of adding a second copy.
                            topBoxV.removeAllViews();
                            DataViewUtil.addView(topBoxV, topOpratation);
                            // When at least one promoted view exists, a spacer layout is appended
                            // and its blank area made transparent.
                            if (topOpratation.size() > 0) {
                                View blank = LayoutInflater.from(getActivity()).inflate(R.layout.dataview_wrap_layout_q, null);
                                topBoxV.addView(blank);
                                topBoxV.findViewById(R.id.dataview_blank).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                            }

                            // A refresh ends here, keeping the existing pager, strip and pages.
                            if(isRefresh){
                                return;
                            }

                            // Pre-sizes the cache so getItem can call set(position); three
                            // categories give [null, null, null].
                            for(int i=0; i < catArray.size(); i++){
                                fragments.add(null);
                            }
                            tabs =  SafeJsonUtil.parseList(catArray, Tab.class);

                            // With one tab or none the strip is hidden and the sticky layout is
                            // told there is no navigation bar.
                            stickyNavLayout.hasNavi(tabs.size() > 1);
                            tabBox.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
                            // Pages are created on first request and then served from the
                            // fragments cache.
                            pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
                                @Override
                                public Fragment getItem(int position) {
                                    // A cached fragment is returned as is, so its arguments are
                                    // set only once.
                                    if(fragments.get(position) != null){
                                        return fragments.get(position);
                                    }
                                    Fragment fragment=null;
                                    String catId = "";
                                    String style_type = "";
                                    JSONObject object = SafeJsonUtil.getJSONObjectFromArray(catArray, position);
                                    // A system category with no link gets a built-in feed: cat_id
                                    // "4" gives the nearby feed and any other id the new feed,
                                    // each in grid or list form by style_type. Example: system
                                    // "1", empty link, cat_id "4", style_type "grid" gives
                                    // ShowNearByGridFragment. Every other entry is built from its
                                    // link.
                                    boolean system = "1".equals(SafeJsonUtil.getString(object, "system"));
                                    if(system && TextUtils.isEmpty(SafeJsonUtil.getString(object, "link"))){
                                        catId = SafeJsonUtil.getString(object, "cat_id");
                                        style_type = SafeJsonUtil.getString(object, "style_type");
                                        if("4".equals(catId)){
                                            if("4".equals(catId)){
                                                if("grid".equals(style_type)){
                                                    fragment = new ShowNearByGridFragment();
                                                }else{
                                                    fragment = new ShowNearByFragment();
                                                }
                                            }
                                        }else{
                                            if("grid".equals(style_type)){
                                                fragment = new ShowNewGridFragment();
                                            }else{
                                                fragment = new ShowNewFragment();
                                            }

                                        }
                                    }else{
                                        fragment = UrlScheme.urlToFragment(tabs.get(position).link);
                                    }
                                    // If the link gives no fragment, a blank Fragment is shown and
                                    // not cached, so the next getItem for that position tries
                                    // again.
                                    if(fragment == null) {
                                        return new Fragment();
                                    };
                                    // Set both on the object and in the arguments, because the
                                    // sticky layout owns pull-to-refresh.
                                    if(fragment instanceof BaseFragment){
                                        ((BaseFragment) fragment).setRefreshable(false);
                                    }
                                    // Arguments already set by urlToFragment are kept; cat_id is
                                    // only written when absent, and for linked tabs catId is still
                                    // the empty string.
                                    Bundle bundle = fragment.getArguments();
                                    if(bundle == null){
                                        bundle = new Bundle();
                                    }
                                    bundle.putBoolean("refreshable", false);
                                    bundle.putString("circle_id", circleId);
                                    if(!bundle.containsKey("cat_id")) {
                                        bundle.putString("cat_id", catId);
                                    }
                                    bundle.putString("style_type", style_type);
                                    fragment.setArguments(bundle);
                                    fragments.set(position, fragment);
                                    return fragments.get(position);
                                }

                                @Override
                                public int getCount() {
                                    // Zero pages until tabs has been parsed.
                                    return tabs == null?0:tabs.size();
                                }

                                @Override
                                public void finishUpdate(ViewGroup container) {
                                    // A NullPointerException thrown while the base class finishes
                                    // a page update is swallowed so it does not crash the screen.
                                    try {
                                        super.finishUpdate(container);
                                    } catch (NullPointerException nullPointerException) {
                                    }
                                }

                                @Override
                                public void destroyItem(ViewGroup container, int position, Object object) {
                                    super.destroyItem(container, position, object);
                                }

                                @Override
                                public int getItemPosition(Object object) {
                                    // POSITION_NONE makes the pager drop and recreate every page
                                    // whenever its data is marked changed.
                                    return POSITION_NONE;
                                }
                            };
                            // Keeps up to seven pages on each side of the current one alive, so
                            // switching tabs rarely rebuilds a page.
                            viewPager.setOffscreenPageLimit(7);
                            viewPager.setAdapter(pagerAdapter);
                            viewPager.setCurrentItem(0);
                            CommonNavigator commonNavigator = new CommonNavigator(getActivity());

                            // A throwaway TextView turns 16sp into pixels for the navigator's
                            // selected size, matching the selected title size set below.
                            TextView textView = new TextView(getContext());
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            commonNavigator.mSelectedSize = textView.getTextSize();

                            // Adjust mode spreads titles across the strip width; the pivot
                            // controls where the selected title settles when scrolling.
                            commonNavigator.setAdjustMode(true);
                            commonNavigator.setScrollPivotX(0.65f);
                            commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                                @Override
                                public int getCount() {
                                    return tabs==null?0:tabs.size();
                                }

                                @Override
                                public IPagerTitleView getTitleView(Context context, final int index) {
                                    // Titles scale between 14 and 16 as their page is selected,
                                    // changing color between the two greys.
                                    SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                                    simplePagerTitleView.setText(tabs.get(index).name);
                                    simplePagerTitleView.setNormalSize(14);
                                    simplePagerTitleView.setSelectedSize(16);
                                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_dark_3));
                                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Tapping a title moves the pager; ViewPagerHelper
                                            // then moves the indicator.
                                            viewPager.setCurrentItem(index);

                                        }
                                    });
                                    return simplePagerTitleView;
                                }

                                @Override
                                public IPagerIndicator getIndicator(Context context) {
                                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                                    indicator.setMode(2);
                                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                                    // A 20dp-wide, 2dp-high line with 1dp rounded corners, drawn
                                    // in the link color.
                                    indicator.setLineWidth(UIUtil.dip2px(context, 20));
                                    indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                                    indicator.setStartInterpolator(new AccelerateInterpolator());
                                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                                    indicator.setColors(ContextCompat.getColor(getContext(), R.color.link));
                                    return indicator;
                                }
                            });
                            tabBox.setNavigator(commonNavigator);
                            LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
                            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                            // Binding feeds pager scroll and selection into the indicator so the
                            // two stay in step.
                            ViewPagerHelper.bind(tabBox, viewPager);
                            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Each page change, like building the pager, stamps the sticky
                                    // layout with the current time.
                                    stickyNavLayout.setSystemTime(System.currentTimeMillis());
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                            stickyNavLayout.setSystemTime(System.currentTimeMillis());

                        }
                    }
                }

        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    /**
     * Triggers the sticky layout's auto refresh and so the onRefresh listener; an exception, such
     * as one raised before the views are bound, is ignored.
     */
    @Override
    public void refresh() {
        super.refresh();
        try {
            stickyNavLayout.autoRefresh();
        } catch (Exception e) {
        }
    }

}
