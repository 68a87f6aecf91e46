/*
 * Full-screen popup that shows a given message and offers two actions: one opens the reminder
 * settings screen for the given circle, and the other only closes the popup. The constructor
 * inflates the layout, hands it to PopupWindow at match-parent size, then wires both buttons.
 * Callers still have to show the popup themselves.
 */
package net.duohuo.magappx.circle.clockin.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;

/**
 * 打卡成功的弹窗: 显示打卡结果, 可去设置该圈子的打卡提醒
 */
public class PopuWinClockView extends PopupWindow {

    /**
     * context and circleId are final so the anonymous click listener can capture them.
     */
    public PopuWinClockView(final Context context, String text, final String circleId) {
        // The trailing true makes the window focusable, so it takes touch and key input while it
        // is open.
        super(View.inflate(context, R.layout.popu_clock_view, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        View view = getContentView();
        ((TextView) view.findViewById(R.id.content)).setText(text);
        view.findViewById(R.id.remind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before navigating, so it does not stay over the reminder
                // screen.
                dismiss();
                UrlSchemeProxy.clockInRemind(context).circleId(circleId).go();
            }
        });
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
