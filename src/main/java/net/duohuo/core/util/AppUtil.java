/*
 * Wraps app-level platform calls: checking whether a package is installed, telling whether this
 * app's process is out of the foreground, creating two notification channels on Android O and
 * later, and building auto-cancelling notifications that open an activity when tapped. On O and
 * later, a notification is only shown if its channel id exists, so createNotificationChannel must
 * run before notify is used with default_push_channelId or interact.
 */
package net.duohuo.core.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.util.List;

import net.duohuo.core.ioc.Ioc;

public class AppUtil {

    public static final String default_push_channelId = "default_push";

    public static final String interact = "interact";

    /**
     * 是否已安装该包名的应用
     */
    public static boolean uninstallSoftware(Context context, String packageName) {
        // Returns true when the package is found, so the result means installed whatever the
        // method name says; only NameNotFoundException maps to false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Does the same check with the application context from Ioc, for callers that have no Context.
     */
    public static boolean isAppInstall(String packageName) {
        return uninstallSoftware(Ioc.getApplication(), packageName);
    }

    public static boolean isAppRunningBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses may return null. That case, and a list without this package, both
        // fall through to true and count as background.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.processName.equals(context.getPackageName())) {
                    // Any importance other than IMPORTANCE_FOREGROUND counts as background, for
                    // example a visible or service process.
                    return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    public static void createNotificationChannel() {
        // Notification channels exist only from API 26, so on older versions there is nothing to
        // create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager nm = (NotificationManager) Ioc.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel(default_push_channelId, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        nm.createNotificationChannel(new NotificationChannel(interact, "互动消息", NotificationManager.IMPORTANCE_HIGH));
    }

    public static Notification notify(Context context, int icon, String title, String text, Class activity, Bundle extras, String channelId) {
        return notify(context, null, icon, title, text, activity, extras, channelId);
    }

    /**
     * 点击打开 activity，extras 放进 intent
     */
    public static Notification notify(Context context, Bitmap largeIcon, int icon, String title, String text, Class activity, Bundle extras, String channelId) {
        Intent intent = new Intent(context, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // NEW_TASK lets the activity start from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Using the current millis (cut to an int) as the request code gives each notification its
        // own PendingIntent, so FLAG_UPDATE_CURRENT does not replace the extras of an earlier
        // notification for the same activity. Apps targeting Android 12 or later must state a
        // mutability flag.
        PendingIntent pi = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build();
    }
}
