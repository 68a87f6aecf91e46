/*
 * Hosts the feeds home tab, registered under the scheme name Feeds, as a pager of up to three feed
 * fragments whose titles sit in the navigation bar. onViewCreated reads the tab's position from
 * the arguments and looks up its TabConfig entry to pick a style. It then fills the parallel
 * fragments and list collections to match that style and wires a CommonNavigator and a
 * FragmentStatePagerAdapter over them. Both adapters read those lists by the same index, so the
 * two lists must stay the same length. refresh() forwards to the page currently shown and asks its
 * list view to auto-refresh.
 */
package net.duohuo.magappx.circle.feeds;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@FragmentSchemeName(value = "Feeds")
public class IndexFeedsFragment extends TabFragment {

    @BindView(R.id.viewPage)
    ViewPager viewPager;
    @BindView(R.id.navibar)
    NavibarView navibarView;

    /**
     * Cached across onCreateView calls so inflation and binding happen once; onViewCreated still
     * runs each time and rebuilds the pages.
     */
    View view;
    private TabConfig.TabBean tabBean;
    /**
     * Page fragments and their titles are index-aligned: fragments.get(i) is titled by
     * list.get(i).
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_index_feeds, null);
            ButterKnife.bind(this, view);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabConfig tabConfig = TabConfig.getInstance();
        // The fragment must be created with an arguments bundle. A missing homePosition gives -1,
        // which skips the TabConfig lookup and leaves style 1; a non-negative value must be a
        // valid index into getTabs().
        int position = getArguments().getInt("homePosition", -1);
        int style = 1; // 没有配置时默认是三个模式
        if (position >= 0) {
            tabBean = tabConfig.getTabs().get(position);
            style = tabBean.getStyle();
            // Any style other than 4 sets the entry's navi_middle to 4 before the navibar is
            // filled from that position.
            if (tabBean.getStyle() != 4) {
                tabBean.setNavi_middle(4);
            }
            navibarView.setData(position);
        }
        // Clearing first keeps the lists from growing when onViewCreated runs again on the cached
        // view.
        fragments.clear();
        list.clear();
        SiteConfig shareUtils = Ioc.get(SiteConfig.class);
        // The style selects the pages: 1 gives follow, recommend and nearby; 2 gives follow and
        // recommend; 3 gives recommend and nearby; 4 gives recommend alone, titled with the tab's
        // own title or an empty string without one. Any other style leaves both lists empty, so
        // the pager has no pages.
        if (style == 1) {
            fragments.add(new FreedsFollowFragment());
            fragments.add(new FreedsRecommendGroupFragment());
            fragments.add(new FreedsNearbyFragment());
            list.add(shareUtils.getFeedsFocusTitle());
            list.add(shareUtils.getFeedsRecommendTitle());
            list.add(shareUtils.getFeedsNearTitle());
        } else if (style == 2) {
            fragments.add(new FreedsFollowFragment());
            fragments.add(new FreedsRecommendGroupFragment());
            list.add(shareUtils.getFeedsFocusTitle());
            list.add(shareUtils.getFeedsRecommendTitle());
        } else if (style == 3) {
            fragments.add(new FreedsRecommendGroupFragment());
            fragments.add(new FreedsNearbyFragment());
            list.add(shareUtils.getFeedsRecommendTitle());
            list.add(shareUtils.getFeedsNearTitle());
        } else if (style == 4) {
            fragments.add(new FreedsRecommendGroupFragment());
            list.add(tabBean != null ? tabBean.getTitle() : "");
        }


        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setNormalSize(16);
                simplePagerTitleView.setSelectedSize(20);
                if (tabBean != null) {
                    // Unselected titles use the configured colour with alpha 0x99 put in front, so
                    // "#333333" becomes "#99333333", about 60% opacity; the selected title uses
                    // the colour as given.
                    simplePagerTitleView.setNormalColor(Color.parseColor("#99" + tabBean.getNavi_title_color().replace("#", "")));
                    simplePagerTitleView.setSelectedColor(Color.parseColor(tabBean.getNavi_title_color()));
                }else {
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_night));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current page's title calls refresh(); any other title jumps to its
                        // page without the paging animation.
                        if (viewPager.getCurrentItem() == index) {
                            refresh();
                        } else {
                            viewPager.setCurrentItem(index, false);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no line or other indicator is drawn under the titles.
                return null;
            }


        });
        // The titles are attached only when the navibar exposes a MagicIndicator; without one the
        // pager still works but has no title strip.
        if (navibarView.getMagicIndicator() != null) {
            navibarView.getMagicIndicator().setNavigator(commonNavigator);
            ViewPagerHelper.bind(navibarView.getMagicIndicator(), viewPager);
        }
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // styles 1 and 2 open on the second page
        if(tabBean != null && (tabBean.getStyle() == 1||tabBean.getStyle() == 2)) {
            // The jump waits 300 ms on the pager's message queue, after the adapter has been set;
            // for style 1 or 2, index 1 is the FreedsRecommendGroupFragment. Without a TabConfig
            // entry the default style 1 still opens on page 0, because this test reads tabBean
            // rather than style.
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(1, false);
                }
            }, 300);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // An empty list, which a style outside 1 to 4 produces, leaves only super.refresh() to
        // run.
        if (fragments != null && fragments.size() > 0) {
            fragments.get(viewPager.getCurrentItem()).refresh();
            // getView() is null until the page's view is created, so the list lookup is skipped
            // for a page not yet laid out; autoRefresh runs only when that view contains an
            // R.id.listview MagListView.
            if (fragments.get(viewPager.getCurrentItem()).getView() != null) {
                MagListView listView = fragments.get(viewPager.getCurrentItem()).getView().findViewById(R.id.listview);
                if (listView != null) {
                    listView.autoRefresh();
                }
            }
        }
    }
}
