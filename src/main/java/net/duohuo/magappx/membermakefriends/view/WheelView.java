/*
 * A vertical scroll view that holds one 40dp text row per item, with offset blank rows above and
 * below so the first and last items can reach the middle slot. The selection follows the scroll
 * position: item i is centred when scrollY equals i * itemHeight. Call setOffset before setItems,
 * because the padding rows and the view height are built from the offset at that time.
 */
package net.duohuo.magappx.membermakefriends.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;

import java.util.List;

/**
 * 滚轮选择：停在中间的一项为选中项，offset 为上下各显示的项数
 */
public class WheelView extends ScrollView {
    int offset = 1, selectedIndex, itemHeight;
    List<String> items;
    LinearLayout box;
    OnWheelViewListener onWheelViewListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        addView(box);
        itemHeight = IUtil.dip2px(context, 40);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> items) {
        this.items = items;
        box.removeAllViews();
        for (int i = 0; i < items.size() + offset * 2; i++) {
            TextView tv = new TextView(getContext());
            int index = i - offset;
            tv.setText(index >= 0 && index < items.size() ? items.get(index) : "");
            tv.setGravity(Gravity.CENTER);
            box.addView(tv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        // With offset 1 and 40dp rows, the wheel is 120dp tall and shows the selected row with one
        // row above and one below.
        getLayoutParams().height = itemHeight * (offset * 2 + 1);
    }

    public void setSeletion(int position) {
        if (items == null || position < 0 || position >= items.size()) return;
        selectedIndex = position;
        // The scroll is posted so that it runs after layout, while the listener is notified
        // straight away.
        post(() -> smoothScrollTo(0, position * itemHeight));
        notifySelected();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rounding picks the row nearest the middle; for example, scrollY 50 with 40-unit rows
        // gives index 1.
        int index = Math.round((float) t / itemHeight);
        // The listener is called only when the index changes, so small scrolls within one row
        // cause no callback.
        if (items != null && index != selectedIndex && index >= 0 && index < items.size()) {
            selectedIndex = index;
            notifySelected();
        }
    }

    private void notifySelected() {
        if (onWheelViewListener != null) onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
