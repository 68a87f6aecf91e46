/*
 * Drives GroupDetailActivity under Robolectric against a local HTTP stub that answers the
 * group-info endpoint with a fixed announcement and member count. One test runs in order: it
 * checks the loaded fields and the group id sent in the info request, then the intents started by
 * the announcement row and the member row. Last, it checks that an announcementSend event finishes
 * the activity with RESULT_OK. All steps share one activity, so each started intent is read with
 * getNextStartedActivity right after its click.
 */
package net.duohuo.magappx.chat.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Group info as a group chat opens it (extra group_id): announcement and member count show; the
 * announcement row opens the announcement page, a tap on the member count the member list; a
 * published announcement closes the page with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The member count comes back as the string "12"; the test later expects it handed on to
        // the member list as the int 12.
        server = new LocalServer().answer("/mag/easemob/ChatGroups/getChatGroupInfo",
                "{\"success\":true,\"data\":{\"announcement\":\"Meet at 9\",\"members_number\":\"12\"}}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsAnnouncementAndMembersOpensTheListAndClosesOnPublish() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("group_id", "9");
        GroupDetailActivity activity = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
        TextView members = activity.findViewById(R.id.group_members);
        // The info arrives asynchronously, so the member text is polled until it reads 12 before
        // the other fields are read.
        assertTrue(TestApp.await(() -> "12".equals(members.getText().toString())));
        assertEquals("Meet at 9", ((TextView) activity.findViewById(R.id.group_announcement)).getText().toString());
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/easemob/ChatGroups/getChatGroupInfo") && r.contains("groupid=9")));

        TestApp.click(activity.findViewById(R.id.group_announcement_layout));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupAnnouncementActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("9", page.getStringExtra("group_id"));

        // The tap lands on the member count's row, the view that takes it.
        View row = members;
        // Walks up from the count's TextView to the first clickable ancestor, the view a real tap
        // on the count would reach; if none is clickable, row ends null and getId fails.
        while (row != null && !row.isClickable()) {
            row = (View) row.getParent();
        }
        assertEquals(R.id.group_member_layout, row.getId());
        TestApp.click(row);
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupMemberActivity.class.getName(), list.getComponent().getClassName());
        // The group id enters as the string "9" but the member list gets it as the long 9 under
        // the key groupId, and the count as the int 12, so both values change type on the way.
        assertEquals(9L, list.getLongExtra("groupId", -1));
        assertEquals(12, list.getIntExtra("count", -1));

        // An announcementSend event on the EventBus from Ioc is what closes the page; finishing is
        // awaited rather than checked at once.
        Ioc.get(EventBus.class).fireEvent("announcementSend", "new");
        assertTrue(TestApp.await(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
