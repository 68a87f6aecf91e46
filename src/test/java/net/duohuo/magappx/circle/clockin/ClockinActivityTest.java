/*
 * Drives the circle clock-in screens under Robolectric against a LocalServer that each test builds
 * first and tearDown stops. The first test loads a circle that is not yet clocked in. Before
 * tapping, it re-answers the circleInfo endpoint with the clocked-in state. It then checks the
 * sent record, the reloaded head, the result popup and the details screen. The second test opens
 * the task list beside a running clock-in page, walks into a task's web page and waits for a
 * record carrying the task id. The third fires the clockInSuccess event once per task, then
 * reopens the page, which must come up clocked in.
 */
package net.duohuo.magappx.circle.clockin;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.circle.show.CircleJoinAndLikeTest;
import net.duohuo.magappx.circle.show.ShowInfoActivity;
import net.duohuo.magappx.common.web.CommonWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Clocking in on a circle's clock-in page: the tap sends the circle's record, the result pops up
 * and the page reloads into the clocked-in state, whose details open; a task clocked in on its own
 * page sends the record with the task; a task circle whose tasks the user all did opens clocked in.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockinActivityTest {
    /**
     * Answered twice in the first test: once before the page opens, and again before the tap, so
     * the reload after clocking in reads the new state.
     */
    static final String INFO = "/mag/circle/v1/PunchCard/circleInfo";
    /**
     * The two %d slots fill punch_card_status and punch_card_num. String.format(CIRCLE, 1, 0)
     * gives a circle not yet clocked in, and (2, 1) gives one clocked in once; rank_num stays
     * fixed at 2.
     */
    static final String CIRCLE = "{\"success\":true,\"data\":{\"name\":\"Early Run\",\"card_type\":1,\"joined\":true,"
            + "\"punch_card_status\":%d,\"punch_card_num\":%d,\"rank_num\":2,\"article\":[],\"rankListses\":[]}}";
    /**
     * Assigned as the first statement of each test; tearDown stops it after every test.
     */
    LocalServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void clockingInSendsTheRecordAndShowsItDone() throws Exception {
        server = new LocalServer().answer(INFO, String.format(CIRCLE, 1, 0))
                .answer("/mag/circle/v1/PunchCard/addPunchCardRecord",
                        "{\"success\":true,\"data\":{\"punch_card_num\":\"1\",\"gold_coins_num\":\"10\",\"rank_num\":\"2\"}}");
        TestApp.init(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClockinActivity.class).putExtra("circleId", "7");
        ClockinActivity activity = Robolectric.buildActivity(ClockinActivity.class, intent).setup().get();
        // The head's views are looked up from the root of clockInDataView's hierarchy, so the rank
        // text and both buttons come from the same screen.
        View head = activity.clockInDataView.getRootView();
        TextView rank = head.findViewById(R.id.tv_rank);
        // Loading is asynchronous, so the test waits until the rank line shows the no-rank text
        // that goes with punch_card_num 0.
        assertTrue(await(() -> "暂无排名".contentEquals(rank.getText())));
        assertEquals(View.VISIBLE, head.findViewById(R.id.btn_clockin).getVisibility());

        // Must be re-answered before the tap: the page reloads circleInfo after clocking in, and
        // this answer (status 2, count 1) is what that reload reads.
        server.answer(INFO, String.format(CIRCLE, 2, 1));
        TestApp.click(head.findViewById(R.id.btn_clockin));
        // The rank line is built from the reloaded count and rank_num: count 1 and rank 2 give the
        // text awaited here.
        assertTrue(await(() -> "累计打卡1次,总榜第2名".contentEquals(rank.getText())));
        // The record request is matched by path prefix and by the circle id taken from the intent
        // extra, 7.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/PunchCard/addPunchCardRecord") && r.contains("circle_id=7")));
        assertEquals(View.VISIBLE, head.findViewById(R.id.btn_clockined).getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.btn_clockin).getVisibility());
        // The popup text comes from the addPunchCardRecord answer, not from circleInfo:
        // punch_card_num 1, gold_coins_num 10 and rank_num 2 give the expected line.
        TextView popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.content);
        assertEquals("第1次打卡，累计获得10,当前总排名2", popup.getText().toString());
        // the circle's details open, though it has no share card
        TestApp.click(activity.findViewById(R.id.navi_action_third));
        assertEquals(ShowInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClockedInTaskSendsItsRecord() throws Exception {
        server = new LocalServer().answer(INFO, String.format(CIRCLE, 1, 0))
                .answer("/mag/circle/v1/PunchCard/getTaskList", "{\"success\":true,\"list\":[{\"id\":81,\"title\":\"Read\",\"link\":\"https://app.site.example/task?id=81\"}]}")
                .answer("/mag/circle/v1/PunchCard/addPunchCardRecord", "{\"success\":true,\"data\":{\"punch_card_num\":\"1\",\"task_num\":\"1\"}}");
        TestApp.init(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClockinActivity.class).putExtra("circleId", "8");
        // The clock-in page for circle 8 is set up but not kept. The web page's result is never
        // handed back to the task list below, yet the record with the task id is still awaited at
        // the end.
        Robolectric.buildActivity(ClockinActivity.class, intent).setup();
        intent = new Intent(RuntimeEnvironment.getApplication(), ClockInTaskActivity.class).putExtra("circleId", "8");
        ClockInTaskActivity tasks = Robolectric.buildActivity(ClockInTaskActivity.class, intent).setup().get();
        // A set item-click listener is taken as the sign that the task list answer has been
        // applied.
        assertTrue(await(() -> tasks.taskListview.getOnItemClickListener() != null));
        TestApp.resetClickGuards();
        // Position getHeaderViewsCount() is the first task row whatever the header count; with no
        // headers it is 0, the single task with id 81.
        tasks.taskListview.performItemClick(null, tasks.taskListview.getHeaderViewsCount(), 0);
        Intent task = shadowOf(tasks).getNextStartedActivityForResult().intent;
        assertEquals(CommonWebActivity.class.getName(), task.getComponent().getClassName());

        // Only create() runs at first, so the WebView's first loaded address (the task's link) can
        // be checked before the page starts, resumes and shows its title.
        ActivityController<CommonWebActivity> page = Robolectric.buildActivity(CommonWebActivity.class, task).create();
        CommonWebActivity web = page.get();
        assertEquals("https://app.site.example/task?id=81", shadowOf((android.webkit.WebView) web.getWebView().getView()).getLastLoadedUrl());
        page.start().resume().visible();
        assertEquals("Read", ((TextView) web.findViewById(R.id.navi_title)).getText().toString());
        // Tapping the action text finishes the web page with RESULT_OK, as the next two checks
        // confirm.
        TestApp.click(web.findViewById(R.id.navi_action_text));
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // The record is sent asynchronously, so the test waits for one that carries both
        // circle_id=8 and task_id=81.
        assertTrue(await(() -> server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/PunchCard/addPunchCardRecord") && r.contains("circle_id=8") && r.contains("task_id=81"))));
    }

    @Test
    public void aTaskCircleOpensClockedInOnceAllItsTasksAreDone() throws Exception {
        // No endpoint is answered by hand here, so everything the pages fetch comes from site().
        server = new LocalServer().site();
        TestApp.init(false);
        CircleJoinAndLikeTest.logInAmy();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClockinActivity.class).putExtra("circleId", "8");
        Robolectric.buildActivity(ClockinActivity.class, intent).setup();
        // each task's page clocks it in (读书打卡's two tasks)
        for (String task : new String[]{"81", "82"}) {
            // Each event carries the task id followed by the circle id; the two events must lead
            // to two addPunchCardRecord requests.
            Ioc.get(EventBus.class).fireEvent("clockInSuccess", task, "8");
        }
        assertTrue(await(() -> server.count("/mag/circle/v1/PunchCard/addPunchCardRecord") == 2));
        // A second page is built from the same intent, so its state comes from a fresh load made
        // after both records.
        View head = Robolectric.buildActivity(ClockinActivity.class, intent).setup().get().clockInDataView.getRootView();
        // The clocked-in button appears only once that fresh load is in, so it is awaited rather
        // than read at once.
        assertTrue(await(() -> head.findViewById(R.id.btn_clockined).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, head.findViewById(R.id.btn_clockin).getVisibility());
    }
}
