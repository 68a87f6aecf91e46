/*
 * Shows a collection's posts in a recycler list filled from API.Collection.collectContentList,
 * using collect_id from the activity-scoped view model. Each sort value from the view model is
 * sent as a sort parameter and triggers a reload. An order type of 2 switches to a three-column
 * grid, and any other value, including null, gives a single column. The adapter chooses its row
 * holder from grid when each holder is created, so setLayout reattaches the adapter after a switch
 * to rebuild the rows with the new holder type.
 */
package net.duohuo.magappx.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ShowFriendsViewHolder;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.collection.dataview.ContentCollectionGrildViewHolder;
import net.duohuo.magappx.collection.viewmodel.ContentCollectionViewModel;
import net.duohuo.magappx.common.adapter.IncludeEmptyRecycleAdapter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * 合集内容列表；排序和列表/网格切换来自 ContentCollectionViewModel
 */
public class ContentCollectionFragment extends TabFragment {
    MagScollerRecyclerView listV;
    IncludeEmptyRecycleAdapter adapter;
    /**
     * False until the order-type observer sees 2; onCreateMagViewHolder reads it each time it
     * makes a holder.
     */
    boolean grid;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes from the XML are not
        // applied.
        return inflater.inflate(R.layout.fragment_content_collection, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here, after onCreateView, so getView() already returns the inflated
        // layout.
        listV = getView().findViewById(R.id.list);
        // Pull-to-refresh is turned off, so the list reloads only when sort changes or when the
        // fragment refreshes it in code.
        listV.setPullRefreshEnabled(false);
        // Scoped to the activity, so the collection id, sort and order type are shared with the
        // host activity and any other fragment that uses the same provider.
        ContentCollectionViewModel viewModel = new ViewModelProvider(getActivity()).get(ContentCollectionViewModel.class);
        adapter = new IncludeEmptyRecycleAdapter(getActivity(), API.Collection.collectContentList, ShowItem.class) {
            @Override
            public MagViewHolder onCreateMagViewHolder(ViewGroup parent, int viewType) {
                return grid ? new ContentCollectionGrildViewHolder(getActivity()) : new ShowFriendsViewHolder(getActivity(), ContentCollectionFragment.this);
            }
        };
        // collect_id is set before any refresh, so every request carries it.
        adapter.param("collect_id", viewModel.getCollectionId());
        adapter.setEmptyResId(R.drawable.exception_no_content, "暂无内容");
        setLayout();
        // Each sort value delivered replaces the sort parameter and reloads from the start; the
        // refresh at the end of this method loads once whether or not a sort exists yet.
        viewModel.getSort().observe(getViewLifecycleOwner(), sort -> {
            adapter.param("sort", sort);
            adapter.refresh();
        });
        viewModel.getOrderType().observe(getViewLifecycleOwner(), type -> {
            // type is a boxed number, so null is checked before comparing it with 2, which would
            // otherwise throw on unboxing.
            grid = type != null && type == 2;
            setLayout();
        });
        adapter.refresh();
    }

    private void setLayout() {
        // Builds a fresh layout manager on each call; 3 is the number of grid columns.
        listV.setLayoutManager(grid ? new GridLayoutManager(getActivity(), 3) : new LinearLayoutManager(getActivity()));
        // Setting the adapter again discards the current rows, so new holders are created with the
        // current value of grid.
        listV.setAdapter(adapter.getLRecyclerViewAdapter());
    }
}
