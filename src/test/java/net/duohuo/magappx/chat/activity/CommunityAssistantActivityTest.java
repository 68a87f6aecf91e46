/*
 * Checks the community assistant flow against the local server and the chat test's database. setUp
 * serves two assistant messages for assistant 3 and logs in user 600 through MagappChatCoreTest.
 * The test pulls the messages with UserApi, waits until both are stored unread, routes to the
 * assistant with UrlSchemeProxy, and opens the resulting CommunityAssistantActivity visible. It
 * then expects two adapter items, two laid-out rows, and no unread rows left for assistant 3.
 */
package net.duohuo.magappx.chat.activity;

import static net.duohuo.magapp.chat.MagappChatCoreTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCoreTest;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.main.login.UserApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The community assistant: its pulled messages are kept unread until the assistant is opened
 * through its route, which shows them and marks them read.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityAssistantActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Both messages carry assistantId 3, the id the database queries and the route both use;
        // ids a1 and a2 keep them as separate rows.
        server = new LocalServer().answer("/mag/operative/v1/assistant/pullAssistantMsg", "{\"success\":true,\"list\":["
                + "{\"id\":\"a1\",\"assistantId\":3,\"content\":\"Event today\",\"createTime\":1700000000},"
                + "{\"id\":\"a2\",\"assistantId\":3,\"content\":\"Coupon\",\"createTime\":1700000100}]}");
        MagappChatCoreTest.loginUser(600);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pulledMessagesShowInTheAssistantAndAreRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DhDB db = Ioc.get(DhDB.class);
        // The pull completes asynchronously; the next line polls the database until two unread
        // rows for assistant 3 exist.
        new UserApi(app).obtainAssistantMsg();
        await(() -> db.queryList(CommunityDbBean.class, "assistant_id = ? and is_read = 0", 3).size() == 2);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The id is passed as the string "3", the same assistant the stored rows belong to, with
        // an empty menu array and type -1.
        UrlSchemeProxy.assistant(from).name("Helper").menu("[]").id("3").type("-1").go();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CommunityAssistantActivity.class.getName(), intent.getComponent().getClassName());
        // visible() attaches the window so the RecyclerView lays out its rows; without it the
        // child count stays 0 even with two items.
        CommunityAssistantActivity activity = Robolectric.buildActivity(CommunityAssistantActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.chat_main_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, list.getChildCount());
        // Opening the assistant must leave zero unread rows, which shows the page marked both
        // pulled messages read.
        assertEquals(0, db.queryList(CommunityDbBean.class, "assistant_id = ? and is_read = 0", 3).size());
    }
}
