/*
 * Shows the make-friends list for one order type in a three-column staggered grid.
 * onActivityCreated reads orderType from the arguments, records the parent when it is a
 * MeetRankFragment, and hides the plain list so that only the grid is visible. It then builds an
 * adapter whose request carries coordinates from IndexRunIntoSbActivity's static locationBean and
 * filters from MeetInfoScreenPreference. Loading starts before the adapter is attached to the
 * grid.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.adapter.IncludeEmptyRecycleAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.membermakefriends.IndexRunIntoSbActivity;
import net.duohuo.magappx.membermakefriends.adapter.DynamicEmptyDapter;
import net.duohuo.magappx.membermakefriends.dataview.MeetRankGrildViewHolder;
import net.duohuo.magappx.membermakefriends.model.MeetRankListItem;
import net.duohuo.magappx.membermakefriends.preference.MeetInfoScreenPreference;

public class MeetRankGrildFragment extends TabFragment {

    /**
     * Read from the "orderType" argument, defaulting to 1, and sent as order_type.
     */
    private int orderType;
    @BindView(R.id.view_pargent) ViewGroup viewPargentV;
    @BindView(R.id.listview) MagListView listView;
    @BindView(R.id.list) MagScollerRecyclerView list;
    @BindView(R.id.grid) MagScollerRecyclerView grid;

    EventBus eventBus;

    private DynamicEmptyDapter adapter;

    /**
     * Set only when the parent fragment is a MeetRankFragment; otherwise it stays null.
     */
    MeetRankFragment meetRankFragment;
    IncludeEmptyRecycleAdapter recycleAdapter;
    IncludeEmptyRecycleAdapter recycleAdapterGrild;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popularity_list, null);
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null here.
        orderType = getArguments().getInt("orderType",1);
        if (getParentFragment() instanceof MeetRankFragment) {
            meetRankFragment = (MeetRankFragment) getParentFragment();
        }
        list.setVisibility(View.GONE);
        grid.setVisibility(View.VISIBLE);

        init();
    }

    public void init(){
        initGrildAdapter();
    }

    /**
     * Each call creates a new adapter with the current preference values and coordinates,
     * replacing the grid's adapter.
     */
    public void initGrildAdapter(){
        recycleAdapterGrild = new IncludeEmptyRecycleAdapter(getActivity(), API.MemberMakeFriends.makeFriendList, MeetRankListItem.class) {
            @Override
            public DataPageRecycleAdapter.MagViewHolder onCreateMagViewHolder(ViewGroup parent, int viewType) {
                // Every item, whatever its viewType, gets a MeetRankGrildViewHolder built from
                // this fragment's context.
                return new MeetRankGrildViewHolder(MeetRankGrildFragment.this.getContext());
            }
        };
        recycleAdapterGrild.setEmptyResId(R.drawable.exception_no_content,"");
        // Coordinates come from IndexRunIntoSbActivity's static bean, not from a parent's
        // locationBean.
        recycleAdapterGrild.param("longitude",IndexRunIntoSbActivity.locationBean.getLongitude());
        recycleAdapterGrild.param("latitude",IndexRunIntoSbActivity.locationBean.getLatitude());
        MeetInfoScreenPreference preference = Ioc.get(MeetInfoScreenPreference.class);
        recycleAdapterGrild.param("distance",preference.getDistance());
        // match type 1 filters by sex, 2 by role
        if(preference.getMatchType()==1){
            recycleAdapterGrild.param("sex",preference.getSex());
        }else if(preference.getMatchType()==2){
            recycleAdapterGrild.param("role_id",preference.getRoleId());
        }
        // Any match type other than 1 or 2 sends neither sex nor role_id. The age bounds and
        // order_type are sent in every case.
        recycleAdapterGrild.param("min_age",preference.getMin_age());
        recycleAdapterGrild.param("max_age",preference.getMax_age());
        recycleAdapterGrild.param("order_type",orderType);
        // Parameters must all be set before this refresh, since the first request is built from
        // them.
        recycleAdapterGrild.refresh();
        grid.setAdapter(recycleAdapterGrild.getLRecyclerViewAdapter());
        // Three vertical columns; GAP_HANDLING_NONE keeps items in their spans instead of moving
        // them to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        grid.setLayoutManager(layoutManager);

    }


}
