/*
 * Shows a short, centred toast whose content is a view built by the caller.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class GlobalToastUtil {

    /**
     * 以自定义视图居中显示一个短 toast
     */
    public static void showToast(Context context, View view) {
        // Uses the application context rather than the caller's context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
