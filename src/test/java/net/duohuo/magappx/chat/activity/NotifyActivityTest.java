/*
 * Checks the notice list for one code: the first visit shows the server's two notices newest first
 * and unread, and a second visit shows the kept copies as read before the server answers. Both
 * visits use the same intent, and the server's answer is emptied between them so that the second
 * visit's rows can only come from storage.
 */
package net.duohuo.magappx.chat.activity;

import static net.duohuo.magapp.chat.MagappChatCoreTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCoreTest;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notices of one kind (as the message list opens them with code and title): the server's
 * notices are listed newest first, kept, and shown from storage as read when opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Two notices; id 2 has the larger create_time (1700000500000 against 1700000000000), so
        // it must come first in the list.
        server = new LocalServer().answer("/mag/user/v3/UserNotify/notifyList", "{\"success\":true,\"list\":["
                + "{\"id\":\"1\",\"content\":\"Tom at you\",\"create_time\":1700000000000,\"link\":\"\"},"
                + "{\"id\":\"2\",\"content\":\"Ann at you\",\"create_time\":1700000500000,\"link\":\"\"}]}");
        // Logs in user 400 before any activity is built, so the notice request is made as that
        // user.
        MagappChatCoreTest.loginUser(400);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds row i through the adapter with no view to reuse, then reads its title text; this
     * works without the list ever being laid out.
     */
    static String text(NotifyActivity activity, int i) {
        return ((TextView) activity.adapter.getView(i, null, activity.listview).findViewById(R.id.systeminfo_title)).getText().toString();
    }

    @Test
    public void listsTheServersNoticesAndKeepsThemAsRead() throws Exception {
        // The code extra selects the notice kind sent to the server; the title extra is only shown
        // on screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifyActivity.class)
                .putExtra("code", "at").putExtra("title", "@我的");
        NotifyActivity activity = Robolectric.buildActivity(NotifyActivity.class, intent).setup().get();
        await(() -> activity.adapter.getCount() == 2);
        assertEquals("Ann at you", text(activity, 0));
        assertEquals("Tom at you", text(activity, 1));
        // On the first visit the newest notice is still unread, with isRead 0.
        assertEquals(0, ((net.duohuo.magappx.chat.bean.SystemNotifyDbBean) activity.adapter.getItem(0)).isRead);
        // The request must carry code=at; the full request list is the failure message so a
        // mismatch can be seen.
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v3/UserNotify/notifyList") && r.contains("code=at")));

        // The second answer is empty, so any rows the next visit shows can only come from what was
        // kept.
        server.answer("/mag/user/v3/UserNotify/notifyList", "{\"success\":true,\"list\":[]}");
        NotifyActivity again = Robolectric.buildActivity(NotifyActivity.class, intent).setup().get();
        // Checked right after setup, before any answer can arrive, so both rows are read from
        // storage.
        assertEquals(2, again.adapter.getCount());
        // Waits for the second request and confirms the empty answer did not clear the two kept
        // rows.
        await(() -> server.count("/mag/user/v3/UserNotify/notifyList") == 2 && again.adapter.getCount() == 2);
        assertEquals("Ann at you", text(again, 0));
        // The notice kept from the first visit now reads as read, with isRead 1.
        assertEquals(1, ((net.duohuo.magappx.chat.bean.SystemNotifyDbBean) again.adapter.getItem(0)).isRead);
    }
}
