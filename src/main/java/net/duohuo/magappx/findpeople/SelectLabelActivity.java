/*
 * Lets the user pick interest labels in a four-column grid and returns the picks to the caller.
 * The incoming id list marks which tags start selected, and the network callback fills the shared
 * items list with group titles and their tags. A click flips a tag's selection, and the confirm
 * action collects the selected tag ids into a JSON array and finishes.
 */
package net.duohuo.magappx.findpeople;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.LabelListItem;
import net.duohuo.magappx.main.user.model.UserLabelItem;
import net.duohuo.magappx.more.adapter.LabelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 找人筛选的兴趣标签；传入并返回选中 id 的 JSON 数组 "ids"
 */
public class SelectLabelActivity extends MagBaseActivity {
    /**
     * Flat list shared by the adapter, the span lookup, the confirm action and the network
     * callback; type 1 entries are group titles and type 2 entries are selectable tags.
     */
    ArrayList<UserLabelItem> items = new ArrayList<>();
    LabelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_label_activity);
        setTitle("兴趣标签");
        // The ids arrive as strings, so the check below compares them against String.valueOf of
        // each tag id.
        List<String> ids = SafeJsonUtil.parseList(getIntent().getStringExtra("ids"), String.class);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title takes all 4 spans and so fills its own row, while each tag takes 1; a
                // group with 6 tags shows as a title row, then a row of 4 and a row of 2.
                return items.get(position).getItemType() == 1 ? 4 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        adapter = new LabelAdapter(this, items);
        adapter.setOnItemClickListener((position, text, id, hasTag) -> {
            items.get(position).setHasTag(!hasTag);
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        getNavigator().setActionText("确定", v -> {
            JSONArray array = new JSONArray();
            for (UserLabelItem item : items) {
                // The type check skips titles; if the list never loaded, the result is the empty
                // array "[]".
                if (item.getItemType() == 2 && item.isHasTag()) array.add(item.getId());
            }
            setResult(Activity.RESULT_OK, new Intent().putExtra("ids", array.toJSONString()));
            finish();
        });
        Net.url(API.fixUrl("mag/user/v1/user/interestInPeopleList")).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On a failed reply the grid stays empty, and confirming then returns no ids.
                if (!result.success()) return;
                for (LabelListItem group : SafeJsonUtil.parseList(result.getList(), LabelListItem.class)) {
                    UserLabelItem title = new UserLabelItem();
                    title.setItemType(1);
                    title.setGroupName(group.getGroupName());
                    items.add(title);
                    for (UserLabelItem tag : group.getTag()) {
                        tag.setItemType(2);
                        tag.setHasTag(ids.contains(String.valueOf(tag.getId())));
                        items.add(tag);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
