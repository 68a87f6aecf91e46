/*
 * Builds a circle index list view outside the fragment lifecycle. It makes one cached, single-page
 * request. buildList turns the response into rows: the user's joined circles with per-circle
 * update counts, a find-more row, a title row and recommended circles. onLoadSuccess refills a
 * header container from the response's "tops" array. Three login and membership events refresh the
 * list, and their listeners are removed when the host activity is destroyed.
 */
package net.duohuo.magappx.circle.circle;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.ListUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CircleUpdateCount;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

public class CircleIndexFragment implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {

    private View view;

    private DataPageAdapter adapter;

    /**
     * Header container for the views built from "tops"; it is emptied on every first-type
     * successful load.
     */
    LinearLayout topLayout;

    @BindView(R.id.listview)
    MagListView listView;

    DhDB db;

    /**
     * Each event hides the progress view and refreshes the adapter.
     */
    String[] events = new String[]{"loginSuccess", "circle_join_change", "loginOut"};

    Activity context;

    /**
     * Order matters: binding fills listView, then injection runs before init(), and init() already
     * uses eventBus.
     */
    public CircleIndexFragment(Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.include_listview, null);
        view.setBackgroundResource(R.color.grey_bg);
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        init();
    }

    public View getView() {
        return view;
    }

    @SuppressWarnings("unchecked")
    public void init() {
        adapter = new DataPageAdapter(context, "https://app.example/mag/circle/v1/circle/CircleIndex", "circle_item");
        adapter.cache();
        View titleView = LayoutInflater.from(context).inflate(R.layout.data_view_panel_title, null);
        View findMoreView = LayoutInflater.from(context).inflate(R.layout.circle_findmore_panl, null);
        // The keys "title" and "findmore" match the plain strings that buildList adds as rows, so
        // those rows show these inflated views.
        adapter.setView("title", titleView);
        adapter.setView("findmore", findMoreView);
        ViewGroup places = (ViewGroup) findMoreView;
        // The second child of the find-more panel opens the group category index.
        places.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.groupCateIndex(context).go();
            }
        });

        adapter.hideProgress();
        // Makes the adapter build its rows with buildList below instead of parsing them directly.
        adapter.setDataBuilder(this);
        adapter.singlePage();
        adapter.addOnLoadSuccessCallBack(this);
        listView.setBackgroundResource(R.color.white);
        topLayout = new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        // The header is added before setAdapter.
        listView.addHeaderView(topLayout);
        listView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        //不显示 滚动显示更多的按钮
        listView.hideMoreView();

        for (String event : events) {
            eventBus.registerListener(event, getClass().getSimpleName(), new OnEventListener() {
                @Override
                public boolean doInUI(Event e) {
                    adapter.hideProgress();
                    adapter.refresh();
                    return super.doInUI(e);
                }
            });
        }
        adapter.singlePage();
        adapter.next();

        // This object has no lifecycle of its own, so the host activity's destroy callback removes
        // the listeners.
        Ioc.get(ActivityManager.class).registerLifecycle(context, new ActivityManager.CallBack() {
            @Override
            public void onDestroyed(Context context) {
                super.onDestroyed(context);
                for (String event : events) {
                    eventBus.unregisterListener(event, CircleIndexFragment.this.getClass().getSimpleName());
                }
            }
        });
    }

    EventBus eventBus;

    @Override
    @SuppressWarnings("unchecked")
    public List buildList(Result result, int type) {
        List items = new ArrayList();
        // Stored update counts, indexed by catid so that each joined circle can be looked up by
        // its id as a string.
        List<CircleUpdateCount> counts = db.queryAll(CircleUpdateCount.class);
        Map<String, CircleUpdateCount> countMap = new HashMap<>();
        CircleUpdateCount count;
        for (int i = 0; i < counts.size(); i++) {
            count = counts.get(i);
            countMap.put(count.catid, count);
        }

        List<CircleItem> circleItems = JSON.parseArray(result.json().getJSONArray("my_circle_list").toJSONString(), CircleItem.class);
        // Joined circles are shown only when there are some and the user is logged in: the last
        // one loses its bottom line, and a "findmore" row follows them.
        if (circleItems.size() > 0 && UserApi.checkLogin()) {
            CircleItem lastItem = circleItems.get(circleItems.size() - 1);
            lastItem.setBottomLine(false);
            ListUtil.addAll(items, TypeBean.fromList(circleItems, "circle_item_user"));
            items.add("findmore");
            CircleUpdateCount cuc;
            // updateCount is totalcount minus the stored count; e.g. a stored 10 and a totalcount
            // of 14 give 4. Without a stored row it equals totalcount. The in-memory stored count
            // then takes the new total.
            for (CircleItem item : circleItems) {
                cuc = countMap.get(item.getId() + "");
                if (cuc != null) {
                    item.updateCount = item.totalcount ;
                    item.updateCount = - cuc.count + item.updateCount;
                    cuc.count = item.totalcount;
                } else {
                    item.updateCount = item.totalcount;
                }
            }
        }
        // Each recommended entry is flagged with isCircleIndex before parsing, so the parsed items
        // carry the flag.
        for (int i = 0; i < result.getList().size(); i++) {
            result.getList().getJSONObject(i).put("isCircleIndex", true);
        }
        List<CircleItem> circleLists = TypeBean.parseList(result.getList().toJSONString(), CircleItem.class);

        // The "title" row is added only when there are recommended circles.
        if (circleLists != null && circleLists.size() > 0) {
            items.add("title");
            ListUtil.addAll(items, circleLists);
        }
        return items;
    }

    @Override
    public void onLoadSuccess(Task task, int type) {
        // Only load type 1 with a successful result touches the header; other loads leave it as it
        // is.
        if (type != 1) {
            return;
        }
        if (!task.getResult().success()) {
            return;
        }
        // Cleared before the "tops" check, so a response without tops leaves the header empty.
        topLayout.removeAllViews();
        JSONArray jsonArray = task.getResult().json().getJSONArray("tops");
        if (jsonArray == null || jsonArray.size() == 0) {
            return;
        }

        DataViewUtil.addView(topLayout, jsonArray);
    }


}
