/*
 * Shows a fixed list of two strings where the tapped row decides the flow. Either the activity
 * finishes at once with a result, or it makes a round trip through SearchPositionActivity and
 * finishes with whatever OK result comes back from there.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 发布页选择位置：不显示位置（type=0），或搜索地点后原样返回 SearchPositionActivity 的结果
 */
public class ShowPositionActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_position);
        setTitle("所在位置");
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"不显示位置", "搜索地点"}));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the first array entry; any other position, which here can only be
                // 1, starts the search screen.
                if (position == 0) {
                    setResult(RESULT_OK, new Intent().putExtra("type", 0));
                    finish();
                } else {
                    // Request code 1 is never compared in onActivityResult, so any OK result that
                    // carries data is forwarded.
                    startActivityForResult(new Intent(getActivity(), SearchPositionActivity.class), 1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or one returning no Intent, leaves this list open so the user can
        // pick again.
        if (resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
