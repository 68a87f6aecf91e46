/*
 * Requests one assistant's profile with a GET to assistantInfo, using the assistantId extra. On
 * success it fills the picture, name and description views. The layout and its bound views must be
 * ready before the request starts, because the reply writes straight into them.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 小助手资料: the assistant's picture, name and description, as the server gives them for assistantId.
 */
public class CommunityInfoActivity extends MagBaseActivity {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;

    /**
     * assistantId is filled by CommunityInfoActivity$$Proxy and is "" when the intent has none.
     */
    @Extra
    String assistantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_info_activity);
        setTitle("详细资料");
        // The request starts right after setContentView, once the views are bound.
        Net net = Net.url(API.Chat.assistantInfo);
        net.param("id", assistantId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed result leaves all three views as the layout drew them, and no error is
                // shown.
                if (result.success()) {
                    JSONObject data = result.getData();
                    picV.loadView(SafeJsonUtil.getString(data, "pic_url"), R.color.image_def);
                    nameV.setText(SafeJsonUtil.getString(data, "name"));
                    desV.setText(SafeJsonUtil.getString(data, "des"));
                }
            }
        });
    }
}
