/*
 * Shows the columns of one category, loaded page by page from the categoryColumn API with the
 * category id from the fragment arguments. The first successful page 1 response decides the
 * display style, sets the title, picks the layout manager and only then attaches the adapter. So
 * nothing shows until that load succeeds. The callback writes the shared style field, and the
 * adapter reads it for every item's view type.
 */
package net.duohuo.magappx.specialcolumn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.specialcolumn.bean.ColumnListBean;
import net.duohuo.magappx.specialcolumn.dataview.ColumnGridViewHolder;
import net.duohuo.magappx.specialcolumn.dataview.ColumnListViewHolder;

@FragmentSchemeName("columnRecommendList")
public class ColumnListFragment extends TabFragment {

    /**
     * Column count used for the grid layout, which is chosen whenever style is not TYPE_LIST.
     */
    private final int SPAN_COUNT = 2;
    /**
     * Replaced by the "classId" argument whenever arguments exist; if that key is absent,
     * getString yields null and null replaces "1".
     */
    private String classId = "1";
    private final int TYPE_LIST = 2;
    /**
     * Holds TYPE_LIST until the first page sets it from the response's list_type.
     */
    private int style = TYPE_LIST;
    /**
     * Makes sure the layout manager and adapter are set only once per created view; onViewCreated
     * resets it so a recreated view is configured again.
     */
    private boolean isFirst = true;

    @BindView(R.id.list)
    MagScollerRecyclerView list;
    @BindView(R.id.listview_empty)
    View emptyV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return wrapRootView(inflater, inflater.inflate(R.layout.fragment_column_list, null, false));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        isFirst = true;
        if (getArguments() != null) {
            classId = getArguments().getString("classId");
        }

        DataPageRecycleAdapter adapter = new DataPageRecycleAdapter(getContext(), API.SpecialColumn.categoryColumn, ColumnListBean.class) {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every item has the same type, style, so the whole list uses one holder kind.
                // Type 2 gives list rows and any other value, such as the default 1, gives grid
                // cells.
                return viewType == TYPE_LIST ? new ColumnListViewHolder(ColumnListFragment.this.getContext()) : new ColumnGridViewHolder(ColumnListFragment.this.getContext());
            }

            @Override
            public int getItemViewType(int position) {
                return style;
            }
        };
        adapter.addOnLoadSuccessCallBack((task, page) -> {

            if (page == 1) {
                if (isFirst) {
                    // Worked case: list_type 2 gives a LinearLayoutManager, while list_type
                    // missing falls back to 1 and gives a two-column grid.
                    style = SafeJsonUtil.getInteger(task.getResult().json(), "list_type", 1);
                    setFragmentTitle(page, SafeJsonUtil.getString(task.getResult().json(), "class_name"));
                    list.setLayoutManager(style == TYPE_LIST ? new LinearLayoutManager(getContext()) : new GridLayoutManager(getContext(), SPAN_COUNT));
                    list.setAdapter(adapter.getLRecyclerViewAdapter());
                    isFirst = false;
                }
                // Checked only on page 1, so later pages never change the empty view's visibility.
                emptyV.setVisibility(task.getResult().getList().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        // Set before refresh so the very first request already carries the category id.
        adapter.param("class_id", classId);
        adapter.refresh();

    }
}
