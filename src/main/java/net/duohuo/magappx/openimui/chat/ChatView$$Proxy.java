package net.duohuo.magappx.openimui.chat;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class ChatView$$Proxy implements IProxy<ChatView> {

    @Override
    public void inject(Context context, ChatView t) {
        t.bus = Ioc.get(context, EventBus.class);

        if (t.getIntent().hasExtra("type")) {
            t.type = t.getIntent().getStringExtra("type");
        } else {
            t.type = t.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        if (t.type == null || t.type.length() == 0) {
            t.type = "";
        }
    }

    @Override
    public void injectEvent(ChatView t) {
    }

    @Override
    public void unInjectEvent(ChatView t) {
    }
}
