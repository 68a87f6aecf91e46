/*
 * Adds FindFragment to a bare FragmentActivity and waits for the one activity the server returns.
 * It then checks the row's name and the "more" view's visibility. Tapping the row must start an
 * activity whose url extra carries the server's link.
 */
package net.duohuo.magappx.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The "find" tab: the server's activities, a "more" row once there are any, a tap opens an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The entry's link is what the click must pass on.
        server = new LocalServer().answer("/mag/activity/v1/activity/activityList", "{\"success\":true,\"list\":["
                + "{\"title\":\"Run\",\"click_show\":\"12\",\"is_dated\":0,\"link\":\"https://app.example/activity/5\"}]}");
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void findTabListsActivitiesAndOpensOne() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindFragment fragment = new FindFragment();
        // The fragment is given an empty arguments Bundle rather than none.
        fragment.setArguments(new Bundle());
        // commitNow runs the transaction at once, so listView is ready on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.listView;
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertTrue(TestApp.await(() -> rows.getCount() == 1));
        View row = rows.getView(0, null, list);
        assertEquals("Run", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The first child of the root of titleMoreDataView must be visible once the list holds a
        // row.
        assertEquals(View.VISIBLE, ((ViewGroup) fragment.titleMoreDataView.getRootView()).getChildAt(0).getVisibility());

        // The click goes to find_layout inside the row, and its result is read as the activity's
        // next started intent.
        row.findViewById(R.id.find_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getStringExtra("url").contains("app.example/activity/5"));
    }
}
