/*
 * Loads click-count options from the share task endpoint as a single page and returns the picked
 * option to the caller. The action button sends back click_number and position with RESULT_OK and
 * then closes the screen.
 */
package net.duohuo.magappx.main.user.tool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.RedPackDataView;
import net.duohuo.magappx.main.user.model.RedPackItem;

/**
 * Picks how many clicks a share task asks for; the rows write the choice into click_number and
 * position.
 */
public class ShareTaskClickActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;
    public String click_number;
    public int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_list_activity);
        setTitle("点击次数");
        // selection is static on RedPackDataView, so it is reset to -1 here. This drops any choice
        // left over from an earlier screen that used the same row view.
        RedPackDataView.selection = -1;
        DataPageAdapter adapter = new DataPageAdapter(this, API.fixUrl("mag/operative/v1/shareTask/clickNumber"), RedPackItem.class, RedPackDataView.class);
        // singlePage limits the adapter to one page. The next() call below loads that page once
        // the adapter is attached to the list.
        adapter.singlePage();
        listView.setAdapter(adapter);
        adapter.next();
        getNavigator().setActionText("确定", v -> {
            // If no row was picked, click_number is still null and position is still -1 when they
            // are returned.
            setResult(Activity.RESULT_OK, new Intent().putExtra("click_number", click_number).putExtra("position", position));
            finish();
        });
    }
}
