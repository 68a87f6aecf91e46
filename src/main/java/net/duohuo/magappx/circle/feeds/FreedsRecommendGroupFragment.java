/*
 * Shows a tabbed recommendation feed whose tabs come from the server rather than from fixed code.
 * The root view is inflated and bound once and then reused on later onCreateView calls. Once the
 * activity is created, a cached GET fetches the category list. On success, the parsed Tab list
 * feeds two adapters: a CommonNavigator title strip inside the MagicIndicator and a
 * FragmentStatePagerAdapter on the ViewPager, which ViewPagerHelper keeps in step. Each page
 * fragment is built from its tab's link, and tapping the title that is already selected calls
 * refresh() instead of switching pages.
 */
package net.duohuo.magappx.circle.feeds;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.main.indextab.TabFragment;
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

public class FreedsRecommendGroupFragment extends TabFragment {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.page)
    ViewPager pageView;

    /**
     * Kept across onCreateView calls so the layout is inflated and ButterKnife-bound only the
     * first time; later calls return the same view with its bound fields.
     */
    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(view==null){
            view = inflater.inflate(R.layout.fragment_freeds_recommend_group,null);
            ButterKnife.bind(this,view);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request runs in onActivityCreated, after onCreateView has bound magicIndicator and
        // pageView, so the callback can use both fields.
        Net net = Net.url("https://api.example/mag/circle/v1/showContentFeeds/catList");
        net.cache();
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On a failed result nothing is built, so the indicator and pager stay empty.
                if (result.success()){
                    final List<Tab> tabs = SafeJsonUtil.parseList(result.getList(), Tab.class);
                    // With one tab or none the title strip is hidden, so a single category shows
                    // only its page; two or more tabs make the strip visible.
                    magicIndicator.setVisibility(tabs.size()>1?View.VISIBLE:View.GONE);
                    CommonNavigator commonNavigator = new CommonNavigator(getActivity());
                    // Sets 0.65 of the strip width as the pivot the navigator uses when scrolling
                    // the selected title into view.
                    commonNavigator.setScrollPivotX(0.65f);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                        @Override
                        public int getCount() {
                            return tabs == null ? 0 : tabs.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {

                            SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                            simplePagerTitleView.setText(tabs.get(index).name);
                            simplePagerTitleView.setNormalSize(16);
                            simplePagerTitleView.setSelectedSize(18);
                            simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_dark_3));
                            simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));

                            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the title of the page already shown calls refresh()
                                    // instead of switching; tapping any other title pages over
                                    // with the default animation.
                                    if (pageView.getCurrentItem() == index) {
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
                            // MODE_EXACTLY draws the line at the fixed 20 dp width set below
                            // rather than the title's width; the accelerating start and
                            // decelerating end interpolators move the line's two ends at different
                            // rates while paging.
                            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                            indicator.setLineHeight(UIUtil.dip2px(context, 2D));
                            indicator.setLineWidth(UIUtil.dip2px(context, 20D));
                            indicator.setRoundRadius(UIUtil.dip2px(context, 1D));
                            indicator.setStartInterpolator(new AccelerateInterpolator());
                            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                            indicator.setColors(ContextCompat.getColor(getContext(), R.color.link));
                            return indicator;
                        }
                    });
                    // The navigator is attached first, and then ViewPagerHelper forwards the
                    // pager's scroll and selection events to the indicator.
                    magicIndicator.setNavigator(commonNavigator);
                    // Asks the title row's LinearLayout to draw dividers only between titles, not
                    // before the first or after the last.
                    commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                    ViewPagerHelper.bind(magicIndicator, pageView);
                    // The child fragment manager scopes the page fragments to this fragment; the
                    // state adapter creates pages lazily through getItem and may discard and
                    // recreate them as the user pages.
                    pageView.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

                        @Override
                        public Fragment getItem(int position) {
                            // UrlScheme turns the tab's link into a fragment; when that yields
                            // null, a blank Fragment fills the slot, so every index below
                            // tabs.size() still has a page.
                            Fragment fragment = UrlScheme.urlToFragment(tabs.get(position).link);
                            if (fragment == null) {
                                return new Fragment();
                            }
                            return fragment;
                        }

                        @Override
                        public int getCount() {
                            return tabs.size();
                        }
                    });
                }

            }
        });
    }
}
