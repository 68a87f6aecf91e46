/*
 * Shows one content channel: it fetches the channel's configuration and builds a header of
 * operative views, a background floor, a tab strip with a ViewPager of child list fragments, and
 * one floating button. onViewCreated reads the arguments, installs the pull-to-refresh listener
 * and calls loadChannelInfo(false), whose success callback rebuilds the header and floating button
 * every time. It rebuilds tabs and pages only on a non-temporary load whose data differs from the
 * cached copy. Pull-to-refresh reloads the configuration in temporary mode and refreshes the
 * adapter of the visible page, then ends the refresh indicator through adapter callbacks or
 * delayed messages on mHandler. The floating button is shown as the index ad, the channel button
 * or the quick-post button; updateFloatAdLayout must run first, because it creates the animators
 * and registers the fling listener that shows and hides the button.
 */
package net.duohuo.magappx.info;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.UmengEventUtil;
import net.duohuo.magappx.common.view.ChannelRelativeLayout;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.info.model.ChanelItem;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.util.MagAnimationHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

@FragmentSchemeName("channelList")
public class ChannelIndexListFragment extends TabFragment {

    /**
     * Container for the operative_config views; it is emptied and refilled on every successful
     * load, then gets a spacer view when that array is non-empty.
     */
    @BindView(R.id.topbox)
    LinearLayout topBoxV;

    /**
     * Tab title strip; it is visible only when there is more than one tab, and its height depends
     * on the title style.
     */
    @BindView(R.id.id_stickynavlayout_indicator)
    MagicIndicator tabBox;

    /**
     * Pull-to-refresh and sticky-header container; onTopBack(true, message) is how every refresh
     * path here ends the refresh indicator.
     */
    @BindView(R.id.sticky)
    RefreshScollStickyNavLayout stickyNavLayout;


    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;

    /**
     * Background layer filled from floor_config: a colour for type 2 or a picture for type 3.
     */
    @BindView(R.id.floor)
    FrescoImageView floor;


    @BindView(R.id.observer)
    View observerV;

    /**
     * One floating view shared by the three button styles; whichever style runs last sets its
     * size, image and click listener.
     */
    @BindView(R.id.float_ad)
    FrescoImageView floatAdV;

    /**
     * Reports flings as a visible flag, which showFloatAd and hideFloatAd turn into the button
     * sliding in or out.
     */
    @BindView(R.id.channel_box)
    ChannelRelativeLayout channelRelativeLayout;

    private View view;


    /**
     * Parsed from info_config; fragments is kept the same length, with null slots that the pager
     * adapter fills lazily per position.
     */
    private List<ChanelItem> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * channelId is sent with the configuration request and is the fallback channel_id for child
     * pages; uniqid is passed unchanged to every child page.
     */
    private String channelId, uniqid;
    private FragmentStatePagerAdapter pagerAdapter;

    /**
     * When true, the index_floating ad is tried first, and the channel button or quick-post button
     * is used only if no ad comes back.
     */
    private boolean defaultColumn = false;

    /**
     * Style code for updateFloatAdLayout; only QUICK_POST_STYLE selects the small 48dp layout, and
     * every other value gets the 100dp layout.
     */
    private int INDEX_FLOAT_AD = 1;

    private int CHANNEL_AD_STYLE = 2;
    private int QUICK_POST_STYLE = 3;


    /**
     * Message codes for mHandler; each one ends the refresh indicator with a failure or success
     * text.
     */
    private final int MSG_REFRESH_SUCCESS = 1;
    private final int MSG_REFRESH_FAIL = 2;
    /**
     * JSON text of the last cached response; a network response with identical text skips
     * rebuilding the tabs and pager.
     */
    private String cacheData = "";


