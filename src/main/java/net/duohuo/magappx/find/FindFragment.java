/*
 * Builds the "find" tab as a list of recommended activities, topped by config-driven page blocks,
 * a blank spacer and a "推荐活动" title row whose "全部" link opens the activitylist fragment. The
 * adapter's refresh also reloads the page configuration and then rebuilds the top blocks, so one
 * pull refreshes both the list and the blocks. The title row's first child stays hidden until a
 * successful load of type 1 returns a non-empty list. Tapping the tab again either scrolls to the
 * top or, if already there, starts a refresh.
 */
package net.duohuo.magappx.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.PageDataViews;
import net.duohuo.magappx.common.dataview.TitleMoreDataView;
import net.duohuo.magappx.common.dataview.TopBlankDataView;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class FindFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;
    TopBlankDataView topBlankDataView;
    TitleMoreDataView titleMoreDataView;
    TitleMoreItem titleMoreItem = new TitleMoreItem("推荐活动", "", true, true, false);

    @BindView(R.id.navigator_bar)
    View normalNaviV;
    @BindView(R.id.navibar)
    NavibarView navibarView;

    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike WebTabFragment, a new view is inflated and bound every time the fragment's view
        // is created.
        View view = inflater.inflate(R.layout.activity_find, null);
        view.setBackgroundResource(R.color.grey_bg);
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        TextView title = (TextView) getView().findViewById(R.id.navi_title);
        title.setText(getResources().getString(R.string.tab_find));

        getView().findViewById(R.id.navi_back).setVisibility(View.GONE);
        final PageDataViews pageDataViews = new PageDataViews(getActivity(), "find_page");
        adapter = new DataPageAdapter(getActivity(), "https://app.forum.example/mag/activity/v1/activity/activityList", "find_item") {
            @Override
            public void refresh() {
                super.refresh();
                // The list refresh is started first; the page blocks are reloaded only after
                // loadPageTask reports a result.
                Ioc.get(ConfigService.class).loadPageTask(new Task() {
                    @Override
                    public void onResult(Object data) {
                        pageDataViews.loadPage("find_page");
                    }
                });
            }
        };
        adapter.cache();
        adapter.next();

        listView.addHeaderFromBottom(pageDataViews.getRootView());
        listView.setBackgroundResource(R.color.white);
        // Defaults to -1, so without the argument the plain navigation bar is shown instead of the
        // tab navibar.
        int homePosition = getArguments().getInt("homePosition", -1);
        if (homePosition >= 0) {
            navibarView.setData(homePosition);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        } else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }

        topBlankDataView = new TopBlankDataView(getActivity(), LayoutInflater.from(getActivity()).inflate(R.layout.top_blank, null));
        topBlankDataView.setData("1");
        listView.addHeaderView(topBlankDataView.getRootView());

        titleMoreDataView = new TitleMoreDataView(getActivity(), LayoutInflater.from(getActivity()).inflate(R.layout.more_title, null));
        titleMoreItem.setMoreTitle("全部");
        // The link is the app code followed by "://activitylist", the scheme name declared by
        // AllFindActivityFragment.
        titleMoreItem.setMoreLink(getResources().getString(R.string.app_code) + "://activitylist");
        titleMoreDataView.setData(titleMoreItem);
        ((ViewGroup) titleMoreDataView.getRootView()).getChildAt(0).setVisibility(View.GONE);
        listView.addHeaderView(titleMoreDataView.getRootView());
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int type) {
                // Only loads of type 1 with a non-null result list change the title row. An empty
                // list hides it, and failures leave it as it was.
                if (task.getResult().success() && type == 1) {
                    if (task.getResult().getList() != null) {
                        ((ViewGroup) titleMoreDataView.getRootView()).getChildAt(0).setVisibility(task.getResult().getList().size() > 0 ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
        listView.setAutoLoad();
        listView.setAdapter(adapter);
    }

    @Override
    public void refresh() {
        if (listView == null) return;
        View view = listView.getChildAt(0);
        // "At the top" requires the first row to be first in view and its top edge at 0, so a list
        // scrolled even one pixel counts as not at the top.
        boolean top = listView.getFirstVisiblePosition() == 0 && view != null && view.getTop() == 0;
        if (top) {
            //如果滑动到最上头，这时候再点一次 重新自动加载
            if (listView instanceof MagListView) {
                listView.autoRefresh();
            }
        } else {
            listView.smoothScrollToPosition(0);
        }
    }
}
