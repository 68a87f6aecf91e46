/*
 * Exercises ConversationFragment in style 1 against two fakes: LocalServer for HTTP endpoints and
 * ChatServer for the chat socket. Tests show the fragment in a bare FragmentActivity, find rows by
 * the text of their name view and click them by adapter index plus the header count. The first
 * test covers notice, assistant and chat rows and a message pushed over the socket. The second
 * builds rows from local database records, and the third checks where the job notice goes without
 * its list address. tearDown settles and logs out the chat core, reached through getInstance,
 * before halting both servers.
 */
package net.duohuo.magappx.chat.fragment;

import static net.duohuo.magapp.chat.MagappChatCoreTest.await;
import static net.duohuo.magapp.chat.MagappChatCoreTest.textMsg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.ChatServer;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.MagappChatCoreTest;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.chat.activity.CommunityAssistantActivity;
import net.duohuo.magappx.chat.activity.OnSiteLetterActivity;
import net.duohuo.magappx.chat.activity.PushRecordActivity;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.bean.PushRecordBean;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The message tab's list: notices and assistants from the server, chats pulled after chat login,
 * and a message pushed over the socket while the list is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationFragmentTest {
    LocalServer server;
    ChatServer chat;

    @Before
    public void setUp() throws Exception {
        // Unlike the other test classes here, setUp does not call TestApp.init; only the second
        // test calls it, and the first and third log a chat user in through
        // MagappChatCoreTest.loginUser.
        server = new LocalServer();
        chat = new ChatServer();
    }

    @After
    public void tearDown() throws Exception {
        // The chat core is settled and logged out while ChatServer and LocalServer are still
        // running, and only then are the servers stopped.
        MagappChatCoreTest.settle();
        MagappChatCore.getInstance().logout();
        chat.halt();
        server.stop();
    }

    /** Adds the message list (style 1) to the activity. */
    static ConversationFragment show(FragmentActivity activity) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putInt("style", 1);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Returns the text of view id in the first row named name, or null when no row has that name
     * yet, so polled conditions can call it before the row exists.
     */
    static String row(ListAdapter rows, ListView list, String name, int id) {
        View v = rowView(rows, list, name);
        return v == null ? null : ((TextView) v.findViewById(id)).getText().toString();
    }

    static View rowView(ListAdapter rows, ListView list, String name) {
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is built with a null convertView, so reading it does not touch the views
            // the ListView itself holds.
            View v = rows.getView(i, null, list);
            if (name.equals(((TextView) v.findViewById(R.id.name)).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void listsNoticesAssistantsAndChatsAndShowsPushedMessagesAsUnread() throws Exception {
        String me = MagappChatCoreTest.loginUser(200);
        // The notice index gives one assistant and one at notice with count 2; unReadMsg gives one
        // text message from user9 to the logged-in user; LoadUsers supplies the name Nine that the
        // chat row is found by.
        server.answer("/mag/user/v3/UserNotify/userNotifyIndex", "{\"success\":true,\"data\":{"
                + "\"assistantList\":[{\"id\":\"3\",\"name\":\"Helper\",\"type\":\"2\"}],"
                + "\"notifyList\":[{\"code\":\"at\",\"content\":\"Tom at you\",\"count\":2,\"create_time\":\"1700000000\"}]}}")
                .answer("/mag/easemob/ChatGroups/unReadMsg", "{\"msgs\":[" + textMsg("user9", me, "hello", 1700000000001L) + "]}")
                .answer("/mag/user/v1/User/LoadUsers", "{\"success\":true,\"list\":[{\"name\":\"Nine\",\"head\":\"h.png\"}]}");
        // Chat login runs before the fragment exists; the list then expects three rows: the at
        // notice, Helper and the chat with Nine.
        new UserApi(RuntimeEnvironment.getApplication()).loginChat();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConversationFragment fragment = show(activity);
        ListView list = fragment.getView().findViewById(R.id.list);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        await(() -> rows.getCount() == 3 && "hello".equals(row(rows, list, "Nine", R.id.content)));
        assertEquals("Tom at you", row(rows, list, "@我的", R.id.content));
        // The unread badge shows the notice's count field, 2, as text.
        assertEquals("2", row(rows, list, "@我的", R.id.unread));
        // a notice row's head is its kind's icon (the site gives none here)
        assertEquals(R.drawable.message_icon_at, shadowOf(((ImageView) rowView(rows, list, "@我的").findViewById(R.id.head)).getDrawable()).getCreatedFromResId());
        // The one pulled message gives the chat an unread count of 1.
        assertEquals("1", row(rows, list, "Nine", R.id.unread));

        // The push is sent only after the client has connected to ChatServer; sent earlier, no
        // socket would be there to receive it.
        await(() -> chat.getConnections().size() == 1);
        chat.push(textMsg("user9", me, "again", 1700000000002L));
        await(() -> "again".equals(row(rows, list, "Nine", R.id.content)));
        // The pushed message replaces the row's content and raises unread from 1 to 2 without any
        // refresh call from the test.
        assertEquals("2", row(rows, list, "Nine", R.id.unread));

        for (int i = 0; i < rows.getCount(); i++) {
            // The chat row is found by identity: it is the adapter item that is the first wrapper
            // with conversation type 0 in the fragment's wrapper manager.
            if (rows.getItem(i) == fragment.conversationWrapperManager.getConversationWrappers().stream()
                    .filter(w -> w.getConversationType() == 0).findFirst().get()) {
                // performItemClick takes a ListView position, so the header count is added to the
                // adapter index.
                list.performItemClick(null, i + list.getHeaderViewsCount(), 0);
            }
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatView.class.getName(), next.getComponent().getClassName());
        assertEquals("user9", next.getStringExtra("id"));
        // group is a string extra, "false" for this one-to-one chat, and id is the peer's chat id
        // user9.
        assertEquals("false", next.getStringExtra("group"));
    }

    @Test
    public void showsThePushRecordSiteLetterAndAssistantRows() throws Exception {
        // No chat user is logged in here; the rows come from the notice index and from records
        // saved to the local database.
        TestApp.init(false);
        // With open_push and has_letter set and one assistant, three rows are expected: 推送记录, 站内信
        // and Helper.
        server.answer("/mag/user/v3/UserNotify/userNotifyIndex", "{\"success\":true,\"data\":{\"open_push\":1,\"has_letter\":true,"
                + "\"assistantList\":[{\"id\":\"3\",\"name\":\"Helper\",\"type\":\"2\"}],\"notifyList\":[]}}");
        PushRecordBean push = new PushRecordBean();
        push.setTitle("Road closed");
        push.setTimestamp(1700000000000L);
        Ioc.get(DhDB.class).save(push);
        CommunityDbBean said = new CommunityDbBean();
        // assistant_id 3 matches the Helper assistant, whose id is "3" in the server answer, so
        // this record becomes Helper's content.
        said.assistant_id = 3;
        said.content = "Welcome";
        said.create_time = System.currentTimeMillis() / 1000;
        Ioc.get(DhDB.class).save(said);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConversationFragment fragment = show(activity);
        ListView list = fragment.getView().findViewById(R.id.list);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        await(() -> rows.getCount() == 3);
        assertEquals("Road closed", row(rows, list, "推送记录", R.id.content));
        // With has_letter true, the site letter row shows an unread count of 1.
        assertEquals("1", row(rows, list, "站内信", R.id.unread));
        assertEquals("Welcome", row(rows, list, "Helper", R.id.content));
        // create_time is in seconds: today's message shows its hour and minute, not a 1970 date
        assertTrue(row(rows, list, "Helper", R.id.time).matches("\\d\\d:\\d\\d"));

        // Each tap is followed by its own getNextStartedActivity read, so the three expected
        // targets are checked one by one.
        assertEquals(PushRecordActivity.class.getName(), tap(activity, list, rows, "推送记录"));
        assertEquals(OnSiteLetterActivity.class.getName(), tap(activity, list, rows, "站内信"));
        assertEquals(CommunityAssistantActivity.class.getName(), tap(activity, list, rows, "Helper"));
    }

    @Test
    public void theJobNoticeWithoutItsListAddressOpensTheJobSitesMessageList() throws Exception {
        MagappChatCoreTest.loginUser(200);
        server.answer("/mag/user/v3/UserNotify/userNotifyIndex", "{\"success\":true,\"data\":{\"assistantList\":[],"
                + "\"notifyList\":[{\"code\":\"job\",\"content\":\"New offer\",\"count\":1,\"create_time\":\"1700000000\"}]}}")
                .answer("/mag/easemob/ChatGroups/unReadMsg", "{\"msgs\":[]}");
        new UserApi(RuntimeEnvironment.getApplication()).loginChat();
        Ioc.get(SiteConfig.class).job_message_list = "";
        Ioc.get(SiteConfig.class).job_domain = "https://job.example/";

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConversationFragment fragment = show(activity);
        ListView list = fragment.getView().findViewById(R.id.list);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The job notice row, named 招聘小助手, is awaited by name, not by the row count.
        await(() -> rowView(rows, list, "招聘小助手") != null);
        click(list, rows, "招聘小助手");
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The started page is checked only for the full address somewhere in its extras; if
        // nothing started, the message is the text null.
        assertTrue(String.valueOf(page), page != null && String.valueOf(page.getExtras()).contains("https://job.example/h5#/pages/index/message-list"));
    }

    /**
     * Clicks the row named name and returns the class of the next started activity; if nothing
     * started, getComponent is called on null and throws.
     */
    static String tap(FragmentActivity activity, ListView list, ListAdapter rows, String name) {
        click(list, rows, name);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Clicks every row whose name matches, not only the first, shifting each adapter index by the
     * header count.
     */
    static void click(ListView list, ListAdapter rows, String name) {
        for (int i = 0; i < rows.getCount(); i++) {
            if (name.equals(((TextView) rows.getView(i, null, list).findViewById(R.id.name)).getText().toString())) {
                list.performItemClick(null, i + list.getHeaderViewsCount(), 0);
            }
        }
    }
}
