/*
 * Builds a full-width popup, 80dp tall, whose content is a horizontal scroll of text items, one
 * per option. show() places it at the bottom of the activity's window. The item at the starting
 * index is red and the rest are white. A tap recolours the items so only the tapped one is red,
 * then passes that option's value to the listener.
 */
package net.duohuo.magappx.main.user.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;

/**
 * Bottom strip of choices for the short-video screens: type 1 offers beauty levels 0..10, type 2
 * the filters; index is the current choice. The chosen value is reported as a string.
 */
public class ShortPopWindow extends PopupWindow {
    /**
     * Each row pairs the value sent to the listener with the label shown on screen.
     */
    public static final String[][] filter = {{"normal", "无"}, {"candy", "糖果"}, {"fresh", "清新"}, {"warm", "暖阳"}, {"vintage", "复古"}, {"blackwhite", "黑白"}};

    public interface AddOnClickListener {
        void addOnClickListener(String name);
    }

    private AddOnClickListener listener;
    private LinearLayout itemsV;

    public ShortPopWindow(Activity activity, int type, int index) {
        super(new HorizontalScrollView(activity), ViewGroup.LayoutParams.MATCH_PARENT, IUtil.dip2px(activity, 80));
        itemsV = new LinearLayout(activity);
        itemsV.setGravity(Gravity.CENTER_VERTICAL);
        ((HorizontalScrollView) getContentView()).addView(itemsV);
        // Example: type 1 makes 11 items, each labelled and valued "0" through "10". Any other
        // type makes one item per filter row, which is 6 here.
        int count = type == 1 ? 11 : filter.length;
        for (int i = 0; i < count; i++) {
            final String value = type == 1 ? String.valueOf(i) : filter[i][0];
            TextView itemV = new TextView(activity);
            itemV.setText(type == 1 ? value : filter[i][1]);
            itemV.setTextColor(i == index ? Color.RED : Color.WHITE);
            int padding = IUtil.dip2px(activity, 12);
            itemV.setPadding(padding, padding, padding, padding);
            itemV.setOnClickListener(v -> {
                // The highlight is recomputed over all children on every tap, so index only sets
                // the starting state. An index outside the range leaves every item white at first.
                for (int j = 0; j < itemsV.getChildCount(); j++) {
                    ((TextView) itemsV.getChildAt(j)).setTextColor(itemsV.getChildAt(j) == v ? Color.RED : Color.WHITE);
                }
                if (listener != null) listener.addOnClickListener(value);
            });
            itemsV.addView(itemV);
        }
        // A background drawable, together with outside touch and focus, lets a touch outside the
        // popup or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setAddOnClickListener(AddOnClickListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
