/*
 * Checks sharing into a chat from ContactsListActivity while both a LocalServer and a ChatServer
 * run. setUp logs in user 400 and connects the chat through UserApi.loginChat, waiting for one
 * connection. tearDown settles the chat core, logs out of it and then stops both servers. The test
 * creates a conversation with user9 and opens the picker with shareInfo JSON. It expects one row
 * named Nine from the LoadUsers answer, opens the share popup from that row, types a note and
 * sends it, and then expects two sendMsg requests, one of which carries the share's description.
 */
package net.duohuo.magappx.main.user;

import static net.duohuo.magapp.chat.MagappChatCoreTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.ChatServer;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.MagappChatCoreTest;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.login.UserApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sharing into a chat: the picker lists the recent chats; the picked one gets the share card and
 * the note as messages, and the picker closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsListActivityTest {
    LocalServer server;
    /**
     * The chat socket server that the chat core connects to during the test.
     */
    ChatServer chat;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().answer("/mag/user/v1/User/LoadUsers", "{\"success\":true,\"list\":[{\"name\":\"Nine\",\"head\":\"h.png\"}]}");
        chat = new ChatServer();
        MagappChatCoreTest.loginUser(400);
        new UserApi(RuntimeEnvironment.getApplication()).loginChat();
        // Waits for exactly one connection, so the chat is up before the test sends anything.
        await(() -> chat.getConnections().size() == 1);
    }

    @After
    public void tearDown() throws Exception {
        // Teardown order: pending chat work settles first, then the core logs out, and only then
        // are the chat server and the HTTP server stopped.
        MagappChatCoreTest.settle();
        MagappChatCore.getInstance().logout();
        chat.halt();
        server.stop();
    }

    @Test
    public void sendsTheShareToAPickedRecentChat() throws Exception {
        // A recent conversation with user9 must exist before the picker opens, because the picker
        // lists recent chats.
        MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("user9", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactsListActivity.class)
                .putExtra("shareInfo", "{\"title\":\"Post\",\"description\":\"About hikes\",\"shareType\":1,\"toChatUrl\":\"x://post?id=1\"}");
        ContactsListActivity activity = Robolectric.buildActivity(ContactsListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The row count is checked at once, but the name is awaited, since the name is filled in
        // from the LoadUsers answer.
        assertEquals(1, rows.getCount());
        await(() -> "Nine".equals(((TextView) rows.getView(0, null, list).findViewById(R.id.user_name)).getText().toString()));

        TestApp.click(rows.getView(0, null, list).findViewById(R.id.fans_item));
        // The share popup is taken as the latest popup window Robolectric recorded for the
        // application.
        PopupWindow pop = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Post", ((TextView) pop.getContentView().findViewById(R.id.title)).getText().toString());
        ((TextView) pop.getContentView().findViewById(R.id.message)).setText("look");
        TestApp.click(pop.getContentView().findViewById(R.id.send));
        await(activity::isFinishing);
        // the picker closes on the card's answer; the note's send may still be on its way
        await(() -> server.count("/mag/easemob/ChatGroups/sendMsg") == 2);
        // The card's request is the one that carries the share's description.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/easemob/ChatGroups/sendMsg") && r.contains("About hikes")));
    }
}
