/*
 * Shows a landscape quick-post popup that pairs today's date, weekday and lunar date with an ad
 * slot and a paged grid of post types from SiteConfig.post_config. The constructor fills the date
 * labels first, then requests the ad from ConfigService, whose result callback fills the ad image,
 * and only then parses the post types. Because of that order the ad request is made even when the
 * parse returns null. Pages are always two rows of four, built as one GridView per page over the
 * shared list, and taps pass through UserApi.afterLogin before the popup closes and opens the
 * chosen link.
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
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.nineoldandroids.animation.ObjectAnimator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.adapter.CircleQuickPostAdapter;
import net.duohuo.magappx.circle.circle.model.CirclePostItem;
import net.duohuo.magappx.common.dataview.adapter.ViewPagerAdapter;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.view.PageDotView;
import net.duohuo.magappx.common.view.popup.AdTagClosePopupWindow;
import net.duohuo.magappx.common.view.popup.MagBasePopWindow;
import net.duohuo.magappx.main.login.UserApi;

import org.apache.commons.lang3.StringUtils;

/**
 * 快速发布悬浮框
 *
 */

public class CircleQuickPostLandWindow extends MagBasePopWindow {

    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.tv_time)
    TextView tvTimeV;
    @BindView(R.id.tv_week)
    TextView tvWeekV;
    @BindView(R.id.iv_advert)
    FrescoImageView ivAdvert;
    @BindView(R.id.dots)
    PageDotView dotView;
    @BindView(R.id.close)
    View closeV;
    @BindView(R.id.tv_lunar)
    TextView tvLunarV;

    /**
     * itemLine stays 2 here, so pageSize is 8 and each page shows up to two rows of four.
     */
    int itemLine = 2;
    int itemCount = 4;

    @SuppressWarnings("unchecked")
    public CircleQuickPostLandWindow(Activity activity) {
        super(activity, R.layout.circle_post_landscape_pop_window);
        long time = System.currentTimeMillis();
        Date dateNew = new Date(time);
        // Date and weekday use the default locale, and the EEEE pattern gives the full weekday
        // name.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月dd日");
        String tiem = simpleDateFormat1.format(dateNew);
        tvTimeV.setText(tiem);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("EEEE");
        String week = simpleDateFormat2.format(dateNew);
        tvWeekV.setText(week);
        // Any exception in the lunar lookup is caught and leaves tvLunarV with its layout text.
        try {
            Calendar now = Calendar.getInstance();
            // Calendar.MONTH counts from 0, so 1 is added before asking ChinaDate for the lunar
            // date.
            String lnDate = ChinaDate.oneDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
            // Keeps only the text after the first 年; if 年 is absent, substringAfter yields an
            // empty string and the label shows only the prefix.
            lnDate = StringUtils.substringAfter(lnDate, "年");
            tvLunarV.setText("农历"+lnDate);
        } catch (Exception e) {
        }

        Ioc.get(ConfigService.class).loadAd("quick_publish_plug_in_ad", new Task<List<PicAd>>() {
            @Override
            public void onResult(List<PicAd> result) {
                // Only the first ad of a non-empty result is used, and a null or empty result
                // leaves the ad views untouched.
                if (result != null && result.size() > 0) {
                    try {
                        final PicAd ad = result.get(0);
                        // The close callback hides the tag and makes the image INVISIBLE, which
                        // unlike GONE keeps its space in the layout.
                        AdTagClosePopupWindow.setAdTag((ImageView) getContentView().findViewById(R.id.ad_tag), ad.showLabel, ad.isCanclose,
                                new AdTagClosePopupWindow.AdClosecallback() {

                                    @Override
                                    public void callback() {
                                        getContentView().findViewById(R.id.ad_tag).setVisibility(View.GONE);
                                        ivAdvert.setVisibility(View.INVISIBLE);

                                    }
                                });

                        // Uses the first picture of the ad; an exception anywhere in this block
                        // skips the remaining setup, so the image may stay unloaded or have no
                        // click listener.
                        ivAdvert.loadView(ad.getPics().get(0).getUrl(), R.color.transparent);
                        ivAdvert.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                // Opens the ad link without dismissing the popup.
                                UrlScheme.toUrl(mActivity, ad.getLink());
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        });


        String item = Ioc.get(SiteConfig.class).post_config;
        final List<CirclePostItem> categroys = SafeJsonUtil.parseList(item, CirclePostItem.class);
        // Returning here keeps the date labels and any ad, but the pager gets no adapter and the
        // close icon does not rotate.
        if(categroys == null){
            return;
        }
        int itemheight = IUtil.dip2px(mActivity, 80);
        int padding = IUtil.dip2px(mActivity, 5);
        int pageSize = itemLine * itemCount;
        // Example: 10 items give ceil(10 / 8) = 2 pages, the first with 8 items and the second
        // with 2.
        final int pageCount = (int) Math.ceil(categroys.size() * 1.0 / pageSize);
        ViewGroup.LayoutParams lp = mPager.getLayoutParams();
        lp.height = itemLine * (itemheight + padding);
        mPager.setLayoutParams(lp);

        final List<View> pages = new ArrayList<View>();
        for (int i = 0; i < pageCount; i++) {
            final GridView gridView = new GridView(mActivity);
            if (i == 0) {
                // Only the first page gets the entry layout animation, built for the x direction.
                gridView.setLayoutAnimation(getAnimationController("x"));
            }

            gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            pages.add(gridView);
            gridView.setPadding(0, padding, 0, padding);
            if (itemLine == 1) {
                gridView.setNumColumns(itemCount);
            } else {
                // pageSize / 2 gives 4 columns, matching itemCount.
                gridView.setNumColumns(pageSize / 2);
            }
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            int count;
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
                            // Dismissal happens inside the login callback and before the item
                            // lookup, so a null item still closes the popup.
                            dismiss();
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
        // A single page hides the dots, and the close icon then turns from -90 to 0 degrees over
        // 300 ms.
        dotView.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(closeV, "rotation", -90, 0).setDuration(300);
        rotation.start();
    }


}