    /**
     * Both animators are created in setScrollListener; they stay null until updateFloatAdLayout
     * has run once.
     */
    private ValueAnimator hideAnimator;
    private ValueAnimator showAnimator;
    /**
     * start is -50dp in pixels and end is 0; they are the value range the two animators run over.
     */
    private int start;
    private int end;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout attributes on the root view that need a parent
        // are not applied.
        view = inflater.inflate(R.layout.fragment_channel_index_list, null);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Runs on the main looper, so delayed messages touch views on the UI thread; the 500 ms delay
     * keeps the refresh indicator visible briefly before it closes.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_FAIL:
                    stickyNavLayout.onTopBack(true, "刷新失败");
                    break;
                case MSG_REFRESH_SUCCESS:
                    stickyNavLayout.onTopBack(true, "刷新完成");
                    break;
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read here rather than in onCreateView, so the views are already bound when
        // loadChannelInfo uses them.
        channelId = getArguments().getString("channel_id");
        uniqid = getArguments().getString("uniqid");
        defaultColumn = getArguments().getBoolean("defaultColumn");
        floatAdV.setAnim(true);
        stickyNavLayout.initViewPagerHeight(IUtil.dip2px(getContext(), 120));
        stickyNavLayout.setObserverView(observerV);
        // Pull-to-refresh reloads the configuration in temporary mode, which leaves the tabs
        // untouched, and then refreshes only the page being shown.
        stickyNavLayout.setOnRefreshListener(new RefreshScollStickyNavLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    loadChannelInfo(true);
                    // No pager yet means there are no pages to refresh, so the indicator is closed
                    // after 500 ms with the success text.
                    if (pagerAdapter == null) {
                        mHandler.sendEmptyMessageDelayed(MSG_REFRESH_SUCCESS, 500);
                    } else {
                        // getItem returns the cached fragment for the current position, so this
                        // reaches the page already on screen. If the tab produced a plain
                        // Fragment, the cast throws and the catch below reports failure.
                        DataPageAdapter adapter = ((BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).getAdapter();
                        if (adapter != null) {
                            adapter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                @Override
                                public void onLoadSuccess(Task task, int emptyViewType) {
                                    // A null result returns without calling onTopBack, so this
                                    // callback does not close the indicator in that case.
                                    if (task.getResult() == null)
                                        return;
                                    stickyNavLayout.onTopBack(true, task.getResult().success() ? "刷新完成" : task.getResult().msg());
                                }
                            });
                            adapter.refresh();
                        }
                        DataPageRecycleAdapter recycleAdapter = ((BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).getDataPageRecycleAdapter();
                        if (recycleAdapter != null) {
                            recycleAdapter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                @Override
                                public void onLoadSuccess(Task task, int emptyViewType) {
                                    // The recycler adapter's callback closes the indicator only
                                    // when emptyViewType is 1; other values leave it open.
                                    if (emptyViewType == 1) {
                                        stickyNavLayout.onTopBack(true, task.getResult().success() ? "刷新完成" : task.getResult().msg());
                                    }

                                }
                            });
                            recycleAdapter.refresh();
                        }
                        // A page with neither adapter cannot report back, so a success message is
                        // scheduled instead.
                        if (recycleAdapter == null && adapter == null) {
                            mHandler.sendEmptyMessageDelayed(MSG_REFRESH_SUCCESS, 500);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the refresh path, including a failed cast, ends the
                    // indicator with the failure text after 500 ms.
                    mHandler.sendEmptyMessageDelayed(MSG_REFRESH_FAIL, 500);
                }
            }
        });

        // The first load is non-temporary, so it builds the tabs and pager as well as the header.
        loadChannelInfo(false);

    }

    /**
     * Each call makes new animators, replacing any earlier ones, and registers the fling listener.
     * This is why updateFloatAdLayout calls it before any show or hide can happen.
     */
    public void setScrollListener() {
        start = -IUtil.dip2px(getActivity(), 50);
        end = 0;
        // Both update listeners set translationX to -3 times the animated value. If dip2px gives
        // -100, show moves the button from 300 px right back to 0, and hide moves it from 0 out to
        // 300 px.
        showAnimator = ValueAnimator.ofFloat(start, 0);
        hideAnimator = ValueAnimator.ofFloat(end, start);
        channelRelativeLayout.setOnFlingListener(new ChannelRelativeLayout.OnFlingListener() {
            @Override
            public void onFlingListener(boolean visible) {
                if (visible) {
                    showFloatAd();
                } else {
                    hideFloatAd();
                }
            }
        });
    }

    public void showFloatAd() {


        // A second show while one is running, or a show after detach, is ignored.
        if (showAnimator.isRunning() || isDetached()) {
            return;
        }
        LogUtil.d("kaiwen", "show float");
        showAnimator.setTarget(floatAdV);
        showAnimator.setDuration(300).start();
        showAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The value is negated and tripled, so a -50dp range becomes a 150dp slide toward
                // the right edge.
                ViewHelper.setTranslationX(floatAdV, -(Float) valueAnimator.getAnimatedValue() * 3);
            }
        });


    }

    public void hideFloatAd() {

        // Same guard as showFloatAd, applied to the hide animator.
        if (hideAnimator.isRunning() || isDetached()) {
            return;
        }
        LogUtil.d("kaiwen", "hide float");

        hideAnimator.setTarget(floatAdV);
        hideAnimator.setDuration(300).start();
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewHelper.setTranslationX(floatAdV, -(Float) valueAnimator.getAnimatedValue() * 3);
            }
        });


    }

    /**
     * With istemp true, only the title, share action, header, floor and floating button are
     * updated, and the method returns before the tab and pager rebuild.
     */
    private void loadChannelInfo(boolean istemp) {
        Net requst = Net.url("https://app.site.example/mag/info/v3/channel/channelConfigById");
        requst.showProgress(false);
        // The callback checks isCache() below, so one request can deliver a cached result and then
        // a network result to the same Task.
        requst.cache();
        requst.param("channel_id", channelId);
        requst.get(new Task<Result>() {
            @Override
            public void onResult(final Result result) {
                // Only successful results are handled; a failure leaves every view as it was.
                if (result.success()) {

                    // The title and share action are set only when the host is a
                    // FragmentDisplayActivity, which is cast to MagBaseActivity to reach setTitle
                    // and the navigator.
                    if (getActivity() instanceof FragmentDisplayActivity) {
                        ((MagBaseActivity) getActivity()).setTitle(SafeJsonUtil.getString(result.getData(), "channel_name"));
                        if (result.getData().containsKey("share_data")) {
                            ((MagBaseActivity) getActivity()).getNavigator().setAction(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    // The share is built at click time from share_data; link and
                                    // pic_url are copied into url and pic after parsing.
                                    JSONObject jo = SafeJsonUtil.getJSONObject(result.getData(), "share_data");
                                    Share share = JSON.parseObject(jo.toJSONString(), Share.class);
                                    share.url = SafeJsonUtil.getString(jo, "link");
                                    share.pic = SafeJsonUtil.getString(jo, "pic_url");
                                    final ShareConfig config = ShareConfig.newBuilder(getActivity()).setShare(share).setType(ShareConfig.TYPE_SHOW).appendPlatItems(ShareConfig.platsExcludeLetter).build();
                                    ShareDynamicPopWindow pop = new ShareDynamicPopWindow(getActivity(), config);
                                    pop.show(getActivity());

                                }
                            });
                        }
                    }
                    // getJSONArray can return null here, and size() is called on this value
                    // further down.
                    JSONArray jsonArray = result.getData().getJSONArray("operative_config");
                    topBoxV.removeAllViews();
                    // Header views are rebuilt from scratch each time, so repeated loads do not
                    // stack duplicates.
                    DataViewUtil.addView(topBoxV, jsonArray);

                    JSONObject floorObj = SafeJsonUtil.getJSONObject(result.getData(), "floor_config");
                    // Floor type 2 paints a parsed colour string, for which Color.parseColor
                    // throws on bad input. Type 3 loads a picture, and any other type leaves the
                    // floor as it is.
                    if (SafeJsonUtil.getInteger(floorObj, "type") == 2) {
                        floor.setBackgroundColor(Color.parseColor(SafeJsonUtil.getString(floorObj, "colour")));
                    } else if (SafeJsonUtil.getInteger(floorObj, "type") == 3) {
                        floor.loadView(SafeJsonUtil.getString(floorObj, "pic"), R.color.image_def);
                    }

                    // The spacer goes after the operative views. Unless the floor type is 1, its
                    // blank area is made transparent so the floor shows through.
                    if (jsonArray.size() > 0) {
                        View blank = LayoutInflater.from(getActivity()).inflate(R.layout.dataview_wrap_layout_q, null);
                        if (SafeJsonUtil.getInteger(floorObj, "type") != 1) {
                            blank.findViewById(R.id.dataview_blank).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
                        }
                        topBoxV.addView(blank);
                    }
                    if (defaultColumn) {
                        // Ad first: the channel button, or else quick post, is used only when the
                        // ad load reports false.
                        loadAd(new AdvertCallBack() {
                            @Override
                            public void onLoadAdvertCallBack(boolean loadsuccess) {
                                if (!loadsuccess) {
                                    JSONObject jsonObject = SafeJsonUtil.getJSONObject(result.getData(), "channel_config");
                                    if (SafeJsonUtil.getBoolean(jsonObject, "is_open_button")) {
                                        loadChannelAd(jsonObject);
                                    } else {
                                        quickPost();
                                    }
                                }

                            }
                        });
                    } else {
                        // Outside the default column there is no ad and no quick-post fallback;
                        // the channel button appears only when is_open_button is true.
                        JSONObject jsonObject = SafeJsonUtil.getJSONObject(result.getData(), "channel_config");
                        if (SafeJsonUtil.getBoolean(jsonObject, "is_open_button")) {
                            loadChannelAd(jsonObject);
                        }

                    }


                    // Temporary loads stop here, so pull-to-refresh never rebuilds the tabs or
                    // replaces the pager adapter.
                    if (istemp) {
                        return;
                    }
                    // A cached result stores its JSON text and goes on to build the tabs. If the
                    // network result then matches that text exactly, the method returns and keeps
                    // the pager built from the cache. With no cached copy stored, every network
                    // result rebuilds.
                    if (result.isCache()) {
                        cacheData = result.getData().toJSONString();
                    } else {
                        if (!TextUtils.isEmpty(cacheData) && cacheData.equals(result.getData().toJSONString())) {
                            //数据没变 不需要重新加载
                            return;
                        }
                    }

                    // fragments is refilled with one null per tab, so getItem can index it by
                    // position and create pages on demand.
                    tabs = SafeJsonUtil.parseList(result.getData().getJSONArray("info_config"), ChanelItem.class);
                    fragments.clear();
                    for (int i = 0; i < tabs.size(); i++) {
                        fragments.add(null);
                    }
                    // The sticky layout is told whether a navigation bar exists (more than one
                    // tab) and how many tabs there are.
                    stickyNavLayout.hasNavi(tabs.size() > 1);
                    stickyNavLayout.setTabSize(tabs.size());
                    // load tab navigator
                    JSONObject catconfig = SafeJsonUtil.getJSONObject(result.getData(), "cat_config");
                    // title_color 1 selects dark grey titles and a link-coloured indicator line;
                    // any other value uses white.
                    boolean title_color_black = SafeJsonUtil.getInteger(catconfig, "title_color") == 1;
                    // title_style 1 selects scaling text titles with a line indicator in a 42dp
                    // bar; otherwise pictures are used in a 52dp bar with no indicator.
                    boolean title_style_text = SafeJsonUtil.getInteger(catconfig, "title_style") == 1;


                    tabBox.getLayoutParams().height = IUtil.dip2px(getContext(), title_style_text ? 42 : 52);
                    tabBox.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
                    if (tabs.size() > 0) {
                        viewPager.setVisibility(View.VISIBLE);
                        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
                        commonNavigator.setScrollPivotX(0.65f);
                        // sort_type 2 turns on adjust mode, which spreads the titles across the
                        // strip's width instead of letting it scroll.
                        if (SafeJsonUtil.getInteger(catconfig, "sort_type") == 2) {
                            commonNavigator.setAdjustMode(true);
                        }

                        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                            @Override
                            public int getCount() {
                                // Reads the field at call time, so a later reload that replaces
                                // tabs is reflected when the navigator asks again.
                                return tabs == null ? 0 : tabs.size();
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, final int index) {
                                // Each title click jumps the pager to that tab's index, captured
                                // as a final parameter.
                                if (title_style_text) {
                                    ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                                    simplePagerTitleView.setText(tabs.get(index).getCatName());
                                    simplePagerTitleView.setNormalSize(14);
                                    simplePagerTitleView.setSelectedSize(16);
                                    simplePagerTitleView.setNormalColor(getResources().getColor(title_color_black ? R.color.grey_dark_3 : R.color.white));
                                    simplePagerTitleView.setSelectedColor(getResources().getColor(title_color_black ? R.color.grey_dark : R.color.white));
                                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            viewPager.setCurrentItem(index);
                                        }
                                    });
                                    return simplePagerTitleView;
                                } else {
                                    final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getActivity());
                                    View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_navi_channelindex_pic, null);
                                    final FrescoImageView picV = layout.findViewById(R.id.pic);
                                    layout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            viewPager.setCurrentItem(index);
                                        }
                                    });
                                    commonPagerTitleView.setContentView(layout);
                                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                                        @Override
                                        public void onSelected(int index, int totalCount) {
                                            // Picture titles swap between cat_pic when selected
                                            // and cat_pic_not when deselected, using the index
                                            // passed by the navigator.
                                            picV.loadView(tabs.get(index).getCat_pic(), R.color.image_def);
                                        }

                                        @Override
                                        public void onDeselected(int index, int totalCount) {
                                            picV.loadView(tabs.get(index).getCat_pic_not(), R.color.image_def);
                                        }

                                        @Override
                                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                                        }

                                        @Override
                                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                                        }
                                    });

                                    return commonPagerTitleView;
                                }


                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                if (title_style_text) {
                                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                                    indicator.setLineWidth(UIUtil.dip2px(context, 20));
                                    indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                                    indicator.setStartInterpolator(new AccelerateInterpolator());
                                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                                    indicator.setColors(ContextCompat.getColor(getContext(), title_color_black ? R.color.link : R.color.white));
                                    return indicator;
                                } else {
                                    // Picture titles have no indicator line.
                                    return null;
                                }

                            }
                        });
                        tabBox.setNavigator(commonNavigator);
                        LinearLayout titleContainer = commonNavigator.getTitleContainer();
                        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                        // Binds the indicator to the pager so page scrolls and selections move the
                        // title strip.
                        ViewPagerHelper.bind(tabBox, viewPager);


                        // A new adapter replaces the old one on every full rebuild. Its getItem
                        // creates each child fragment once per position and caches it in
                        // fragments.
                        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

                            @Override
                            public Fragment getItem(int position) {
                                if (fragments.get(position) != null)
                                    return fragments.get(position);
                                // Query parameters of the tab link; a channel_id found there
                                // overrides this fragment's own channelId for that page.
                                Bundle param = UrlScheme.getParamMap(tabs.get(position).getLink());
                                Fragment fragment = null;
                                // Links containing ://infolist are built here, with waterfall
                                // cards for style kapian and a plain list otherwise. All other
                                // links are resolved by UrlScheme.
                                if (tabs.get(position).getLink().contains("://infolist")) {
                                    if ("kapian".equals(tabs.get(position).getStyle())) {
                                        fragment = new MagWaterfallFragment();
                                    } else {
                                        fragment = new MagListFragment();
                                    }
                                } else {
                                    fragment = UrlScheme.urlToFragment(tabs.get(position).getLink());
                                }
                                // An unresolvable link yields an empty Fragment that is not
                                // cached, so the next getItem for that position tries again.
                                if (fragment == null) {
                                    return new Fragment();
                                }
                                // Existing arguments from the URL scheme are kept, and the values
                                // below are added on top of them.
                                Bundle bundle = fragment.getArguments();

                                if (bundle == null) {
                                    bundle = new Bundle();
                                }
                                // Child pages are told not to refresh themselves; refreshing goes
                                // through this fragment's sticky layout, which calls the page's
                                // adapter.
                                bundle.putBoolean("refreshable", false);
                                bundle.putString("cat_id", tabs.get(position).getCatId());
                                bundle.putString("channel_id", param.getString("channel_id", channelId));
                                bundle.putString("uniqid", uniqid);
                                // The tab value is this fragment's own position argument, passed
                                // through unchanged.
                                bundle.putString("tab", ChannelIndexListFragment.this.getArguments().getString("position"));
                                fragment.setArguments(bundle);
                                fragments.set(position, fragment);
                                return fragments.get(position);
                            }

                            @Override
                            public int getCount() {
                                return tabs.size();
                            }

                            @Override
                            public void finishUpdate(ViewGroup container) {
                                try {
                                    // A NullPointerException thrown while committing page
                                    // transactions is swallowed, so the pager keeps running.
                                    super.finishUpdate(container);
                                } catch (NullPointerException nullPointerException) {
                                }
                            }

                            @Override
                            public void restoreState(Parcelable arg0, ClassLoader arg1) {

                            }

                            @Override
                            public int getItemPosition(Object object) {
                                // POSITION_NONE marks every page as changed, so a data-set change
                                // recreates all pages.
                                return POSITION_NONE;
                            }

                            @Override
                            public void destroyItem(ViewGroup container, int position, Object object) {
                                super.destroyItem(container, position, object);
                            }
                        };
                        viewPager.setAdapter(pagerAdapter);
                        // The pager always opens on the first tab after a rebuild.
                        viewPager.setCurrentItem(0);
                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Each page selection stamps the current time on the sticky
                                // layout, as is also done after each full build.
                                stickyNavLayout.setSystemTime(System.currentTimeMillis());
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });

                    } else {
                        // With zero tabs the pager is hidden, and no adapter is created for it.
                        viewPager.setVisibility(View.GONE);
                    }

                    stickyNavLayout.setSystemTime(System.currentTimeMillis());


                }
            }
        });
    }

    /**
     * Asks the config service for index_floating ads. The callback reports true when at least one
     * ad exists and false otherwise, before the button is filled in.
     */
    private void loadAd(final AdvertCallBack advertCallBack) {
        Ioc.get(ConfigService.class).loadAd("index_floating", new Task<List<PicAd>>() {
            @Override
            public void onResult(List<PicAd> picAds) {
                // A null floatAdV means the views are no longer bound, so the result is dropped
                // and the callback is not invoked.
                if (floatAdV == null) {
                    return;
                }
                if (picAds != null && picAds.size() > 0) {
                    if (advertCallBack != null) {
                        advertCallBack.onLoadAdvertCallBack(true);
                    }
                    try {
                        // Only the first picture of the first ad is used. An exception here, for
                        // example from an empty picture list, is swallowed after success has
                        // already been reported, so no fallback runs.
                        updateFloatAdLayout(INDEX_FLOAT_AD);
                        final PicAd board = picAds.get(0);
                        Pic pic = board.getPics().get(0);
                        floatAdV.loadView(pic.getUrl(), R.color.transparent);

                        // The first flag is true when the ad is shown and false when it is
                        // clicked, each time with the ad's own event name.
                        UmengEventUtil.uploadEvent(true, getContext(), board.um_evnet);
                        floatAdV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlScheme.toUrl(getActivity(), board.getLink());
                                UmengEventUtil.uploadEvent(false, getContext(), board.um_evnet);
                            }
                        });
                        LogUtil.d("kaiwen", "1 -- load AD");
                    } catch (Exception e) {
                    }
                } else {
                    if (advertCallBack != null) {
                        advertCallBack.onLoadAdvertCallBack(false);
                    }
                }
            }
        });
    }

    /**
     * Shows the channel's own button image from button_src in the 100dp layout; a click opens
     * jump_url through UrlScheme.
     */
    public void loadChannelAd(JSONObject channelConfigJo) {
        updateFloatAdLayout(CHANNEL_AD_STYLE);
        floatAdV.loadView(SafeJsonUtil.getString(channelConfigJo, "button_src"), R.color.transparent);
        floatAdV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(channelConfigJo, "jump_url"));
            }
        });
        LogUtil.d("kaiwen", "2 -- load ChannelAd");
    }

    /**
     * Runs only when the site-wide quick-publish switch is true; otherwise the floating view is
     * left unchanged.
     */
    private void quickPost() {
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        if (SafeJsonUtil.getBoolean(siteConfig.globalQuickPublishConfig)) {
            updateFloatAdLayout(QUICK_POST_STYLE);
            final MagAnimationHelper animationHelper = new MagAnimationHelper(getActivity());
            floatAdV.loadView("", R.drawable.news_btn_post);
            floatAdV.setBackgroundResource(R.drawable.fbt_circle_link_n);
            floatAdV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button rotates to 45 degrees when the quick-post window opens and back
                    // to 0 when it is dismissed.
                    animationHelper.creatAnimator(floatAdV, 200, "rotation", 0f, 45f).start();
                    InfoQuickPostWindow infoQuickPostWindow = new InfoQuickPostWindow(getActivity());
                    infoQuickPostWindow.show();
                    infoQuickPostWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            animationHelper.creatAnimator(floatAdV, 200, "rotation", 45f, 0f).start();
                        }
                    });
                }
            });
            LogUtil.d("kaiwen", "3 load quick post");
        }

    }


    /**
     * @param styleType 1   --   INDEX_FLOAT_AD
     *                  2   --   CHANNEL_AD_STYLE
     *                  3   --   QUICK_POST_STYLE
     */
    public void updateFloatAdLayout(int styleType) {
        // setScrollListener runs first, so the animators exist before any fling can reach
        // showFloatAd or hideFloatAd. Any exception, such as layout params that are not
        // RelativeLayout ones, is swallowed and leaves the size as it was.
        try {
            setScrollListener();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) floatAdV.getLayoutParams();
            if (QUICK_POST_STYLE == styleType) {
                // Quick post is a 48dp circle kept 20dp from the right edge and 48dp from the
                // bottom; every other style is 100dp with no margins.
                params.width = IUtil.dip2px(getActivity(), 48);
                params.height = IUtil.dip2px(getActivity(), 48);
                params.setMargins(0, 0, IUtil.dip2px(getActivity(), 20), IUtil.dip2px(getActivity(), 48));
            } else {
                params.width = IUtil.dip2px(getActivity(), 100);
                params.height = IUtil.dip2px(getActivity(), 100);
                params.setMargins(0, 0, 0, 0);
            }
            floatAdV.setLayoutParams(params);
        } catch (Exception ex) {

        }
    }


    @Override
    public void refresh() {
        super.refresh();
        // Refreshing from outside goes through the sticky layout rather than calling
        // loadChannelInfo directly.
        stickyNavLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes pending delayed refresh messages, so none of them reach stickyNavLayout
            // after the fragment is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
