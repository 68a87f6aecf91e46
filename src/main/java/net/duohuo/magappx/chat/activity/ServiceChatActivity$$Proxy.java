/*
 * Copies the "name" extra into ServiceChatActivity.name. If the plain key is absent, it uses the
 * key given by StrUtil.camel2Underline("name"). Null or empty becomes "", so name is never null
 * afterwards. The event hooks are empty.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ServiceChatActivity$$Proxy implements IProxy<ServiceChatActivity> {

    @Override
    public void inject(Context context, ServiceChatActivity t) {
        if (t.getIntent().hasExtra("name")) {
            t.name = t.getIntent().getStringExtra("name");
        } else {
            t.name = t.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
        }
        if (t.name == null || t.name.length() == 0) {
            t.name = "";
        }
    }

    @Override
    public void injectEvent(ServiceChatActivity t) {
    }

    @Override
    public void unInjectEvent(ServiceChatActivity t) {
    }
}
