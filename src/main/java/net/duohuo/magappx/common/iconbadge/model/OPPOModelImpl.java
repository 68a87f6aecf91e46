/*
 * Badge-count strategy for OPPO devices that supports nothing: setIconBadgeNum ignores its
 * arguments and always throws an Exception with the message "not support : oppo", so callers must
 * catch it and treat the badge as unset.
 */
package net.duohuo.magappx.common.iconbadge.model;

import android.app.Application;
import android.app.Notification;

import net.duohuo.magappx.common.iconbadge.IconBadgeNumModel;

public class OPPOModelImpl implements IconBadgeNumModel {

    private static final String NOTIFICATION_ERROR = "not support : oppo";

    @Override
    public Notification setIconBadgeNum(Application application, Notification notification, int num) throws Exception {
        throw new Exception(NOTIFICATION_ERROR);
    }
}
