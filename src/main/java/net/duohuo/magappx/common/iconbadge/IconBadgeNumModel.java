package net.duohuo.magappx.common.iconbadge;

import android.app.Application;
import android.app.Notification;

/**
 * Per-vendor way to attach an app icon badge count to a notification.
 */
public interface IconBadgeNumModel {
    /**
     * set iconBadgeNum
     *
     * @param application  your application
     * @param notification origin notification
     * @param num          iconBadgeNum
     * @return Notification that can set iconBadgeNum
     * @throws Exception when different phone has different process way
     */
    Notification setIconBadgeNum(Application application, Notification notification, int num) throws Exception;
}
