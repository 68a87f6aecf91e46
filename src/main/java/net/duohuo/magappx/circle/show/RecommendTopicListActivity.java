/*
 * Lists recommended topics for the circle given in circleId, as a paged list with two headers
 * above it. The first header is a search hint. The second has an "all topics" entry and a "my
 * topics" entry; both open the topic list screen with a type value, and the second does so only
 * after login and with the logged-in user's id. The list comes from the recommended-topic API
 * through an adapter that shows a hint and an image when it is empty.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.RecommendTopicListDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.SearchHintDataView;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.dataview.model.SearchHintItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 推荐话题
 */
public class RecommendTopicListActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;
    @Extra
    String circleId;
    /**
     * Type values passed to the topic list screen: typeAll for the left entry and typeMy for the
     * right one.
     */
    private int typeAll = 0;// 全部
    private int typeMy = 1;// 我的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setDataList();
    }

    private void setDataList() {
        getNavigator().setTitle(getResources().getString(R.string.topic_recommend_title));
        listView.setBackgroundResource(R.color.white);
        SearchHintDataView searchHintDataView = new SearchHintDataView(this);
        listView.addHeaderView(searchHintDataView.getRootView());
        SearchHintItem searchHintItem = new SearchHintItem();
        searchHintItem.setShow(true); // 显示
        searchHintItem.setSearch_type("4");
        searchHintItem.setSearch_prompt_words(getResources().getString(R.string.topic_recommend_search_des));
        searchHintDataView.setData(searchHintItem);
        View headerView = LayoutInflater.from(this).inflate(R.layout.my_all_topic_item, null);
        headerView.findViewById(R.id.left_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.topiclistnew(getActivity())
                        .type(typeAll)
                        .go();
            }
        });
        headerView.findViewById(R.id.right_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in go through login first. The list opens only from
                // onLogin, and the user id is read inside that callback rather than before it.
                UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        UrlSchemeProxy.topiclistnew(getActivity())
                                .type(typeMy)
                                .userId(Ioc.get(UserPreference.class).userId)
                                .go();
                    }
                });

            }
        });
        // Both headers are added before the adapter is set; the search hint stays on top because
        // it is added first.
        listView.addHeaderView(headerView);
        IncludeEmptyAdapter adapter = new IncludeEmptyAdapter(this, API.Show.recommendTopicPage, IconName.class, RecommendTopicListDataView.class);
        // Restricts the list to the circle passed in the circleId intent extra.
        adapter.param("circle_ids", circleId);
        adapter.set("EMPTY_KEY_HINT", "暂无推荐话题");
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_empty);
        // Auto-loading is turned on before the adapter is attached, and cache() and next() run
        // only after all setup is done.
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.cache();
        adapter.next();
    }
}
