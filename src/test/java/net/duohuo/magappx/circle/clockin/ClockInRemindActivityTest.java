/*
 * Checks the clock-in reminder end to end. Switching it on in ClockInRemindActivity stores a
 * ClockRemindBean and schedules an alarm; switching it off clears both. Firing the alarm's
 * broadcast posts a notification and books the next alarm a day later. RemindComp.addAlarms
 * schedules alarms only for stored reminders that are switched on. The hour and minute come from
 * the "remindtime" extra, counted in minutes.
 */
package net.duohuo.magappx.circle.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import net.duohuo.magappx.TestApp;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.comp.RemindComp;
import net.duohuo.magappx.circle.clockin.model.ClockRemindBean;
import net.duohuo.magappx.circle.show.ShowListActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The clock-in reminder: switching it on in ClockInRemindActivity stores it and sets a daily alarm
 * whose broadcast notifies and sets the next alarm at the saved time.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInRemindActivityTest {
    Context app;
    AlarmManager alarms;

    @Before
    public void setUp() {
        TestApp.init(false);
        app = RuntimeEnvironment.getApplication();
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    ClockInRemindActivity open() {
        // "510" minutes is 8 × 60 + 30, which is why 8 and 30 are expected below.
        Intent intent = new Intent(app, ClockInRemindActivity.class).putExtra("circleId", "7").putExtra("remindtime", "510");
        return Robolectric.buildActivity(ClockInRemindActivity.class, intent).setup().get();
    }

    @Test
    public void switchingOnStoresTheReminderAndSetsTheNextAlarm() throws Exception {
        ClockInRemindActivity activity = open();
        // The alarm checks in this test use the alarm service as the activity obtains it.
        alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        TestApp.click(activity.findViewById(R.id.clockIn_re_tb));

        // The toggle must have stored the reminder under circleId "7".
        ClockRemindBean saved = Ioc.get(DhDB.class).queryFrist(ClockRemindBean.class, "circleId = ?", "7");
        assertTrue(saved.isRemind());
        assertEquals(8, saved.hour);
        assertEquals(30, saved.minute);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        // The alarm must fall within the next day. At 09:00, for example, it is tomorrow at 08:30,
        // 23.5 hours ahead; at 07:00 it is today at 08:30.
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() <= AlarmManager.INTERVAL_DAY);
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The alarm's PendingIntent has to carry the circle id, so the broadcast knows which
        // circle to remind about.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("7", fired.getStringExtra("circleId"));

        // A second tap switches off: no alarm remains, and the stored row stays but with remind
        // off.
        TestApp.click(activity.findViewById(R.id.clockIn_re_tb));
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertTrue(!Ioc.get(DhDB.class).queryFrist(ClockRemindBean.class, "circleId = ?", "7").isRemind());
    }

    @Test
    public void theAlarmNotifiesAndSetsTheNextAlarmADayAfterItsTime() {
        // the alarm fires twelve hours off its time: the next one is still at its time, a day on
        ClockRemindBean on = new ClockRemindBean();
        on.setCircleId("7");
        on.setRemind(1);
        // This puts the reminder hour twelve hours from now. At 15:00, for example, it is (15 +
        // 12) % 24 = 3.
        on.setHour((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24);
        on.setMinute(30);
        Ioc.get(DhDB.class).save(on);
        RemindComp.addAlarms(app);
        ShadowAlarmManager.ScheduledAlarm set = shadowOf(alarms).peekNextScheduledAlarm();
        // Calls the receiver directly with the scheduled alarm's intent, as if the alarm had gone
        // off.
        new RemindComp.RemindReceiver().onReceive(app, shadowOf(set.operation).getSavedIntent());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The notification opens ClockinActivity for the same circle.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ClockinActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("7", opens.getStringExtra("circleId"));
        // After the broadcast there is still exactly one alarm, the next one.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarms).peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(set.triggerAtTime);
        at.add(Calendar.DAY_OF_MONTH, 1);
        // The next trigger equals the first one plus one calendar day; for example, 03:30 on day d
        // becomes 03:30 on day d + 1.
        assertEquals(at.getTimeInMillis(), next.triggerAtTime);
        assertEquals(on.hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals("7", shadowOf(next.operation).getSavedIntent().getStringExtra("circleId"));
    }

    @Test
    public void storedRemindersAreSetAgainAtStart() {
        // This reminder is switched on, for circle 9 at hour 7.
        ClockRemindBean on = new ClockRemindBean();
        on.setCircleId("9");
        on.setRemind(1);
        on.setHour(7);
        Ioc.get(DhDB.class).save(on);
        // This reminder is never switched on, so addAlarms must skip it.
        ClockRemindBean off = new ClockRemindBean();
        off.setCircleId("10");
        Ioc.get(DhDB.class).save(off);

        RemindComp.addAlarms(app);
        // Of the two stored rows, only the one switched on gets an alarm.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals("9", shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getStringExtra("circleId"));
    }
}
