/*
 * Fills the sender's avatar, name and description from the JSON in the infos extra. The open
 * button posts the card id to the receive endpoint. Only a successful reply runs the pending
 * static callback, sets RESULT_OK, opens the card view page for the same id and closes the screen.
 * A failed reply leaves the screen as it is. The close button finishes without setting a result.
 */
package net.duohuo.magappx.main.user.tool;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Shows a card sent in a chat ("infos") and receives it; RedPackOpenActivity.onCallBack then marks
 * the message as seen and the card page opens.
 */
public class TicketOpenActivity extends MagBaseActivity {
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;

    JSONObject infos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hasNavigatorBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_open_activity);
        infos = SafeJsonUtil.parseJSONObject(getIntent().getStringExtra("infos"));
        headV.loadView(SafeJsonUtil.getString(infos, "user_head"), R.drawable.default_avatar, true);
        nameV.setText(SafeJsonUtil.getString(infos, "user_name"));
        desV.setText(SafeJsonUtil.getString(infos, "des"));
    }

    @OnClick(R.id.open)
    public void onOpen() {
        Net net = Net.url(API.fixUrl("mag/user/v1/card/receiveCard"));
        net.param("id", SafeJsonUtil.getString(infos, "id"));
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure nothing happens, so the user can press open again.
                if (result.success()) {
                    if (RedPackOpenActivity.onCallBack != null) {
                        RedPackOpenActivity.onCallBack.onOpen();
                        // The static callback is cleared after one use, so a later card screen
                        // cannot fire it a second time for this message.
                        RedPackOpenActivity.onCallBack = null;
                    }
                    setResult(Activity.RESULT_OK);
                    UrlScheme.toUrl(getActivity(), API.fixUrl("mag/user/v1/card/receiveCardView?id=" + SafeJsonUtil.getString(infos, "id")));
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.close)
    public void onClose() {
        finish();
    }
}
