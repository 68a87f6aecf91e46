/*
 * Drives the visitor list end to end against a local stub server. It opens the list through
 * FragmentDisplayActivity, waits for the single hidden visitor row, and taps its reveal button.
 * Before the tap it swaps the stub's answer, so the reload after the reveal sees the visitor as no
 * longer hidden. It then checks that one expose request reached the server and that the row now
 * shows the real name without the button. The stub is built before TestApp.init and stopped after
 * each test.
 */
package net.duohuo.magappx.findpeople;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.FragmentDisplayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Who visited me ("visitorlist" scheme): a hidden visitor shows masked with "立即揭秘", and
 * revealing shows who it was.
 */
@RunWith(RobolectricTestRunner.class)
public class MyVisitorsListFragmentTest {
    /**
     * Endpoint the stub answers; the test answers it a second time mid-run to change what a reload
     * returns.
     */
    static final String VISITORS = "/mag/user/v1/findPeople/myVisitor";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // First answer: one row with right_button "1", the case the test expects to draw masked,
        // with the visit title in the name slot.
        server = new LocalServer().answer(VISITORS, "{\"success\":true,\"list\":[{\"user\":{\"id\":31,\"name\":\"Mia\"},"
                + "\"right_button\":\"1\",\"visit_title\":\"神秘访客\",\"visit_des\":\"看过你3次\"}]}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The row's name, or null while the list still shows its empty row. */
    static String name(ListAdapter rows, ListView list) {
        // A null convertView makes the adapter inflate a fresh row on each call, so each read
        // reflects the adapter's current data; findViewById yields null when the inflated row has
        // no user_name view.
        TextView name = rows.getView(0, null, list).findViewById(R.id.user_name);
        return name == null ? null : name.getText().toString();
    }

    @Test
    public void revealingAHiddenVisitorShowsWhoItWas() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://visitorlist");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // The ListView's adapter is a HeaderViewListAdapter; unwrapping it lets index 0 mean the
        // first data row regardless of headers.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Loading is asynchronous, so this polls until the one row shows the masked title where
        // the name goes.
        assertTrue(TestApp.await(() -> rows.getCount() == 1 && "神秘访客".equals(name(rows, list))));
        View row = rows.getView(0, null, list);
        assertEquals("立即揭秘", ((TextView) row.findViewById(R.id.tv_operate)).getText().toString());

        // once revealed, the server lists the visitor as he is
        server.answer(VISITORS, "{\"success\":true,\"list\":[{\"user\":{\"id\":31,\"name\":\"Mia\"},"
                + "\"right_button\":\"0\",\"visit_title\":\"神秘访客\",\"visit_des\":\"看过你3次\"}]}");
        // The stub's answer was swapped just before this tap, so the refresh that follows the
        // reveal reads right_button "0".
        TestApp.click(row.findViewById(R.id.tv_operate));
        // Exactly one expose request must be sent per tap.
        assertTrue(TestApp.await(() -> server.count("/mag/user/v1/findPeople/exposeUser") == 1));
        assertTrue(TestApp.await(() -> rows.getCount() == 1 && "Mia".equals(name(rows, list))));
        // A freshly inflated row confirms the reveal button is hidden once the visitor is no
        // longer masked.
        assertEquals(View.GONE, rows.getView(0, null, list).findViewById(R.id.tv_operate).getVisibility());
    }
}
