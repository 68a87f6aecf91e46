/*
 * Checks EventBus delivery under Robolectric. Listeners are registered under an event name and a
 * tag, and the shared listener appends each event's first parameter to received. Events are
 * delivered through the main looper, so each test idles that looper before asserting. An event
 * fired with no listener is held until a first listener registers or clearEvents drops it.
 */
package net.duohuo.core.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBusTest {
    EventBus bus;
    List<Object> received = new ArrayList<>();

    /**
     * Keeps only getParams()[0], so each fire in these tests passes exactly one parameter.
     */
    OnEventListener listener = new OnEventListener() {
        @Override
        public boolean doInUI(Event event) {
            received.add(event.getParams()[0]);
            return false;
        }
    };

    @Before
    public void setUp() {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        // The bus is taken from Ioc, which is why Ioc is initialised on the line before.
        bus = Ioc.get(EventBus.class);
    }

    @Test
    public void firedEventReachesTheListenersOfItsName() {
        bus.registerListener("loginSuccess", "screen", listener);
        bus.fireEvent("loginSuccess", "user1");
        // A fire under another name must not reach this listener, so received ends with one item.
        bus.fireEvent("loginOut", "other");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals("user1", received.get(0));
    }

    @Test
    public void unregisteredListenerGetsNothing() {
        bus.registerListener("refresh_msg_count", "tab", listener);
        // Unregistering uses the same name and tag pair the listener was registered with.
        bus.unregisterListener("refresh_msg_count", "tab");
        bus.fireEvent("refresh_msg_count", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());
    }

    @Test
    public void eventWithoutListenerWaitsForTheFirstOneUnlessCleared() {
        // No listener exists yet, so the event is kept and checkEvent reports it.
        bus.fireEvent("payResult", "ok");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bus.checkEvent("payResult"));
        bus.registerListener("payResult", "pay", listener);
        // Registering is what delivers the held event, and idling the looper lets that delivery
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ok", received.get(0));

        bus.fireEvent("shared", "x");
        // clearEvents drops the held event before anyone registers for it.
        bus.clearEvents("shared");
        assertFalse(bus.checkEvent("shared"));
    }
}
