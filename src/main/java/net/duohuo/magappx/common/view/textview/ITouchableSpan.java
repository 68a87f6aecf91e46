/*
 * Contract for a span that shows a pressed state and handles its own click.
 */
package net.duohuo.magappx.common.view.textview;

import android.view.View;

public interface ITouchableSpan {
    void setPressed(boolean pressed);

    void onClick(View widget);
}
