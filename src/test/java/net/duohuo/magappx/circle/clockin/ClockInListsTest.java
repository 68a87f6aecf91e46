/*
 * Checks where the clock-in page's head sends the user. For a daily circle (card_type 1) the list
 * row opens RankListActivity; for a task circle (2) it opens FinishListActivity. The 已打卡 button
 * opens ClockInRecordActivity. open() starts ClockinActivity against a fresh server, taps the
 * given view, and then builds the started activity from that same intent. lists() checks the first
 * data row of the resulting screen.
 */
package net.duohuo.magappx.circle.clockin;

import static net.duohuo.magappx.TestApp.await;
import static net.duohuo.magappx.index.IndexFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The clock-in head's list row opens the ranking (a daily circle) or who finished (a task circle),
 * and its 已打卡 button the user's own clock-ins; each lists the circle's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInListsTest {
    /**
     * card_type is left as %d and filled per test by String.format; rank_num 2 is the rank the
     * ranking screen must show.
     */
    static final String CIRCLE = "{\"success\":true,\"data\":{\"name\":\"Run\",\"card_type\":%d,\"joined\":true,"
            + "\"punch_card_status\":2,\"punch_card_num\":3,\"task_num\":3,\"rank_num\":2,\"article\":[],\"rankListses\":[]}}";
    /**
     * There is a single user row, "Zhou", with des "已完成3/3", shared by the rankList and finishList
     * routes.
     */
    static final String USERS = "{\"success\":true,\"list\":[{\"userid\":\"2\",\"user_name\":\"Zhou\",\"des\":\"已完成3/3\",\"rank\":1}]}";
    LocalServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the head's view on the circle's clock-in page and opens the screen it starts. */
    Activity open(int cardType, int button) throws Exception {
        // Each call builds its own server with all four routes, and tearDown stops it.
        server = new LocalServer().answer("/mag/circle/v1/PunchCard/circleInfo", String.format(CIRCLE, cardType))
                .answer("/mag/circle/v1/PunchCard/rankList", USERS).answer("/mag/circle/v1/PunchCard/finishList", USERS)
                .answer("/mag/circle/v1/PunchCard/recordList", "{\"success\":true,\"list\":[{\"id\":91,\"content\":\"Ran 5 km\",\"users\":{\"id\":7,\"name\":\"u7\"}}]}");
        TestApp.init(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClockinActivity.class).putExtra("circleId", "7");
        ClockinActivity clockin = Robolectric.buildActivity(ClockinActivity.class, intent).setup().get();
        View head = clockin.clockInDataView.getRootView();
        // The 已打卡 button only turns visible once circleInfo has been applied, so the test waits
        // for it before tapping.
        assertTrue(await(() -> head.findViewById(R.id.btn_clockined).getVisibility() == View.VISIBLE));
        TestApp.click(head.findViewById(button));
        Intent started = shadowOf(clockin).getNextStartedActivity();
        assertEquals("7", started.getStringExtra("circleId"));
        // Loads the class named in the started intent and runs it with that same intent, so the
        // second screen really makes its own request. asSubclass throws if the class is not an
        // Activity.
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
    }

    boolean lists(Activity screen, String text) {
        ListView list = screen.findViewById(R.id.listview);
        // Header views come first in the adapter, so the first data row is at this index. lists()
        // is false while the adapter holds no more than its headers.
        int first = list.getHeaderViewsCount();
        // The row is built detached and searched with IndexFragmentTest.shows.
        return list.getAdapter().getCount() > first && shows(list.getAdapter().getView(first, null, list), text);
    }

    @Test
    public void aDailyCircleOpensItsRankingWithTheUsersRank() throws Exception {
        Activity screen = open(1, R.id.layout_show_list);
        assertTrue(screen instanceof RankListActivity);
        assertTrue(await(() -> lists(screen, "Zhou")));
        // The text "我的排名：第2名" is built from rank_num 2 in the circle info, not from the row's rank
        // 1.
        assertTrue(shows(screen.findViewById(R.id.listview), "我的排名：第2名"));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/PunchCard/rankList") && r.contains("circle_id=7")));
    }

    @Test
    public void aTaskCircleOpensWhoFinished() throws Exception {
        Activity screen = open(2, R.id.layout_show_list);
        assertTrue(screen instanceof FinishListActivity);
        // The expected text joins user_name and des from USERS.
        assertTrue(await(() -> lists(screen, "Zhou 已完成3/3")));
    }

    @Test
    public void clockedInOpensTheUsersRecord() throws Exception {
        // card_type 1 is used here, but only the button decides which screen opens.
        Activity screen = open(1, R.id.btn_clockined);
        assertTrue(screen instanceof ClockInRecordActivity);
        assertTrue(await(() -> lists(screen, "Ran 5 km")));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/PunchCard/recordList") && r.contains("circle_id=7")));
    }
}
