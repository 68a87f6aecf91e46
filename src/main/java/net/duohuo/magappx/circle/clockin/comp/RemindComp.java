/*
 * Schedules one-shot RTC_WAKEUP alarms that broadcast to RemindReceiver, using the circle id as
 * the PendingIntent request code, so each circle has at most one pending reminder. addAlarms
 * rebuilds them from stored ClockRemindBean rows with remind = 1. addAlarm pushes a past time
 * forward by whole days and records the chosen time in the extras. The receiver posts a
 * notification and then calls addAlarm for the following day, which forms a daily chain that
 * cancelAlarm breaks.
 */
package net.duohuo.magappx.circle.clockin.comp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.circle.clockin.ClockinActivity;
import net.duohuo.magappx.circle.clockin.model.ClockRemindBean;

import java.util.Calendar;
import java.util.List;

/**
 * 打卡提醒: 每个圈子一个每天响一次的闹钟(id 为圈子 id), 到点发通知, 点开进入打卡页
 */
public class RemindComp {
    /**
     * Serves both as the notification channel id and as the notification tag.
     */
    static final String CHANNEL = "clockin_remind";

    /**
     * 时间已过则从明天开始; 所定时间存入 extras 的 time, 到点时据此排下一次
     */
    public static void addAlarm(Context context, Calendar calendar, int id, Bundle extras) {
        // Example: if it is now 09:00 and calendar says 08:30 today, the alarm goes to 08:30
        // tomorrow. A time several days in the past moves forward one day per pass until it lies
        // in the future, and a time exactly equal to now also moves a day.
        while (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Overwrites any earlier time in the same Bundle, which matters when the receiver passes
        // its own extras back in.
        extras.putLong("time", calendar.getTimeInMillis());
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // set is one-shot, so any repetition comes only from the receiver rescheduling; from
        // Android 4.4 the platform may also deliver such alarms somewhat late.
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pending(context, id, extras));
    }

    public static void cancelAlarm(Context context, int id) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // PendingIntent matching ignores extras, so a null-extras intent with the same target
        // class and request code finds the alarm that addAlarm set.
        am.cancel(pending(context, id, null));
    }

    /**
     * 启动时按本地保存的提醒重新排上闹钟
     */
    public static void addAlarms(Context context) {
        // Only rows whose remind column equals 1 are rescheduled; a null result is taken as
        // nothing to do.
        List<ClockRemindBean> reminds = Ioc.get(DhDB.class).queryList(ClockRemindBean.class, "remind = ?", 1);
        if (reminds == null) {
            return;
        }
        for (ClockRemindBean remind : reminds) {
            Calendar calendar = Calendar.getInstance();
            // Starts from today at the stored hour and minute with seconds and milliseconds
            // zeroed; addAlarm moves it to tomorrow if that moment has already passed.
            calendar.set(Calendar.HOUR_OF_DAY, remind.hour);
            calendar.set(Calendar.MINUTE, remind.minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Bundle b = new Bundle();
            b.putString("circleId", remind.circleId);
            try {
                // The circle id doubles as the alarm id. A non-numeric id throws
                // NumberFormatException, which is caught so that row is skipped and the loop goes
                // on.
                addAlarm(context, calendar, Integer.parseInt(remind.circleId), b);
            } catch (NumberFormatException e) {
            }
        }
    }

    static PendingIntent pending(Context context, int id, Bundle extras) {
        Intent intent = new Intent(context, RemindReceiver.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so re-adding a circle's alarm updates its stored time instead of adding a
        // second one. FLAG_IMMUTABLE sets the mutability that newer Android versions require.
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * 闹钟到点: 发通知并排上这次闹钟所定时间的第二天
     */
    public static class RemindReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String circleId = intent.getStringExtra("circleId");
            // Without a circle id there is nothing to open or reschedule, so the chain for this
            // broadcast ends here.
            if (circleId == null) {
                return;
            }
            int id = Integer.parseInt(circleId);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android O, and the channel is created only
            // when it is not yet registered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm.getNotificationChannel(CHANNEL) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL, "打卡提醒", NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent open = new Intent(context, ClockinActivity.class);
            open.putExtra("circleId", circleId);
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The tap intent also uses the circle id as its request code, so each circle's
            // notification keeps its own target and extras.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                    .setContentText("打卡时间到了，快去打卡吧")
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            // The tag together with the id identifies the notification, so a later reminder for
            // the same circle replaces the earlier one instead of stacking.
            nm.notify(CHANNEL, id, builder.build());
            Calendar next = Calendar.getInstance();
            // Bases the next alarm on the time that was scheduled, not on when the broadcast
            // arrived. For example, a reminder set for 08:30 but delivered at 08:34 still
            // schedules 08:30 tomorrow. With no stored time it falls back to now.
            next.setTimeInMillis(intent.getLongExtra("time", next.getTimeInMillis()));
            next.add(Calendar.DAY_OF_MONTH, 1);
            // Only the seconds are zeroed here; milliseconds keep whatever the stored time had.
            next.set(Calendar.SECOND, 0);
            // Reuses the broadcast's extras, so circleId carries over. addAlarm overwrites time
            // and adds more days if the result is still in the past, for example after the device
            // was off.
            addAlarm(context, next, id, intent.getExtras());
        }
    }
}
