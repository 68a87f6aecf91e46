/*
 * A tabbed page that shows the categories of one circle. The circle id comes from the launching
 * intent, falling back to the site config and then to a fixed string. After the activity is
 * created, pull-to-refresh is wired to the current page's data adapter, and the circle info is
 * requested. A successful response builds the tabs, the top recommendation views and a
 * `FragmentStatePagerAdapter`. Page fragments are created lazily per position and cached in
 * `fragments`. `tabs`, `catArray` and `fragments` are all indexed by the same tab position.
 * Pull-to-refresh does nothing until the request has set `pagerAdapter`.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.common.view.SecTabView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class TestShowIndexListFragment extends TabFragment {

    @BindView(R.id.sticky)
    RefreshScollStickyNavLayout stickyNavLayout;
    @BindView(R.id.id_stickynavlayout_indicator)
    SecTabView tabBox;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;

    @BindView(R.id.topbox)
    LinearLayout topBoxV;

    FragmentStatePagerAdapter pagerAdapter;

    List<Tab> tabs;
    JSONArray catArray;

    String circleId;

    private List<Fragment> fragments = new ArrayList<>();
    SiteConfig config;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.test_show_index_list, null);
        // Binding has to happen here, before the `@BindView` fields are used in
        // `onActivityCreated`.
        ButterKnife.bind(this, root);
        circleId = getActivity().getIntent().getStringExtra("circleId");
        config = Ioc.get(SiteConfig.class);
        // With no intent extra, the id comes from `config.tabcontent`'s "circle_id". If that is
        // also empty, the literal "tab_circle_id" is used. The navigation title is set only on
        // this path.
        if (TextUtils.isEmpty(circleId)) {
            if (config.tabcontent != null) {
                circleId = config.tabcontent.getString("circle_id");
            }
            if (TextUtils.isEmpty(circleId)){
                circleId = "tab_circle_id";
            }
            ((TextView) root.findViewById(R.id.navi_title)).setText(getResources().getString(R.string.tab_mid));
        }

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        stickyNavLayout.setObserverView(tabBox);

        //下拉刷新
        stickyNavLayout.setOnRefreshListener(new RefreshScollStickyNavLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // The catch also covers a page that is not a `BaseFragment`, such as the blank
                // `Fragment` that `getItem` can return, or a null adapter. Both are reported as
                // "刷新失败".
                try {
                    if (pagerAdapter != null) {
                        // `getItem` returns the cached fragment for the current position, or
                        // builds it if it is missing.
                        BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(viewPager
                                .getCurrentItem());
                        final DataPageAdapter adapter = fragment.getAdapter();
                        if (pagerAdapter != null) {
                            // When the page's load finishes, the sticky layout is told the
                            // outcome: "刷新完成" on success, otherwise the server's message. A null
                            // result leaves the layout untouched.
                            adapter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                @Override
                                public void onLoadSuccess(Task task, int down) {
                                    if (task.getResult() == null) {
                                        return;
                                    }
                                    stickyNavLayout.onTopBack(true, task.getResult().success() ? "刷新完成" : task.getResult().msg());
                                }
                            });
                            adapter.refresh();
                        }
                    }
                } catch (Exception e) {
                    stickyNavLayout.onTopBack(true, "刷新失败");
                }

            }
        });

        Net request = Net.url("https://app.site.example/mag/circle/v2/show/circleInfoV2");
        request.showProgress(false);
        request.get(new Task<Result>() {
            @Override
            public void onResult(final Result result) {
                if (result.success()) {

                    catArray = SafeJsonUtil.getJSONArray(result.json(), "cat_info");
                    // Fills one null slot per category so `getItem` can `get` and `set` by
                    // position without going out of bounds.
                    for (int i = 0; i < catArray.size(); i++) {
                        fragments.add(null);
                    }
                    // `tabs` is parsed from the same `catArray`, so tab i, category i and fragment
                    // slot i line up.
                    tabs = SafeJsonUtil.parseList(catArray, Tab.class);
                    tabBox.addTabs(tabs);

                    JSONArray topAr = (JSONArray) result.get("opration_recommend");
                    // The recommendation views go into the top box first, and the wrap layout
                    // inflated below is appended after them.
                    DataViewUtil.addView(topBoxV, topAr);

                    LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
                    View view = layoutInflater.inflate(R.layout.dataview_wrap_layout_q, null);
                    topBoxV.addView(view);

                    pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
                        @Override
                        public int getItemPosition(Object object) {
                            // Returning `POSITION_NONE` makes the pager treat every page as
                            // changed whenever it re-checks positions.
                            return POSITION_NONE;
                        }
                        @Override
                        public Fragment getItem(int arg0) {
                            if (fragments.get(arg0) != null) {
                                return fragments.get(arg0);
                            } else {

                                Fragment fragment = null;
                                JSONObject catJsonObject = SafeJsonUtil.getJSONObjectFromArray(catArray, arg0);

                                // System categories map `cat_id` 1 to the dynamic page, 2 and 4 to
                                // the friend page, and 3 to the video page. Any other system id
                                // leaves `fragment` null. Non-system tabs build their page from
                                // the tab's link.
                                if ("1".equals(SafeJsonUtil.getString(catJsonObject, "system"))) {
                                    if ("1".equals(SafeJsonUtil.getString(catJsonObject, "cat_id"))) {
                                        fragment = new ShowDynamicFragment();
                                    } else if ("2".equals(SafeJsonUtil.getString(catJsonObject, "cat_id"))) {
                                        fragment = new ShowFrendFragment();
                                    } else if ("3".equals(SafeJsonUtil.getString(catJsonObject, "cat_id"))) {
                                        fragment = new ShowVideoFragment();
                                    } else if ("4".equals(SafeJsonUtil.getString(catJsonObject, "cat_id"))) {
                                        fragment = new ShowFrendFragment();
                                    }
                                } else {
                                    String link = tabs.get(arg0).link;
                                    fragment = UrlScheme.urlToFragment(link);
                                }
                                // An unknown category gets a plain `Fragment` that is neither
                                // cached nor given arguments. Each `getItem` call for that
                                // position therefore creates a new one, and refreshing it falls
                                // into the catch above.
                                if (fragment == null) {
                                    fragment = new Fragment();
                                    return fragment;
                                }

                                if (fragment instanceof BaseFragment) {
                                    ((BaseFragment) fragment).setRefreshable(false);
                                }

                                // Existing arguments, for example those set by `urlToFragment`,
                                // are kept, and the two keys are added to them.
                                Bundle bundle = fragment.getArguments();
                                if (bundle == null) {
                                    bundle = new Bundle();
                                }
                                bundle.putBoolean("refreshable", false);
                                bundle.putString("circle_id", circleId);
                                fragment.setArguments(bundle);
                                fragments.set(arg0, fragment);

                                return fragments.get(arg0);
                            }
                        }

                        @Override
                        public int getCount() {
                            // Stays 0 until the categories have been parsed, so the pager shows no
                            // pages before the response.
                            return tabs == null ? 0 : tabs.size();
                        }

                        @Override
                        public void finishUpdate(ViewGroup container) {
                            // A `NullPointerException` thrown by the base `finishUpdate` is caught
                            // and ignored here.
                            try {
                                super.finishUpdate(container);
                            } catch (NullPointerException nullPointerException) {
                            }
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            super.destroyItem(container, position, object);
                        }

                    };

                    // The order matters: the adapter is attached, the first page is selected, and
                    // only then is the tab strip bound to the pager.
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setCurrentItem(0);
                    tabBox.bindPage(viewPager);
                }
            }
        });

        // These become visible right away, before the circle info request returns.
        tabBox.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }
}
