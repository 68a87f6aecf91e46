package net.duohuo.magappx.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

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
 * A live: its pages come from the server's live detail, and a chat message goes to the live's
 * channel, after which the chat is pulled again.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailActivityTest {
    static final String SEND = "/mag/circle/v1/video/sendChannelMessage";
    static final String PULL = "/mag/circle/v1/video/pageChannelMessage";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().answer("/mag/circle/v1/video/liveDetail",
                "{\"success\":true,\"channel_id\":\"c9\",\"title\":\"Live\",\"des\":\"About\",\"notice\":\"\"}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void liveShowsItsPagesAndSendsAChatMessageToItsChannel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("contentId", "3").putExtra("videoPath", "http://live.example/3.m3u8");
        LiveDetailActivity activity = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.tabs);
        assertTrue(TestApp.await(() -> tabs.getChildCount() == 3));
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("liveDetail?live_id=3")));
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());

        EditText comment = activity.findViewById(R.id.comment_text);
        comment.setText(" hello ");
        long pulls = server.count(PULL);
        activity.findViewById(R.id.send).performClick();
        assertTrue(TestApp.await(() -> server.count(PULL) > pulls));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(SEND) && r.contains("channel_id=c9") && r.contains("content=hello")));
        assertEquals("", comment.getText().toString());
    }
}
