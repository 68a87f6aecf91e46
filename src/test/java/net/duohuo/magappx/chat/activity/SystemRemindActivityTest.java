package net.duohuo.magappx.chat.activity;

import static net.duohuo.magapp.chat.MagappChatCoreTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/**
 * System reminders: the server's reminders are listed and kept; the next visit shows the kept ones
 * and asks the server only for what came after the last fetch.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemRemindActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().answer("/mag/user/v1/UserNotify/remindList",
                "{\"success\":true,\"list\":[{\"content\":\"Welcome\",\"create_time\":1700000000000,\"link\":\"\"}]}");
        MagappChatCoreTest.loginUser(500);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsRemindersAndAsksOnlyForNewerOnesNextTime() throws Exception {
        SystemRemindActivity activity = Robolectric.buildActivity(SystemRemindActivity.class).setup().get();
        await(() -> activity.adapter.getCount() == 1);
        assertEquals("Welcome", ((TextView) activity.adapter.getView(0, null, activity.listview)
                .findViewById(R.id.system_inform_content)).getText().toString());

        server.answer("/mag/user/v1/UserNotify/remindList", "{\"success\":true,\"list\":[]}");
        long before = System.currentTimeMillis() / 1000;
        SystemRemindActivity again = Robolectric.buildActivity(SystemRemindActivity.class).setup().get();
        assertEquals(1, again.adapter.getCount());
        await(() -> server.count("/mag/user/v1/UserNotify/remindList") == 2);
        String query = server.requests.get(server.requests.size() - 1);
        long asked = Long.parseLong(query.replaceAll(".*request_time=(\\d+).*", "$1"));
        assertTrue(query, asked <= before && asked > before - 60);
    }
}
