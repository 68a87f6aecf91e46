/*
 * Lists the user's mutual followers page by page from the searchIndex endpoint, with each row
 * drawn by MutualConcernDataView. The "shareInfo" intent extra is parsed from JSON into a Share
 * once and attached to the adapter under the same key.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.MutualConcernDataView;

/**
 * Picks a mutually followed user to send the "shareInfo" share to.
 */
public class MutualConcernActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_list_activity);
        setTitle("选择好友");
        DataPageAdapter adapter = new DataPageAdapter(this, API.fixUrl("mag/user/v1/UserNotify/searchIndex"), ConcernedUsers.class, MutualConcernDataView.class);
        // Parsed once at creation; the adapter keeps the resulting Share object.
        adapter.set("shareInfo", JSON.parseObject(getIntent().getStringExtra("shareInfo"), Share.class));
        listView.setAdapter(adapter);
        // Requests the first page.
        adapter.next();
    }
}
