/*
 * Parses the info extra, using an empty object if it is missing. For each key in info's
 * privacy_set_tips object, a checkbox is added with that key's value as the label. A box starts
 * checked when info holds "1" for the key. Each toggle posts only that key as "1" or "0". On
 * success the local info is updated. On failure the box is flipped back, and the buy_member_url
 * page opens when that URL is set. Every exit through finish returns the current info as "data".
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 邂逅资料的隐私设置：privacy_set_tips 里每项一个开关，改动即保存；返回 "data" 为改后的资料
 */
public class FriendPrivacySettingActivity extends MagBaseActivity {
    JSONObject info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = JSON.parseObject(getIntent().getStringExtra("info"));
        if (info == null) info = new JSONObject();
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        int padding = IUtil.dip2px(this, 16);
        JSONObject tips = SafeJsonUtil.getJSONObject(info, "privacy_set_tips");
        // When there is no tips object, an empty key set is used, so no boxes are made and tips is
        // never read while null.
        for (String key : tips == null ? new JSONObject().keySet() : tips.keySet()) {
            CheckBox item = new CheckBox(this);
            item.setText(tips.getString(key));
            item.setPadding(padding, padding, padding, padding);
            // Any value other than the string "1", including a missing key, starts the box
            // unchecked.
            item.setChecked("1".equals(SafeJsonUtil.getString(info, key)));
            item.setOnCheckedChangeListener((v, checked) -> save(item, key, checked));
            box.addView(item);
        }
        setContentView(R.layout.activity_info_container);
        ((ViewGroup) findViewById(R.id.container)).addView(box);
        setTitle("隐私设置");
    }

    void save(CheckBox item, String key, boolean checked) {
        Net net = Net.url(API.MemberMakeFriends.saveMakeFriendInfo);
        net.param(key, checked ? "1" : "0");
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    info.put(key, checked ? "1" : "0");
                    return;
                }
                // The listener is removed while the box is reverted, so setChecked does not call
                // save again and post the old value. It is then put back.
                item.setOnCheckedChangeListener(null);
                item.setChecked(!checked);
                item.setOnCheckedChangeListener((v, c) -> save(item, key, c));
                // 非会员不能设置隐私，去开通
                String buy = SafeJsonUtil.getString(info, "buy_member_url");
                if (!TextUtils.isEmpty(buy)) UrlScheme.toUrl(getActivity(), buy);
            }
        });
    }

    @Override
    public void finish() {
        // Because finish is overridden, back and any other call to finish all hand back the
        // updated info.
        setResult(RESULT_OK, new Intent().putExtra("data", info.toJSONString()));
        super.finish();
    }
}
