/*
 * Robolectric tests of the live detail screen against a local HTTP server and a chat server. setUp
 * makes the HTTP server answer liveDetail with channel c9 and saves user 1 with token1, so the
 * screen's chat finds a logged-in user. tearDown halts both servers. The first test checks the
 * three tab pages and the live_id=3 request. It then sends a trimmed message once the chat has
 * logged into channel c9, and checks the message shows in one row even after a later pull. The
 * second test checks that a recreated activity loads its pages and title again.
 */
package net.duohuo.magappx.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.ChatServer;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.live.fragment.LiveInteractFragment;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A live: its pages come from the server's live detail, and a chat message goes to the live's
 * channel, whose socket tells the chat to pull it: it shows once.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailActivityTest {
    /**
     * Both constants are path prefixes matched against the request lines the local server records.
     * PULL is also counted, to tell when a new pull has happened after the send.
     */
    static final String SEND = "/mag/circle/v1/video/sendChannelMessage";
    static final String PULL = "/mag/circle/v1/video/pageChannelMessage";
    LocalServer server;
    ChatServer chat;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().site().answer("/mag/circle/v1/video/liveDetail",
                "{\"success\":true,\"channel_id\":\"c9\",\"title\":\"Live\",\"des\":\"About\",\"notice\":\"\"}");
        chat = new ChatServer();
        TestApp.init(false);
        // The user is committed before any activity is built, so the live screen starts as user 1
        // with token1.
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = 1;
        user.token = "token1";
        user.commit();
    }

    @After
    public void tearDown() throws Exception {
        chat.halt();
        server.stop();
    }

    @Test
    public void liveShowsItsPagesAndSendsAChatMessageToItsChannel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("contentId", "3").putExtra("videoPath", "http://live.example/3.m3u8");
        LiveDetailActivity activity = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.tabs);
        // The tabs are filled from the liveDetail answer off the main thread, so the test polls
        // for three children instead of reading the count once.
        assertTrue(TestApp.await(() -> tabs.getChildCount() == 3));
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("liveDetail?live_id=3")));
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());

        EditText comment = activity.findViewById(R.id.comment_text);
        // The text has a space on each side, and the SEND check below expects content=hello, so
        // the sent content is trimmed.
        comment.setText(" hello ");
        // The click waits until the chat server has seen a login carrying channel_id=c9, the
        // channel_id from the liveDetail answer.
        assertTrue(TestApp.await(() -> chat.logins.stream().anyMatch(q -> q.contains("channel_id=c9"))));
        activity.findViewById(R.id.send).performClick();
        // The third fragment in the manager is cast to LiveInteractFragment, and its listview
        // holds the chat rows.
        ListView chatList = ((LiveInteractFragment) activity.getSupportFragmentManager().getFragments().get(2)).getView().findViewById(R.id.listview);
        assertTrue(TestApp.await(() -> rows(chatList, "hello") == 1));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(SEND) && r.contains("channel_id=c9") && r.contains("content=hello")));
        // Sending empties the input field.
        assertEquals("", comment.getText().toString());
        // The pull count is taken after the send. The await that follows is not asserted, so the
        // last check runs whether or not a new pull came in time. It expects one row, so a pulled
        // copy of the sent message adds no duplicate.
        long pulls = server.count(PULL);
        TestApp.await(() -> server.count(PULL) > pulls);
        assertEquals(1, rows(chatList, "hello"));
    }

    @Test
    public void aRecreatedLiveShowsItsPagesAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("contentId", "3").putExtra("videoPath", "http://live.example/3.m3u8");
        ActivityController<LiveDetailActivity> controller = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup();
        assertTrue(TestApp.await(() -> ((LinearLayout) controller.get().findViewById(R.id.tabs)).getChildCount() == 3));
        // recreate destroys the activity and builds a new one from the same intent, and the tabs
        // are awaited on that new instance.
        controller.recreate();
        assertTrue(TestApp.await(() -> ((LinearLayout) controller.get().findViewById(R.id.tabs)).getChildCount() == 3));
        assertEquals("Live", ((TextView) controller.get().findViewById(R.id.title)).getText().toString());
    }

    /**
     * Counts the adapter items whose fastjson text contains the given text as a substring. For
     * example, items {"content":"hello"} and {"content":"hi"} with "hello" give 1, and an item
     * holding "hello world" would also count.
     */
    static int rows(ListView list, String text) {
        int n = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            n += JSON.toJSONString(list.getAdapter().getItem(i)).contains(text) ? 1 : 0;
        }
        return n;
    }
}
