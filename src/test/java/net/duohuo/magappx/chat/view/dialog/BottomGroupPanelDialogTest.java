/*
 * Shows BottomGroupPanelDialog for a member whose chat id is MagappChatCore.user_prefix followed
 * by 2, in group 1001, with the last flag true, and taps its remove entry. The confirmation
 * AlertDialog must quote the full chat id. Confirming must close the panel and send
 * removeGroupsUser with the group as id and 2 as user_id.
 */
package net.duohuo.magappx.chat.view.dialog;

import static net.duohuo.magappx.index.IndexFragmentTest.shows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A moderator's panel on a group member: the confirmed removal names the member and goes to the
 * server for the member's group.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomGroupPanelDialogTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().answer("/mag/easemob/ChatGroups/removeGroupsUser", "{\"success\":true}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void removingAMemberFromThePanelOfTheGroupSendsTheGroupAndNamesTheMember() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The confirmation text quotes this full id, while the request is checked for user_id=2.
        String member = MagappChatCore.user_prefix + "2";
        BottomGroupPanelDialog panel = new BottomGroupPanelDialog(activity, member, "1001", null, true);
        panel.show();
        TestApp.click(panel.findViewById(R.id.remove_group));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "确认将用户\"" + member + "\"移出群聊么？"));
        TestApp.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestApp.await(() -> !panel.isShowing()));
        String sent = server.requests.stream().filter(r -> r.startsWith("/mag/easemob/ChatGroups/removeGroupsUser")).findFirst().get();
        // The regex needs id=1001 as a whole parameter, after ? or & and before & or the end, so
        // group_id=1001 or id=10012 would not match.
        assertTrue(sent, sent.matches(".*[?&]id=1001(&.*|$)") && sent.contains("user_id=2"));
    }
}
