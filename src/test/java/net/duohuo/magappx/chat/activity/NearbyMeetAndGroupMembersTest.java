/*
 * Runs the nearby-users, meet-card and group-member screens against the local site server, with a
 * logged-in user and a simulated GPS location. Each test opens its screen through open, polls with
 * await until the expected text is drawn, then clicks and either checks the started intent or
 * builds the next activity from that very intent. setUp grants the location permissions and
 * enables the GPS provider before it feeds the location, and every test relies on that shared
 * state being in place before any screen is created.
 */
package net.duohuo.magappx.chat.activity;

import static net.duohuo.magappx.TestApp.await;
import static net.duohuo.magappx.index.IndexFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.chat.activity.group.GroupDetailActivity;
import net.duohuo.magappx.chat.activity.group.GroupMemberActivity;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.circle.show.CircleJoinAndLikeTest;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.IndexRunIntoSbActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 阿敏 by the river, on the site's people: the nearby users and the meet cards show 老周 with his
 * distance from her, his meet page shows his age and words, and a group's member row opens its
 * members.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyMeetAndGroupMembersTest {
    /**
     * Created fresh for each test in setUp and stopped in tearDown, so answers overridden by one
     * test never leak into the next.
     */
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().site();
        TestApp.init(false);
        CircleJoinAndLikeTest.logInAmy();
        // The permissions are granted through the shadow of the Robolectric application, so no
        // system prompt is involved when a screen asks for location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The coordinates are fixed, latitude 23.12 and longitude 113.26, so the location the
        // screens read is the same on every run.
        here.setLatitude(23.12);
        here.setLongitude(113.26);
        // The time is stamped with the current clock so the location counts as recent rather than
        // old.
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This is delivered only after the GPS provider is enabled on the same shadow manager, so
        // that provider has a current location to report.
        shadowOf(manager).simulateLocation(here);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the screen with a single string extra and runs setup, which takes it through create,
     * start and resume, then returns the live instance; callers that need no extra pass "x" and an
     * empty value.
     */
    static <T extends Activity> T open(Class<T> screen, String name, String value) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(name, value)).setup().get();
    }

    @Test
    public void theNearbyUsersShowZhouWithHisDistance() throws Exception {
        NearByActivity nearby = open(NearByActivity.class, "x", "");
        // The nearby_user view may not exist right after setup, so the test waits for it before
        // clicking it.
        assertTrue(await(() -> nearby.findViewById(R.id.nearby_user) != null));
        TestApp.click(nearby.findViewById(R.id.nearby_user));
        View root = nearby.getWindow().getDecorView();
        // Both the name and the distance text must be drawn in the same window before the wait
        // ends.
        assertTrue(await(() -> shows(root, "老周") && shows(root, "1.4km")));
        // Checked right after the wait: the logged-in user's own name must not appear among the
        // nearby users.
        assertTrue(!shows(root, "阿敏"));
    }

    /** A nearby post with neither text nor pictures (a voice post) opens like any other. */
    @Test
    public void aNearbyPostWithoutTextOrPicturesOpens() throws Exception {
        // Replaces the site's answer with one entry that has only an id and a user, and no text or
        // picture fields.
        server.answer("/mag/user/v1/User/catNearActivityPage", "{\"success\":true,\"list\":[{\"id\":3,\"user\":{\"id\":2,\"name\":\"老周\"}}]}");
        NearByActivity nearby = open(NearByActivity.class, "x", "");
        View root = nearby.getWindow().getDecorView();
        assertTrue(await(() -> shows(root, "老周")));
        // findViewById on the root returns the first item_view, which is the only entry in the
        // list.
        TestApp.click(root.findViewById(R.id.item_view));
        // The click must start ShowDetailActivity; getNextStartedActivity returns the intent that
        // the click started.
        assertEquals(ShowDetailActivity.class.getName(), shadowOf(nearby).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLoadingDialogClosesWhenTheFirstNearbyPageFails() throws Exception {
        // A failure answer (success false with a message) for the first page request.
        server.answer("/mag/user/v1/User/catNearActivityPage", "{\"success\":false,\"msg\":\"busy\"}");
        open(NearByActivity.class, "x", "");
        // Waits until the page request has reached the server at least once, so the failure has
        // been sent back.
        assertTrue(await(() -> server.count("/mag/user/v1/User/catNearActivityPage") > 0));
        // get() throws when no CustomerDialog was shown, so this line also requires that the
        // loading dialog appeared at all.
        Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CustomerDialog).findFirst().get();
        // After the failed first page the loading dialog must stop showing.
        assertTrue(await(() -> !loading.isShowing()));
    }

    @Test
    public void aMeetCardOpensZhousPage() throws Exception {
        IndexRunIntoSbActivity meet = open(IndexRunIntoSbActivity.class, "x", "");
        View root = meet.getWindow().getDecorView();
        // Name with age, and the body, distance and activity line, must both be drawn before the
        // card is tapped.
        assertTrue(await(() -> shows(root, "老周，34岁") && shows(root, "175cm，68kg， 1.4km，10分钟前活跃")));
        TestApp.click(meet.findViewById(R.id.pic));
        Intent page = shadowOf(meet).getNextStartedActivity();
        // The friend page is built from the exact intent the tap started, so whatever extras the
        // card put in reach it.
        View friend = Robolectric.buildActivity(FriendIndexActivity.class, page).setup().get().getWindow().getDecorView();
        // Name with age and the words sit in one text, separated by a newline.
        assertTrue(await(() -> shows(friend, "老周，34岁\n周末骑行，欢迎同行")));
    }

    @Test
    public void theGroupsMemberRowOpensItsMembers() throws Exception {
        // The group id is passed as the string "1001".
        GroupDetailActivity detail = open(GroupDetailActivity.class, "group_id", "1001");
        // Waiting for "2" to be drawn anywhere in the window shows that the group's details have
        // loaded.
        assertTrue(await(() -> shows(detail.getWindow().getDecorView(), "2")));
        TestApp.click(detail.findViewById(R.id.group_member_layout));
        Intent members = shadowOf(detail).getNextStartedActivity();
        // The member screen receives groupId as a long 1001; the default of -1 makes a missing
        // extra fail the assertion.
        assertEquals(1001L, members.getLongExtra("groupId", -1));
        View list = Robolectric.buildActivity(GroupMemberActivity.class, members).setup().get().getWindow().getDecorView();
        // Both the member count in the title and the logged-in user's name must appear in the
        // list.
        assertTrue(await(() -> shows(list, "成员(2)") && shows(list, "阿敏")));
    }
}
