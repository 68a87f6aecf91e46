/*
 * Checks runtime permissions against the application context; judgePermissions reports whether any
 * requested permission is still denied.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限检测
 */
public class PermissionsChecker {
    private final Context context;

    public PermissionsChecker(Context context) {
        // The application context is stored, so the checker does not keep a passed-in activity.
        this.context = context.getApplicationContext();
    }

    // 缺少任一权限时返回true
    public boolean judgePermissions(String... permissions) {
        // Stops at the first denied permission; an empty list returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
