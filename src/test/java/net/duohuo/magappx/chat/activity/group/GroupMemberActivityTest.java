/*
 * Opens GroupMemberActivity with a long group id and a member count, against a stub returning two
 * members, the first flagged is_master. The test waits for the wrapped adapter to hold both rows
 * and checks that the page request carried groupid=9. It then inspects the first row's name and
 * remove control, clicks the second row's item view and reads the intent that click starts.
 */
package net.duohuo.magappx.chat.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.user.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The member screen lists the group's members (the master marked) and a tap opens the member's home.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().answer("/mag/easemob/ChatGroups/pageChatGroupUserv2",
                "{\"success\":true,\"list\":[{\"user_id\":31,\"name\":\"Ann\",\"is_master\":true},{\"user_id\":32,\"name\":\"Bo\"}]}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void membersAreListedAndATapOpensTheMembersHome() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMemberActivity.class)
                .putExtra("groupId", 9L).putExtra("count", 2);
        GroupMemberActivity activity = Robolectric.buildActivity(GroupMemberActivity.class, intent).setup().get();
        // The ListView wraps its adapter in a HeaderViewListAdapter, so the inner adapter is
        // unwrapped to count member rows only, without headers or footers.
        ListAdapter list = ((HeaderViewListAdapter) activity.groupMemberLv.getAdapter()).getWrappedAdapter();
        assertTrue(TestApp.await(() -> list.getCount() == 2));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/easemob/ChatGroups/pageChatGroupUserv2") && r.contains("groupid=9")));
        View ann = list.getView(0, null, activity.groupMemberLv);
        // Ann's is_master flag shows as a suffix after a space on her name.
        assertEquals("Ann (群主)", ((TextView) ann.findViewById(R.id.user_name)).getText().toString());
        assertEquals(View.GONE, ann.findViewById(R.id.remove).getVisibility());

        TestApp.click(list.getView(1, null, activity.groupMemberLv).findViewById(R.id.item));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        // The extras are only searched as text for 32, Bo's user_id, with no key named, and the
        // Bundle's text is the failure message.
        assertTrue(home.getExtras().toString(), home.getExtras().toString().contains("32"));
    }
}
