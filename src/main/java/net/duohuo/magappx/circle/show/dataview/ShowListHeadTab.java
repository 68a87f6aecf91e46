/*
 * Builds a header tab strip from one inflated layout that holds two rows: a fixed two-choice row
 * (nearTabs) and a row of up to four named slots (tabsLayout). Each constructor shows one row and
 * hides the other. Clicks report a tab index to an optional OnTabChangeListener, and the screen
 * view reports to an optional OnScreenListener. In the named mode the selected index is kept in
 * tab, and bindTab restyles every slot from it. tabsAddTo and nearTabsAddTo move a row out of
 * tabsBox into another container and back, and isOutParent reports whether tabsBox has moved above
 * a given offset.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.magapp.R;

public class ShowListHeadTab implements View.OnClickListener {
    @BindView(R.id.tabs)
    ViewGroup tabsLayout;
    @BindView(R.id.near_tabs)
    ViewGroup nearTabs;
    @BindView(R.id.nearby_dynamic)
    TextView nearbyDynamic;
    @BindView(R.id.nearby_user)
    TextView nearbyUser;
    @BindView(R.id.list_line_left)
    View listLineLeft;
    @BindView(R.id.list_line_right)
    View listLineRight;

    /**
     * Colour for the selected tab's text; grey_shallow below is used for unselected text.
     */
    @BindColor(R.color.grey_dark)
    int grey;
    @BindColor(R.color.grey_shallow)
    int grey_shallow;
    /**
     * Index of the selected named slot, matched against each slot's tag in bindTab; -1 matches no
     * slot, so every slot is drawn unselected until a click or setTab.
     */
    private int tab = -1;

    OnTabChangeListener onTabChangeListener;
    OnScreenListener onScreenListener;

    /**
     * Root of the inflated layout; it holds both rows and is what getRootView returns and
     * isOutParent measures.
     */
    public ViewGroup tabsBox;

    public interface OnTabChangeListener {
        void onTabChange(int tab);
    }

    public interface OnScreenListener {
        void onScreen();
    }

    /**
     * Selects the second choice of the two-choice row: shows listLineLeft, hides listLineRight,
     * darkens the user label and reports index 1.
     */
    @OnClick(R.id.nearby_user)
    public void rightClick() {
        listLineLeft.setVisibility(View.VISIBLE);
        listLineRight.setVisibility(View.INVISIBLE);

        nearbyDynamic.setTextColor(grey_shallow);
        nearbyUser.setTextColor(grey);
        if ( onTabChangeListener != null) {
            onTabChangeListener.onTabChange(1);
        }
    }

    /**
     * Selects the first choice of the two-choice row with the opposite line and colour states, and
     * reports index 0.
     */
    @OnClick(R.id.nearby_dynamic)
    public void leftClick() {
        listLineLeft.setVisibility(View.INVISIBLE);
        listLineRight.setVisibility(View.VISIBLE);

        nearbyDynamic.setTextColor(grey);
        nearbyUser.setTextColor(grey_shallow);
        if ( onTabChangeListener != null) {
            onTabChangeListener.onTabChange(0);
        }
    }

    @OnClick(R.id.screen)
    public void screenClick() {
        if (onScreenListener != null ) {
            onScreenListener.onScreen();
        }
    }

    /**
     * Two-choice mode: inflating with a null parent leaves tabsBox detached, so it appears only
     * once a caller adds it to a container; only nearTabs is shown.
     */
    public ShowListHeadTab(Context context) {
        tabsBox = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.show_list_head_tabs, null);
        ButterKnife.bind(this, tabsBox);
        tabsLayout.setVisibility(View.GONE);
        nearTabs.setVisibility(View.VISIBLE);
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it to the whole box, both
     * rows included.
     */
    public void setVisible(int visible) {
        tabsBox.setVisibility(visible);
    }

    /**
     * filterVs is sized to the full name count, and its length bounds the loop in bindTab.
     */
    TextView[] filterVs;
    View[] filterLines;

    /**
     * Named mode: shows tabsLayout, which the code expects to start with four slots, each a
     * ViewGroup whose first child is the label and whose second is the underline.
     */
    public ShowListHeadTab(Context context, String... names) {
        tabsBox = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.show_list_head_tabs, null);
        ButterKnife.bind(this, tabsBox);
        tabsLayout.setVisibility(View.VISIBLE);
        nearTabs.setVisibility(View.GONE);
        filterVs = new TextView[names.length];
        filterLines = new View[filterVs.length];
        // Only four slots exist, so names past the fourth are dropped; six names give length 4, no
        // slot is removed, and names[4] and names[5] go unused.
        int length = names.length <= 4 ? names.length : 4;
        // Removes spare slots from the front. For two names, two removals at index 0 take
        // out two of the four slots, leaving two for the names.
        for(int i = 0; i < 4 - length; i++) {
            ViewGroup tab = (ViewGroup) tabsLayout.getChildAt(0);
            tabsLayout.removeView(tab);
        }
        // Each label's tag is its index, which onClick reports and bindTab compares with tab; this
        // object is the click listener for every label.
        for(int i = 0; i < length; i++) {
            ViewGroup tab = (ViewGroup) tabsLayout.getChildAt(i);
            TextView vv = (TextView) tab.getChildAt(0);
            vv.setText(names[i]);
            vv.setTag(i);
            vv.setOnClickListener(this);
        }
        // Highlights the first remaining slot at start; tab stays -1, so a bindTab call before any
        // selection clears this highlight.
        ViewGroup tab = (ViewGroup) tabsLayout.getChildAt(0);
        TextView vv = (TextView) tab.getChildAt(0);
        View line = tab.getChildAt(1);
        vv.setTextColor(grey);
        line.setVisibility(View.VISIBLE);
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public void setOnScreenListener(OnScreenListener onScreenListener) {
        this.onScreenListener = onScreenListener;
    }

    /**
     * Restyles each slot from tab: the slot whose tag equals tab gets grey text and a visible
     * underline, the others get grey_shallow and a hidden underline. Needs the named constructor,
     * because filterVs is set only there.
     */
    public void bindTab() {
        // filterVs.length counts every name, while only up to four slots exist, so the loop
        // also stops at the number of slots.
        for(int i = 0; i < filterVs.length && i < tabsLayout.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabsLayout.getChildAt(i);
            TextView vv = (TextView) tab.getChildAt(0);
            View line = tab.getChildAt(1);
            int ii = (int) vv.getTag();
            if (this.tab == ii) {
                vv.setTextColor(grey);
                line.setVisibility(View.VISIBLE);
            }else {
                vv.setTextColor(grey_shallow);
                line.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Handles clicks on named slots; the tag set in the constructor is the slot index.
     */
    @Override
    public void onClick(View v) {
        int tag = (int) v.getTag();
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChange(tag);
        }
        // The listener is told before tab changes and before the slots are restyled.
        tab = (int) v.getTag();
        bindTab();
    }

    /**
     * Selects a slot by index without notifying the listener; an index that matches no tag, such
     * as -1, leaves every slot unselected.
     */
    public void setTab(int tab) {
        this.tab = tab;
        bindTab();
    }

    public View getTabs() {
        return tabsLayout;
    }

    public void resetTabs() {
        tabsAddTo(tabsBox);
    }
    /**
     * Moves tabsLayout into viewGroup, and does nothing if it is already there.
     */
    public void tabsAddTo(ViewGroup viewGroup) {
        ViewGroup parent = (ViewGroup) tabsLayout.getParent();
        if (viewGroup == parent) {
            return;
        }
        // Before removal the old parent is fixed at the row's height plus one, so it keeps its
        // size after the row leaves; a 120-pixel row leaves a 121-pixel parent. An unmeasured row
        // (height 0) leaves the parent's size alone.
        if (tabsLayout.getHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            layoutParams.height = tabsLayout.getHeight() + 1;
            parent.setLayoutParams(layoutParams);
        }
        parent.removeView(tabsLayout);
        viewGroup.addView(tabsLayout);
    }

    public void nearResetTabs() {
        nearTabsAddTo(tabsBox);
    }

    /**
     * Same move as tabsAddTo for the two-choice row, except that the destination is emptied first.
     */
    public void nearTabsAddTo(ViewGroup viewGroup) {
        ViewGroup parent = (ViewGroup) nearTabs.getParent();
        if (viewGroup == parent) {
            return;
        }
        if (nearTabs.getHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            layoutParams.height = nearTabs.getHeight() + 1;
            parent.setLayoutParams(layoutParams);
        }
        parent.removeView(nearTabs);
        // Every existing child of viewGroup is removed, so nearResetTabs clears all of tabsBox
        // before putting nearTabs back.
        viewGroup.removeAllViews();
        viewGroup.addView(nearTabs);
    }

    public boolean isOutParent() {
        return isOutParent(0);
    }

    /**
     * True once tabsBox's bottom, in its parent's coordinates, is at or above height - 1 +
     * position, meaning its top has moved above position. With height 100 and position 0, bottom
     * 99 gives true and bottom 100 gives false; with position 50 the threshold is 149. Returns
     * false until layout has given the box a height.
     */
    public boolean isOutParent(int position) {
        if (tabsBox.getHeight() > 0) {
            int rootBottom = getRootView().getBottom();
            int parentBottom = tabsBox.getHeight() - 1 + position;
            if (rootBottom <= parentBottom) {
                return true;
            }
        }
        return false;
    }

    public View getRootView() {
        return tabsBox;
    }
}
