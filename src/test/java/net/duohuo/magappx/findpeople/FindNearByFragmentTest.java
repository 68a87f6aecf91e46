/*
 * Serves the page endpoint four people and the filter endpoint a sex choice and a distance range,
 * with location permissions granted. openNearby opens the "nearbyUsers" scheme and waits until the
 * four people fill two rows. The tests check the request, the title, and the loading dialog on
 * success and on failure. They also save a filter choice and see the list asked for again, and
 * check that the find-people index opens a two-page pager that requests the nearby page.
 */
package net.duohuo.magappx.findpeople;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.main.FragmentDisplayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Nearby people ("nearbyUsers"): without a location fix the list is still asked for (no lat/lng)
 * and shows the people three to a row, and the loading dialog closes once it has come; the
 * filter screen's choice is saved and the list reloads with it; the find-people tab opens on the
 * nearby page.
 */
@RunWith(RobolectricTestRunner.class)
public class FindNearByFragmentTest {
    static final String PAGE = "/mag/user/v1/findPeople/findUserPage";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // style_type 1 lays the people out three to a row, so four people take ceil(4/3) = 2 rows.
        // That is the count openNearby waits for.
        server = new LocalServer().answer(PAGE, "{\"success\":true,\"page_name\":\"Near\",\"style_type\":1,\"list\":["
                + "{\"user_id\":\"31\",\"name\":\"A\",\"tag_arr\":[]},{\"user_id\":\"32\",\"name\":\"B\",\"tag_arr\":[]},{\"user_id\":\"33\",\"name\":\"C\",\"tag_arr\":[]},{\"user_id\":\"34\",\"name\":\"D\",\"tag_arr\":[]}]}")
                .answer("/mag/user/v1/findPeople/findUserFilter", "{\"success\":true,\"data\":{\"base_filter\":{"
                + "\"sex\":{\"name\":\"Sex\",\"value\":[{\"id\":\"1\",\"name\":\"M\"},{\"id\":\"2\",\"name\":\"F\"}]},"
                + "\"distance\":{\"name\":\"Far\",\"value\":[0,100]}}}}");
        TestApp.init(true);
        // Permissions are granted, yet no fix comes, so the first request must still go out
        // without coordinates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    FragmentDisplayActivity openNearby() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://nearbyUsers");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // The adapter is checked for null first, since it may not be set yet when polling starts.
        assertTrue(TestApp.await(() -> list.getAdapter() != null
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2));
        return activity;
    }

    @Test
    public void nearbyListWithoutFixShowsPeopleInRowsOfThree() throws Exception {
        FragmentDisplayActivity activity = openNearby();
        // The request is marked nearby_page and carries neither lng= nor lat=.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(PAGE) && r.contains("type=nearby_page")
                && !r.contains("lng=") && !r.contains("lat=")));
        assertEquals("Near", ((TextView) activity.findViewById(R.id.navi_title)).getText().toString());
    }

    @Test
    public void loadingDialogClosesOnceTheListHasCome() throws Exception {
        openNearby();
        // The loading dialog is picked out of all shown dialogs by its type; get() fails the test
        // if none was shown.
        Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CustomerDialog).findFirst().get();
        assertTrue(TestApp.await(() -> !loading.isShowing()));
    }

    @Test
    public void loadingDialogClosesWhenTheFirstPageFails() throws Exception {
        // This test's page answer is a failure, set before the screen opens.
        server.answer(PAGE, "{\"success\":false,\"msg\":\"busy\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://nearbyUsers");
        Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup();
        // The test waits until the request has gone out before it looks for the dialog.
        assertTrue(TestApp.await(() -> server.count(PAGE) > 0));
        Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CustomerDialog).findFirst().get();
        assertTrue(TestApp.await(() -> !loading.isShowing()));
    }

    @Test
    public void filterIsSavedAndTheNearbyListReloadsWithIt() throws Exception {
        openNearby();
        // The count of page requests before the filter is saved, to detect the reload.
        long before = server.count(PAGE);
        PeopleFilterActivity filter = Robolectric.buildActivity(PeopleFilterActivity.class).setup().get();
        ViewGroup basic = filter.findViewById(R.id.baisc_layout);
        // Two children in the basic layout, one per base_filter entry: sex and distance.
        assertTrue(TestApp.await(() -> basic.getChildCount() == 2));
        ViewGroup sexes = basic.findViewById(R.id.layout);
        // The second child is the sex choice "F", whose id is 2.
        TestApp.click(sexes.getChildAt(1));
        TestApp.click(filter.findViewById(R.id.navi_action_text));
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("peoplefilter", 0).getString("7", "");
        // The saved JSON under key "7" holds sex "2" and ismax true.
        assertTrue(saved, saved.contains("\"sex\":\"2\"") && saved.contains("\"ismax\":true"));
        assertTrue(filter.isFinishing());
        // Saving makes the nearby list ask the page again, raising the count above the earlier
        // one.
        assertTrue(TestApp.await(() -> server.count(PAGE) > before));
        // The encoded text decodes to "sex":"2", so the new request carries the saved choice.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(PAGE) && r.contains("%22sex%22%3A%222%22")));
    }

    @Test
    public void findPeopleTabOpensOnNearby() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindPeopleIndexFragment index = new FindPeopleIndexFragment();
        index.setArguments(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, index).commitNow();
        ViewPager pager = activity.findViewById(R.id.viewPage);
        // The index pager holds exactly two pages.
        assertEquals(2, pager.getAdapter().getCount());
        // Opening the index alone leads to a nearby_page request.
        assertTrue(TestApp.await(() -> server.requests.stream().anyMatch(r -> r.startsWith(PAGE) && r.contains("type=nearby_page"))));
    }
}
