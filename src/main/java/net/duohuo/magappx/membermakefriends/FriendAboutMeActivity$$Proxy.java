/*
 * Fills FriendAboutMeActivity's text and type fields from the launching intent. Each field is read
 * from the extra with the same name. If that name is absent, the key produced by camel2Underline
 * is read instead. A null or empty result becomes an empty string, so the activity never sees null
 * in either field. No events are wired, so both event hooks are empty.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FriendAboutMeActivity$$Proxy implements IProxy<FriendAboutMeActivity> {
    @Override
    public void inject(Context context, FriendAboutMeActivity activity) {
        if (activity.getIntent().hasExtra("text")) {
            activity.text = activity.getIntent().getStringExtra("text");
        } else {
            activity.text = activity.getIntent().getStringExtra(StrUtil.camel2Underline("text"));
        }
        if (activity.text == null || activity.text.length() == 0) {
            activity.text = "";
        }
        if (activity.getIntent().hasExtra("type")) {
            activity.type = activity.getIntent().getStringExtra("type");
        } else {
            activity.type = activity.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        if (activity.type == null || activity.type.length() == 0) {
            activity.type = "";
        }
    }

    @Override
    public void injectEvent(FriendAboutMeActivity activity) {
    }

    @Override
    public void unInjectEvent(FriendAboutMeActivity activity) {
    }
}
