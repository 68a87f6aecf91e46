package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Lists circles in one page, choosing the endpoint from the type extra.
 */
public class CircleSortActivity extends MagBaseActivity {

    /**
     * When CircleSortActivity$$Proxy.inject runs, these fields hold "" instead of null for missing
     * extras.
     */
    @Extra
    String type;
    @Extra
    String cateId;
    @Extra
    String title;
    @BindView(R.id.listview)
    MagListView listView;

    DataPageAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_sort);
        setTitle(title);
        setDataList();
    }
    private void setDataList() {
        listView.setBackgroundResource(R.color.white);
        // "hot" and "new" use their own endpoints; any other type, including "", loads the general
        // list filtered by group_id.
        if ("hot".equals(type)) {
            adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/circle/v1/circle/circleHotList", "circle_item");
        } else if("new".equals(type)) {
            adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/circle/v1/circle/circleNewList", "circle_item");
        } else {
            adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/circle/v1/circle/circleList", "circle_item");
            adapter.param("group_id",cateId);
        }
        // The list is configured as one cached page and the load is started before the adapter is
        // set on the list view.
        adapter.singlePage();
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);
        // The "more" footer is hidden because only one page is loaded.
        listView.hideMoreView();
    }
}
