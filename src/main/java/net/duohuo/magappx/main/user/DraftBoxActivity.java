/*
 * Shows a two-tab screen: a tab strip from the magic indicator library drives a ViewPager whose
 * page 0 lists the current user's locally stored drafts and page 1 lists content under review,
 * fetched from the server. onCreate builds the navigator and the pager adapter, then binds them so
 * that swipes and taps stay in sync. The draft list reloads whenever the event bus posts
 * post_state_change. The companion proxy fills db, bus and preference, and the view binding fills
 * magicIndicator and pageView; all of these must be set before onCreate runs.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.view.DataBdListView;
import net.duohuo.magappx.circle.show.dataview.ThreadLinkDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.DraftDataView;
import net.duohuo.magappx.main.user.model.DraftBean;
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

public class DraftBoxActivity extends MagBaseActivity {
    @BindColor(R.color.grey_bg)
    int grey_bg;


    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.page)
    ViewPager pageView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draftbox);
        setTitle("草稿箱");
        // Adjust mode makes the two titles share the strip's width instead of sizing each to its
        // text.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(index == 0 ? "草稿" : "审核中心");
                simplePagerTitleView.setNormalSize(16);
                simplePagerTitleView.setSelectedSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_light));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the title that is already selected does nothing. Otherwise the
                        // tap switches the pager, and the ViewPagerHelper binding moves the
                        // indicator to match.
                        if (pageView.getCurrentItem() != index) {
                            pageView.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.link));
                return indicator;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        pageView.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                if (position == 0) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_draftbox, null, false);
                    // Kept in a field, unlike page 1's local list; the event listener below
                    // refreshes through the adapter field that is set next to it.
                    listV = view.findViewById(R.id.listview);
                    ((ViewStub) view.findViewById(R.id.empty_box)).inflate();
                    // The empty view exists only after the stub above is inflated, so this lookup
                    // must follow that inflate. The list shows the empty view when the adapter has
                    // no rows.
                    View emptyView = view.findViewById(R.id.listview_empty);

                    ImageView imageView = view.findViewById(R.id.list_empty_image);
                    TextView textView = view.findViewById(R.id.list_empty_text);
                    imageView.setImageResource(R.drawable.exception_no_content);
                    textView.setText("暂无草稿");
                    listV.setEmptyView(emptyView);
                    // Reads DraftBean rows from the local database and renders each one with
                    // DraftDataView.
                    adapter = new DbBeanAdapter(getActivity(), DraftBean.class, DraftDataView.class);
                    // Keeps only rows whose userid matches the logged-in user, newest timestamp
                    // first, ten per page. The ? takes the row offset supplied by the adapter;
                    // with offset 20, for example, the query returns rows 21 to 30.
                    adapter.setQueryNextSql("userid='" + preference.getUserId() + "' ORDER BY timestamp desc LIMIT ? ,10");
                    // Loads the first page before the adapter is attached to the list.
                    adapter.next();
                    listV.setAdapter(adapter);
                    // Registered with this class's simple name as its key. Whenever
                    // post_state_change is posted, the draft list is refreshed on the UI thread,
                    // so drafts changed elsewhere show up here.
                    bus.registerListener("post_state_change", getClass().getSimpleName(), new OnEventListener() {
                        @Override
                        public boolean doInUI(Event event) {
                            adapter.refresh();
                            // Returns whatever the base listener returns, so that result decides
                            // what happens to the event next.
                            return super.doInUI(event);
                        }
                    });
                    container.addView(view);
                    return view;
                }else{
                    // The review page uses its own layout and a local MagListView, so nothing
                    // outside this method keeps a reference to it.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_with_empty, null, false);
                    MagListView listV = view.findViewById(R.id.listview);
                    ((ViewStub) view.findViewById(R.id.empty_box)).inflate();
                    View emptyView = view.findViewById(R.id.listview_empty);

                    ImageView imageView = view.findViewById(R.id.list_empty_image);
                    TextView textView = view.findViewById(R.id.list_empty_text);
                    imageView.setImageResource(R.drawable.exception_no_content);
                    textView.setText("暂无审核内容");
                    listV.setEmptyView(emptyView);

                    // Pages JSON objects from the server's audit-content endpoint and renders each
                    // one as a thread link.
                    DataPageAdapter pageAdapter = new DataPageAdapter(getActivity(), API.Show.myAuditContent, JSONObject.class, ThreadLinkDataView.class);
                    listV.setAdapter(pageAdapter);
                    // Here the first page is requested after the adapter is attached, the reverse
                    // of page 0's order.
                    pageAdapter.next();
                    container.addView(view);
                    return view;
                }
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view that instantiateItem added.
                container.removeView((View) object);
            }

        });

        // With only two pages, a limit of 2 keeps both pages built. The draft list and its bus
        // listener therefore stay alive while the review tab is shown.
        pageView.setOffscreenPageLimit(2);
        // Feeds the pager's scroll and selection back to the indicator; taps go the other way
        // through the title listeners above.
        ViewPagerHelper.bind(magicIndicator, pageView);
    }
    /**
     * Set by the proxy's inject from the Ioc container, not by this class.
     */
    DhDB db;
    EventBus bus;

    /**
     * Assigned when page 0 is built and null until then.
     */
    DataBdListView listV;
    /**
     * Also set when page 0 is built; the post_state_change listener refreshes the list through
     * this field.
     */
    DbBeanAdapter adapter;
    /**
     * Supplies the user id that limits the draft query to the current user.
     */
    UserPreference preference;
}
