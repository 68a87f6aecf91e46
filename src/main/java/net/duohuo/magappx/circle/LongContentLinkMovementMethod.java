/*
 * A movement method for editable text that fires a ClickableSpan when a touch is lifted over it.
 * Every other touch keeps ArrowKeyMovementMethod's cursor handling, so links work while the text
 * stays editable. getInstance hands out one shared instance, created lazily.
 */
package net.duohuo.magappx.circle;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 可编辑的长文里点到链接时打开链接, 其余照常移动光标
 */
public class LongContentLinkMovementMethod extends ArrowKeyMovementMethod {
    private static LongContentLinkMovementMethod instance;

    /**
     * Created on the first call, then reused; the class has no fields, so sharing the instance
     * carries no per-view state.
     */
    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new LongContentLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        // Only ACTION_UP is examined, so down and move events pass straight to the parent and a
        // link fires once per tap.
        if (event.getAction() == MotionEvent.ACTION_UP && layout != null) {
            // Converts the touch point to layout coordinates by removing the padding and adding
            // the scroll offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length > 0) {
                // Only the first span at that offset fires. Returning true keeps the cursor from
                // moving on that tap.
                links[0].onClick(widget);
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
