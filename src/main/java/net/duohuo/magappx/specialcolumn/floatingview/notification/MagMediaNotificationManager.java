/*
 * Shows a media-style foreground notification for the floating audio player service and turns taps
 * on its buttons back into player commands. startNotification builds the notification from the
 * service's current item and player state. It also registers this object as a receiver for the
 * button actions and moves the service to the foreground, and stopNotification undoes all three.
 * When the service has a binder, pause, play and next broadcasts are forwarded to the binder or
 * the event bus. After any such broadcast the notification is rebuilt and reposted, so its
 * play/pause button and ongoing flag follow the player. The mStarted flag keeps start and stop
 * paired.
 */
package net.duohuo.magappx.specialcolumn.floatingview.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.specialcolumn.VoiceCourseDetailActivity;
import net.duohuo.magappx.specialcolumn.floatingview.FloatViewService;

public class MagMediaNotificationManager extends BroadcastReceiver {

    /**
     * startForeground, notify and both cancel calls all use this id, which is what makes them act
     * on the same notification.
     */
    private static final int NOTIFICATION_ID = 412;
    /**
     * One request code serves all three broadcasts. They still get separate PendingIntents because
     * their intents differ by action, and the content intent is an activity intent.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Passed to every builder and to the channel created on API 26 and later. On those versions a
     * notification whose channel id has no channel is not shown.
     */
    private static final String CHANNEL_ID = "net.duohuo.magapp.android.uamp.MUSIC_CHANNEL_ID";

    /**
     * All five actions go into the receiver filter. Only pause, play and next are sent by the
     * notification buttons and handled in onReceive.
     */
    public static final String ACTION_PAUSE = "net.duohuo.magapp.music.pause";
    public static final String ACTION_PLAY = "net.duohuo.magapp.music.play";
    public static final String ACTION_PREV = "net.duohuo.magapp.music.prev";
    public static final String ACTION_NEXT = "net.duohuo.magapp.music.next";
    public static final String ACTION_STOP_CASTING = "net.duohuo.magapp.stop_cast";

    FloatViewService service;

    /**
     * Built once in the constructor and reused by every rebuild of the notification.
     */
    private final PendingIntent mPauseIntent;
    private final PendingIntent mPlayIntent;
    private final PendingIntent mNextIntent;

    private int mNotificationColor;
    /**
     * Guards startNotification and stopNotification so the receiver is registered and unregistered
     * at most once per start.
     */
    private boolean mStarted = false;

    private NotificationManager mNotificationManager;

    public MagMediaNotificationManager(FloatViewService extendService) {
        service = extendService;

        mNotificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        // Resolved once and applied as the accent color of every notification built later.
        mNotificationColor = getThemeColor(service, R.color.transparent, Color.DKGRAY);

        String pkg = service.getPackageName();
        // Each broadcast is limited to this app's package. FLAG_CANCEL_CURRENT replaces any
        // PendingIntent left with the same action and request code, and FLAG_IMMUTABLE stops the
        // receiving side from filling in the intent.
        mPauseIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                new Intent(ACTION_PAUSE).setPackage(pkg),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mPlayIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                new Intent(ACTION_PLAY).setPackage(pkg),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mNextIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                new Intent(ACTION_NEXT).setPackage(pkg),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Clears any notification still posted under the same id before this manager starts. A
        // failure here is only logged.
        try {
            mNotificationManager.cancel(NOTIFICATION_ID);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Posts the notification, registers this receiver for the media actions
     * and moves the service to the foreground. Has no effect if already started.
     */
    public void startNotification() {
        if (!mStarted) {
            Notification notification = createNotification();
            // The receiver and foreground state are set up only when a notification was built, so
            // mStarted stays false otherwise and a later call can try again.
            if (notification != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ACTION_NEXT);
                filter.addAction(ACTION_PAUSE);
                filter.addAction(ACTION_PLAY);
                filter.addAction(ACTION_PREV);
                filter.addAction(ACTION_STOP_CASTING);
                // Registered on the service context, so stopNotification must unregister it
                // through the same service.
                service.registerReceiver(this, filter);

                // Both posts the notification and promotes the service, which keeps playback alive
                // while the app is in the background.
                service.startForeground(NOTIFICATION_ID, notification);
                mStarted = true;
            }
        }
    }

    private Notification createNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        // Title and author for the notification text are read from the JSON the service holds for
        // the current item.
        String name = SafeJsonUtil.getString(service.object, "title");
        String user = SafeJsonUtil.getString(service.object, "user.name");

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(service, CHANNEL_ID);
        // Play/pause is added first and next second, so they sit at indexes 0 and 1, the two
        // buttons listed for the compact view below. Reordering these calls changes which buttons
        // appear there.
        addPlayPauseAction(notificationBuilder);

        notificationBuilder.addAction(R.drawable.notifi_paycolumn_audio_next_n, "下一首" ,mNextIntent);
        notificationBuilder

                .setStyle(new MediaStyle()
                        .setShowActionsInCompactView(0, 1))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setColor(mNotificationColor)
                .setSmallIcon(R.drawable.ic_notification)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setShowWhen(false)
                .setContentIntent(createContentIntent())
                .setContentTitle(name)
                .setContentText(user);
        // Called last so the ongoing flag reads the same player state that chose the play/pause
        // button.
        setNotificationPlaybackState(notificationBuilder);
        return notificationBuilder.build();
    }

