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
        Intent intent = new Intent(app, ClockInRemindActivity.class).putExtra("circleId", "7").putExtra("remindtime", "510");
        return Robolectric.buildActivity(ClockInRemindActivity.class, intent).setup().get();
    }

    @Test
    public void switchingOnStoresTheReminderAndSetsTheNextAlarm() throws Exception {
        ClockInRemindActivity activity = open();
        alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        TestApp.click(activity.findViewById(R.id.clockIn_re_tb));

        ClockRemindBean saved = Ioc.get(DhDB.class).queryFrist(ClockRemindBean.class, "circleId = ?", "7");
        assertTrue(saved.isRemind());
        assertEquals(8, saved.hour);
        assertEquals(30, saved.minute);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() <= AlarmManager.INTERVAL_DAY);
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("7", fired.getStringExtra("circleId"));

        TestApp.click(activity.findViewById(R.id.clockIn_re_tb));
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertTrue(!Ioc.get(DhDB.class).queryFrist(ClockRemindBean.class, "circleId = ?", "7").isRemind());
    }

    @Test
    public void theAlarmNotifiesAndSetsTheNextAlarmAtTheSavedTime() {
        // fired two hours after the saved time: the next alarm is at the saved time, a day on
        Calendar saved = Calendar.getInstance();
        saved.add(Calendar.HOUR_OF_DAY, -2);
        ClockRemindBean on = new ClockRemindBean();
        on.setCircleId("7");
        on.setRemind(1);
        on.setHour(saved.get(Calendar.HOUR_OF_DAY));
        on.setMinute(saved.get(Calendar.MINUTE));
        Ioc.get(DhDB.class).save(on);
        Intent fired = new Intent(app, RemindComp.RemindReceiver.class).putExtra("circleId", "7");
        new RemindComp.RemindReceiver().onReceive(app, fired);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ClockinActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("7", opens.getStringExtra("circleId"));
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarms).peekNextScheduledAlarm();
        saved.set(Calendar.SECOND, 0);
        saved.set(Calendar.MILLISECOND, 0);
        saved.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(saved.getTimeInMillis(), next.triggerAtTime);
        assertEquals("7", shadowOf(next.operation).getSavedIntent().getStringExtra("circleId"));
    }

    @Test
    public void storedRemindersAreSetAgainAtStart() {
        ClockRemindBean on = new ClockRemindBean();
        on.setCircleId("9");
        on.setRemind(1);
        on.setHour(7);
        Ioc.get(DhDB.class).save(on);
        ClockRemindBean off = new ClockRemindBean();
        off.setCircleId("10");
        Ioc.get(DhDB.class).save(off);

        RemindComp.addAlarms(app);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals("9", shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getStringExtra("circleId"));
    }
}
