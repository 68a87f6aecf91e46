/*
 * Covers two entry points. CircleSortActivity lists one category's circles and joins one from its
 * add button. ClassifyAdditionActivity opens CircleSortActivity for a tapped class. setUp serves
 * the category list and signs in; the second test adds a circleGroup route to the same server.
 */
package net.duohuo.magappx.circle.circle;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.magappx.TestApp;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.show.ShowListActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A circle category ("grouplist"): CircleSortActivity lists the circles; a row's add button joins.
 * The circle classes of "find more circles" open their category.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleSortActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Cats is not joined and Dogs is, so row 0 (Cats) must show the add drawable.
        server = new LocalServer().answer("/mag/circle/v1/circle/circleList", "{\"success\":true,\"list\":["
                + "{\"id\":7,\"name\":\"Cats\",\"simple_des\":\"meow\",\"isjoined\":false},"
                + "{\"id\":8,\"name\":\"Dogs\",\"simple_des\":\"woof\",\"isjoined\":true}]}");
        TestApp.init(false);
        // Signs in through ShowListActivityTest's helper before each test.
        ShowListActivityTest.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheCategoryAndJoinsACircle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleSortActivity.class)
                .putExtra("cateId", "3").putExtra("title", "Pets");
        CircleSortActivity activity = Robolectric.buildActivity(CircleSortActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/circle/circleList") && r.contains("group_id=3")));
        assertEquals("Pets", activity.getTitle().toString());

        android.widget.ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // A detached view for row 0 (Cats), built the same way the list builds it.
        View cats = rows.getView(0, null, list);
        assertEquals("Cats", ((TextView) cats.findViewById(R.id.name)).getText().toString());
        // This id lives in the core module's R, not in the app's R.
        ImageView add = cats.findViewById(net.duohuo.core.R.id.add);
        // Robolectric records which resource a drawable was loaded from, so the shown icon can be
        // compared by id.
        assertEquals(R.drawable.btn_add_circle, shadowOf(add.getDrawable()).getCreatedFromResId());
        TestApp.click(add);
        await(() -> server.count("/mag/circle/v1/show/circleAttention") > 0);
        // The join request carries the tapped row's circle id, 7 for Cats.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/show/circleAttention") && r.contains("circle_id=7")));
        // the button flips once the server's answer is in
        await(() -> shadowOf(add.getDrawable()).getCreatedFromResId() == R.drawable.btn_added_circle);
        // The await result above is ignored, so this line is what fails if the drawable never
        // switches.
        assertEquals(R.drawable.btn_added_circle, shadowOf(add.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aClassOfFindMoreCirclesOpensItsCircles() throws Exception {
        // The route is added to the server built in setUp, so the circleList answer stays in place
        // too.
        server.answer("/mag/circle/v1/circle/circleGroup", "{\"success\":true,\"list\":[{\"id\":\"3\",\"name\":\"Pets\",\"type\":\"1\"}]}");
        // The activity is started without an intent, so it needs no extras.
        ClassifyAdditionActivity activity = Robolectric.buildActivity(ClassifyAdditionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
        TestApp.click(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleSortActivity.class.getName(), opened.getComponent().getClassName());
        // The class id "3" is passed on as the cateId string extra.
        assertEquals("3", opened.getStringExtra("cateId"));
    }
}