    /**
     * Removes the notification, unregisters this receiver and leaves the
     * foreground. Has no effect if not started.
     */
    public void stopNotification() {
        if (mStarted) {
            // Cleared before the calls below, so the manager is no longer marked as started even
            // if they throw.
            mStarted = false;
            try {
                mNotificationManager.cancel(NOTIFICATION_ID);
                service.unregisterReceiver(this);
            } catch (IllegalArgumentException ex) {
                // ignore if the receiver is not registered.
            }
            // Runs even when unregistering threw. Passing true also removes the foreground
            // notification.
            service.stopForeground(true);
        }
    }

    private void setNotificationPlaybackState(NotificationCompat.Builder builder) {
            // While audio plays the notification cannot be swiped away. Once paused, the user can
            // dismiss it.
            builder.setOngoing(service.mMediaPlayer.isPlaying());
    }

    private void addPlayPauseAction(NotificationCompat.Builder builder) {
        String label;
        int icon;
        PendingIntent intent;

        // A playing player gets a pause button wired to mPauseIntent. For example, a paused player
        // instead gets the play icon wired to mPlayIntent.
        if (service.mMediaPlayer.isPlaying()) {
            label = "暂停";
            icon = R.drawable.notifi_paycolumn_audio_suspend;
            intent = mPauseIntent;
        } else {
            label = "播放";
            icon = R.drawable.notifi_paycolumn_audio_play;
            intent = mPlayIntent;
        }
        builder.addAction(new NotificationCompat.Action(icon, label, intent));
    }

    private PendingIntent createContentIntent() {
        PendingIntent pendingIntent = null;
        try{
            // Opens the detail screen with the current item's id as "contentId". NEW_TASK is
            // needed because the launch comes from a notification, not from an activity.
            Intent openUI = new Intent(service, VoiceCourseDetailActivity.class)
                    .setPackage(null);
            openUI.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            openUI.putExtra("contentId", SafeJsonUtil.getString(service.object, "id"));
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with this
            // request code, so a tap opens the item current at the last rebuild. Any exception
            // leaves the result null, and the notification then has no tap action.
            pendingIntent = PendingIntent.getActivity(service, REQUEST_CODE, openUI,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }catch (Exception e){

        }
        return pendingIntent;
    }

    /**
     * Any exception while rebuilding gives null, and onReceive then keeps the notification already
     * posted.
     */
    private Notification refreshNotification() {
        try {
            return createNotification();
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Broadcasts are ignored, and nothing is reposted, until the service has a binder.
        if (service != null && service.getmBinder() != null) {
            FloatViewService.MyBinder mBinder = service.getmBinder();
            switch (action) {
                case ACTION_PAUSE:
                    mBinder.pauseMusic();
                    break;
                case ACTION_PLAY:
                    mBinder.playMusic();
                    break;
                case ACTION_NEXT:
                    // Moving to the next track is left to whatever listens for this event on the
                    // shared event bus.
                    Ioc.get(EventBus.class).fireEvent("notification_next");
                    break;

            }
            // Rebuilt after the command so the button and ongoing flag reflect the player's state
            // at this point.
            Notification notification = refreshNotification();
            if (notification != null) {
                mNotificationManager.notify(NOTIFICATION_ID, notification);
            }
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // The id of the channel.
        String id = CHANNEL_ID;
        // The user-visible name of the channel.
        CharSequence name = "UAMP_Channel_ID";
        // The user-visible description of the channel.
        String description = "Channel ID for UAMP";
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = null;
        // Creation is skipped when the channel already exists, so repeated notifications reuse it.
        if (mNotificationManager.getNotificationChannel(id) == null) {
            mChannel = new NotificationChannel(id, name, importance);
            // Configure the notification channel.
            mChannel.setDescription(description);
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * Applies the app's own theme to a package context and reads id from it as a styled attribute,
     * giving defaultColor when that holds no color. If the package lookup fails, the method
     * returns 0 instead of defaultColor.
     */
    public int getThemeColor(Context context, int id, int defaultColor) {

        String packageName = context.getPackageName();
        int result = 0;
        try {
            Context packageContext = context.createPackageContext(packageName, 0);
            packageContext.setTheme(context.getPackageManager().getApplicationInfo(packageName, 0).theme);
            TypedArray a = packageContext.getTheme().obtainStyledAttributes(new int[]{id});
            result = a.getColor(0, defaultColor);
            a.recycle();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
}
