/*
 * Checks the manager picker: it lists the group's members, fetched by the group's long id, and
 * tapping a member sends that member's user id with the short group id and then closes the picker.
 */
package net.duohuo.magappx.chat.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
 * Setting a manager: the group's members are listed; tapping one makes them manager of that group
 * and closes the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class AddGroupManagerActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Two members are served; Bo, user 32, sits at position 1.
        server = new LocalServer().answer("/mag/easemob/ChatGroups/pageChatGroupUserv2",
                "{\"success\":true,\"list\":[{\"user_id\":31,\"name\":\"Ann\"},{\"user_id\":32,\"name\":\"Bo\"}]}");
        // init(true) sets the app up before the picker is built.
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tappedMemberBecomesManager() throws Exception {
        // Two ids travel together: longGroupId "g4" is used to list members, and groupId "4" is
        // sent with the manager request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGroupManagerActivity.class)
                .putExtra("groupId", "4").putExtra("longGroupId", "g4");
        AddGroupManagerActivity activity = Robolectric.buildActivity(AddGroupManagerActivity.class, intent).setup().get();
        assertTrue(TestApp.await(() -> activity.adapter.getCount() == 2));
        // The member list request must carry groupid=g4.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/easemob/ChatGroups/pageChatGroupUserv2") && r.contains("groupid=g4")));
        // Builds row 1 through the adapter with no view to reuse, so the tap reaches the row's own
        // listener.
        android.view.View bo = activity.adapter.getView(1, null, activity.listV);
        assertEquals("Bo", ((TextView) bo.findViewById(R.id.user_name)).getText().toString());

        TestApp.click(bo.findViewById(R.id.item));
        // Polls isFinishing, which turns true once the picker closes after the request.
        assertTrue(TestApp.await(activity::isFinishing));
        String sent = server.requests.stream().filter(r -> r.startsWith("/mag/easemob/ChatGroups/addGroupsManager")).findFirst().get();
        // The request must carry the tapped member's user_id=32 and the short id=4.
        assertTrue(sent, sent.contains("user_id=32") && sent.contains("id=4"));
    }
}
