/*
 * Pages a ViewPager over a ready-made list of views. Each page's key object is the view itself,
 * added to the container when the pager creates the page and removed when the pager drops it.
 */
package net.duohuo.magappx.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 送礼物viewPage的适配器
 */
public class GiftViewPageAdapter extends PagerAdapter {
    private List<View> viewList;

    public GiftViewPageAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return viewList != null ? viewList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
