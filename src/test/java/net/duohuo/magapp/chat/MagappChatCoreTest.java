/*
 * Tests the chat core against LocalServer for HTTP and a ChatServer that records each socket login
 * query in logins and can push frames or drop connections. Each test logs in a fresh user id from
 * the static counter, starts the chat login and waits until the core is connected with exactly one
 * login recorded. The static helpers loginUser, await, settle and textMsg are shared with
 * ChatRelayTest. Socket frames and HTTP replies arrive off the test thread, so waiting is done by
 * idling the main looper between short sleeps. tearDown settles leftover posted work before
 * logging out and stopping both servers.
 */
package net.duohuo.magapp.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.message.MessageManager;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.chat.activity.MagSocketChatActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat account against a chat server on this machine: login, messages pushed over the socket,
 * their storage and read state, the receipts of messages sent, and reconnecting after the server
 * drops the connection.
 */
@RunWith(RobolectricTestRunner.class)
public class MagappChatCoreTest {
    LocalServer server;
    ChatServer chat;
    /**
     * Incremented before each login, so every login in this class uses a number not used before.
     */
    static int user = 100;
    String me;

    /** Logs in a new user each test, so the chat tables of earlier tests are not seen. */
    public static String loginUser(int userId) {
        MajiaApplication app = (MajiaApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("is_user_commit", 0).edit().putBoolean("isOk", true).putBoolean("114", true).commit();
        app.init();
        UserPreference pref = Ioc.get(UserPreference.class);
        // Writes the user id, api token and chat token into UserPreference and commits them; the
        // socket login then carries token=ct.
        pref.userId = userId;
        pref.token = "tk";
        pref.chatToken = "ct";
        pref.name = "me";
        pref.commit();
        // The chat id is the account prefix followed by the number, e.g. user1 for 1, as
        // ChatRelayTest's frames expect.
        return MagappChatAccount.user_prefix + userId;
    }

    /**
     * Polls up to 200 times with 20 ms sleeps, about four seconds, idling the main looper each
     * round, then asserts the condition, so a timeout fails the test.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs what the app left posted (pull queue releases, click debounce) before the next test. */
    public static void settle() throws InterruptedException {
        // Ten rounds each advance the looper clock by 500 ms, five seconds in all, so delayed
        // posts run and not only those already due.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(30);
        }
    }

