/*
 * Shows the recommended topics for one circle inside a tab. The root view is built on the first
 * onCreateView call and reused after that, so setDataList adds the search row and the all/mine
 * header only once. Above the paged list sit a search hint row and a two-box header. The left box
 * opens the topic list for all topics; the right box opens it for the current user's topics, but
 * only after login. The adapter pages through the recommend-topic endpoint, sending the circle id
 * as a parameter.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.RecommendTopicListDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.dataview.SearchHintDataView;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.dataview.model.SearchHintItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

@FragmentSchemeName("topicrecommendlist")
public class RecommendTopicListFragment extends TabFragment {
    @BindView(R.id.listview)MagListView listView;
    String circleId;
    View view;
    /**
     * These are the type values given to the topic list scheme: 0 for all topics and 1 for the
     * logged-in user's own topics.
     */
    private int typeAll = 0;
    private int typeMy = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is returned as it is when the view is recreated. Without this check the
        // headers would be added again and the data reloaded.
        if (view == null) {
            if (getArguments() != null) {
                // circleId stays null when no arguments are given, and it is still sent as the
                // circle_ids parameter.
                circleId = getArguments().getString("circleId");
            }
            view = inflater.inflate(R.layout.list_fragment, null);
            ButterKnife.bind(this, view);
            // Binding has to run before setDataList, which uses listView.
            ProxyTool.inject(this);

            setDataList();
        }
        return view;
    }

    private void setDataList() {
        // Without an attached activity no views can be inflated, so nothing is set up and the list
        // stays empty.
        if (getActivity() == null)
            return;
        listView.setBackgroundResource(R.color.white);
        SearchHintDataView searchHintDataView = new SearchHintDataView(getActivity());
        listView.addHeaderView(searchHintDataView.getRootView());
        SearchHintItem searchHintItem = new SearchHintItem();
        searchHintItem.setShow(true);
        // The search type is passed to the search hint row as the string "4".
        searchHintItem.setSearch_type("4");
        searchHintItem.setSearch_prompt_words(getResources().getString(R.string.topic_recommend_search_des));
        searchHintDataView.setData(searchHintItem);
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.my_all_topic_item, null);
        head.findViewById(R.id.left_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.topiclistnew(getActivity()).type(typeAll).go();
            }
        });
        head.findViewById(R.id.right_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user's own list needs a user id, so the jump runs only once afterLogin
                // reports a login. The id is read inside the callback, so it belongs to the user
                // who has just logged in.
                UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        UrlSchemeProxy.topiclistnew(getActivity()).type(typeMy).userId(Ioc.get(UserPreference.class).userId).go();
                    }
                });
            }
        });
        listView.addHeaderView(head);
        IncludeEmptyAdapter adapter = new IncludeEmptyAdapter(getActivity(), API.Show.recommendTopicPage,
                IconName.class, RecommendTopicListDataView.class);
        adapter.param("circle_ids", circleId);
        adapter.set("EMPTY_KEY_HINT", "暂无推荐话题");
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_empty);
        // Auto loading is set before the adapter is attached. cache() is called before next(),
        // which requests the first page.
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.cache();
        adapter.next();
    }
}
