/*
 * Holds a compatibility hook that takes an activity and an object and does nothing.
 */
package net.duohuo.util;

import android.app.Activity;

public class CjslCompatUtil {

    public void compatKYW(Activity activity, Object object) {
    }
}
