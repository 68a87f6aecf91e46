/*
 * Injects intent extras into XinyuegouListAcitivity and wires up its "circle_join_change" event.
 * inject reads each extra under its camel-case key, falls back to the key produced by
 * StrUtil.camel2Underline, and writes in a default when the result is null or empty. injectEvent
 * registers a listener under a key built from the class simple name plus "onJoinChange".
 * unInjectEvent removes it with that same key, so the two calls must stay paired.
 */
package net.duohuo.magappx.circle.xinyuegou;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class XinyuegouListAcitivity$$Proxy implements IProxy<net.duohuo.magappx.circle.xinyuegou.XinyuegouListAcitivity> {

    public XinyuegouListAcitivity$$Proxy() {
    }

    @Override
    public void inject(Context context, net.duohuo.magappx.circle.xinyuegou.XinyuegouListAcitivity that) {
        // The camel-case key is used only when the intent has it; otherwise the converted key is
        // read, which may also be absent and give null.
        if (that.getIntent().hasExtra("circleId")) {
            that.circleId = that.getIntent().getStringExtra("circleId");
        } else {
            that.circleId = that.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }
        // An extra that is present but empty also gets the default, so circleId is never empty
        // after injection.
        if (that.circleId == null || that.circleId.length() == 0) {
            that.circleId = "98";
        }
        if (that.getIntent().hasExtra("fid")) {
            that.fid = that.getIntent().getStringExtra("fid");
        } else {
            that.fid = that.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
        }
        if (that.fid == null || that.fid.length() == 0) {
            that.fid = "2";
        }
    }

    @Override
    public void injectEvent(final XinyuegouListAcitivity target) {
        OnEventListener listener0 = new OnEventListener() {
            @Override
            public boolean doInUI(Event param) {
                // The activity's handler result is passed straight back as the listener's result.
                return target.onJoinChange(param);
            }
        };
        Ioc.get(EventBus.class).registerListener("circle_join_change", XinyuegouListAcitivity.class.getSimpleName() + "." + "onJoinChange", listener0);

    }

    @Override
    public void unInjectEvent(XinyuegouListAcitivity target) {
        // Event name and key must match those in injectEvent exactly, or the listener stays
        // registered.
        Ioc.get(EventBus.class).unregisterListener("circle_join_change", XinyuegouListAcitivity.class.getSimpleName() + "." + "onJoinChange");
    }

}
