/*
 * Checks that a master viewing a circle's member list gets a 设置管理员 button for the plain member,
 * and that tapping it sends addManager for that member. The logged-in user id is set to the
 * master's id before the activity starts.
 */
package net.duohuo.magappx.circle.business;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A circle's member list: the master sees each member's swipe menu and makes a member an admin.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessMemberActivityTest {
    LocalServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMasterMakesTheTappedMemberAnAdmin() throws Exception {
        // The payload has master 2, manager 1 (Amy) and one plain member 3 (Lin), whose id must
        // come back as manager_id.
        server = new LocalServer().answer("/mag/user/v1/merchant/businessFans", "{\"success\":true,"
                + "\"master\":{\"user_id\":2,\"name\":\"Zhou\"},\"manager\":[{\"user_id\":1,\"name\":\"Amy\"}],"
                + "\"list\":[{\"user_id\":3,\"circle_id\":\"1\",\"name\":\"Lin\"}]}");
        TestApp.init(true);
        UserPreference user = Ioc.get(UserPreference.class);
        // This matches master.user_id 2, so the screen is viewed as the master; commit stores the
        // change before the activity reads it.
        user.userId = 2;
        user.commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessMemberActivity.class).putExtra("circle_id", "1");
        BusinessMemberActivity activity = Robolectric.buildActivity(BusinessMemberActivity.class, intent).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        assertTrue(await(() -> {
            // Each poll collects the buttons again, so the list is cleared first; otherwise
            // repeated polls would pile up matches and never equal 1.
            buttons.clear();
            activity.getWindow().getDecorView().findViewsWithText(buttons, "设置管理员", View.FIND_VIEWS_WITH_TEXT);
            return buttons.size() == 1;
        }));
        TestApp.click(buttons.get(0));
        assertTrue(await(() -> server.count("/mag/user/v1/merchant/addManager") > 0));
        // The failure message prints every request the server saw.
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/merchant/addManager")
                && r.contains("circle_id=1") && r.contains("manager_id=3")));
    }
}
