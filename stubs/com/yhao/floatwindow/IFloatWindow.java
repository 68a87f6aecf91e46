// Stand-in for FloatWindow's IFloatWindow (com.yhao.floatwindow): one floating window.
package com.yhao.floatwindow;

import android.view.View;

public interface IFloatWindow {
    View getView();

    /** removes the window; the caller takes it out of FloatWindow.mFloatWindowMap */
    void dismiss();
}
