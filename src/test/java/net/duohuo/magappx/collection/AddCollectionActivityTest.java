/*
 * Serves canned JSON from a LocalServer and drives two screens. The first test waits until three
 * R.id.label views show in the works grid, ticks the first and presses add. It checks that one add
 * request carries only id 11 and that no remove request went out. The second test opens a
 * collection and checks that a post row spans the list's width inside its padding. setUp registers
 * the works list before TestApp.init, and tearDown stops the server after each test.
 */
package net.duohuo.magappx.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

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
 * Adding the user's works to a collection sends the works ticked in the grid, not the others; the
 * collection's page then shows its posts as rows the list's width.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCollectionActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Three works with ids 11, 12 and 13; only 13 already has is_collect 1.
        server = new LocalServer().answer("/mag/circle/v1/collect/userContentList",
                "{\"success\":true,\"list\":[{\"id\":11,\"is_collect\":0,\"content\":\"a\"},{\"id\":12,\"is_collect\":0,\"content\":\"b\"},{\"id\":13,\"is_collect\":1,\"content\":\"c\"}]}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Depth-first walk that collects every view with id R.id.label in tree order. Children of a
     * matching view are searched too.
     */
    static void labels(View v, List<View> into) {
        if (v.getId() == R.id.label) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                labels(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    @Test
    public void addingSendsOnlyTheTickedWorks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCollectionActivity.class).putExtra("collect_id", "3");
        AddCollectionActivity activity = Robolectric.buildActivity(AddCollectionActivity.class, intent).setup().get();
        List<View> found = new ArrayList<>();
        // The grid fills asynchronously. The list is cleared on each poll so repeated walks don't
        // add duplicates, and the wait ends when exactly three labels exist, one per served work.
        assertTrue(TestApp.await(() -> {
            found.clear();
            labels(activity.getWindow().getDecorView(), found);
            return found.size() == 3;
        }));
        // The first label in tree order stands for work 11, the first served item.
        TestApp.click(found.get(0));
        TestApp.click(activity.findViewById(R.id.add));
        // Waits until exactly one request to the add path has been recorded.
        assertTrue(TestApp.await(() -> server.count("/mag/circle/v1/collect/addCollectContent") == 1));
        String sent = server.requests.stream().filter(r -> r.startsWith("/mag/circle/v1/collect/addCollectContent")).findFirst().get();
        // "12" must not occur anywhere in the request, so the unticked work is absent; the request
        // text is the failure message.
        assertTrue(sent, sent.contains("content_ids=11") && !sent.contains("12"));
        // Leaving works unticked must not send a remove request, not even for work 13, which is
        // already collected.
        assertEquals(0, server.count("/mag/circle/v1/collect/removeCollectContent"));
    }

    @Test
    public void aCollectionShowsItsPosts() throws Exception {
        // Registered after init but before the screen is built, so the screen's first list load
        // gets this answer.
        server.answer("/mag/circle/v1/collect/collectContentList",
                "{\"success\":true,\"list\":[{\"id\":11,\"content\":\"江边晨跑\",\"user\":{\"id\":7,\"name\":\"u7\"}}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentCollectionActivity.class).putExtra("collectionId", "3");
        ContentCollectionActivity activity = Robolectric.buildActivity(ContentCollectionActivity.class, intent).setup().get();
        View list = activity.findViewById(R.id.list);
        // Polls until a content TextView inside the list shows the served post text.
        assertTrue(TestApp.await(() -> list.findViewById(R.id.content) instanceof TextView
                && ((TextView) list.findViewById(R.id.content)).getText().toString().contains("江边晨跑")));
        // Climbs from the text view to the list's direct child, which is the row.
        View row = list.findViewById(R.id.content);
        while (row.getParent() != list) row = (View) row.getParent();
        // The row must be the list width minus both paddings; a 1080 px list with 20 px padding on
        // each side needs a 1040 px row.
        assertEquals(list.getWidth() - list.getPaddingLeft() - list.getPaddingRight(), row.getWidth());
    }
}
