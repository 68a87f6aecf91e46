/*
 * Opens a paid column and one of its video lessons through their scheme names, with a LocalServer
 * answering the column, its lesson page and the lesson detail. The catalogue helper finds the
 * lessons list in whichever fragment has created it. The column test checks the header, the buy
 * bar price and the lesson row. The video tests check that an unbought lesson keeps its pay box
 * and cover after play is tapped, and that a viewable lesson hides the pay bar.
 */
package net.duohuo.magappx.specialcolumn;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.circle.show.ShowDetailActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A paid column and one of its video lessons: the column's header scrolls above its sticky
 * catalogue of lessons, and an unbought video lesson shows its pay box instead of playing.
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnAndVideoCourseTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The column needs buying at 19.9 and has one lesson. The lesson detail cannot be viewed,
        // costs 9.9 and names column 3.
        server = new LocalServer()
                .answer("/mag/column/v1/column/columnView", "{\"success\":true,\"data\":{\"title\":\"Cooking 101\",\"simple_des\":\"the basics\",\"price_str\":\"19.9\",\"need_buy\":true}}")
                .answer("/mag/info/v1/column/pageContent", "{\"success\":true,\"list\":[{\"id\":1,\"title\":\"Lesson one\"}]}")
                .answer("/mag/info/v1/column/contentView", "{\"success\":true,\"data\":{\"title\":\"Knife skills\",\"can_view\":false,\"price_str\":\"9.9\"},"
                        + "\"column\":{\"id\":\"3\",\"title\":\"Cooking 101\"}}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * findViewById may return null or another type, so the instanceof test filters both out; the
     * result is null until some fragment has a view holding the list.
     */
    static ListView catalogue(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.listview) instanceof ListView) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        return null;
    }

    @Test
    public void columnShowsItsHeaderAndItsLessons() throws Exception {
        // The column id 3 matches the column named in the lesson detail answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("ColumnInfoActivity")).putExtra("columnId", "3");
        ColumnInfoActivity activity = Robolectric.buildActivity(ColumnInfoActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title);
        assertTrue(await(() -> "Cooking 101".contentEquals(title.getText())));
        // isShown needs the view and every ancestor visible, so the header is not hidden or
        // collapsed away.
        assertTrue(title.isShown());
        // Because need_buy is true the bottom bar shows, and price_str appears in cost exactly as
        // sent.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_box).getVisibility());
        assertEquals("19.9", ((TextView) activity.findViewById(R.id.cost)).getText().toString());
        ListView[] lessons = {null};
        assertTrue(await(() -> (lessons[0] = catalogue(activity)) != null && ShowDetailActivityTest.shows(lessons[0], "Lesson one")));
        // Once a lesson is listed, the empty text is not shown.
        assertTrue(!activity.findViewById(R.id.list_empty_text).isShown());
    }

    @Test
    public void unboughtVideoLessonShowsItsPayBoxAndDoesNotPlay() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("VideoCourseDetailActivity")).putExtra("contentId", "5");
        VideoCourseDetailActivity activity = Robolectric.buildActivity(VideoCourseDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title);
        assertTrue(await(() -> "Knife skills".contentEquals(title.getText())));
        // Because can_view is false, both the buy button and the right box show.
        assertTrue(activity.findViewById(R.id.buy).isShown());
        assertTrue(activity.findViewById(R.id.right_box).isShown());
        assertEquals("9.9", ((TextView) activity.findViewById(R.id.cost)).getText().toString());
        TestApp.click(activity.findViewById(R.id.play_icon));
        // After play is tapped the cover stays visible, so nothing started playing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_cover).getVisibility());
        ListView[] lessons = {null};
        assertTrue(await(() -> (lessons[0] = catalogue(activity)) != null && ShowDetailActivityTest.shows(lessons[0], "Lesson one")));
        // The intent carries only contentId 5, so column_id=3 in the catalogue request must come
        // from the column object in the detail answer.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/info/v1/column/pageContent") && r.contains("column_id=3")));
    }

    @Test
    public void freeVideoLessonHidesItsPayBar() throws Exception {
        // The detail answer is replaced before the activity opens: can_view is true and no price
        // is given.
        server.answer("/mag/info/v1/column/contentView", "{\"success\":true,\"data\":{\"title\":\"Knife skills\",\"can_view\":true},\"column\":{\"id\":\"3\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("VideoCourseDetailActivity")).putExtra("contentId", "5");
        VideoCourseDetailActivity activity = Robolectric.buildActivity(VideoCourseDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title);
        assertTrue(await(() -> "Knife skills".contentEquals(title.getText())));
        assertTrue(activity.findViewById(R.id.catalogue).isShown());
        assertTrue(!activity.findViewById(R.id.member_free).isShown());
        assertTrue(!activity.findViewById(R.id.right_box).isShown());
    }
}
