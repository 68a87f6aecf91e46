/*
 * Checks LetterChatActivity reached through the siteChat route. setUp serves a message list of two
 * letters, one with is_own 0 and one with is_own 1, and logs a user in. The test opens the screen
 * for user 9 named Bob and waits for two letters in the unwrapped adapter. It checks the own
 * letter's right-hand view and that both letters fit once the screen is visible. It then types a
 * letter, taps send, and expects a cleared box, a second list fetch and a send request for uid 9
 * carrying the text.
 */
package net.duohuo.magappx.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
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
import org.robolectric.android.controller.ActivityController;

/**
 * The site letter screen ("siteChat" route): the conversation with the user shows, own letters on
 * the right; a typed letter is sent to that user, the box clears and the list is fetched again.
 */
@RunWith(RobolectricTestRunner.class)
public class LetterChatActivityTest {
    static final String LIST = "/mag/user/v1/UserNotify/userMessageList";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The second entry is the own letter, so adapter position 1 is the one checked for the
        // right-hand view.
        server = new LocalServer().answer(LIST, "{\"success\":true,\"list\":["
                + "{\"content\":\"hello\",\"is_own\":0},{\"content\":\"hi Bob\",\"is_own\":1}]}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsLettersAndSendsATypedOne() throws Exception {
        // urlToActivity maps the route name to the activity class; the other user's id and name go
        // in as plain extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("siteChat"))
                .putExtra("id", "9").putExtra("name", "Bob");
        ActivityController<LetterChatActivity> controller = Robolectric.buildActivity(LetterChatActivity.class, intent).setup();
        LetterChatActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.mail_chat_lv);
        ListAdapter a = list.getAdapter();
        // ListView wraps its adapter once headers or footers are added, so the inner adapter is
        // taken to count only letters: the two served letters give 2 either way.
        ListAdapter adapter = a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
        assertTrue(TestApp.await(() -> adapter.getCount() == 2));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(LIST) && r.contains("uid=9")));
        View mine = adapter.getView(1, null, list);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mail_me_ll).getVisibility());
        assertEquals("hi Bob", ((TextView) mine.findViewById(R.id.chat_tv_me)).getText().toString());
        // The list lays out only after visible() and an idled looper, which getLastVisiblePosition
        // needs.
        controller.visible();
        shadowOf(Looper.getMainLooper()).idle();
        // both letters fit on the screen as bubbles
        assertTrue(list.getLastVisiblePosition() - list.getHeaderViewsCount() >= 1);

        EditText box = activity.findViewById(R.id.mail_chat_et);
        box.setText("see you");
        // Typing text makes the send button visible; TestApp.click resets the click guards and
        // idles the looper so the send runs before the checks.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chat_bottom_send).getVisibility());
        TestApp.click(activity.findViewById(R.id.chat_bottom_send));
        assertEquals("", box.getText().toString());
        // At least two fetches are expected: the one at setup and another after sending.
        assertTrue(TestApp.await(() -> server.count(LIST) >= 2));
        String sent = server.requests.stream().filter(r -> r.startsWith("/mag/user/v1/UserNotify/userMessageSendMsg")).findFirst().get();
        // The body is URL-encoded, so the space arrives as %20; the request string doubles as the
        // assertion message if the check fails.
        assertTrue(sent, sent.contains("uid=9") && sent.contains("content=see%20you"));
        // Destroying the activity ends its lifecycle before tearDown stops the server.
        controller.destroy();
    }
}
