/*
 * Fills ShowMemberActivity's dependencies and its circle_id extra when injected. preference and
 * bus come from Ioc for the given context. circle_id is read from the intent under its own key, or
 * under the key that StrUtil.camel2Underline derives from it when that key is absent.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowMemberActivity$$Proxy implements IProxy<ShowMemberActivity> {
    @Override
    public void inject(Context context, final ShowMemberActivity $T) {
        $T.preference=Ioc.get(context,UserPreference.class);
        $T.bus=Ioc.get(context,EventBus.class);
        if ($T.getIntent().hasExtra("circle_id")) {
            $T.circle_id=$T.getIntent().getStringExtra("circle_id");
        } else {
            $T.circle_id=$T.getIntent().getStringExtra(StrUtil.camel2Underline("circle_id"));
        }
        // A missing extra reads as null, so both null and empty end up as the empty string.
        if(null == $T.circle_id || $T.circle_id.length() == 0){
            $T.circle_id ="";
        }
    }

    @Override
    public void injectEvent(final ShowMemberActivity $T) {
    }

    @Override
    public void unInjectEvent(final ShowMemberActivity $T) {
    }
}
