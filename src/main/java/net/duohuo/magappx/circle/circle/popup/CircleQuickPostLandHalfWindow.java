/*
 * Builds a half-height quick-post popup whose pages of icons come from the post_config JSON in
 * SiteConfig. The constructor parses that list and picks one or two rows per page. It then makes
 * one GridView per page, each with an adapter over the shared list plus its page index and item
 * count, and hands the pages to a ViewPager whose dots appear only when there is more than one
 * page. Tapping an icon goes through UserApi.afterLogin, and its callback dismisses the popup and
 * opens the item's link.
 */
package net.duohuo.magappx.circle.circle.popup;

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

import com.nineoldandroids.animation.ObjectAnimator;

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

public class CircleQuickPostLandHalfWindow extends MagBasePopWindow {

  @BindView(R.id.viewpager)
  ViewPager mPager;
  @BindView(R.id.dots)
  PageDotView dotView;
  @BindView(R.id.close)
  View closeV;

  int itemCount = 4;

  @SuppressWarnings("unchecked")
  public CircleQuickPostLandHalfWindow(Activity activity) {
    super(activity, R.layout.circle_post_land_half_pop_window);
    String item = Ioc.get(SiteConfig.class).post_config;
    final List<CirclePostItem> categroys = SafeJsonUtil.parseList(item, CirclePostItem.class);
    // A null parse result returns before the pager gets an adapter or the close icon animates.
    if(categroys == null){
      return;
    }
    int itemheight = IUtil.dip2px(mActivity, 80);
    int padding = IUtil.dip2px(mActivity, 5);
    //对单行进行限制 多于四个的显示两行 少于或者等于4个显示一行
    int itemLine = 1;
    // Example: 4 items give one row and pageSize 4, while 5 items give two rows and pageSize 8.
    if (categroys.size() > itemCount) {
      itemLine = 2;
    }
    int pageSize = itemLine * itemCount;
    // Rounds up so a partial page still gets its own grid: 10 items with pageSize 8 give
    // ceil(1.25) = 2 pages, and an empty list gives 0 pages and a blank pager.
    final int pageCount = (int) Math.ceil(categroys.size() * 1.0 / pageSize);
    ViewGroup.LayoutParams lp = mPager.getLayoutParams();
    // Pager height fits the chosen rows, each 80dp plus 5dp of padding.
    lp.height = itemLine * (itemheight + padding);
    mPager.setLayoutParams(lp);

    final List<View> pages = new ArrayList<View>();
    for (int i = 0; i < pageCount; i++) {
      final GridView gridView = new GridView(mActivity);
      gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
      if (i == 0) {
        gridView.setLayoutAnimation(getAnimationController("y"));
      }
      pages.add(gridView);
      gridView.setPadding(0, padding, 0, padding);
      if (itemLine == 1) {
        gridView.setNumColumns(itemCount);
      } else {
        gridView.setNumColumns(pageSize / 2);
      }
      gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
      int count;
      // Full pages get pageSize items and the last page gets the rest: with 10 items and pageSize
      // 8, page 0 gets 8 and page 1 gets 10 - 8 = 2.
      if (categroys.size() > (i + 1) * pageSize) {
        count = pageSize;
      } else {
        count = categroys.size() - i * pageSize;
      }
      final CircleQuickPostAdapter<CirclePostItem> adapter = new CircleQuickPostAdapter<CirclePostItem>(mActivity, categroys, i, count, pageSize) {
        @Override
        protected void convert(CircleQuickPostAdapter.ViewHolder helper, CirclePostItem item, int position) {
          helper.tv.setText(item.getName());
          helper.iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
          helper.iv.loadView(item.getIconUrl(), R.color.image_def);
        }
      };
      gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
          UserApi.afterLogin(mActivity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
              dismiss();
              // The item is looked up only inside the login callback, after dismiss, so a null
              // item closes the popup without navigating.
              final CirclePostItem item = (CirclePostItem) adapter.getItem(position);
              if (item != null) {
                UrlScheme.toUrl(mActivity, item.getLink());
              }
            }
          });
        }
      });

      gridView.setAdapter(adapter);
    }

    mPager.setAdapter(new ViewPagerAdapter(pages));
    dotView.setDotSize(IUtil.dip2px(mActivity, 1));
    dotView.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
    dotView.bindPgeView(mPager, pageCount);
    dotView.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
    ObjectAnimator rotation = ObjectAnimator.ofFloat(closeV, "rotation", -90, 0).setDuration(300);
    rotation.start();

  }

}
