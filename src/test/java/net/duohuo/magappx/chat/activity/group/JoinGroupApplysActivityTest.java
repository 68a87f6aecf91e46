/*
 * Tests JoinGroupApplysActivity, which loads a group's join requests from a stub returning two
 * pending entries (status 0) with ids a1 and a2. The first test agrees to a1 and refuses a2
 * through the row buttons, checking both the server calls and the adapter's new state. The second
 * test fires a refusal from a row view and rebinds that same view to another position before the
 * answer arrives. That guards that the removal follows the request, not the view.
 */
package net.duohuo.magappx.chat.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
 * Join requests of a group: an agreed request turns to "已同意", a refused (deleted) one leaves
 * the list.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinGroupApplysActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().answer("/mag/easemob/ChatGroups/pageApplyJoinMember", "{\"success\":true,\"list\":["
                + "{\"id\":\"a1\",\"name\":\"Ann\",\"reason\":\"hi\",\"status\":0},{\"id\":\"a2\",\"name\":\"Bo\",\"reason\":\"me too\",\"status\":0}]}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreesOneAndRefusesTheOther() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinGroupApplysActivity.class).putExtra("groupId", "4");
        JoinGroupApplysActivity activity = Robolectric.buildActivity(JoinGroupApplysActivity.class, intent).setup().get();
        assertTrue(TestApp.await(() -> activity.adapter.getCount() == 2));
        // The page request carries the group id as id=4, the same key the agree and delete calls
        // later use for the request ids a1 and a2.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/easemob/ChatGroups/pageApplyJoinMember") && r.contains("id=4")));
        View ann = activity.adapter.getView(0, null, activity.listV);
        TextView agree = ann.findViewById(R.id.tv_agree);
        assertEquals("同意", agree.getText().toString());

        TestApp.click(agree);
        // The agree state is read by rebinding position 0 into the old view, so the check passes
        // only once the adapter's data, not just the clicked view, says 已同意.
        assertTrue(TestApp.await(() -> "已同意".equals(activity.adapter.getView(0, ann, activity.listV).<TextView>findViewById(R.id.tv_agree).getText().toString())));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/easemob/ChatGroups/agreedApplyJoinMember") && r.contains("id=a1")));

        TestApp.click(activity.adapter.getView(1, null, activity.listV).findViewById(R.id.tvDelete));
        // The count drops from 2 to 1, so a refusal removes the entry from the adapter instead of
        // marking it.
        assertTrue(TestApp.await(() -> activity.adapter.getCount() == 1));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/easemob/ChatGroups/deleteApplyJoinMember") && r.contains("id=a2")));
    }

    /** A refused request leaves the list even when its row is reused for another before the answer. */
    @Test
    public void aRefusalRemovesItsOwnRowWhenTheRowIsReused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinGroupApplysActivity.class).putExtra("groupId", "4");
        JoinGroupApplysActivity activity = Robolectric.buildActivity(JoinGroupApplysActivity.class, intent).setup().get();
        assertTrue(TestApp.await(() -> activity.adapter.getCount() == 2));
        View bo = activity.adapter.getView(1, null, activity.listV);
        // The click here goes through performClick directly, after resetting TestApp's click
        // guards, instead of through TestApp.click.
        TestApp.resetClickGuards();
        bo.findViewById(R.id.tvDelete).performClick();
        // Rebinding Bo's view to position 0 (Ann) before the delete answer arrives means that
        // removing whatever the view now shows would drop Ann; the last check expects Ann to
        // remain.
        activity.adapter.getView(0, bo, activity.listV);
        assertTrue(TestApp.await(() -> activity.adapter.getCount() == 1));
        assertEquals("Ann", activity.adapter.getView(0, null, activity.listV).<TextView>findViewById(R.id.name).getText().toString());
    }
}
