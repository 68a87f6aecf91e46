/*
 * Lets the user drill down a tree of choices passed in as JSON and returns the chosen leaf. The
 * choice extra holds a JSON array of objects, each with a name and an optional children array, and
 * the list shows each name. Tapping an item with children replaces the list contents with those
 * children. Tapping an item without children sends it back as text under result_children with
 * RESULT_OK and closes the screen. For example, with [{"name":"A","children":[{"name":"A1"}]}],
 * tapping A shows A1 and tapping A1 returns {"name":"A1"}.
 */
package net.duohuo.magappx.circle.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.dataview.SortDataView;
import net.duohuo.magappx.common.adapter.CommonAdapter;
import net.duohuo.magappx.common.adapter.MagViewHolder;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class ThreadSelectActivity extends MagBaseActivity{
    /**
     * Holds the last tapped item; listChildren reads it to decide between drilling down and
     * returning.
     */
    private JSONObject jsonObject;
    @BindView(R.id.listview)
    ListView listView;
    private CommonAdapter adapter;
    SortDataView sortDataView;
    /**
     * Starts as an empty array, so a missing or empty choice still leaves a usable value.
     */
    JSONArray array = new JSONArray();
    @Extra(def = "")
    String choice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        if(!TextUtils.isEmpty(choice)) {
            array = JSON.parseArray(choice);
        }
        // A null or empty result leaves the screen blank, with no adapter or click handler.
        if(array == null || array.size() == 0) {
            return;
        }
        listView.setBackgroundResource(R.color.white);
        adapter = new CommonAdapter(this,array,R.layout.sort_item) {
            @Override
            public void convert(MagViewHolder viewHolder, JSONObject item) {
                viewHolder.setText(butterknife.R.id.title, item.getString("name"));
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on header rows are ignored.
                if (position - listView.getHeaderViewsCount() < 0) {
                    return;
                }
                jsonObject = adapter.getItem(position);
                listChildren();
            }
        });
    }

    public void listChildren(JSONArray array) {
        if(array == null) {
            return;
        }
        for (int i = 0; i< array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            if(object.containsKey("children")) {
               return;
            }else{

                Intent intent = getIntent();
                intent.putExtra("result_children",object.toJSONString());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        }

    }
    public void listChildren() {
        if(jsonObject == null) {
            return;
        }
        if(jsonObject != null && jsonObject.containsKey("children")) {
            JSONArray children = jsonObject.getJSONArray("children");
            // A children key whose value is null leaves the list unchanged.
            if(children == null) {
                return;
            }
            adapter.clear();
            adapter.addAll(children);
        }else{
            // The launching intent is reused as the result, so the caller also gets back the
            // original extras, including choice.
            Intent intent = getIntent();
            intent.putExtra("result_children",jsonObject.toJSONString());
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
