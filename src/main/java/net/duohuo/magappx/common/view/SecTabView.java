/*
 * Builds a horizontally scrolling row of text tabs inside one LinearLayout and keeps a single
 * selected index in current. Tab clicks, page changes from a bound ViewPager and each rebuild all
 * go through select. select recolours every tab and scrolls the chosen one toward the centre. A
 * click also moves the bound pager and then notifies the listener.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Tab;

import java.util.List;

/**
 * 二级分类标签条(可横向滚动): 点击切换, 可绑定 ViewPager 联动
 */
public class SecTabView extends HorizontalScrollView {

    public interface OnTabClickListener {
        void onTab(Tab tab, int position);
    }

    private final LinearLayout box;
    private List<Tab> tabs;
    private ViewPager viewPager;
    private OnTabClickListener onTabClickListener;
    /**
     * Holds the index last passed to select; addTabs reuses it, so a rebuilt row keeps the same
     * selection when it still fits.
     */
    private int current;

    public SecTabView(Context context) {
        this(context, null);
    }

    public SecTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        box = new LinearLayout(context);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public void addTabs(List<Tab> tabs) {
        this.tabs = tabs;
        // Old tab views are dropped each time, so repeated calls replace the row rather than
        // append to it; a null list leaves the row empty.
        box.removeAllViews();
        int p = IUtil.dip2px(getContext(), 12);
        for (int i = 0; tabs != null && i < tabs.size(); i++) {
            TextView t = new TextView(getContext());
            t.setText(tabs.get(i).name);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            t.setGravity(Gravity.CENTER);
            // Vertical padding is two thirds of p with integer division; if p is 36, the tab gets
            // 36 left and right and 24 top and bottom.
            t.setPadding(p, p * 2 / 3, p, p * 2 / 3);
            final int position = i;
            t.setOnClickListener(v -> {
                select(position);
                if (viewPager != null) viewPager.setCurrentItem(position);
                // Runs in this order: select, then the pager, then the listener. this.tabs is read
                // at click time.
                if (onTabClickListener != null) onTabClickListener.onTab(this.tabs.get(position), position);
            });
            box.addView(t);
        }
        // Clamps the saved index into range: with 3 tabs and current 5 it selects 2. With no tabs
        // it selects 0, which recolours nothing and skips scrolling.
        select(Math.min(current, Math.max(0, box.getChildCount() - 1)));
    }

    public void bindPage(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Syncs the selected tab to the pager's current page right away, because the listener only
        // fires on later page changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < box.getChildCount(); i++) {
            ((TextView) box.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.link : R.color.grey_dark));
        }
        if (position < box.getChildCount()) {
            TextView t = (TextView) box.getChildAt(position);
            // The scroll target puts the tab's centre at the view's centre: a tab at left 400,
            // width 100, in a 300-wide view gives 400 - 100 = 300. Negative targets clamp to 0.
            smoothScrollTo(Math.max(0, t.getLeft() - (getWidth() - t.getWidth()) / 2), 0);
        }
    }
}
