/*
 * Shows a list of ads as an auto-scrolling image banner with page dots. bindView hides the whole
 * block for an empty list; otherwise it builds one page per ad, sizes the gallery box, gives the
 * pages to the ViewPager and starts a 3000 ms timer. The Handler and the page-change listener
 * share that timer: each timer message moves one page and schedules the next, dragging cancels it,
 * and settling or idling restarts it. release() stops the timer and drops the Handler, and the
 * listener's null checks then keep it from rescheduling.
 */
package net.duohuo.magappx.circle.show.dataview;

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
import net.duohuo.magappx.circle.show.model.ShowDetailAdvertisementItem;
import net.duohuo.magappx.common.util.UmengEventUtil;
import net.duohuo.magappx.common.view.PageDotView;
import net.duohuo.magappx.common.view.SlidingConflictViewPager;
import net.duohuo.magappx.common.view.popup.AdTagClosePopupWindow;

public class ShowDetailAdvertisementDataView extends DataView<List<ShowDetailAdvertisementItem>> {

    @BindView(R.id.viewpager)
    SlidingConflictViewPager page;
    @BindView(R.id.dot1s)
    PageDotView dot1V;
    @BindView(R.id.ads_item)
    LinearLayout adsItem;
    @BindView(R.id.text_ads)
    TextView textAds;
    @BindView(R.id.gallerybox)
    ViewGroup galleryboxV;
    @BindView(R.id.list_line)
    View listLineV;

    /**
     * Pages built by the latest bindView, in the same order as the ads; the Handler reads its size
     * as the page count when it wraps.
     */
    private List<View> viewList;
    LayoutInflater inflater;

    public ShowDetailAdvertisementDataView(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.show_detail_ads_item, null);
        setView(contentView);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindView(final List<ShowDetailAdvertisementItem> data) {
        viewList = new ArrayList<>();
        // A null or empty list hides the banner, the label, the box and the divider line, and
        // returns before any page or timer is set up.
        if(data==null||data.size()==0) {
            adsItem.setVisibility(View.GONE);
            textAds.setVisibility(View.GONE);
            galleryboxV.setVisibility(View.GONE);
            listLineV.setVisibility(View.GONE);
            return;
        }

        adsItem.setVisibility(View.VISIBLE);
        galleryboxV.setVisibility(View.VISIBLE);
        textAds.setVisibility(View.GONE);
        listLineV.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams boxParams = galleryboxV.getLayoutParams();
        // The box spans the display width less 20dp, and the height keeps a 29:8 ratio; on a
        // 1080px screen at density 3 that is 1080-60=1020 wide and 1020*8/29=281 high, multiplied
        // first so the integer division loses less.
        boxParams.width = IUtil.getDisplayWidth()-IUtil.dip2px(context,20);
        boxParams.height = boxParams.width * 8 / 29;
        galleryboxV.setLayoutParams(boxParams);
        viewList.clear();
        for (int i = 0; i <data.size() ; i++) {
            ViewGroup contentV = (ViewGroup) inflater
                    .inflate(R.layout.show_detail_viewpage_item, null);
            FrescoImageView pic = (FrescoImageView)contentV.findViewById(R.id.pic);
            // finalI fixes the loop index so the click and close callbacks can look the ad up in
            // data later.
            final int finalI = i;
            // The event is uploaded with true once per ad as its page is built; the click handler
            // uploads the same event with false.
            UmengEventUtil.uploadEvent(true, getContext(), data.get(i).um_event);
            // Each ad must carry at least one picture; only the first one's URL is loaded, with
            // image_def as the placeholder.
            pic.loadView(data.get(i).getPic_arr().get(0).getUrl(),R.color.image_def);
            contentV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks on ads without a link are ignored, so no click event is uploaded and
                    // no navigation happens.
                    if (!TextUtils.isEmpty(data.get(finalI).getLink())) {
                        UmengEventUtil.uploadEvent(false, getContext(), data.get(finalI).um_event);
                        UrlScheme.toUrl(context, data.get(finalI).getLink());
                    }
                }
            });

            // setAdTag gets the ad's showLabel and isCanclose flags for the tag image; its
            // callback removes the ad at the captured index from the list getData() returns, then
            // calls notifyChange.
            AdTagClosePopupWindow.setAdTag((ImageView) contentV.findViewById(R.id.ad_tag), data.get(i).showLabel, data.get(i).isCanclose, new AdTagClosePopupWindow.AdClosecallback() {
                @Override
                public void callback() {
                    getData().remove(finalI);
                    notifyChange();
                }
            });
            viewList.add(contentV);
        }

        ViewPagerAdapter albumAdapter = new ViewPagerAdapter(viewList);

        page.setAdapter(albumAdapter);
        page.addOnPageChangeListener(listener);
        // Schedules the first auto-advance 3000 ms after binding; each handled message schedules
        // the next one.
        mHandler.sendEmptyMessageDelayed(0, 3000);
        // Dots from an earlier bind are removed before bindPgeView ties the indicator to the pager
        // with one dot per ad.
        dot1V.removeAllViews();
        dot1V.setDotSize(IUtil.dip2px(context, 1));
        dot1V.setCheckBg(R.drawable.dot_page_light_f,
                R.drawable.dot_page_light_n);
        dot1V.bindPgeView(page, data.size());
        // With a single ad the dots are hidden; the timer still runs and keeps reselecting page 0
        // without animation.
        if (data.size() == 1) {
            dot1V.setVisibility(View.GONE);
        }
    }

    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The states are the ViewPager scroll states: 0 idle, 1 dragging, 2 settling. All
            // pending messages are removed first, so a restart replaces the pending tick and the
            // 3000 ms wait begins again.
            switch (state) {
                case 0://什么都没做。 静置
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessageDelayed(0, 3000);
                    }
                    break;
                // While the user drags, the timer is cancelled and is not rescheduled until the
                // pager settles or goes idle.
                case 1:// 开始滑动
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    break;
                case 2:// 松手后滑向目标页
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessageDelayed(0, 3000);
                    }
                    break;
            }
        }
    };

    /**
     * Drives the auto-advance: message 0 moves to the next page and posts itself again, so the
     * loop runs until release() or a drag removes the pending message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int pagerCount = viewList.size();
                    int currentItem = page.getCurrentItem();
                    int next = currentItem + 1;
                    // Past the last page it wraps to 0; with 3 pages and page 2 showing, next is
                    // 3, which exceeds 2 and becomes 0.
                    if (next > pagerCount - 1) {
                        next = 0;
                    }
                    // The wrap back to the first page jumps without animation, while forward steps
                    // scroll smoothly.
                    if (next == 0) {
                        page.setCurrentItem(next, false);
                    } else {
                        page.setCurrentItem(next);
                    }
                    sendEmptyMessageDelayed(0, 3000);
                    break;
            }
        }
    };


    /**
     * Call when the view is done: it removes every pending timer message and nulls the Handler,
     * after which the listener's null checks skip all rescheduling.
     */
    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
