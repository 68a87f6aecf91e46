/*
 * Shows a circle's short-video feed in a two-column staggered grid with pull-to-refresh and
 * load-more. Optional header views are built from JSON passed in the fragment arguments.
 * onActivityCreated does all setup: it sets circle_id and every entry of multiple_params on the
 * paged adapter and starts the first load. It then wraps that adapter in an LRecyclerViewAdapter
 * so headers can be added, and adds each header only when its circle_index_config flag and its
 * data allow it. The refresh listener reloads from the first page, the load-more listener asks for
 * the next page, and the load-success callback ends the spinner and stops paging once a page comes
 * back short.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.Map;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.circle.circle.dataview.ActiveUserDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleBasicInfomationDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleInfoCoverDataView;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.viewholder.ShortVideoViewHolder;

@FragmentSchemeName(value = "showStaggeredVideoListFragment")
public class ShowStaggeredVideoListFragment extends TabFragment {

    /**
     * Page size threshold: a loaded page with fewer items than this is treated as the last one.
     * For example, a page of 7 items sets no-more, while a page of 10 leaves load-more on.
     */
    private static final int REQUEST_COUNT = 10;

    MagScollerRecyclerView mRecyclerView = null;
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Paged data source, also returned by getDataPageRecycleAdapter, so it is null until
     * onActivityCreated has run.
     */
    DataPageRecycleAdapter recycleAdapter;


    private JSONArray componentArray;
    private JSONObject circleIndexConfig;
    private JSONObject circleInfomation;
    private JSONObject activeUser;
    private JSONObject circleTopForum;
    private JSONObject params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mag_test_fragment,null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = getView().findViewById(R.id.list);
        mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
        // Extra request parameters as a JSON object; when this is null or empty, only circle_id is
        // sent.
        params = SafeJsonUtil.parseJSONObject(getArguments().getString("multiple_params"));

        // Every item is rendered as a ShortVideoViewHolder, whatever its view type.
        recycleAdapter = new DataPageRecycleAdapter(getActivity(), "https://app.sample-site.example/mag/circle/v1/show/contentNewv3") {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShortVideoViewHolder(parent.getContext());
            }
        };
        recycleAdapter.param("circle_id", getArguments().getString("circle_id"));
        if (params != null && params.size() > 0) {
            // Each entry becomes one more request parameter, sent alongside circle_id.
            for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
                recycleAdapter.param(stringObjectEntry.getKey(), stringObjectEntry.getValue());
            }
        }
        recycleAdapter.refresh();
        // Pull-to-refresh defaults to on when the refreshable argument is absent.
        mRecyclerView.setPullRefreshEnabled(getArguments().getBoolean("refreshable", true));
        // The wrapper must exist before any addHeaderView call below; headers appear in the order
        // they are added.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);


        this.circleInfomation = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_basic_information"));
        this.activeUser = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_active_list"));
        this.circleTopForum = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_top_forum"));
        this.componentArray = SafeJsonUtil.parseJSONArray(getArguments().getString("circle_index_assembly"));
        this.circleIndexConfig = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_index_config"));

        // A section counts as enabled only when its config value is exactly the string "1"; a
        // missing config object or key leaves it off.
        boolean basicInformationEnable = "1".equals(SafeJsonUtil.getString(circleIndexConfig,"basic_information"));
        boolean activeListEnable = "1".equals(SafeJsonUtil.getString(circleIndexConfig,"active_list"));

        // A blank spacer heads the list whenever either the basic information section or the
        // active list section is switched on, even if that section's data later turns out empty.
        if (basicInformationEnable || activeListEnable) {
            View headView = View.inflate(getActivity(), R.layout.data_view_blank, null);
            mLRecyclerViewAdapter.addHeaderView(headView);
        }


        if (circleInfomation != null && circleInfomation.size() > 0 && basicInformationEnable) {
            CircleBasicInfomationDataView dataItView = new CircleBasicInfomationDataView(getActivity());
            dataItView.setData(circleInfomation);
            mLRecyclerViewAdapter.addHeaderView(dataItView.getRootView());
        }

        if (activeUser != null && activeUser.size() > 0 && activeListEnable) {
            ActiveUserDataView dataItView = new ActiveUserDataView(getActivity());
            // The parsed active-user object gets the show type and the circle id written into it
            // before it is handed to its data view.
            activeUser.put("type", "show");
            activeUser.put("circle_id", getArguments().getString("circle_id"));
            dataItView.setData(activeUser);
            mLRecyclerViewAdapter.addHeaderView(dataItView.getRootView());
        }
        // The top forum cover needs both non-empty data and a top_forum flag of "1". Its size
        // comes from cover_pic_width and cover_pic_height in the basic-information object, not
        // from the top forum data.
        if (circleTopForum != null && circleTopForum.size() > 0 && "1".equals(SafeJsonUtil.getString(circleIndexConfig,"top_forum"))) {
            CircleInfoCoverDataView dataItView = new CircleInfoCoverDataView(getActivity());
            dataItView.setParams(SafeJsonUtil.getInteger(circleInfomation, "cover_pic_width"),
                    SafeJsonUtil.getInteger(circleInfomation, "cover_pic_height"));
            dataItView.setData(circleTopForum);
            mLRecyclerViewAdapter.addHeaderView(dataItView.getRootView());
        }
        // Components are rendered by DataViewUtil into one vertical container, which becomes the
        // last header.
        if (componentArray != null && componentArray.size() > 0) {
            LinearLayout containerV = new LinearLayout(getContext());
            containerV.setOrientation(LinearLayout.VERTICAL);
            mLRecyclerViewAdapter.addHeaderView(containerV);
            containerV.removeAllViews();
            DataViewUtil.addView(containerV, componentArray);
        }
        // Runs after each successful page load, whether it came from refresh or from next.
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                if (task.getResult().getList().size() < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // Two vertical columns. GAP_HANDLING_NONE keeps items in the column they were laid out in
        // instead of moving them to fill gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Reloads from the first page; the success callback above ends the refresh
                // animation.
                recycleAdapter.refresh();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the following page with the same parameters.
                recycleAdapter.next();

            }
        });
    }



    /**
     * Hands the paged adapter to TabFragment callers; it is null before onActivityCreated.
     */
    @Override
    public DataPageRecycleAdapter getDataPageRecycleAdapter() {
        return recycleAdapter;
    }


}
