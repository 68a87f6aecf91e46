/*
 * Fills GroupChatHomePageActivity's injected fields before it uses them: the EventBus from Ioc and
 * the name, id, des and picUrl intent extras. Each extra is read by its own key when the intent
 * has it, otherwise by that key passed through StrUtil.camel2Underline. A null or empty result
 * becomes "", so the activity never sees null for these four strings. The event hooks are empty
 * because this class wires no event methods.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class GroupChatHomePageActivity$$Proxy implements IProxy<GroupChatHomePageActivity>{
    @Override
    public void inject(Context context, GroupChatHomePageActivity target) {
        // The activity's bus field is set only here, so its onResume registration relies on inject
        // having run first.
        target.bus = Ioc.get(context, EventBus.class);
        if (target.getIntent().hasExtra("name")) {
            target.name = target.getIntent().getStringExtra("name");
        } else {
            target.name = target.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
        }
        // Example: an intent with no id under either key yields "", which makes the apply click
        // return early.
        if (target.name == null || target.name.length() == 0) {
            target.name = "";
        }
        if (target.getIntent().hasExtra("id")) {
            target.id = target.getIntent().getStringExtra("id");
        } else {
            target.id = target.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
        }
        if (target.id == null || target.id.length() == 0) {
            target.id = "";
        }
        if (target.getIntent().hasExtra("des")) {
            target.des = target.getIntent().getStringExtra("des");
        } else {
            target.des = target.getIntent().getStringExtra(StrUtil.camel2Underline("des"));
        }
        if (target.des == null || target.des.length() == 0) {
            target.des = "";
        }
        if (target.getIntent().hasExtra("picUrl")) {
            target.picUrl = target.getIntent().getStringExtra("picUrl");
        } else {
            target.picUrl = target.getIntent().getStringExtra(StrUtil.camel2Underline("picUrl"));
        }
        if (target.picUrl == null || target.picUrl.length() == 0) {
            target.picUrl = "";
        }
    }

    @Override
    public void injectEvent(GroupChatHomePageActivity target) {
    }

    @Override
    public void unInjectEvent(GroupChatHomePageActivity target) {
    }
}
