/*
 * Builds a paged grid popup of posting shortcuts from the site's post_config. The constructor
 * parses the entries, picks one or two rows of four per page, sizes the ViewPager to fit and
 * creates one GridView per page, each with an adapter over its slice of the list. Tapping an item
 * requires login, then dismisses the popup and opens the item's link. A dot indicator follows the
 * pages and is hidden when there is only one.
 */
package net.duohuo.magappx.info;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.adapter.CircleQuickPostAdapter;
import net.duohuo.magappx.circle.circle.model.CirclePostItem;
import net.duohuo.magappx.common.dataview.adapter.ViewPagerAdapter;
import net.duohuo.magappx.common.view.PageDotView;
import net.duohuo.magappx.common.view.popup.MagBasePopWindow;
import net.duohuo.magappx.main.login.UserApi;

public class InfoQuickPostWindow extends MagBasePopWindow {
    @BindView(R.id.viewpager)
    ViewPager mPager;

    @BindView(R.id.dots)
    PageDotView dotView;

    /**
     * Rows and columns per page. More than 4 entries switch to two rows.
     */
    int itemLine = 1;
    int itemCount = 4;
    public InfoQuickPostWindow(Activity context) {
        super(context, R.layout.info_post_pop_window);
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        List<CirclePostItem> items = SafeJsonUtil.parseList(siteConfig.post_config, CirclePostItem.class);
        // If parsing gives null, the constructor returns early and the pager gets no adapter.
        if(items == null) return;
        if(items.size() > itemCount){
            itemLine = 2;
        }
        int itemWidth =IUtil.dip2px(mActivity, 80);
        int itemMinHeight = IUtil.dip2px(mActivity, 5);
        int interval = itemCount * itemLine;
        // For 10 entries, itemLine is 2, interval is 8 and pageCount is ceil(10/8) = 2.
        int pageCount = (int) Math.ceil(items.size() * 1.0 / interval);
        ViewGroup.LayoutParams layoutParams = mPager.getLayoutParams();
        // Each row takes an 80dp item plus 5dp, so two rows need 170dp.
        layoutParams.height = itemLine * (itemWidth + itemMinHeight);
        mPager.setLayoutParams(layoutParams);
        final List<View> views = new ArrayList<View>();
        for (int i = 0; i < pageCount; ++i) {
            GridView gridView = new GridView(mActivity);
            // Only the first page gets the entry animation.
            if (i == 0) {
                gridView.setLayoutAnimation(getAnimationController("x"));
            }
            gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            views.add(gridView);
            gridView.setPadding(0, itemMinHeight, 0, itemMinHeight);
            if(itemLine == 1){
                gridView.setNumColumns(itemCount);
            }else{
                // With two rows this is 8 / 2 = 4 columns, the same as with one row.
                gridView.setNumColumns(interval / 2);
            }
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            // The item count for page i. With 10 entries, page 0 gets 8 and page 1 gets 10 - 8 =
            // 2.
            int count = items.size() > ((i + 1) * interval) ? interval : (items.size() - i * interval);
            // The adapter receives the full list along with the page index, count and interval.
            CircleQuickPostAdapter<CirclePostItem> adapter = new CircleQuickPostAdapter<CirclePostItem>(mActivity, items, i, count, interval) {
                @Override
                protected void convert(CircleQuickPostAdapter.ViewHolder viewHolder, CirclePostItem item, int i) {
                    viewHolder.tv.setText(item.getName());
                    viewHolder.iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolder.iv.loadView(item.getIconUrl(), R.color.image_def);
                }
            };
            CircleQuickPostAdapter<CirclePostItem> circleQuickPostAdapter = adapter;
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> adapterView, View view, final int pos, long id) {
                    UserApi.afterLogin(mActivity, new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            dismiss();
                            // The item is looked up by the tapped position in this page's adapter.
                            // A null item opens nothing.
                            CirclePostItem item = (CirclePostItem) circleQuickPostAdapter.getItem(pos);
                            if (item != null) {
                                UrlScheme.toUrl(mActivity, item.getLink());
                            }
                        }
                    });
                }
            });
            gridView.setAdapter(adapter);
        }
        mPager.setAdapter(new ViewPagerAdapter(views));
        dotView.setDotSize(IUtil.dip2px(mActivity, 1));
        dotView.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
        dotView.bindPgeView(mPager, pageCount);
        // The dots show only when there is more than one page.
        dotView.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
    }
}
