/*
 * Drives the meet ranking activity and the match centre activity against a LocalServer that
 * answers only the style list, with one member, Lily, aged 25. setUp logs a user in before each
 * test. The ranking test grants location, polls the fragment manager for the ranking page and
 * binds its first row by hand to read the text. The match centre tests look for a MeetLikeFragment
 * whose view holds the empty box, once on a plain open and again after a recreate, which must
 * restore exactly three pages.
 */
package net.duohuo.magappx.membermakefriends;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.index.IndexFragmentTest;
import net.duohuo.magappx.membermakefriends.fragment.MeetLikeFragment;
import net.duohuo.magappx.membermakefriends.fragment.MeetRankListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Meeting people: the ranking lists members near the user's location under its sticky tabs, and
 * the match centre, with nobody matched yet, says so and offers the way back to meeting people.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetRankAndLikeTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The row text expected later joins the nickname and the age with a full-width comma:
        // "Lily，25".
        server = new LocalServer()
                .answer("/mag/user/v1/makeFriends/makeFriendsStyleList", "{\"success\":true,\"list\":[{\"user_id\":\"5\",\"nickname\":\"Lily\",\"birthday_age\":\"25\"}]}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rankingListsTheMembersNearTheUser() throws Exception {
        // Both location permissions are granted before the activity starts, so it can locate the
        // user before asking for members near them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MeetRankListActivity activity = Robolectric.buildActivity(MeetRankListActivity.class).setup().get();
        // This is a one-element array because a lambda may only capture effectively final locals;
        // the await lambda stores the fragment it finds here for later steps.
        MeetRankListFragment[] first = {null};
        // The fragment can exist before its view or adapter, so each one is checked in turn before
        // the size is read.
        assertTrue(await(() -> (first[0] = rankPage(activity)) != null && first[0].recycleAdapter != null
                // before the answer the list counts one row of its own: the empty hint
                && first[0].recycleAdapter.vaules.size() == 1));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/makeFriends/makeFriendsStyleList")));
        DataPageRecycleAdapter adapter = first[0].recycleAdapter;
        // The row is created with the fragment's list as parent and the view type of position 0,
        // then bound directly, so the check does not wait on layout.
        DataPageRecycleAdapter.MagViewHolder row = adapter.createViewHolder(first[0].getView().findViewById(R.id.list), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertTrue(IndexFragmentTest.shows(row.itemView, "Lily，25"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_stickynavlayout_indicator).getVisibility());
    }

    /**
     * Returns the first ranking fragment whose view has been created, or null, so callers poll it
     * until the page is ready.
     */
    static MeetRankListFragment rankPage(MeetRankListActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeetRankListFragment && f.getView() != null) return (MeetRankListFragment) f;
        }
        return null;
    }

    @Test
    public void matchCentreWithNobodyMatchedOffersTheWayToMeetPeople() throws Exception {
        MeetLikeActivity activity = Robolectric.buildActivity(MeetLikeActivity.class).setup().get();
        View[] empty = {null};
        // The test waits until some MeetLikeFragment's empty view exists and is visible, then
        // keeps it for the text checks.
        assertTrue(await(() -> (empty[0] = emptyBox(activity)) != null && empty[0].getVisibility() == View.VISIBLE));
        // These two checks cover the empty text and the label of the button that leads back to
        // meeting people.
        assertTrue(IndexFragmentTest.shows(empty[0], "这里没有人"));
        assertTrue(IndexFragmentTest.shows(empty[0], "去邂逅"));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/makeFriends/listLikeMe")));
    }

    /** Recreated, the match centre pages the three fragments it restored, with no second set beside them. */
    @Test
    public void recreatedMatchCentreKeepsItsThreePages() throws Exception {
        // The controller is kept rather than the activity because recreate() replaces the
        // activity, and controller.get() then returns the new one.
        ActivityController<MeetLikeActivity> controller = Robolectric.buildActivity(MeetLikeActivity.class).setup();
        assertTrue(await(() -> emptyBox(controller.get()) != null));
        // Recreating destroys the activity and rebuilds it from saved state, so the fragment
        // manager brings back the old fragments.
        controller.recreate();
        assertTrue(await(() -> emptyBox(controller.get()) != null));
        // If the new activity added its own set on top of the three restored pages, the count
        // would be 6 instead of 3.
        assertEquals(3, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeetLikeFragment).count());
    }

    /**
     * Only fragments whose view already contains listview_empty qualify; pages without a view yet
     * are passed over and the first match wins.
     */
    static View emptyBox(MeetLikeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeetLikeFragment && f.getView() != null && f.getView().findViewById(R.id.listview_empty) != null) {
                return f.getView().findViewById(R.id.listview_empty);
            }
        }
        return null;
    }
}