    /**
     * Builds a text frame whose msg_id is to#time, so the same arguments always give the same id.
     * The text is inserted unescaped, so it must contain no quotes or backslashes.
     */
    public static String textMsg(String from, String to, String text, long time) {
        return "{\"msg_type\":\"msg\",\"body_type\":1,\"msg_id\":\"" + to + "#" + time + "\",\"from_user_id\":\"" + from
                + "\",\"to_user_id\":\"" + to + "\",\"content\":{\"text\":\"" + text + "\"},\"extra\":{}}";
    }

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        chat = new ChatServer();
        me = loginUser(++user);
        new UserApi(RuntimeEnvironment.getApplication()).loginChat();
        // Exactly one recorded login means the socket was opened once for this user.
        await(() -> MagappChatCore.getInstance().isConnected() && chat.logins.size() == 1);
    }

    @After
    public void tearDown() throws Exception {
        settle();
        MagappChatCore.getInstance().logout();
        chat.halt();
        server.stop();
    }

    @Test
    public void loginOpensTheSocketAndPullsUnreadMessages() throws Exception {
        assertTrue(chat.logins.get(0), chat.logins.get(0).contains("user_id=" + me + "&token=ct"));
        await(() -> server.count("/mag/easemob/ChatGroups/unReadMsg") > 0);
        // The unread pull must carry this user's id in its query.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/easemob/ChatGroups/unReadMsg") && r.contains("user_id=" + me)));
    }

    @Test
    public void aLoginRightAfterALogoutConnectsTheNextUser() throws Exception {
        // The next user's preferences are written before logout, and the login right after must
        // connect as that user, seen as the second recorded login.
        String next = loginUser(++user);
        MagappChatCore.getInstance().logout();
        new UserApi(RuntimeEnvironment.getApplication()).loginChat();
        await(() -> chat.logins.size() == 2 && MagappChatCore.getInstance().isConnected());
        assertTrue(chat.logins.get(1), chat.logins.get(1).contains("user_id=" + next));
    }

    @Test
    public void pushedMessagesAreStoredOnceAndUnreadUntilRead() throws Exception {
        MagappChatCore core = MagappChatCore.getInstance();
        chat.push(textMsg("user9", me, "hi", 1700000000001L));
        // An identical frame with the same msg_id as the one before; it must not be stored twice.
        chat.push(textMsg("user9", me, "hi", 1700000000001L));
        chat.push(textMsg("user9", me, "there", 1700000000002L));
        MagappChatConversation conversation = core.getConversationService().createConversatinIfNotExist("user9", 1);
        await(() -> conversation.getLastMessage() != null && "there".equals(conversation.getLastMessage().getContent().getString("text")));
        // Two messages and two unread: "hi" once and "there".
        assertEquals(2, conversation.getMessageList().size());
        assertEquals(2, conversation.getUnReadNum());
        assertEquals("there", conversation.getLastMessage().getContent().getString("text"));
        // Reads back from storage with an empty start and a limit of 20; the rows come oldest
        // first, so "hi" is at index 0.
        List<MagappMessage> stored = MessageManager.loadMoreMessage(me, "user9", "", 20);
        assertEquals(2, stored.size());
        assertEquals("hi", stored.get(0).getContent().getString("text"));

        conversation.remarkAllRead();
        // A new manager for the same account reads the conversation back from storage, so the read
        // state and the last message must have been saved.
        MagappConversationManager reloaded = new MagappConversationManager();
        reloaded.setAccout(me);
        MagappChatConversation again = reloaded.createConversatinIfNotExist("user9", 1);
        assertEquals(0, again.getUnReadNum());
        assertEquals("there", again.getLastMessage().getContent().getString("text"));
    }

    @Test
    public void aConversationsTextMessagesShowInItsChatScreen() throws Exception {
        chat.push(textMsg("user9", me, "see you at six", 1700000000003L));
        MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("user9", 1);
        await(() -> conversation.getLastMessage() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagSocketChatActivity.class).putExtra("convsersationid", "user9");
        MagSocketChatActivity activity = Robolectric.buildActivity(MagSocketChatActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        await(() -> list.getAdapter().getCount() > 0);
        // Builds the last row through the adapter; a received message fills other_layout and hides
        // my_layout.
        View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("see you at six", ((TextView) row.findViewById(R.id.other_msg)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.other_layout).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.my_layout).getVisibility());
    }

    @Test
    public void aReceiptLandsOnTheMessageStillWaitingForItsOwnId() throws Exception {
        // the server takes both sends without a receipt; the test hands the conversation the server's, as MagappChatAccount does
        server.answer("/mag/easemob/ChatGroups/sendMsg", "{\"success\":false}");
        MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("user9", 1);
        // A share card and then a text, both addressed to user9.
        MagappMessage card = conversation.getMessageCreater().createShareMessage("1", "江边日出", "今早江边的日出", "", "", "", "lingnan19://showView?id=1");
        conversation.sendMessage(card, null);
        // Advances the looper clock 5 ms between the two sends, so the text's timestamp comes out
        // 5 ms after the card's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        MagappMessage text = conversation.getMessageCreater().createTextMessage("明早一起去看日出");
        conversation.sendMessage(text, null);
        // Read before any receipt arrives, while the text still holds its local id.
        String textSent = text.getMsgId();
        // The server id the test assigns to the text: user9# followed by its timestamp plus 5.
        String textServer = "user9#" + (Long.parseLong(text.getTimeStamp()) + 5);
        // Both sends reach the api, which answers success false, so neither gets a receipt from
        // that reply.
        await(() -> server.count("/mag/easemob/ChatGroups/sendMsg") == 2);

        // the card's server id is the very id the text got on the same clock
        conversation.updateMessageForReceipt(card.getMsgId(), textSent);
        // At this point two messages hold textSent: the card as its new server id and the text as
        // its own local id. This receipt must go to the text, the one still waiting, and not to
        // the card that is already confirmed.
        conversation.updateMessageForReceipt(textSent, textServer);
        // Order and identity hold: no duplicate and no swap.
        assertEquals(Arrays.asList(card, text), conversation.getMessageList());
        assertEquals(Arrays.asList(textSent, textServer), Arrays.asList(card.getMsgId(), text.getMsgId()));
        assertEquals(Arrays.asList(Message.SEND_SUCCESS, Message.SEND_SUCCESS), Arrays.asList(card.getMsgState(), text.getMsgState()));
        List<MagappMessage> stored = MessageManager.loadMoreMessage(me, "user9", "", 20);
        // Storage keeps both rows in send order with their body types, their final ids and the
        // sent state.
        assertEquals(Arrays.asList(Message.BODY_TYPE_SHARE, Message.BODY_TYPE_TEXT), stored.stream().map(MagappMessage::getBodyType).collect(Collectors.toList()));
        assertEquals(Arrays.asList(textSent, textServer), stored.stream().map(MagappMessage::getMsgId).collect(Collectors.toList()));
        assertEquals(Arrays.asList(Message.SEND_SUCCESS, Message.SEND_SUCCESS), stored.stream().map(MagappMessage::getMsgState).collect(Collectors.toList()));
    }

    @Test
    public void droppedConnectionIsReconnected() throws Exception {
        // Closing every server-side connection drops the app's socket from the server end.
        for (org.java_websocket.WebSocket conn : chat.getConnections()) {
            conn.close();
        }
        await(() -> !MagappChatCore.getInstance().isConnected());
        // Advances the clock one second per round, for up to 100 rounds, so a delayed reconnect
        // can fire; it stops once a second login is recorded.
        for (int i = 0; i < 100 && chat.logins.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        assertEquals(2, chat.logins.size());
        await(() -> MagappChatCore.getInstance().isConnected());
    }

    @Test
    public void groupFramePullsThatGroupFromTheLastKnownMessage() throws Exception {
        // The group pull answers with one text frame turned into a group message: a group_id g1
        // field is added, and the msg_id takes the "MAGAPPGROUPg1#" prefix with time
        // 1700000000007.
        server.answer("/mag/easemob/ChatGroups/groupMsg", "{\"msgs\":[" + textMsg("user9", "x", "hello all", 1700000000007L)
                .replace("\"to_user_id\"", "\"group_id\":\"g1\",\"to_user_id\"").replace("x#", "MAGAPPGROUPg1#") + "]}");
        // The pushed frame carries only a group_id and no message, so the core has to pull g1 over
        // HTTP.
        chat.push("{\"msg_type\":\"msg\",\"group_id\":\"g1\"}");
        // Opened with type 2, unlike type 1 used for the one-to-one conversations above.
        MagappChatConversation group = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("g1", 2);
        await(() -> group.getUnReadNum() == 1);
        assertEquals("hello all", group.getLastMessage().getContent().getString("text"));

        // Lets two seconds of looper time pass between the two pushes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        chat.push("{\"msg_type\":\"msg\",\"group_id\":\"g1\"}");
        // The "?" in the prefix limits the count to pull requests that carry a query.
        await(() -> server.count("/mag/easemob/ChatGroups/groupMsg?") == 2);
        List<String> pulls = server.requests.stream().filter(r -> r.startsWith("/mag/easemob/ChatGroups/groupMsg?")).collect(Collectors.toList());
        // The second pull must start from the time of the last known message, 1700000000007, which
        // came from the first pull.
        assertTrue(pulls.toString(), pulls.get(1).contains("start=1700000000007"));
    }
}
