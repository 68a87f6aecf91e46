/*
 * Drives the chat screens end to end, with LocalServer answering the HTTP api and ChatServer
 * holding the sockets. The app is logged in as user 1, and a second user is connected as a raw
 * WebSocketClient whose received frames are collected in peerFrames. setUp waits until the chat
 * server holds both connections, so every test starts with two open sockets. Messages are sent
 * through ChatView's input box and send button, and replies are written by the peer in the
 * server's frame format. tearDown settles posted work, logs the chat core out, closes the peer and
 * stops both servers, in that order.
 */
package net.duohuo.magapp.chat;

import static net.duohuo.magapp.chat.MagappChatCoreTest.await;
import static net.duohuo.magappx.index.IndexFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.chat.activity.group.GroupChatHomePageActivity;
import net.duohuo.magappx.circle.show.CircleJoinAndLikeTest;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Two users on the chat stand-in: the app's user types a text to the other, who is connected as a
 * plain socket, and that user's reply comes back into the app's conversation; a group text reaches
 * the group's other member, and each group answers its own page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRelayTest {
    LocalServer server;
    ChatServer chat;
    WebSocketClient peer;
    /**
     * Frames are added from the socket client's thread and read from the test thread, hence the
     * copy-on-write list.
     */
    final List<String> peerFrames = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().site();
        chat = new ChatServer();
        // The socket server is attached to the HTTP server before any login happens.
        server.chat(chat);
        // User 1 gets the chat id user1, which the relayed frames carry in from_user_id.
        MagappChatCoreTest.loginUser(1);
        CircleJoinAndLikeTest.logInAmy();
        new UserApi(RuntimeEnvironment.getApplication()).loginChat();
        // The peer logs in as user2 with its token in the query string, the same user_id and token
        // form the app's own login uses.
        peer = new WebSocketClient(new URI("ws://127.0.0.1:" + chat.getPort() + "/?user_id=user2&token=chat2")) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                peerFrames.add(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        peer.connectBlocking();
        // Waits for both sockets, the app's and the peer's, before any test sends.
        await(() -> chat.getConnections().size() == 2);
    }

    @After
    public void tearDown() throws Exception {
        MagappChatCoreTest.settle();
        MagappChatCore.getInstance().logout();
        peer.closeBlocking();
        chat.halt();
        server.stop();
    }

    @Test
    public void aTextGoesToTheUserItIsAddressedToAndTheReplyComesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatView.class)
                .putExtra("id", "user2").putExtra("group", "false").putExtra("name", "老周");
        ChatView activity = Robolectric.buildActivity(ChatView.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.chat_input_frame)).setText("周六见");
        // Sends through onClick on the send button; the frame relayed to user2 must carry
        // from_user_id user1 and the typed text as content.text.
        activity.onClick(activity.findViewById(R.id.chat_bottom_send));
        await(() -> peerFrames.size() == 1);
        JSONObject frame = JSON.parseObject(peerFrames.get(0));
        assertEquals("user1", frame.getString("from_user_id"));
        assertEquals("周六见", frame.getJSONObject("content").getString("text"));

        // In this reply, content is a JSON string nested inside the frame rather than an object,
        // and msg_id uses the recipient#number form.
        peer.send("{\"method\":\"sendMsgToUser\",\"msg_type\":\"msg\",\"body_type\":1,\"from_user_id\":\"user2\","
                + "\"to_user_id\":\"user1\",\"msg_id\":\"user1#1\",\"content\":\"{\\\"text\\\":\\\"好的\\\"}\",\"ext\":{}}");
        // The conversation with user2, of type 1; the await passes once the reply's text has
        // become its last message.
        MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("user2", 1);
        await(() -> conversation.getLastMessage() != null && "好的".equals(conversation.getLastMessage().getContent().getString("text")));
    }

    @Test
    public void aGroupMessageReachesTheOtherMemberOnceWithTheAnnouncementShown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatView.class)
                .putExtra("id", "1001").putExtra("group", "true").putExtra("name", "江边跑友群");
        ChatView activity = Robolectric.buildActivity(ChatView.class, intent).setup().get();
        // Waits until the group's announcement text shows in the window before anything is sent.
        await(() -> shows(activity.getWindow().getDecorView(), "周六六点码头集合"));
        assertTrue(shows(activity.getWindow().getDecorView(), "周六六点码头集合"));
        ((EditText) activity.findViewById(R.id.chat_input_frame)).setText("周六见");
        activity.onClick(activity.findViewById(R.id.chat_bottom_send));
        await(() -> peerFrames.size() == 1);
        JSONObject frame = JSON.parseObject(peerFrames.get(0));
        // The frame the other member receives names the group through group_id 1001.
        assertEquals("1001", frame.getString("group_id"));
        assertEquals("周六见", frame.getJSONObject("content").getString("text"));
        // The send must hit the group api exactly once, so the member is reached once and not
        // twice.
        assertEquals(1, server.count("/mag/easemob/ChatGroups/sendMsg"));
        assertEquals(1, chat.group("1001", null, null).size());
    }

    @Test
    public void eachGroupAnswersItsOwnPage() throws Exception {
        // Group id 2 must show its own name, not that of group 1001 used in the test above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatHomePageActivity.class).putExtra("id", "2");
        GroupChatHomePageActivity page = Robolectric.buildActivity(GroupChatHomePageActivity.class, intent).setup().get();
        await(() -> shows(page.getWindow().getDecorView(), "吃货联盟"));
        assertTrue(shows(page.getWindow().getDecorView(), "吃货联盟"));
    }
}
