/*
 * Requests the city list from API.Show.xiguagetCityList and shows each entry's name in a plain
 * ListView. The adapter and click handler are installed only after a successful result, so a
 * failed request leaves an empty list and returns no result.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;

import butterknife.BindView;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 西瓜商家选择城市：返回 city（名称）和 st（城市 id）
 */
public class ShowGoodsCityActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_position);
        setTitle("选择城市");
        Net.url(API.Show.xiguagetCityList).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) return;
                // names is filled by index from the same cities array the click handler reads
                // later, so row i always corresponds to cities entry i.
                final JSONArray cities = result.getList();
                String[] names = new String[cities.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = SafeJsonUtil.getString(cities.getJSONObject(i), "name");
                }
                listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The click looks the entry up again by position instead of reading the
                        // row text, so the returned name and id always come from one JSON object;
                        // for example, tapping row 2 returns both fields of cities[2].
                        Intent intent = new Intent();
                        intent.putExtra("city", SafeJsonUtil.getString(cities.getJSONObject(position), "name"));
                        intent.putExtra("st", SafeJsonUtil.getString(cities.getJSONObject(position), "id"));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }
}
