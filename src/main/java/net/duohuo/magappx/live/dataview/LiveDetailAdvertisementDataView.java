/*
 * Shows a banner carousel of picture ads on the live detail screen. bindView builds one clickable
 * page per PicAd, puts the pages into the ViewPager with a dot indicator, and starts auto-advance.
 * A main-thread Handler moves to the next page every 3 seconds. The page-change listener pauses
 * that timer while the user drags and restarts it when the pager settles or goes idle. release()
 * cancels pending advance messages and drops the Handler, so no further page moves are scheduled.
 */
package net.duohuo.magappx.live.dataview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.adapter.ViewPagerAdapter;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.view.PageDotView;
import net.duohuo.magappx.common.view.SlidingConflictViewPager;
import net.duohuo.magappx.common.view.popup.AdTagClosePopupWindow;

public class LiveDetailAdvertisementDataView extends DataView<List<PicAd>> {
    @BindView(R.id.text_ads)
    TextView textAds;
    @BindView(R.id.viewpager)
    SlidingConflictViewPager page;
    @BindView(R.id.dot1s)
    PageDotView dot1V;
    @BindView(R.id.ads_item)
    LinearLayout adsItem;
    @BindView(R.id.gallerybox)
    ViewGroup galleryboxV;
    @BindView(R.id.list_line)
    View listLineV;
    /**
     * One inflated page per ad, rebuilt on each bindView; the Handler reads its size to know where
     * to wrap around.
     */
    private List<View> viewList;
    LayoutInflater inflater;

    public LiveDetailAdvertisementDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.live_detail_ads_item, null));
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void bindView(List<PicAd> showDetailAdvertisementItems) {
        viewList = new ArrayList<>();
        // A null or empty list hides the whole block, including the divider line, and no paging is
        // started.
        if (showDetailAdvertisementItems == null || showDetailAdvertisementItems.size() == 0) {
            adsItem.setVisibility(View.GONE);
            textAds.setVisibility(View.GONE);
            galleryboxV.setVisibility(View.GONE);
            listLineV.setVisibility(View.GONE);
        } else {
            adsItem.setVisibility(View.VISIBLE);
            galleryboxV.setVisibility(View.VISIBLE);
            textAds.setVisibility(View.GONE);
            // The gallery takes the full display width at a fixed 29:8 ratio; on a 1080 px wide
            // screen, height = 1080 * 8 / 29 = 297 after integer division.
            ViewGroup.LayoutParams layoutParams = galleryboxV.getLayoutParams();
            layoutParams.width = IUtil.getDisplayWidth();
            layoutParams.height = layoutParams.width * 8 / 29;
            galleryboxV.setLayoutParams(layoutParams);
            viewList.clear();
            for (int i = 0; i < showDetailAdvertisementItems.size(); i++) {
                ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.show_detail_viewpage_item, null);
                FrescoImageView imageView = viewGroup.findViewById(R.id.pic);
                // Only the first picture of each ad is shown, and get(0) is read directly, so each
                // ad needs at least one picture here.
                imageView.loadView(showDetailAdvertisementItems.get(i).getPics().get(0).getUrl(), R.color.image_def);
                final int finalI = i;
                // finalI captures the loop index so the tap opens that ad's link; a null or empty
                // link makes the tap do nothing.
                viewGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转链接
                        String link = showDetailAdvertisementItems.get(finalI).getLink();
                        if (!TextUtils.isEmpty(link)) {
                            UrlScheme.toUrl(context, showDetailAdvertisementItems.get(finalI).getLink());
                        }
                    }
                });
                //设置广告标签
                AdTagClosePopupWindow.setAdTag((ImageView) viewGroup.findViewById(R.id.ad_tag),showDetailAdvertisementItems.get(i).showLabel,showDetailAdvertisementItems.get(i).isCanclose, new AdTagClosePopupWindow.AdClosecallback() {
                    @Override
                    public void callback() {
                        // Removes the closed ad from the same list object passed to bindView, so
                        // the caller's list shrinks too, before the change is signalled.
                        showDetailAdvertisementItems.remove(finalI);
                        notifyChange();
                    }
                });
                viewList.add(viewGroup);
            }
            ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(viewList);
            page.setAdapter(pagerAdapter);
            page.addOnPageChangeListener(listener);
            // The first auto-advance fires 3000 ms after binding.
            mHandler.sendEmptyMessageDelayed(0, 3000);
            dot1V.removeAllViews();
            dot1V.setDotSize(IUtil.dip2px(context, 1));
            dot1V.setCheckBg(R.drawable.dot_page_light_f, R.drawable.dot_page_light_n);
            // The dot count equals the ad count; with a single ad the indicator is hidden because
            // there is nothing to page.
            dot1V.bindPgeView(page, showDetailAdvertisementItems.size());
            if (showDetailAdvertisementItems.size() == 1) {
                dot1V.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Keeps auto-advance and manual swiping from fighting over the pager.
     */
    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int status) {
            // States follow ViewPager's constants: 0 idle, 1 dragging, 2 settling. Dragging
            // cancels the pending advance. Idle and settling clear it and schedule a fresh one
            // 3000 ms later, so the timer restarts after the user lets go.
            switch (status) {
                case 0:
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessageDelayed(0, 3000);
                    }
                    break;
                case 1:
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    break;
                case 2:
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessageDelayed(0, 3000);
                    }
                    break;
            }
        }

    };

    /**
     * Advances one page per message and then reposts itself, forming a 3-second loop that stops
     * only when its messages are removed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int count = viewList.size();
                int current = page.getCurrentItem() + 1;
                // Past the last page it wraps to the first: with 3 pages and current item 2,
                // current becomes 3, which exceeds 2, so it is reset to 0.
                if (current > count - 1) {
                    current = 0;
                }
                // The jump back to page 0 is made without animation, so the pager doesn't visibly
                // scroll backward across every page.
                if (current == 0) {
                    page.setCurrentItem(current, false);
                } else {
                    page.setCurrentItem(current);
                }
                this.sendEmptyMessageDelayed(0, 3000);
            }
        }

    };

    /**
     * After this, mHandler is null, which the listener's null checks guard against.
     */
    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
