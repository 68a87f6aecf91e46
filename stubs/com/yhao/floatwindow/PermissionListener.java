// Stand-in for FloatWindow's PermissionListener (com.yhao.floatwindow): result of the overlay permission check.
package com.yhao.floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
