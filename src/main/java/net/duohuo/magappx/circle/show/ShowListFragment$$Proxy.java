/*
 * Connects the fragment to the "circle_join_change" event on the EventBus from Ioc. injectEvent
 * registers a listener whose doInUI callback passes each event to onJoinChange and returns its
 * result, and unInjectEvent removes it. inject sets no fields.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;

public class ShowListFragment$$Proxy implements IProxy<ShowListFragment> {

    @Override
    public void inject(Context context, ShowListFragment activity) {
    }

    @Override
    public void injectEvent(final ShowListFragment activity) {
        Ioc.get(EventBus.class).registerListener("circle_join_change", ShowListFragment.class.getSimpleName() + ".onJoinChange", new OnEventListener() {
            @Override
            public boolean doInUI(Event param) {
                return activity.onJoinChange(param);
            }
        });
    }

    @Override
    public void unInjectEvent(ShowListFragment activity) {
        // Removal uses the same key built at registration, the class simple name plus
        // ".onJoinChange", so no reference to the listener object is needed.
        Ioc.get(EventBus.class).unregisterListener("circle_join_change", ShowListFragment.class.getSimpleName() + ".onJoinChange");
    }
}
