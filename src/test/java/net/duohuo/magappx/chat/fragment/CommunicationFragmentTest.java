/*
 * Hosts CommunicationFragment in a bare FragmentActivity and answers the contacts index endpoint
 * from a stub. The first test uses one contact, Lin, with id and user_id 5. It checks the row's
 * name and that a click on its clickable ancestor starts UserHomeActivity for that user. The
 * second test swaps in an empty list with friend_count 0 and still expects one row: the section
 * header with its placeholder visible and the contact item hidden.
 */
package net.duohuo.magappx.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.user.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 通讯录: a contact's row holds the name, and a tap on it opens that user's home; with no mutual
 * follows the 相互关注 section shows its placeholder.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunicationFragmentTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The default answer holds one contact, and friend_count 1 matches that single list entry.
        server = new LocalServer().answer("/mag/user/v1/UserNotify/searchIndex",
                "{\"success\":true,\"friend_count\":1,\"special_count\":0,\"official_customer_arr\":[],\"special_list\":[],"
                        + "\"list\":[{\"id\":5,\"user_id\":5,\"name\":\"Lin\"}]}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTapOnAContactsNameOpensTheirHome() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunicationFragment fragment = new CommunicationFragment();
        // commitNow attaches the fragment synchronously, so getView is already non-null on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.getView().findViewById(R.id.friend_listView);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Only the inner adapter is counted, so the one expected row is Lin's, with list headers
        // left out.
        assertTrue(TestApp.await(() -> rows.getCount() == 1));
        TextView name = rows.getView(0, null, list).findViewById(R.id.user_name);
        assertEquals("Lin", name.getText().toString());
        View row = name;
        // Climbs from the name to the nearest clickable ancestor, the view a tap on the name
        // reaches; it must be concerned_item, the same container the empty case expects hidden.
        while (row != null && !row.isClickable()) {
            row = (View) row.getParent();
        }
        assertEquals(R.id.concerned_item, row.getId());

        TestApp.click(row);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        // The 5 is only looked for as text in the extras; id and user_id are both 5, so this check
        // does not tell which field is sent.
        assertTrue(home.getExtras().toString(), home.getExtras().toString().contains("5"));
    }

    @Test
    public void noMutualFollowsShowTheSectionWithItsPlaceholder() throws Exception {
        // Answers the same path again before the fragment is created, so the fragment's first load
        // gets the empty list and a count of 0.
        server.answer("/mag/user/v1/UserNotify/searchIndex",
                "{\"success\":true,\"friend_count\":0,\"special_count\":0,\"official_customer_arr\":[],\"special_list\":[],\"list\":[]}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunicationFragment fragment = new CommunicationFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.getView().findViewById(R.id.friend_listView);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // With no contacts the adapter still has one row, whose section title shows the 0 from
        // friend_count.
        assertTrue(TestApp.await(() -> rows.getCount() == 1));
        View row = rows.getView(0, null, list);
        assertEquals("相互关注(0)", ((TextView) row.findViewById(R.id.friend_concerned_classify)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_placeholder).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.concerned_item).getVisibility());
    }
}
