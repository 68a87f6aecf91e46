/*
 * Builds the home screen's tab strip and swipeable pages from the tab list that ConfigService
 * stores under "index_fragment", and rebuilds them when an "index_fragment_change" event arrives.
 * onActivityCreated calls init(0) once views are bound. init parses the tab JSON and returns early
 * if the sequence of uniqids is unchanged; otherwise it wires a MagicIndicator to the ViewPager
 * and installs an adapter that creates each tab's page lazily from its link. The tabs and
 * fragments lists are shared by both adapters, refresh and onHiddenChanged, and init keeps them
 * the same length by giving fragments one null slot per tab.
 */
package net.duohuo.magappx.index;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.MonitorCenter;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.info.ChannelIndexListFragment;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.more.view.AllColumnPopuView;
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

public class IndexFragment extends TabFragment {


    /**
     * Cached so onCreateView inflates and binds only on its first call; later calls return the
     * same view, so the bound fields stay valid.
     */
    private View view;
    EventBus bus;
    AppPreference appPreference;
    ConfigService configService;
    /**
     * Current tab list; init compares its uniqids with the freshly stored config to decide whether
     * to rebuild.
     */
    List<Tab> tabs = new ArrayList<Tab>();
    /**
     * Raw JSON of the last applied tab list; getItem re-parses it to read each position's uniqid.
     */
    String tabstring = "";
    /**
     * Page fragments indexed by tab position, null until getItem creates one; its size is the
     * pager's page count.
     */
    List<Fragment> fragments = new ArrayList<>();


    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.page)
    ViewPager pageView;

    @BindView(R.id.navi_action)
    View naviActionV;

    @BindView(R.id.navi_title)
    View navititlepicV;

    @BindView(R.id.feature_dot)
    View dotV;

    @BindView(R.id.navibar)
    NavibarView navibarView;

    @BindView(R.id.navigator_bar)
    View normalNaviV;


    @BindView(R.id.index_tab_shadow)
    View indexTabShadowV;

    @BindView(R.id.shadow_left)
    View shadowLeftV;

    @BindView(R.id.shadow_right)
    View shadowRightV;

    @BindColor(R.color.grey_bg)
    int grey_bg;

    FragmentStatePagerAdapter adapter;

    ListView listV;

    /**
     * Stays "-1" until init sees a tab whose is_default is "1", then becomes "1"; it is passed to
     * every page and selects how defaultColumn is computed.
     */
    private String serverConfigIndexDefault = "-1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.index_fragment, null);
            configService = Ioc.get(ConfigService.class);
            ButterKnife.bind(this, view);
            bus = Ioc.get(EventBus.class);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IUtil.init(getActivity());
        appPreference = Ioc.get(AppPreference.class);
        fragments = new ArrayList<>();
        tabs = new ArrayList<>();
        // appPreference must be set before this call because init reads it. With tabs just
        // emptied, oldcid is "" while any non-empty parsed list gives a non-empty text, so the
        // first init always rebuilds.
        init(0);

        // Default -1 shows the normal bar; a value of 0 or more, e.g. 2, goes through "2" and back
        // to 2 and configures NavibarView with it. getArguments() is dereferenced directly, so
        // arguments must have been set.
        String homePosition = getArguments().getInt("homePosition", -1) + "";
        if (Integer.parseInt(homePosition) >= 0) {
            navibarView.setData(Integer.parseInt(homePosition));
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        } else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
        // Each edge overlay goes from opaque white at the outer side to transparent toward the
        // tabs: the left one is white on its left, the right one is white on its right.
        ShapeUtil.shapeRectShadow(shadowLeftV, "#00FFFFFF", "#FFFFFFFF", GradientDrawable.Orientation.RIGHT_LEFT);
        ShapeUtil.shapeRectShadow(shadowRightV, "#00FFFFFF", "#FFFFFFFF", GradientDrawable.Orientation.LEFT_RIGHT);
    }

    Handler handler = new Handler();

    /**
     * Applies the stored tab config and selects currentItem when it is in range; does nothing
     * before the view exists.
     */
    public void init(final int currentItem) {
        if (getView() == null) { //没填充
            return;
        }
        boolean confirm = true;
        String content = configService.loadPage("index_fragment");
        // An empty or literal "null" config sends the MonitorCenter state and the first-config
        // flag as an error report and leaves the current pages as they are. If building that
        // report throws, a fixed "selferr" report is sent instead.
        if (TextUtils.isEmpty(content) || "null".equals(content)) {
            try {
                MonitorCenter.usedConfig = "usedConfig:" + content;
                JSONObject object = new JSONObject();
                object.put("enterConfig", MonitorCenter.enterConfig);
                object.put("loadConfig", MonitorCenter.loadConfig);
                object.put("usedConfig", MonitorCenter.usedConfig);
                object.put("isFisrtToConfig", "" + appPreference.isFisrtToConfig);
                object.put("isCacheCleared", MonitorCenter.isCacheCleared);
                // Reads the config again so the report shows whether it is still empty at report
                // time.
                object.put("confirm", TextUtils.isEmpty(configService.loadPage("index_fragment")) || "null".equals(configService.loadPage("index_fragment")));
                MobclickAgent.reportError(getActivity(), new Exception(object.toJSONString()));
            } catch (Exception e) {
                MobclickAgent.reportError(getActivity(), new Exception("selferr"));
            }
            return;
        }
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);

        // The flag is persisted only on the first successful load, so commit runs at most once
        // while it stays true.
        if (!appPreference.isFisrtToConfig) {
            appPreference.isFisrtToConfig = true;
            appPreference.commit();
        }

        // Both keys join uniqids with trailing commas, e.g. tabs a and b give "a,b,". Only ids and
        // their order count, so a tab whose name or link changes under the same uniqid does not
        // trigger a rebuild.
        String oldcid = "";
        for (Tab tab : tabs) {
            oldcid += tab.uniqid + ",";
        }
        List<Tab> list = SafeJsonUtil.parseList(content, Tab.class);
        // An empty list keeps the existing pages and only hides the tab shadow.
        if (list.size() == 0) {
            indexTabShadowV.setVisibility(View.GONE);
            return;
        }

        String text = "";
        for (Tab entity : list) {
            text += entity.uniqid + ",";
        }

        // Unchanged tabs keep the current adapter and only switch pages, and only when currentItem
        // is below the tab count.
        if (tabstring != null && (StrUtil.md5(oldcid).equals(StrUtil.md5(text)))) { //tabstring 为 空声明config 为null，也会走下去。
            if (tabs.size() > 0 && tabs.size() > currentItem) {
                pageView.setCurrentItem(currentItem);
            }
            return;
        }
        tabstring = content;
        // tabs and tabstring come from the same content, so a position in one matches the same
        // position in the other.
        tabs = JSON.parseArray(content, Tab.class);
        boolean open_index_multi_column = siteConfig.is_open_index_multi_column == 1;
        indexTabShadowV.setVisibility(View.GONE);
        if (open_index_multi_column) {
            getView().findViewById(R.id.more).setVisibility(View.VISIBLE);
            // The click reads tabs and the current page at click time, so the popup receives the
            // uniqid of the tab on screen even after later rebuilds.
            getView().findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AllColumnPopuView(getActivity(), tabs.get(pageView.getCurrentItem()).uniqid)
                            .show(getActivity());
                }
            });
        }

        // A single tab hides the strip unless the multi-column button needs it.
        magicIndicator.setVisibility(tabs.size() > 1 || open_index_multi_column ? View.VISIBLE : View.GONE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        if (!open_index_multi_column) {
            // Adjust mode spreads the titles over the full width; it is left off in multi-column
            // mode, where the titles scroll beside the more button.
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the field on each call, so the count follows the list assigned by the
                // latest rebuild.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles animate between 16 (normal) and 18 (selected) and switch between
                // grey_dark_3 and grey_dark.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index).name);

                simplePagerTitleView.setNormalSize(16);
                simplePagerTitleView.setSelectedSize(18);

                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_dark_3));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the title already selected runs refresh on the shown page
                        // instead of switching.
                        if (pageView.getCurrentItem() == index) {
                            // 已经选中时刷新当前页
                            refresh();
                        } else {
                            pageView.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 20dp by 2dp line under any title width, with 1dp
                // rounded ends; its two edges move with different easing.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.link));
                return indicator;
            }
        });


        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // Makes the indicator follow the pager's scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, pageView);
        // Resetting to one null slot per tab makes getItem create new pages for the new config;
        // the same loop marks serverConfigIndexDefault when any tab is default.
        fragments.clear();
        for (int i = 0; i < tabs.size(); i++) {
            fragments.add(null);
            String is_default = tabs.get(i).is_default;
            if ("1".equals(is_default)) {
                serverConfigIndexDefault = "1";
            }

        }
        // getHost() is checked first because getResources needs an attached fragment; a non-empty
        // index_title hides the title view.
        if (getHost() != null && !TextUtils.isEmpty(getResources().getString(R.string.index_title))) {//有加项目名称，隐藏按钮
            navititlepicV.setVisibility(View.GONE);
        }

        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // A created page is reused, so each position builds its fragment once per rebuild.
                if (fragments.get(position) != null) {
                    return fragments.get(position);
                }
                Fragment fragment = UrlScheme.urlToFragment(tabs.get(position).link);
                // An unknown link gives a blank Fragment that is not cached, so the next getItem
                // for that position tries the link again.
                if (fragment == null) {
                    return new Fragment();
                }
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // Only the first page is tagged as the index page.
                if (position == 0) {
                    bundle.putString("_page", "index_page");
                }
                bundle.putString("indexDefault", tabs.get(position).is_default);
                // If SafeJsonUtil accepts serverConfigIndexDefault, each page's defaultColumn
                // follows its own is_default; otherwise only the first page is marked, e.g. three
                // tabs give true, false, false.
                if (SafeJsonUtil.getBoolean(serverConfigIndexDefault)) {
                    bundle.putBoolean("defaultColumn", SafeJsonUtil.getBoolean(tabs.get(position).is_default));
                } else {
                    bundle.putBoolean("defaultColumn", position == 0);
                }
                bundle.putString("serverConfigIndexDefault", serverConfigIndexDefault);
                if (!TextUtils.isEmpty(tabstring)) {
                    // Relies on tabstring and tabs having the same order, so that index position
                    // names the same tab in both.
                    bundle.putString("uniqid", JSON.parseArray(tabstring).getJSONObject(position).getString("uniqid"));
                    bundle.putString("position", position + "");
                }
                fragment.setArguments(bundle);
                // Cached so that getCurrentFragment, refresh and onHiddenChanged can reach the
                // page.
                fragments.set(position, fragment);
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Equal to tabs.size() because init adds one slot per tab.
                return fragments.size();
            }


            @Override
            public void finishUpdate(ViewGroup container) {
                super.finishUpdate(container);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes notifyDataSetChanged drop and request every page
                // again, so a rebuilt config replaces all old pages.
                return POSITION_NONE;
            }
        };

        // The left shadow is hidden on the first page and the right one on the last; e.g. with 3
        // tabs at position 2 the left shows and the right is hidden. The listener keeps this up to
        // date as pages change.
        shadowLeftV.setVisibility(currentItem != 0 ? View.VISIBLE : View.GONE);
        shadowRightV.setVisibility(currentItem != tabs.size() - 1 ? View.VISIBLE : View.GONE);
        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                shadowLeftV.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
                shadowRightV.setVisibility(position == tabs.size() - 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }


        });
        pageView.setAdapter(adapter);
        // A tab flagged "1" by the server wins. confirm stays true only when no tab is flagged,
        // and then the requested currentItem is used. Neither runs if currentItem is out of range.
        if (tabs.size() > 0 && tabs.size() > currentItem) {
            // 优先选中服务器配置的默认栏目，没有时选中传入的位置
            for (int i = 0; i < tabs.size(); i++) {
                String is_default = tabs.get(i).is_default;
                if ("1".equals(is_default)) {
                    pageView.setCurrentItem(i);
                    confirm = false;
                    break;
                }
            }
            if (confirm) {
                pageView.setCurrentItem(currentItem);
            }
        }
        // Together with POSITION_NONE, this makes the pager reload every page after the adapter
        // and selection are set.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
    }

    /**
     * Returns null when the current page has not been created or lies beyond the list.
     */
    public Fragment getCurrentFragment() {
        return fragments.size() > pageView.getCurrentItem() ? fragments.get(pageView.getCurrentItem()) : null;
    }

    /** 顶部导航栏铺上轮播当前图的主题色; show 为 false 时还原白底 */
    public void setSlideCombinationBg(boolean show, String picUrl, String themeColor) {
        // A themeColor that cannot be parsed falls back to white through the default passed to
        // parseColor.
        normalNaviV.setBackgroundColor(show ? SafeJsonUtil.parseColor(themeColor, "#FFFFFF") : Color.WHITE);
    }

    @Override
    public void refresh() {
        Fragment contentFragment;
        // The current page is null until the adapter has created it.
        if (fragments.size() > pageView.getCurrentItem()) {
            contentFragment = fragments.get(pageView.getCurrentItem());
        } else {
            contentFragment = null;
        }
        if (contentFragment != null && contentFragment.getView() != null) {
            // Looks for a list with id listview inside the current page's view.
            listV = contentFragment.getView().findViewById(R.id.listview);
        }

        boolean isAtTop = false;
        // Pages with a list (except ChannelIndexListFragment) are handled here;
        // ChannelIndexListFragment and other created pages get their own TabFragment.refresh.
        if (listV != null && !(contentFragment instanceof ChannelIndexListFragment)) {
            // A list counts as at the top only when item 0 is the first visible item and its top
            // edge is at 0; then a MagListView reloads itself.
            if (listV.getFirstVisiblePosition() == 0) {
                View topChildV = listV.getChildAt(0);
                if (topChildV != null && topChildV.getTop() == 0) {
                    isAtTop = true;
                }
            }
            if (isAtTop) {
                if (listV instanceof MagListView) {
                    ((MagListView) listV).autoRefresh();
                }

            } else {
                listV.smoothScrollToPosition(0);
                // After 900 ms, setSelection(0) jumps to the first item so the list lands exactly
                // on it even if the smooth scroll stopped short.
                listV.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listV.setSelection(0);
                    }
                }, 900);
            }
        } else if (contentFragment != null) {
            ((TabFragment) contentFragment).refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the search update has been seen, the feature dot stays hidden.
        if (appPreference.hasSeeSearchUpdate) {
            dotV.setVisibility(View.GONE);
        }
        // Registered in each onResume and removed in onStop under the class's simple name. The
        // event's first parameter must be an Integer and becomes init's currentItem.
        Ioc.get(EventBus.class).registerListener("index_fragment_change", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                init((Integer) event.getParams()[0]);
                return super.doInUI(event);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Ioc.get(EventBus.class).unregisterListener("index_fragment_change", getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden state on to the shown page, which otherwise would not receive it as a
        // child of this fragment.
        if (fragments.size() > pageView.getCurrentItem()) {
            Fragment contentFragment = fragments.get(pageView.getCurrentItem());
            if (contentFragment != null) {
                contentFragment.onHiddenChanged(hidden);
            }
        }
    }
}
