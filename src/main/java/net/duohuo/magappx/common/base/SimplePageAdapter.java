/*
 * Pager adapter that asks a PageViewBuild for each page view once, caches it by position and
 * returns the cached view when the pager needs that page again.
 */
package net.duohuo.magappx.common.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class SimplePageAdapter extends PagerAdapter{

    public interface PageViewBuild{
        View createViewAt(int index);
        int getCount();
    }

    View tabs [];
    Context mContext;
     PageViewBuild pageViewBuild;
    public SimplePageAdapter(Context context,PageViewBuild pageViewBuild){
        // Cache size is fixed from getCount at construction, so the count must not grow
        // afterwards.
        this.tabs =  new View[pageViewBuild.getCount()];
        this.mContext = context;
        this.pageViewBuild = pageViewBuild;
    }

    @Override
    public int getCount() {
        return pageViewBuild.getCount();
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        View rootView = null;
        // A cached view is re-added instead of being created again.
        if(tabs[position] != null){
            rootView = tabs[position];
        }else {
            rootView = pageViewBuild.createViewAt(position);
            tabs[position] = rootView;
        }
        container.addView(rootView);
        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays cached for reuse.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
