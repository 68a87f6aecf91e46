package net.duohuo.magappx.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.CircleListItem;
import net.duohuo.magappx.info.model.ChanelItem;

/**
 * Builds a row of up to four text tabs from a layout inflated in the constructor, fills it from
 * circle or channel lists, and highlights the tapped tab while reporting its index and category id
 * to a listener. Each tab's text view carries an "index,catId" tag, which onClick splits back
 * apart. size is set by the fill methods and bounds both the visible children and the highlight
 * loop, so one fill method has to run before taps matter. tabsAddTo moves the row out of its box
 * into another container and resetTabs puts it back, while the box keeps its height.
 */
public class NetTabHeadView implements View.OnClickListener {

    /**
     * Each child is a ViewGroup with the tab text at index 0 and the indicator line at index 1;
     * every method here relies on that shape.
     */
    @BindView(R.id.tabs)
    ViewGroup
            tabsLayout;

    OnStringTabChangeListener onStringTabChangeListener;

    TextView[] filterVs;
    View[] filterLines;
    /**
     * Root of the inflated layout and the first parent of tabsLayout.
     */
    public ViewGroup tabsBox;


    /**
     * Caps the count at four, so 6 items show tabs 0 to 3 and extra children become GONE. Each tag
     * joins index and id, e.g. index 2 with catId 15 gives "2,15".
     */
    public void setTabs(List<CircleListItem> list) {
        size = list.size() <= 4 ? list.size() : 4;
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            tabsLayout.getChildAt(i).setVisibility(i < size ? View.VISIBLE
                    : View.GONE);
        }
        for (int i = 0; i < size; i++) {
            ViewGroup child = (ViewGroup) tabsLayout.getChildAt(i);
            TextView tabV = (TextView) child.getChildAt(0);
            tabV.setText(list.get(i).getName());
            tabV.setTag(i + "," + list.get(i).getCatId());
            tabV.setOnClickListener(this);
        }
        // Only tab 0 is restyled as selected here; the other tabs keep whatever colour and line
        // state they had before.
        ViewGroup child = (ViewGroup) tabsLayout.getChildAt(0);
        TextView tabV = (TextView) child.getChildAt(0);
        View tabhline = child.getChildAt(1);
        tabV.setTextColor(grey);
        tabhline.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as setTabs, but the tab text comes from getCatName of the channel items.
     */
    public void chanelSetTabs(List<ChanelItem> list) {
        size = list.size() <= 4 ? list.size() : 4;
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            tabsLayout.getChildAt(i).setVisibility(i < size ? View.VISIBLE
                    : View.GONE);
        }
        for (int i = 0; i < size; i++) {
            ViewGroup child = (ViewGroup) tabsLayout.getChildAt(i);
            TextView tabV = (TextView) child.getChildAt(0);
            tabV.setText(list.get(i).getCatName());
            tabV.setTag(i + "," + list.get(i).getCatId());
            tabV.setOnClickListener(this);
        }
        ViewGroup child = (ViewGroup) tabsLayout.getChildAt(0);
        TextView tabV = (TextView) child.getChildAt(0);
        View tabhline = child.getChildAt(1);
        tabV.setTextColor(grey);
        tabhline.setVisibility(View.VISIBLE);
    }

    public NetTabHeadView(Context context) {
        // Inflated with no parent, so the root gets no parent layout params; bind then fills
        // tabsLayout and the three colours.
        tabsBox = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.show_list_head_tabs, null);
        ButterKnife.bind(this,tabsBox);
    }

    /**
     * Expects one of the View visibility constants.
     */
    public void setVisible(int visiable) {
        tabsBox.setVisibility(visiable);
    }

    /**
     *
     * @param resid 背景资源
     */
    public void setTopLineBackgroundResource(int resid) {
        // The line view is looked up by id and styled only if the layout has it.
        View view = tabsBox.findViewById(R.id.cirlce_line);
        if(view != null) {
            view.setBackgroundResource(resid);
        }
    }


    @BindColor(R.color.grey_dark)
    int grey;
    @BindColor(R.color.grey_shallow)
    int grey_shallow;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    /**
     * Number of tabs in use, from 0 to 4, set by setTabs or chanelSetTabs.
     */
    int size;

    public void setOnStringTabChangeListener(OnStringTabChangeListener onStringTabChangeListener) {
        this.onStringTabChangeListener = onStringTabChangeListener;
    }

    public interface OnStringTabChangeListener {
        void onTabStringChange(int index, String id);
    }

    @Override
    public void onClick(View v) {
        // A tag that does not split into two parts skips the listener, but the highlight below
        // still updates; the index part is parsed with Integer.valueOf.
        String[] indexstr = ((String) v.getTag()).split(",");
        if (onStringTabChangeListener != null && indexstr.length == 2) {
            onStringTabChangeListener.onTabStringChange(Integer.valueOf(
                            indexstr[0]),
                    indexstr[1]);
        }
        // The clicked tab gets the dark colour and a visible line; the others get the shallow
        // colour and an INVISIBLE line, which keeps its space so the text does not shift.
        for (int i = 0; i < size; i++) {
            ViewGroup child = (ViewGroup) tabsLayout.getChildAt(i);
            TextView tabV = (TextView) child.getChildAt(0);
            View tabhline = child.getChildAt(1);
            if (v == tabV) {
                tabV.setTextColor(grey);
                tabhline.setVisibility(View.VISIBLE);
            } else {
                tabV.setTextColor(grey_shallow);
                tabhline.setVisibility(View.INVISIBLE);
            }
        }
    }

    public View getTabs() {
        return tabsLayout;
    }

    public void resetTabs() {
        tabsAddTo(tabsBox);
    }

    /**
     * 把tabs添加到某个容器
     *
     * @param container
     */
    public void tabsAddTo(ViewGroup container) {
        // Returns early when the row is already inside the target container.
        ViewGroup oldParent = (ViewGroup) tabsLayout.getParent();
        if (container == oldParent) {
            return;
        }
        // Before removal, the old parent's height is pinned to the row height plus one, e.g. 48 px
        // tabs give a 49 px box, so the space stays; this is skipped while the row has not been
        // laid out (height 0).
        if (tabsLayout.getHeight() > 0) {
            ViewGroup.LayoutParams p = oldParent.getLayoutParams();
            p.height = tabsLayout.getHeight() + 1;
            oldParent.setLayoutParams(p);
        }
        oldParent.removeView(tabsLayout);
        container.addView(tabsLayout);
    }

    /**
     * True once the box bottom is at or above height - 1 + t. With height 49 and t 0, a bottom of
     * 48 means the box top sits at -1, just past its parent's top.
     */
    public boolean isOutParent(int t) {
        return tabsBox.getHeight() > 0
                && getRootView().getBottom() <= tabsBox.getHeight() - 1 + t;
    }

    public View getRootView() {
        return tabsBox;
    }
}
