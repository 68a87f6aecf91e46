/*
 * Loads the label groups once in onCreate and flattens them into items, where each group title row
 * (type 1) is followed by its tags (type 2). A four-column grid shows titles across a full row and
 * tags one per cell. Tapping a tag toggles its hasTag flag under the MAX cap. save reads every
 * checked tag and sends their ids as the user's "tags" field. Only on success does it return the
 * same tags as JSON to the caller.
 */
package net.duohuo.magappx.main.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.LabelListItem;
import net.duohuo.magappx.main.user.model.UserLabelItem;
import net.duohuo.magappx.more.adapter.LabelAdapter;

/**
 * Picks up to 15 interest labels, grouped under their group titles. Saving returns the chosen
 * labels as the JSON array "tag".
 */
public class UserLabelActivity extends MagBaseActivity {
    /**
     * The cap is checked only when a tag is being turned on, so unchecking always works, even at
     * the limit.
     */
    private static final int MAX = 15;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * One flat list read by the span lookup, the adapter and selected(), in the server's group
     * order.
     */
    ArrayList<UserLabelItem> items = new ArrayList<>();
    LabelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_label_activity);
        setTitle("我的标签");
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title spans all four columns and a tag takes one: a group of 6 tags shows as a
                // title row, then rows of 4 and 2.
                return items.get(position).getItemType() == 1 ? 4 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        adapter = new LabelAdapter(this, items);
        adapter.setOnItemClickListener((position, text, id, hasTag) -> {
            // selected() recounts on every tap. With 15 checked, tapping an unchecked tag only
            // shows the toast, while tapping a checked one still unchecks it.
            if (!hasTag && selected().size() >= MAX) {
                showToast("最多选择" + MAX + "个标签");
                return;
            }
            items.get(position).setHasTag(!hasTag);
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        getNavigator().setActionText("保存", v -> save());
        Net.url(API.fixUrl("mag/user/v1/user/interestInPeopleList")).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the list stays empty and saving sends no tags.
                if (!result.success()) {
                    return;
                }
                // Items are appended without clearing, which relies on this request running once
                // per activity.
                for (LabelListItem group : SafeJsonUtil.parseList(result.getList(), LabelListItem.class)) {
                    UserLabelItem title = new UserLabelItem();
                    title.setItemType(1);
                    title.setGroupName(group.getGroupName());
                    items.add(title);
                    for (UserLabelItem tag : group.getTag()) {
                        tag.setItemType(2);
                        items.add(tag);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Title rows are skipped, so only tags are ever counted or saved.
     */
    private List<UserLabelItem> selected() {
        List<UserLabelItem> list = new ArrayList<>();
        for (UserLabelItem item : items) {
            if (item.getItemType() == 2 && item.isHasTag()) list.add(item);
        }
        return list;
    }

    private void save() {
        StringBuilder ids = new StringBuilder();
        final JSONArray tags = new JSONArray();
        for (UserLabelItem item : selected()) {
            // Ids are joined without a trailing comma: ids 3, 8 and 12 give "3,8,12", and no
            // selection gives "".
            ids.append(ids.length() > 0 ? "," : "").append(item.getId());
            JSONObject tag = new JSONObject();
            tag.put("id", item.getId());
            tag.put("name", item.getName());
            tags.add(tag);
        }
        // tags is built before the request and returned only if the update succeeds.
        OperationHelper.updateUser("tags", ids.toString(), new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    setResult(Activity.RESULT_OK, new Intent().putExtra("tag", tags.toJSONString()));
                    finish();
                }
            }
        });
    }
}
