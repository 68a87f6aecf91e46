/*
 * Checks the announcement flow: the page loads the group's announcement and author, a manager's
 * action button opens the editor with the current text, and the confirmed edit is published for
 * the group, after which both the editor and the page close.
 */
package net.duohuo.magappx.chat.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The announcement page shows the group's announcement; a manager's "管理" opens the editor with
 * it; the confirmed edit is published and both pages close.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAnnouncementActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The answer marks the user as manager, which is what the action button's opening of the
        // editor depends on here.
        server = new LocalServer().answer("/mag/easemob/ChatGroups/getChatGroupAnnouncement",
                "{\"success\":true,\"data\":{\"public_user_name\":\"Ann\",\"public_user_id\":31,\"is_manager\":true,"
                        + "\"is_all_silence\":0,\"announcement\":\"Meet at 9\",\"public_time_str\":\"today\"}}");
        // init(true) sets the app up before the page is built.
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void managerEditsAndPublishesTheAnnouncement() throws Exception {
        // The "groupAnnouncement" route resolves to the page class; group_id "g1" is the long
        // group id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("groupAnnouncement")).putExtra("group_id", "g1");
        GroupAnnouncementActivity page = Robolectric.buildActivity(GroupAnnouncementActivity.class, intent).setup().get();
        TextView content = page.findViewById(R.id.group_announcement_content);
        // Waits until the content view shows the loaded announcement text.
        assertTrue(TestApp.await(() -> "Meet at 9".equals(content.getText().toString())));
        assertEquals("Ann", ((TextView) page.findViewById(R.id.group_announcement_name)).getText().toString());

        TestApp.click(page.getNavigator().getNaviActionTextV());
        Intent edit = shadowOf(page).getNextStartedActivity();
        // The editor is started with the current announcement in the "group_announcement" extra.
        assertEquals("Meet at 9", edit.getStringExtra("group_announcement"));
        // The editor is built from the exact intent the page started, so it starts with that text.
        GroupAnnouncementEditActivity editor = Robolectric.buildActivity(GroupAnnouncementEditActivity.class, edit).setup().get();
        EditText box = editor.findViewById(R.id.group_edit_announcement);
        assertEquals("Meet at 9", box.getText().toString());
        box.setText("Meet at 10");
        // Tapping the editor's action only asks for confirmation; nothing is published until the
        // dialog is confirmed.
        TestApp.click(editor.getNavigator().getNaviActionTextV());
        // Confirms through the positive button of the latest AlertDialog.
        TestApp.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // The editor and the announcement page must both close after publishing.
        assertTrue(TestApp.await(() -> editor.isFinishing() && page.isFinishing()));
        String sent = server.requests.stream().filter(r -> r.startsWith("/mag/easemob/ChatGroups/publicAnnouncement")).findFirst().get();
        // The request carries groupid=g1 and the new text URL-encoded, each space as %20.
        assertTrue(sent, sent.contains("groupid=g1") && sent.contains("content=Meet%20at%2010"));
    }
}
