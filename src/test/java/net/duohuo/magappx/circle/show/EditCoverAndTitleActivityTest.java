/*
 * Exercises the cover-and-title editor, once from a config_data extra with no pictures and once
 * from a preview loaded from the server by contentId. The first test taps a cover style and checks
 * which check marks and rows show. The second waits for three covers to be selected, saves, and
 * reads the pics parameter of the save request.
 */
package net.duohuo.magappx.circle.show;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The preview's cover editor opens on its cover styles; a tapped style
 * alone carries the check mark, and a style with pictures shows the cover row.
 */
@RunWith(RobolectricTestRunner.class)
public class EditCoverAndTitleActivityTest {

    @Before
    public void setUp() {
        // Only the second test needs a server, so it starts and stops its own.
        TestApp.init(true);
    }

    @Test
    public void aTappedCoverStyleAloneIsCheckedAndShowsTheCoverRow() {
        // cover_type 0 with empty cover and picture arrays starts the editor with no covers
        // chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCoverAndTitleActivity.class)
                .putExtra("config_data", "{\"title\":\"骑楼\",\"summary\":\"老街\",\"hasVideo\":false,\"cover_arr\":[],\"preCoverArray\":[],\"cover_type\":0}");
        EditCoverAndTitleActivity activity = Robolectric.buildActivity(EditCoverAndTitleActivity.class, intent).setup().get();
        TestApp.click(activity.findViewById(R.id.onepic));
        // Each style row's second child is its check mark: only the tapped one-picture style shows
        // it, and the no-picture style's is hidden.
        assertEquals(View.VISIBLE, ((ViewGroup) activity.findViewById(R.id.onepic)).getChildAt(1).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) activity.findViewById(R.id.nopic)).getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coverdes).getVisibility());
    }

    /** An article's three covers, listed among its pictures in another order, are saved in their own order. */
    @Test
    public void anArticlesCoversAreSavedInTheirOrder() throws Exception {
        // cover_arr lists aids 1,2,3 but pics_arr lists 2,1,3, so the saved order shows which list
        // the editor follows; editTextContent answers failure, so the activity is not closed by a
        // success.
        LocalServer server = new LocalServer().answer("/mag/circle/v1/show/previewDetail", "{\"success\":true,\"data\":{\"title\":\"骑楼\",\"des\":\"老街\",\"cover_type\":2,"
                + "\"cover_arr\":[{\"aid\":\"1\",\"url\":\"https://app.site.example/files/river.png\"},{\"aid\":\"2\",\"url\":\"https://app.site.example/files/boat.png\"},{\"aid\":\"3\",\"url\":\"https://app.site.example/files/ride.png\"}],"
                + "\"pics_arr\":[{\"aid\":\"2\",\"url\":\"https://app.site.example/files/boat.png\"},{\"aid\":\"1\",\"url\":\"https://app.site.example/files/river.png\"},{\"aid\":\"3\",\"url\":\"https://app.site.example/files/ride.png\"}]}}")
                .answer("/mag/circle/v1/show/editTextContent", "{\"success\":false}");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCoverAndTitleActivity.class).putExtra("contentId", "9");
            EditCoverAndTitleActivity activity = Robolectric.buildActivity(EditCoverAndTitleActivity.class, intent).setup().get();
            // Three selected views means all three covers from cover_arr were matched before
            // saving.
            assertTrue(await(() -> activity.selectViews.size() == 3));
            TestApp.click(activity.findViewById(R.id.navi_action_text));
            assertTrue(await(() -> server.count("/mag/circle/v1/show/editTextContent") > 0));
            // pics=1%2C2%2C3 is "1,2,3" URL-encoded, the cover order, not the picture order 2,1,3;
            // the request list is the failure message.
            assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/show/editTextContent") && r.contains("pics=1%2C2%2C3")));
        } finally {
            // The server is stopped in finally so a failed assertion does not leave it running.
            server.stop();
        }
    }
}
