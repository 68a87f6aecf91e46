/*
 * Multi-select list built from a JSON array passed in the "items" extra. Each row shows an
 * object's "name" and a checkbox drawn from its "magapp_check" flag. Tapping a row flips that flag
 * on the shared array object and redraws the checkbox. The action button then returns the whole
 * array as "result_checked".
 */
package net.duohuo.magappx.circle.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.adapter.CommonAdapter;
import net.duohuo.magappx.common.adapter.MagViewHolder;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class FormCheckBoxActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    ListView listView;

    @Extra(def = "")
    String items;

    /**
     * Starts empty and is replaced by the parsed extra. The confirm button returns this same
     * array, so toggles made on its objects appear in the result.
     */
    JSONArray array = new JSONArray();

    private CommonAdapter adapter;

    private JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        if(!TextUtils.isEmpty(items)){
            array = JSON.parseArray(items);
        }
        // An absent or empty list returns early, so neither the action button nor the adapter is
        // set up.
        if(array==null||array.size()==0){
            return;
        }
        // Every item is returned together with its magapp_check value, not just the checked ones.
        getNavigator().setActionText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("result_checked", array.toJSONString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        listView.setBackgroundResource(R.color.white);
        // Rows are rebuilt from the objects, so scrolling redraws each checkbox from its current
        // flag.
        adapter = new CommonAdapter(this,array,R.layout.check_sort_item) {

            @Override
            public void convert(MagViewHolder holder, final JSONObject object) {
                holder.setText(R.id.title,object.getString("name"));
                setChangeCheck(holder,object);
            }

        };

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A negative index means a list header was tapped, and that tap is ignored.
                int index = position - listView.getHeaderViewsCount();
                if(index<0){
                    return;
                }
                jsonObject = adapter.getItem(position);
                boolean isCheck = jsonObject.getBoolean("magapp_check");
                // isCheck holds the old value, so a checked row (true) is drawn with checkbox_n
                // after the flip.
                jsonObject.put("magapp_check",!isCheck);
                final ImageView imageView= view.findViewById(R.id.check);
                imageView.setImageResource(isCheck?R.drawable.checkbox_n:R.drawable.checkbox_f);

            }
        });
    }

    private void setChangeCheck(MagViewHolder holder, JSONObject object) {
        // checkbox_f marks a checked item and checkbox_n an unchecked one.
        holder.setImageResource(R.id.check,object.getBoolean("magapp_check")?R.drawable.checkbox_f:R.drawable.checkbox_n);
    }
}
