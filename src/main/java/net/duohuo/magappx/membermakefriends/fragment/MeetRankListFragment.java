/*
 * Shows a ranked list of members loaded page by page from the makeFriendsStyleList endpoint,
 * either as a three-column staggered grid or as a vertical list. The fragment registers itself as
 * a style-change listener with a parent MeetRankFragment or a host MeetRankListActivity. On a
 * successful first page it passes the response's "style" value to that owner while the owner's
 * isFirst flag is set, and the owner can then call onChangStyle to rebuild the adapter in the
 * other layout. Request filters come from the shared location and MeetInfoScreenPreference. A
 * "meet_filter" event received while resumed re-reads those filters and reloads.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.adapter.IncludeEmptyRecycleAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.membermakefriends.IndexRunIntoSbActivity;
import net.duohuo.magappx.membermakefriends.MeetRankListActivity;
import net.duohuo.magappx.membermakefriends.adapter.DynamicEmptyDapter;
import net.duohuo.magappx.membermakefriends.dataview.MeetRankGrildViewHolder;
import net.duohuo.magappx.membermakefriends.dataview.MeetRankListViewHolder;
import net.duohuo.magappx.membermakefriends.model.MeetRankListItem;
import net.duohuo.magappx.membermakefriends.preference.MeetInfoScreenPreference;

public class MeetRankListFragment extends TabFragment implements MeetRankFragment.OnChangStyleListener,MeetRankListActivity.OnChangStyleListener {

    /**
     * Replaced by a new adapter on every initListAdapter call; the older adapter is no longer
     * attached to the list.
     */
    public IncludeEmptyRecycleAdapter recycleAdapter;
    /**
     * Stays null unless the parent fragment is a MeetRankFragment; every use below checks it for
     * null.
     */
    MeetRankFragment meetRankFragment;
    /**
     * Stays null unless the host activity is a MeetRankListActivity.
     */
    MeetRankListActivity meetRankListActivity;

    private DynamicEmptyDapter adapter;
    private EventBus eventBus;
    @BindView(R.id.view_pargent)
    ViewGroup viewPargentV;
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.list)
    MagScollerRecyclerView list;
    /**
     * Read from the arguments and sent as order_type; it is also part of the event listener key,
     * so fragments with different order types register separately.
     */
    private int orderType;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.fragment_popularity_list, null);
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        eventBus = Ioc.get(EventBus.class);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null here; a missing "orderType" key gives 1.
        orderType = getArguments().getInt("orderType",1);
        // Removing the header view together with disabling pull refresh below leaves the list
        // without pull-to-refresh.
        list.removeView(list.getRefreshHeader().getHeaderView());
        // The owner fields are assigned before init() so the refresh override and the load
        // callbacks can reach them.
        if(getParentFragment() instanceof  MeetRankFragment){
                meetRankFragment = (MeetRankFragment) getParentFragment();
                meetRankFragment.AddOnChangStyleListener(this);
        }
        if(getActivity() instanceof MeetRankListActivity){
            meetRankListActivity = (MeetRankListActivity) getActivity();
            meetRankListActivity.AddOnChangStyleListener(this);

        }
        list.setPullRefreshEnabled(false);
        init();
    }

    /**
     * The first build always uses style 1, the grid; a later onChangStyle can switch it.
     */
    public void init() {
        initListAdapter(1);
    }

    /**
     * For style 1 the adapter creates MeetRankGrildViewHolder items in a three-column
     * StaggeredGridLayoutManager; any other value, for example 2, gives MeetRankListViewHolder
     * items in a vertical LinearLayoutManager.
     */
    public void initListAdapter(int style){
        (recycleAdapter = new IncludeEmptyRecycleAdapter(getActivity(),API.MemberMakeFriends.makeFriendsStyleList,MeetRankListItem.class){
            @Override
            public MagViewHolder onCreateMagViewHolder(ViewGroup parent, int viewType) {
                if (style == 1) {
                    return new MeetRankGrildViewHolder(MeetRankListFragment.this.getContext());
                }
                return new MeetRankListViewHolder(MeetRankListFragment.this.getContext());
            }
            @Override
            public void refresh() {
                // Setting isFirst again on the owner lets the next successful first page report
                // its style once more.
                super.refresh();
                if (meetRankFragment != null) {
                    meetRankFragment.isFirst = true;
                }
                if (meetRankListActivity != null) {
                    meetRankListActivity.isFirst = true;
                }
            }
        }).setEmptyResId(R.drawable.exception_no_content, "暂无内容");

        recycleAdapter.getLRecyclerViewAdapter().addFooterView((LayoutInflater.from(getActivity()).inflate(R.layout.foot_empty_view, null)));

        //取用户定义筛选
        recycleAdapter.param("longitude",IndexRunIntoSbActivity.locationBean.getLongitude() == Double.MIN_VALUE ? "0.0" :IndexRunIntoSbActivity.locationBean.getLongitude());
        recycleAdapter.param("latitude",IndexRunIntoSbActivity.locationBean.getLatitude() == Double.MIN_VALUE ? "0.0" : IndexRunIntoSbActivity.locationBean.getLatitude());

        MeetInfoScreenPreference meetInfoScreenPreference = Ioc.get(MeetInfoScreenPreference.class);
        //会根据选择的匹配条件（异性、同性、职务），和对应的性别、职务ID

        recycleAdapter.param("distance", meetInfoScreenPreference.getDistance());
        // Match type 1 adds "sex", match type 2 adds "role_id", and any other type adds neither.
        if(meetInfoScreenPreference.getMatchType() == 1){
            recycleAdapter.param("sex", meetInfoScreenPreference.getSex());
       } else if(meetInfoScreenPreference.getMatchType() == 2){
            recycleAdapter.param("role_id", meetInfoScreenPreference.getRoleId());
        }

        recycleAdapter.param("min_age", meetInfoScreenPreference.getMin_age());
        recycleAdapter.param("max_age", meetInfoScreenPreference.getMax_age());
        recycleAdapter.param("order_type",orderType);

        // Runs only for a successful first page (start == 1) and forwards the integer "style"
        // field to each owner whose isFirst flag is set.
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int start) {
                if(task.getResult().success() && start==1) {
                    if (meetRankFragment != null && meetRankFragment.isFirst) {
                        meetRankFragment.onCallback(SafeJsonUtil.getInteger(task.getResult().json(), "style"));
                    }
                    if (meetRankListActivity != null && meetRankListActivity.isFirst) {
                        meetRankListActivity.onCallback(SafeJsonUtil.getInteger(task.getResult().json(), "style"));
                    }
                }
            }
        });
        // Requests the first page using the parameters set above.
        recycleAdapter.next();

        // The wrapper adapter is the one attached to the list, because it carries the footer added
        // above.
        list.setAdapter(recycleAdapter.getLRecyclerViewAdapter());
        if (style == 1) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            list.setLayoutManager(staggeredGridLayoutManager);
        }else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            list.setLayoutManager(linearLayoutManager);
        }
        // Shows the activity's red dot only when "is_have_red_dot" equals "1" on a successful
        // first page; any other value leaves the dot as it was.
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int start) {
                if(start == 1){
                    if(task.getResult().success()){
                        boolean isHaveRedDot = "1".equals(SafeJsonUtil.getString(task.getResult().json(),"is_have_red_dot"));
                        if(isHaveRedDot && getActivity() != null &&getActivity() instanceof MeetRankListActivity){
                            MeetRankListActivity meetRankActivity = ((MeetRankListActivity) getActivity());
                            meetRankActivity.setRedDotView(true);
                        }
                    }
                }

            }
        });
    }

    /**
     * The listener key is the class simple name followed by orderType, for example
     * "MeetRankListFragment2" for order type 2. onPause removes the same key, so filter events
     * reach this fragment only while it is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(eventBus!=null) {
            eventBus.registerListener("meet_filter", this.getClass().getSimpleName()+""+orderType , new OnEventListener() {
                @Override
                public boolean doInUI(Event event) {
                    // Events that arrive before an adapter exists are passed on without a reload.
                    if (recycleAdapter == null) {
                        return super.doInUI(event);
                    }

                    //如果当前不处于可见的位置，就不进行刷新
                    if ((meetRankFragment != null
                            && meetRankFragment.getUserVisibleHint())
                            || meetRankListActivity != null) {
                        MeetInfoScreenPreference meetInfoScreenPreference = Ioc.get(MeetInfoScreenPreference.class);
                        recycleAdapter.param("distance", meetInfoScreenPreference.getDistance());
                        if (meetInfoScreenPreference.getMatchType() == 1) {
                            recycleAdapter.param("sex", meetInfoScreenPreference.getSex());
                        } else if (meetInfoScreenPreference.getMatchType() == 2) {
                            recycleAdapter.param("role_id", meetInfoScreenPreference.getRoleId());
                        }
                        recycleAdapter.param("min_age", meetInfoScreenPreference.getMin_age());
                        recycleAdapter.param("max_age", meetInfoScreenPreference.getMax_age());
                        // refresh() goes through the override above, so the owner's isFirst flag
                        // is reset before the reload.
                        recycleAdapter.refresh();
                    }
                    return super.doInUI(event);
                }
            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if(eventBus!=null) {
            eventBus.unregisterListener("meet_filter", this.getClass().getSimpleName()+""+orderType);
        }

    }

    /**
     * Each owner that is set triggers a full rebuild: a new adapter, a new first-page request and
     * a new layout manager for the given style. With both owners set, the rebuild runs twice.
     */
    @Override
    public void onChangStyle(int style) {
        if(meetRankFragment!=null) {
            //切换样式
            this.list.layoutManagerType = null;
            initListAdapter(style);
            recycleAdapter.notifyDataSetChanged();
        }
        if(meetRankListActivity!=null) {
            //切换样式
            this.list.layoutManagerType = null;
            initListAdapter(style);
            recycleAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns the adapter currently in use, which is null until onActivityCreated has run.
     */
    @Override
    public DataPageRecycleAdapter getDataPageRecycleAdapter() {
        return recycleAdapter;
    }
}
