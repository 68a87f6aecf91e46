/*
 * Checks the group list: two served groups are listed with name and description, a tap on a joined
 * group starts the group chat with its long id, and a tap on another group starts its intro page.
 * tearDown settles pending work before stopping the server so late requests still get answers.
 */
package net.duohuo.magappx.chat.activity.group;

import static net.duohuo.magapp.chat.MagappChatCoreTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCoreTest;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The group list: the server's groups are listed; a joined group opens its chat, another one its
 * intro page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomListActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // One group is marked joined and one not; each has a short id and a long groupid.
        server = new LocalServer().answer("/mag/easemob/ChatGroups/chatRoomList", "{\"success\":true,\"list\":["
                + "{\"id\":\"1\",\"groupid\":\"g1\",\"groupname\":\"Hikers\",\"desc\":\"Weekend walks\",\"joined\":true},"
                + "{\"id\":\"2\",\"groupid\":\"g2\",\"groupname\":\"Cooks\",\"desc\":\"Recipes\",\"joined\":false}]}");
        // Logs in user 700 before the list is built, so the list request goes out as that user.
        MagappChatCoreTest.loginUser(700);
    }

    @After
    public void tearDown() throws Exception {
        // Pending work is settled first; stopping the server before that could leave requests
        // unanswered.
        MagappChatCoreTest.settle();
        server.stop();
    }

    @Test
    public void listsGroupsAndOpensTheJoinedOnesChat() throws Exception {
        ChatRoomListActivity activity = Robolectric.buildActivity(ChatRoomListActivity.class).setup().get();
        await(() -> activity.adapter.getCount() == 2);
        // Row 0 is built through the adapter with no view to reuse, so clicks reach the row's
        // listener.
        View hikers = activity.adapter.getView(0, null, activity.listV);
        assertEquals("Hikers", ((TextView) hikers.findViewById(R.id.name)).getText().toString());
        assertEquals("Weekend walks", ((TextView) hikers.findViewById(R.id.sign)).getText().toString());

        hikers.findViewById(R.id.itemlayout).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatView.class.getName(), chat.getComponent().getClassName());
        // The chat receives the long groupid "g1", not the short id, plus the group flag set to
        // true.
        assertEquals("g1", chat.getStringExtra("id"));
        assertTrue(chat.getBooleanExtra("group", false));

        // Drains the main looper between the two taps so work queued by the first tap runs before
        // the second.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.adapter.getView(1, null, activity.listV).findViewById(R.id.itemlayout).performClick();
        Intent intro = shadowOf(activity).getNextStartedActivity();
        // Only the class name's suffix is checked; the intent itself is the failure message.
        assertTrue(intro.toString(), intro.getComponent().getClassName().endsWith("GroupChatHomePageActivity"));
    }
}
