/*
 * Lists pages of cards from the vipCardPage endpoint and, when one is tapped, sends it as a
 * JSONObject through the shared EventBus and closes.
 */
package net.duohuo.magappx.main.user.tool;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.view.CardView;

/**
 * Picks a card to send into the chat; the choice goes out as the "send_card_success" event.
 */
public class SelectCardActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_list_activity);
        setTitle("选择卡券");
        DataPageAdapter adapter = buildAdapter();
        adapter.setOnItemClickListener((object, position) -> {
            // Converts the tapped Card to a JSONObject and copies typeText into type_text, so
            // listeners reading the underscored key find it; both keys stay in the object.
            JSONObject info = (JSONObject) JSON.toJSON(object);
            info.put("type_text", info.getString("typeText"));
            Ioc.get(EventBus.class).fireEvent("send_card_success", info);
            finish();
        });
        listView.setAdapter(adapter);
        // Requests the first page only after the adapter is attached to the list.
        adapter.next();
    }

    DataPageAdapter buildAdapter() {
        DataPageAdapter adapter = new DataPageAdapter(this, API.fixUrl("mag/user/v1/Card/vipCardPage"), Card.class, CardView.class);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int totalPage) {
                // On success parses data.list into Card objects; on failure returns null instead
                // of a list.
                return result.success() ? JSON.parseArray(result.json().getJSONObject("data").getJSONArray("list").toJSONString(), Card.class) : null;
            }
        });
        return adapter;
    }
}
