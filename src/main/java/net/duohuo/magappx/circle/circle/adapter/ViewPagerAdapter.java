/*
 * PagerAdapter over a fixed list of ready-made views, one page per view. A null list gives zero
 * pages. Pages are added to and removed from the container as the pager asks, and each view is its
 * own page key.
 */
package net.duohuo.magappx.circle.circle.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 以现成的 View 作为页面的 PagerAdapter
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<? extends View> views;

    public ViewPagerAdapter(List<? extends View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages instead of throwing.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so identity is enough to match them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A View can have only one parent; detaching it from any old parent first stops addView
        // from throwing when the page is shown again.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
