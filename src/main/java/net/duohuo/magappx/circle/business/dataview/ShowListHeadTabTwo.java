/*
 * Builds a row of text tabs with underline views, marks one tab as selected and reports taps to a
 * listener. The row can be moved from its home container into another one and back. When it moves,
 * the home container keeps the row's height. isOutParent tells whether the home container's top
 * has passed a given offset.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;

/**
 * 瓦片型头
 */
public class ShowListHeadTabTwo implements View.OnClickListener {

	@BindView(R.id.tabs)
	ViewGroup tabsLayout;
	@BindView(R.id.tabs_text)
	ViewGroup tabsTextLayout;
	@BindView(R.id.tabs_line)
	ViewGroup tabsLineLayout;

	public ViewGroup tabsBox;//相对于listview 静止的容器

	@BindColor(R.color.grey_dark)
	int grey;
	@BindColor(R.color.link)
	int link;

	private int tab = 0;
	TextView[] filterVs;// 分类选择标签
	View[] filterLines;

	ShowListHeadTab.OnTabChangeListener onTabChangeListener;

	/**
	 * Leaves tabsBox, the bound views and the arrays null, so the other methods need the tabNames
	 * constructor.
	 */
	public ShowListHeadTabTwo(Context context){
	}

	public ShowListHeadTabTwo(Context context, String... tabNames) {
		tabsBox = (ViewGroup) LayoutInflater.from(context).inflate(
				R.layout.show_list_head_tabs_two, null);
		ButterKnife.bind(this, tabsBox);

		filterVs = new TextView[tabNames.length];
		filterLines = new View[filterVs.length];

		// Keeps the first 2n children plus the last, for n names: with 7 children and 2 names,
		// indexes 5 and 4 go, leaving 5. Lines are trimmed the same way.
		for (int i = tabsTextLayout.getChildCount() - 2; i > tabNames.length * 2 - 1; i--) {
			tabsTextLayout.removeViewAt(i);
		}
		for (int i = tabsLineLayout.getChildCount() - 2; i > tabNames.length * 2 - 1; i--) {
			tabsLineLayout.removeViewAt(i);
		}

		// Tabs sit at odd indexes, so index i maps to tab (i - 1) / 2, which is stored as the tag.
		for (int i = 1; i < tabsTextLayout.getChildCount() - 1; i+=2) {
			int p = (i-1)/2;
			filterVs[p] = (TextView) tabsTextLayout.getChildAt(i);
			filterVs[p].setText(tabNames[p]);
			filterVs[p].setTag(p);
			filterVs[p].setOnClickListener(this);
		}

		for (int i = 1; i < tabsLineLayout.getChildCount() - 1; i+=2) {
			filterLines[(i-1)/2] = tabsLineLayout.getChildAt(i);
		}

	}

	public void setVisible(int visible) {
		tabsBox.setVisibility(visible);
	}

	public void setOnTabChangeListener(ShowListHeadTab.OnTabChangeListener onTabChangeListener) {
		this.onTabChangeListener = onTabChangeListener;
	}

	public void bindTab() {
		for (int i = 0; i < filterVs.length; i++) {
			TextView filterV = filterVs[i];
			int p = (Integer) filterV.getTag();
			View lineV = filterLines[i];
			// Unselected lines become INVISIBLE, not GONE, so the row keeps its layout whichever
			// tab is chosen.
			if (tab == p) {
				filterV.setTextColor(link);
				lineV.setVisibility(View.VISIBLE);
			} else {
				filterV.setTextColor(grey);
				lineV.setVisibility(View.INVISIBLE);
			}
		}
	}

	// 切换标签
	@Override
	public void onClick(View v) {
		Integer p = (Integer) v.getTag();
		// The listener hears of the tab before the display changes; setTab updates the display
		// without notifying it.
		if (onTabChangeListener != null) {
			onTabChangeListener.onTabChange(p);
		}
		tab = (Integer) v.getTag();
		bindTab();
	}

	public void setTab(int tab) {
		this.tab = tab;
		bindTab();
	}

	/**
	 * 返回页卡
	 */
	public View getTabs() {
		return tabsLayout;
	}

	/**
	 * 恢复页卡位置
	 */
	public void resetTabs() {
		tabsAddTo(tabsBox);
	}

	/**
	 * 将 Tabs 移动到新的容器
	 */
	public void tabsAddTo(ViewGroup container) {
		ViewGroup parent = (ViewGroup) tabsLayout.getParent();
		if (container == parent) {
			return;
		}
		// The old parent's height is pinned to the row's measured height so its space stays; an
		// unmeasured row (height 0) leaves it as is.
		if(tabsLayout.getHeight() > 0 ) {
			ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
			layoutParams.height = tabsLayout.getHeight();
			parent.setLayoutParams(layoutParams);
		}
		parent.removeView(tabsLayout);
		container.addView(tabsLayout);
	}

	public boolean isOutParent() {
		return isOutParent(0);
	}

	//返回true，则tab超出容器上边界
	public boolean isOutParent(int top) {
		// Height 120, top 0: bottom 119 gives true, bottom 120 false.
		return tabsBox.getHeight() > 0 && getRootView().getBottom() <= tabsBox.getHeight() - 1 + top;
	}

	public View getRootView() {
		return tabsBox;
	}

	public interface OnTabChangeListener {
		void onTabChange(int tab);
	}
}
