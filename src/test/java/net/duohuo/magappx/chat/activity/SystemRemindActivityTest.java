/*
 * Checks the system reminder list: the first visit lists and keeps the server's reminder, and a
 * later visit first shows the kept ones, then asks the server only for reminders newer than the
 * last fetch time. A second test runs the same screen against the full site and checks that
 * reopening does not list reminders twice and that the system notice screen then shows no unread
 * badge.
 */
package net.duohuo.magappx.chat.activity;

import static net.duohuo.magapp.chat.MagappChatCoreTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCoreTest;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.show.CircleJoinAndLikeTest;
import net.duohuo.magappx.circle.show.ShowListActivityTest;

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
        // One reminder is served for the first visit.
        server = new LocalServer().answer("/mag/user/v1/UserNotify/remindList",
                "{\"success\":true,\"list\":[{\"content\":\"Welcome\",\"create_time\":1700000000000,\"link\":\"\"}]}");
        // Logs in user 500 before the activity is built, so both visits share that user's storage.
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

        // The empty answer means any row the second visit shows has to come from storage.
        server.answer("/mag/user/v1/UserNotify/remindList", "{\"success\":true,\"list\":[]}");
        // Taken in seconds, before the second visit starts, so it bounds the fetch time from
        // above.
        long before = System.currentTimeMillis() / 1000;
        SystemRemindActivity again = Robolectric.buildActivity(SystemRemindActivity.class).setup().get();
        // Read right after setup, before the server answers: the kept reminder is already listed.
        assertEquals(1, again.adapter.getCount());
        await(() -> server.count("/mag/user/v1/UserNotify/remindList") == 2);
        // The last request is the second visit's, which carries the time of the previous fetch.
        String query = server.requests.get(server.requests.size() - 1);
        // Pulls the digits after request_time=; parseLong throws if the parameter is missing.
        long asked = Long.parseLong(query.replaceAll(".*request_time=(\\d+).*", "$1"));
        // The sent time must fall in the last 60 seconds up to the second visit; with before =
        // 1000, values 941 to 1000 pass, and a value after before would mean the second visit's
        // own clock was used.
        assertTrue(query, asked <= before && asked > before - 60);
    }

    /** 阿敏 on the site: 系统提醒 opened again lists each of its reminders once, and 系统通知 no longer counts them. */
    @Test
    public void theSitesRemindersAreListedOnceAndNoLongerCounted() throws Exception {
        // The reminder-only server is stopped before the site server is started in its place.
        server.stop();
        server = new LocalServer().site();
        CircleJoinAndLikeTest.logInAmy();
        SystemRemindActivity activity = Robolectric.buildActivity(SystemRemindActivity.class).setup().get();
        // The site serves two reminders; the first visit waits for both.
        await(() -> activity.adapter.getCount() == 2);
        SystemRemindActivity again = Robolectric.buildActivity(SystemRemindActivity.class).setup().get();
        // The second visit's request is awaited so its answer can arrive before the counts are
        // read.
        await(() -> server.count("/mag/user/v1/UserNotify/remindList") == 2);
        SystemNotifyActivity notify = Robolectric.buildActivity(SystemNotifyActivity.class).setup().get();
        // The notice screen's own request must reach the server before its badge is checked.
        await(() -> server.count("/mag/user/v3/UserNotify/notifyList") > 0);
        // Lets pending work finish so both screens have applied their answers.
        ShowListActivityTest.settle();
        // Still two rows: the second visit did not add the reminders again.
        assertEquals(2, again.adapter.getCount());
        // After the reminders were listed, the unread badge on the notice screen is hidden.
        assertEquals(View.GONE, notify.findViewById(R.id.tv_notice_unread).getVisibility());
    }
}
