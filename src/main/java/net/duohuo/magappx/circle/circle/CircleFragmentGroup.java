/*
 * A circle tab that lists circles grouped by category, two to a row, under a header of "tops"
 * views. onActivityCreated chooses the navigation bar, configures a cached single-page
 * DataPageAdapter with a custom row builder, and rebuilds the header after each successful
 * first-page load. Four EventBus listeners, keyed by the class's simple name, refresh the list on
 * membership or account changes. onDestroy removes them using the same keys. The navigation action
 * asks for login, then opens a post screen for a configured forum or a group tree.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.dataview.CircleGroupDataView;
import net.duohuo.magappx.circle.circle.model.CircleGroupItem;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

public class CircleFragmentGroup extends TabFragment {

    @BindView(R.id.navi_tabs)
    LinearLayout naviTabs;

    @BindView(R.id.navi_title)
    TextView naviTitle;

    @BindView(R.id.navi_action)
    ImageView naviActionV;

    @BindView(R.id.listview)
    MagListView listView;

    @BindView(R.id.navibar)
    NavibarView navibarView;

    @BindView(R.id.navigator_bar)
    View normalNaviV;

    /**
     * The header container is attached once and refilled on every successful first-page load.
     */
    LinearLayout topLayout;

    DataPageAdapter adapter;

    /**
     * Set in onActivityCreated; onNavActionClick reads jump_to_forum from it.
     */
    SiteConfig config;

    private EventBus bus;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent and binds the views. CircleFragmentGroup_ViewBinding takes the
        // inflated view as its lookup root.
        View view = inflater.inflate(R.layout.circle_index_style_four, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() must not be null. A missing homePosition defaults to -1, which shows the
        // normal bar instead of NavibarView.
        int homePosition = getArguments().getInt("homePosition", -1);
        if (homePosition >= 0) {
            navibarView.setData(homePosition);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        } else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
        naviTitle.setText(getResources().getString(R.string.tab_circle));
        config = Ioc.get(SiteConfig.class);


        // The icon depends on whether the navigator_bg string is exactly "FFFFFF".
        naviActionV.setImageResource("FFFFFF".equals(getResources().getString(R.string.navigator_bg))?R.drawable.fb_f:R.drawable.fb_n);

        adapter = new DataPageAdapter(getActivity(),"https://app.magsite.example/mag/circle/v1/circle/circleClassifyList", CircleGroupItem.class, CircleGroupDataView.class);
            // Each category becomes rows of at most two circles, and only a category's first row
            // carries its name as "title". The loop bound rounds an odd count up. With 5 circles
            // the bound is 6 and j takes 0, 2 and 4, giving rows [0,1], [2,3] and [4]. With 4
            // circles the rows are [0,1] and [2,3]. An empty circle_list adds no rows, so that
            // category's name is not shown. A failed result yields null.
            adapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int startIndex) {
                    if (result.success()) {
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < result.getList().size(); i++) {
                            JSONObject circleGroupObject = result.getList().getJSONObject(i);
                            JSONArray circleListArray = circleGroupObject.getJSONArray("circle_list");
                            JSONArray circleList = new JSONArray();
                            // 每两个圈子合并为一行
                            for (int j = 0; j < circleListArray.size() + circleListArray.size() % 2; j = j + 2) {
                                JSONObject newObject = new JSONObject();
                                JSONArray item = new JSONArray();
                                item.add(circleListArray.getJSONObject(j));
                                newObject.put("item",item);
                                if(j==0){
                                    newObject.put("title",circleGroupObject.getString("name"));
                                }
                                circleList.add(newObject);
                                // item is held by reference in newObject, so the second circle
                                // added after circleList.add still ends up in that row.
                                if (j + 1 < circleListArray.size()) {
                                    item.add(circleListArray.getJSONObject(j + 1));
                                }

                            }
                            jsonArray.addAll(circleList);

                        }
                        // The rows are serialized and parsed back so each one becomes a
                        // CircleGroupItem for CircleGroupDataView.
                        return TypeBean.parseList(jsonArray.toJSONString(), CircleGroupItem.class);
                    }
                    return null;
                }
            });


        topLayout = new LinearLayout(getContext());
        topLayout.setOrientation(LinearLayout.VERTICAL);
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(topLayout);



        adapter.cache();
        adapter.singlePage();
        listView.setAdapter(adapter);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int startIndex) {
                // Only the first page (startIndex 1) updates the header. A failed load keeps the
                // previous header.
                if (startIndex == 1) {
                    if (!task.getResult().success()) {
                        return;
                    }

                    // Clearing the header first keeps a refresh from stacking duplicate top views.
                    topLayout.removeAllViews();

                    Result result = task.getResult();
                    // "tops" is read from the raw JSON, so it sits outside the list that buildList
                    // processes. If it is absent or empty, the header stays empty.
                    JSONArray tops = result.json().getJSONArray("tops");
                    if (tops != null && tops.size() != 0) {
                        DataViewUtil.addView(topLayout, tops);
                    }

                }

            }
        });
        adapter.next();


       // Each listener reloads the list. The key is the class's simple name, so onDestroy must use
       // the same name and event strings, including the spelling "switchAcccount".
       bus = Ioc.get(EventBus.class);
        bus.registerListener("circle_join_change", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);

            }
        });
        bus.registerListener("sign_out", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);

            }
        });
        bus.registerListener("switchAcccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);

            }
        });
    }


    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
        // The post entry is handed to UserApi.afterLogin with onLogin as its callback.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                JSONObject forum = SafeJsonUtil.parseJSONObject(config.jump_to_forum);
                // A non-empty jump_to_forum object opens the post screen with its id, fid and
                // name, and any exception thrown there is swallowed. Otherwise the group tree
                // opens with type=1.
                if (forum != null && !forum.isEmpty()) {
                    try {
                        UrlSchemeProxy.threadPost(getContext()).circleId(forum.getString("id")).fid(forum.getString("fid")).name(forum.getString("name")).go();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                } else {
                    UrlScheme.toUrl(getActivity(), UrlScheme.appcode+"://groupTree?type=1");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes the four listeners so events no longer refresh an adapter whose fragment is
        // gone.
        super.onDestroy();
        bus.unregisterListener("circle_join_change",getClass().getSimpleName());
        bus.unregisterListener("loginSuccess",getClass().getSimpleName());
        bus.unregisterListener("sign_out",getClass().getSimpleName());
        bus.unregisterListener("switchAcccount",getClass().getSimpleName());
    }
}
