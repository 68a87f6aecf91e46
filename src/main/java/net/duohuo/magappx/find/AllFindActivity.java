/*
 * Shows a full-screen, auto-loading list of all activities, rendered with the "find_item" layout
 * and fetched page by page by a DataPageAdapter. The adapter is set up and asked for its first
 * page with next() before it is attached to the list, so loading starts during onCreate.
 */
package net.duohuo.magappx.find;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class AllFindActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("全部活动");
        adapter = new DataPageAdapter(getActivity(), "https://app.forum.example/mag/activity/v1/activity/activityListAll", "find_item");
        adapter.cache();
        adapter.next();
        listView.setBackgroundResource(R.color.white);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
    }
}
