/*
 * Fills JsCallNativeShareCardActivity's user preference and six string fields from the launching
 * intent, using the same defaults declared on its @Extra fields. Each string is read under its
 * camel-case key when that key is present, and otherwise under the key StrUtil.camel2Underline
 * derives from the field name. A missing or empty value is then replaced with a fixed default. The
 * event hooks do nothing.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class JsCallNativeShareCardActivity$$Proxy implements IProxy<JsCallNativeShareCardActivity> {

    @Override
    public void inject(Context context, JsCallNativeShareCardActivity object) {
        // The preference comes from the Ioc container, and onCreate later reads its head and name
        // without a null check.
        object.preference = Ioc.get(context, UserPreference.class);
            // hasExtra picks the key but does not check the value. An extra "naviTitle" holding ""
            // is still read from this key, yields an empty string, and is swapped for the default
            // below.
            if (object.getIntent().hasExtra("naviTitle")) {
                Object value = object.getIntent().getStringExtra("naviTitle");
                object.naviTitle = ((String) value);
            } else {
                // Reached only when the camel-case key is absent; if this key is absent too,
                // getStringExtra returns null.
                String name = StrUtil.camel2Underline("naviTitle");
                object.naviTitle = object.getIntent().getStringExtra(name);
            }
            // Null and empty are handled alike, so after this step naviTitle is never null or
            // empty.
            if (object.naviTitle == null || object.naviTitle.length() == 0) {
                object.naviTitle = "分享";
            }
            if (object.getIntent().hasExtra("topicHeadBgUrl")) {
                Object value = object.getIntent().getStringExtra("topicHeadBgUrl");
                object.topicHeadBgUrl = ((String) value);
            } else {
                String name = StrUtil.camel2Underline("topicHeadBgUrl");
                object.topicHeadBgUrl = object.getIntent().getStringExtra(name);
            }
            // For topicHeadBgUrl and mShareStr the default is itself empty, so these fields end up
            // as empty strings rather than null, and the activity tests them with
            // TextUtils.isEmpty.
            if (object.topicHeadBgUrl == null || object.topicHeadBgUrl.length() == 0) {
                object.topicHeadBgUrl = "";
            }
            if (object.getIntent().hasExtra("tips")) {
                Object value = object.getIntent().getStringExtra("tips");
                object.tips = ((String) value);
            } else {
                String name = StrUtil.camel2Underline("tips");
                object.tips = object.getIntent().getStringExtra(name);
            }
            if (object.tips == null || object.tips.length() == 0) {
                object.tips = "我领到一个红包，你也快来领吧！";
            }
            if (object.getIntent().hasExtra("linkUrl")) {
                Object value = object.getIntent().getStringExtra("linkUrl");
                object.linkUrl = ((String) value);
            } else {
                String name = StrUtil.camel2Underline("linkUrl");
                object.linkUrl = object.getIntent().getStringExtra(name);
            }
            if (object.linkUrl == null || object.linkUrl.length() == 0) {
                object.linkUrl = "hello";
            }
            if (object.getIntent().hasExtra("mShareStr")) {
                Object value = object.getIntent().getStringExtra("mShareStr");
                object.mShareStr = ((String) value);
            } else {
                String name = StrUtil.camel2Underline("mShareStr");
                object.mShareStr = object.getIntent().getStringExtra(name);
            }
            if (object.mShareStr == null || object.mShareStr.length() == 0) {
                object.mShareStr = "";
            }
            if (object.getIntent().hasExtra("des")) {
                Object value = object.getIntent().getStringExtra("des");
                object.des = ((String) value);
            } else {
                String name = StrUtil.camel2Underline("des");
                object.des = object.getIntent().getStringExtra(name);
            }
            if (object.des == null || object.des.length() == 0) {
                object.des = "长按识别二维码，进入活动主页";
            }
    }

    /**
     * No click or event bindings are attached here; the activity's clicks are wired by its view
     * binding instead.
     */
    @Override
    public void injectEvent(final JsCallNativeShareCardActivity object) {

    }

    @Override
    public void unInjectEvent(final JsCallNativeShareCardActivity object) {

    }
}
