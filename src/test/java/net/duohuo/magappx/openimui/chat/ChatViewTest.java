/*
 * Tests the one-to-one chat screen against two fakes: a LocalServer that answers message sends
 * with a server id, and a ChatServer socket that pushes incoming messages. setUp logs in user 300,
 * starts the chat login and waits for one socket connection, since pushes need it. The main test
 * follows one conversation with "user9" through unread history, a typed send, the stored copy and
 * a pushed reply. Two shorter tests feed a video pick straight into onActivityResult and open two
 * entries of the more panel. tearDown logs the chat core out before it halts the socket and HTTP
 * servers.
 */
package net.duohuo.magappx.openimui.chat;

import static net.duohuo.magapp.chat.MagappChatCoreTest.await;
import static net.duohuo.magapp.chat.MagappChatCoreTest.textMsg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.ChatServer;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.MagappChatCoreTest;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.MessageManager;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.CardPackageActivity;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A one-to-one chat opened as the message list opens it: history shows and is marked read, a
 * typed text is sent to the server and kept with the id the server gives it, and a reply pushed
 * over the socket shows at once and is not counted unread.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatViewTest {
    LocalServer server;
    ChatServer chat;
    String me;

    @Before
    public void setUp() throws Exception {
        // The msg_id in this answer is the id the sent message must end up with.
        server = new LocalServer().answer("/mag/easemob/ChatGroups/sendMsg",
                "{\"success\":true,\"data\":{\"msg_id\":\"user9#1700000000100\"}}");
        chat = new ChatServer();
        // The returned string is used as this user's id, both as receiver of pushed messages and
        // as owner in the stored-message lookup.
        me = MagappChatCoreTest.loginUser(300);
        new UserApi(RuntimeEnvironment.getApplication()).loginChat();
        await(() -> chat.getConnections().size() == 1);
    }

    @After
    public void tearDown() throws Exception {
        MagappChatCoreTest.settle();
        MagappChatCore.getInstance().logout();
        chat.halt();
        server.stop();
    }

    @Test
    public void showsHistoryAsReadSendsATypedTextAndShowsAReply() throws Exception {
        // A message arrives before the chat is opened, so the conversation counts it as unread.
        chat.push(textMsg("user9", me, "hi", 1700000000001L));
        MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("user9", 1);
        await(() -> conversation.getUnReadNum() == 1);

        // The extras match what the message list passes: the peer id, group as the string "false",
        // and an empty name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatView.class)
                .putExtra("id", "user9").putExtra("group", "false").putExtra("name", "");
        ChatView activity = Robolectric.buildActivity(ChatView.class, intent).setup().get();
        // Opening the screen marks the history read during setup, so unread is 0 without waiting.
        assertEquals(0, conversation.getUnReadNum());
        assertEquals(1, conversation.getMessageList().size());

        ((EditText) activity.findViewById(R.id.chat_input_frame)).setText("hello");
        // onClick is called directly with the send button.
        activity.onClick(activity.findViewById(R.id.chat_bottom_send));
        // The input is cleared and the message is added to the conversation at once, before the
        // server replies.
        assertEquals("", ((EditText) activity.findViewById(R.id.chat_input_frame)).getText().toString());
        assertEquals(2, conversation.getMessageList().size());
        await(() -> server.count("/mag/easemob/ChatGroups/sendMsg") == 1);
        String sent = server.requests.stream().filter(r -> r.startsWith("/mag/easemob/ChatGroups/sendMsg")).findFirst().get();
        // The request body carries the text and "type":"user"; the request itself is the failure
        // message so a mismatch shows what was sent.
        assertTrue(sent, sent.contains("hello") && sent.contains("\"type\":\"user\""));

        MagappMessage mine = conversation.getMessageList().get(1);
        // The state turns to SEND_SUCCESS only after the answer arrives, and the message then
        // carries the server's id instead of its own.
        await(() -> mine.getMsgState() == Message.SEND_SUCCESS);
        assertEquals("user9#1700000000100", mine.getMsgId());
        // With an empty third argument and a limit of 20, the lookup returns both stored messages,
        // with the sent one second.
        List<MagappMessage> stored = MessageManager.loadMoreMessage(me, "user9", "", 20);
        assertEquals(2, stored.size());
        assertEquals("hello", stored.get(1).getContent().getString("text"));

        // A reply pushed while the screen is open raises the list to 3 rows and leaves unread at
        // 0.
        chat.push(textMsg("user9", me, "fine", 1700000000200L));
        RecyclerView list = activity.findViewById(R.id.chat_main_recyclerView);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(0, conversation.getUnReadNum());
    }

    @Test
    public void aPickedVideoWithNoFrameIsStillSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatView.class)
                .putExtra("id", "user7").putExtra("group", "false").putExtra("name", "");
        ChatView activity = Robolectric.buildActivity(ChatView.class, intent).setup().get();
        MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("user7", 1);
        // The temp file is empty, so no frame can be taken from it; the message must still be
        // created.
        File video = File.createTempFile("clip", ".mp4");
        // The picker result is a JSON array of paths, and the duration is passed as a string.
        Intent picked = new Intent().putExtra("result", "[\"" + video.getAbsolutePath() + "\"]").putExtra("duration", "10");
        activity.onActivityResult(ChatView.REQUEST_CODE_PHOTO_ALBUM, Activity.RESULT_OK, picked);
        assertEquals(1, conversation.getMessageList().size());
        // The one message in the conversation has body type 6.
        assertEquals(6, conversation.getMessageList().get(0).getBodyType());
    }

    @Test
    public void morePanelOpensTheRedPacketAndTheCardPackage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatView.class)
                .putExtra("id", "user8").putExtra("group", "false").putExtra("name", "");
        ChatView activity = Robolectric.buildActivity(ChatView.class, intent).setup().get();
        TestApp.click(activity.findViewById(R.id.chat_more));
        GridView menu = activity.findViewById(R.id.menu_gv);
        // The test waits until the grid has created all five entries before clicking any of them.
        await(() -> menu.getChildCount() == 5);
        // Entry 3 starts the red packet page with a plain start, and entry 4 starts the card
        // package for a result. Each click is checked with its own getNext call right after it.
        menu.performItemClick(menu.getChildAt(3), 3, 3);
        assertEquals(RedPackSendActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.performItemClick(menu.getChildAt(4), 4, 4);
        Intent card = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CardPackageActivity.class.getName(), card.getComponent().getClassName());
        // The card package is told it was opened from a single chat.
        assertEquals("single", card.getStringExtra("from"));
    }
}
