/*
 * Shows a paged list where each row is a JSONObject from API.Show.myAuditedContent, drawn by
 * ThreadLinkDataView, under the title "选择帖子". The list uses a grey background, and next() requests
 * the first page once the adapter is attached.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ThreadLinkDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class SelectThreadActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("选择帖子");
        // ContextCompat.getColor resolves the color resource to a value on every API level, which
        // is what setBackgroundColor expects.
        int grey_bg = ContextCompat.getColor(getActivity(), R.color.grey_bg);
        listV.setBackgroundColor(grey_bg);
        // The adapter is given the row type JSONObject and the view class ThreadLinkDataView,
        // which builds each row.
        DataPageAdapter pageAdapter = new DataPageAdapter(getActivity(), API.Show.myAuditedContent, JSONObject.class, ThreadLinkDataView.class);
        listV.setAdapter(pageAdapter);
        pageAdapter.next();
    }
}
