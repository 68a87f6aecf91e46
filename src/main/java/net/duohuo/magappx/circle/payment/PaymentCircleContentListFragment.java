/*
 * Shows the content categories of a paid circle as a row of text tabs above a ViewPager, with one
 * PcContentChildFragment per category. onViewCreated attaches an adapter backed by the shared tabs
 * array, then requests the tab list for the circleId argument. The reply fills tabs, adds one
 * label per entry, refreshes the adapter and highlights the first label. Swipes reach selectTab
 * through the page listener, and label clicks move the pager, so label colors follow the visible
 * page.
 */
package net.duohuo.magappx.circle.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.indextab.TabFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 已加入的付费圈子: 按圈子的内容分类分页, 每页一个 PcContentChildFragment
 */
public class PaymentCircleContentListFragment extends TabFragment {
    @BindView(R.id.tabs_box)
    LinearLayout tabsBox;
    @BindView(R.id.page)
    ViewPager pageV;

    /**
     * Backs both the adapter and the labels. Entries are appended in server order, so a label's
     * index equals its page position.
     */
    JSONArray tabs = new JSONArray();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_circle_content_list_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment can build its view again while this field survives, and stale entries would
        // add extra pages.
        tabs.clear();
        pageV.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = new PcContentChildFragment();
                Bundle bundle = new Bundle();
                // A Bundle cannot hold a JSONObject, so each page receives its tab as a JSON
                // string.
                bundle.putString("tab", tabs.getJSONObject(position).toJSONString());
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        pageV.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        final String circleId = getArguments().getString("circleId");
        Net net = Net.url(API.Show.pCircleContentTabs);
        net.param("circle_id", circleId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Ignores a failed reply, and also a reply that arrives after the fragment lost
                // its activity, when labels can no longer be inflated.
                if (!result.success() || getActivity() == null) {
                    return;
                }
                if (getActivity() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getActivity()).setTitle(SafeJsonUtil.getString(result.json(), "circle.name"));
                }
                JSONArray list = result.getList();
                for (int i = 0; list != null && i < list.size(); i++) {
                    JSONObject tab = list.getJSONObject(i);
                    // A tab without its own id takes the circle id, so every page's tab JSON
                    // carries an id.
                    if (!tab.containsKey("id")) {
                        tab.put("id", circleId);
                    }
                    tabs.add(tab);
                    TextView tabV = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.payment_circle_tab_item, tabsBox, false);
                    tabV.setText(SafeJsonUtil.getString(tab, "name"));
                    // Copied into a final local so each listener keeps its own position; clicking
                    // the third label calls setCurrentItem(2).
                    final int index = i;
                    tabV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageV.setCurrentItem(index);
                        }
                    });
                    tabsBox.addView(tabV);
                }
                // The label row shows only when there are two or more categories; with one or none
                // it is hidden.
                tabsBox.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
                pageV.getAdapter().notifyDataSetChanged();
                // Called directly because the ViewPager does not fire onPageSelected for the page
                // already at position 0.
                selectTab(0);
            }
        });
    }

    /**
     * Walks every child of tabsBox, coloring the one at index with R.color.link and the rest with
     * R.color.grey_dark. An index past the last child leaves every label grey.
     */
    void selectTab(int index) {
        for (int i = 0; i < tabsBox.getChildCount(); i++) {
            ((TextView) tabsBox.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.link : R.color.grey_dark));
        }
    }
}
