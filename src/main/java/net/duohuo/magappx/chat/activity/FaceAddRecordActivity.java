/*
 * Shows the emotion package list in a ListView built in code. The paged adapter loads rows from
 * emotionPackageList, and each row is drawn by FaceRecordDataView.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.dataview.FaceRecordDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 表情包列表,可逐个添加
 */
public class FaceAddRecordActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        setTitle("添加记录");
        // Each row reaches FaceRecordDataView as a raw JSONObject.
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.emotionPackageList, JSONObject.class, FaceRecordDataView.class);
        listView.setAdapter(adapter);
        adapter.next();
    }
}
