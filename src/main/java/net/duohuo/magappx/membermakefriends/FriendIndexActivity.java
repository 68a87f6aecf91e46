/*
 * Builds the screen in code: a square picture, an info text and two text buttons are stacked in a
 * vertical box, which is placed in the container layout. The picture loads from the picUrl extra
 * right away. The title and info text fill in when the profile request for userId returns. The
 * like button posts an operation for the same user and shows a toast. The chat button opens a site
 * chat with that user.
 */
package net.duohuo.magappx.membermakefriends;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 邂逅用户的主页（extras userId、picUrl）：大图、资料，可喜欢、私信
 */
public class FriendIndexActivity extends MagBaseActivity {
    String userId;
    TextView infoV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        FrescoImageView picV = new FrescoImageView(this);
        // The height equals the display width, so the picture area is a square as wide as the
        // screen.
        box.addView(picV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IUtil.getDisplayWidth()));
        picV.loadView(getIntent().getStringExtra("picUrl"), R.color.image_def);
        infoV = new TextView(this);
        int padding = IUtil.dip2px(this, 16);
        infoV.setPadding(padding, padding, padding, padding);
        box.addView(infoV);
        TextView likeV = button(box, "喜欢");
        likeV.setOnClickListener(v -> like());
        button(box, "私信").setOnClickListener(v -> UrlSchemeProxy.siteChat(getActivity()).id(userId).go());
        // setContentView runs after the box is built but before the box is added, because
        // findViewById needs the inflated container.
        setContentView(R.layout.activity_info_container);
        ((ViewGroup) findViewById(R.id.container)).addView(box);
        Net net = Net.url(API.MemberMakeFriends.friendIndex);
        net.param("user_id", userId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed request leaves the title and info blank and shows no message.
                if (!result.success()) return;
                JSONObject user = SafeJsonUtil.getJSONObject(result.json(), "info");
                setTitle(SafeJsonUtil.getString(user, "nickname"));
                // Example: nickname "Ann", birthday_age "25" and des "Hi" show as "Ann，25" on the
                // first line and "Hi" on the second.
                infoV.setText(SafeJsonUtil.getString(user, "nickname") + "，" + SafeJsonUtil.getString(user, "birthday_age") + "\n" + SafeJsonUtil.getString(user, "des"));
            }
        });
    }

    /**
     * Adds a padded TextView to the end of the box and returns it, so the caller can attach a
     * click handler.
     */
    private TextView button(LinearLayout box, String text) {
        TextView button = new TextView(this);
        button.setText(text);
        int padding = IUtil.dip2px(this, 12);
        button.setPadding(padding, padding, padding, padding);
        box.addView(button);
        return button;
    }

    void like() {
        Net net = Net.url(API.MemberMakeFriends.toEncounterOperation);
        // opt_type 2 is what this screen sends for a like. On failure, the toast shows the
        // server's message instead.
        net.param("opt_type", 2);
        net.param("target_user_id", userId);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                showToast(result.success() ? "已喜欢" : result.msg());
            }
        });
    }
}
