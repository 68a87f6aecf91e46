/*
 * TextView whose clickable spans get their own touches. In forced mode, every other touch is
 * passed on to the parent instead of being kept.
 */
package net.duohuo.magappx.common.view.textview;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 含可点 span 的 TextView: 点到 span 时由 span 处理, 否则事件交给父控件(needForceEventToParent)
 */
public class QMUISpanTouchFixTextView extends TextView {

    private boolean needForceEventToParent;

    public QMUISpanTouchFixTextView(Context context) {
        super(context);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * LinkMovementMethod routes taps on ClickableSpans to their onClick.
     */
    public void setMovementMethodDefault() {
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setNeedForceEventToParent(boolean needForceEventToParent) {
        this.needForceEventToParent = needForceEventToParent;
        // Turning off focusable and clickable in forced mode lets touches outside spans fall
        // through to the parent.
        setFocusable(!needForceEventToParent);
        setClickable(!needForceEventToParent);
        setLongClickable(!needForceEventToParent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        // LinkMovementMethod selects a span's text while it is pressed, so a non-empty selection
        // means the touch hit a span. Only then is the event claimed.
        return needForceEventToParent ? handled && getSelectionStart() != getSelectionEnd() : handled;
    }
}
