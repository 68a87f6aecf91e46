package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.MajiaApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A circle's post list: ShowListActivity loads the circle config and its first tab lists the posts.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowListActivityTest {
    LocalServer server;

    static void initApp() {
        MajiaApplication app = (MajiaApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("is_user_commit", 0).edit().putBoolean("isOk", true).putBoolean("114", true).commit();
        app.init();
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static ListView list(ShowListActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.listview) != null) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        return null;
    }

    static int rows(ListView list) {
        return list == null || list.getAdapter() == null ? 0
                : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Before
    public void setUp() throws Exception {
        server = new LocalServer()
                .answer("/mag/circle/v1/show/circleConfig", "{\"success\":true,\"circle_basic_information\":{\"name\":\"Cats\",\"isjoined\":false},\"list\":[]}")
                .answer("/mag/circle/v1/show/contentNewv3", "{\"success\":true,\"list\":["
                        + "{\"id\":1,\"content\":\"first post\",\"user\":{\"name\":\"ann\"}},"
                        + "{\"id\":2,\"content\":\"second post\",\"user\":{\"name\":\"bob\"}}]}");
        initApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensTheCircleAndListsItsPosts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowListActivity.class).putExtra("circleId", "7");
        ShowListActivity activity = Robolectric.buildActivity(ShowListActivity.class, intent).setup().get();
        await(() -> rows(list(activity)) > 0);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/show/circleConfig") && r.contains("circle_id=7")));
        assertEquals("Cats", activity.getTitle().toString());
        assertEquals(2, rows(list(activity)));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/show/contentNewv3") && r.contains("circle_id=7")));
    }
}

