/*
 * Shows a full-width carousel of ads for the bound item's place, with a title line and page dots
 * under it. bindView sizes the pager, asks the ad service for the place's ads, and rebuilds the
 * carousel when the result arrives. Each ad becomes one FrescoImageView in topImages, and
 * HorizontalPagerAdapter hands those same views to the ViewPager. A Handler moves to the next page
 * every 3000 ms and requeues itself. The page-change listener pauses that timer while the user
 * drags and restarts it when the drag ends. Tapping an image opens the link of the PicItem stored
 * in its tag.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.PicItem;
import net.duohuo.magappx.common.view.PageDotView;
import net.duohuo.magappx.info.model.InfoHeadItem;

public class InfoHeadDataView extends DataView<InfoHeadItem> implements View.OnClickListener {

    /**
     * Message code for the auto-scroll step; it is the only message code the handler acts on.
     */
    private static final int IMG = 0;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.dot1s)
    PageDotView dot1V;
    @BindView(R.id.dot2s)
    PageDotView dot2V;
    @BindView(butterknife.R.id.title)
    TextView titleV;
    @BindView(R.id.style1)
    View style1V;
    @BindView(R.id.pic_slide_item)
    View picSlideItemV;
    LayoutInflater inflater;    //布局填充器
    /**
     * Holds one view per ad, in ad order. The adapter returns these instances as pages, so this
     * list must be filled before setAdapter is called.
     */
    private ArrayList<FrescoImageView> topImages = new ArrayList<>();
    private HorizontalPagerAdapter adapter = new HorizontalPagerAdapter();
    private List<PicItem> picItems;
    /**
     * Only a user drag sets this flag, so the settle and idle events from the timer's own page
     * changes never restart the timer.
     */
    private boolean isDragging;//判断图片是否正在拖动
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case IMG:
                    // The index wraps at the end: with 3 pages and current item 2, (2 + 1) % 3 =
                    // 0, and the pager jumps back to page 0 without animation instead of scrolling
                    // back across every page.
                    int index = (viewPager.getCurrentItem() + 1) % topImages.size();
                    if (index == 0) {
                        viewPager.setCurrentItem(index, false);
                    } else {
                        viewPager.setCurrentItem(index);
                    }
                    // The handler requeues itself, which keeps the carousel turning until
                    // removeCallbacksAndMessages clears the queue.
                    handler.sendEmptyMessageDelayed(IMG, 3000);
                    break;
            }
        }
    };
    /**
     * Every bind sets this to true, which shows style1V and uses dot2V. It is read again inside
     * the async result to choose which dot view to bind.
     */
    private Boolean isTitleShow;
    /**
     * Guards addListener so that binding again does not stack a second page-change listener on the
     * same pager.
     */
    private boolean listenerAdded;

    public InfoHeadDataView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context); //实例化填充器
        //头文件
        setView(inflater.inflate(R.layout.pic_slide_layout, null));
    }

    @Override
    public void bindView(InfoHeadItem data) {
        // Despite its name, isData is true when data is null; the whole block is then hidden and
        // no request is made.
        boolean isData = data == null;
        picSlideItemV.setVisibility(isData ? View.GONE : View.VISIBLE);
        if (isData) {
            return;
        }
        RelativeLayout.LayoutParams viewParam = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        isTitleShow = true;
        style1V.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        dot1V.setVisibility(isTitleShow ? View.GONE : View.VISIBLE);
        // The pager height keeps a 32:14 ratio to the screen width. For example, a 1080 px width
        // gives 1080 / 32 * 14 = 472.5, truncated to 472.
        viewParam.height = (int) (IUtil.getDisplayWidth() / 32.0f * 14);
        viewPager.setLayoutParams(viewParam);
        // The ads are fetched by the item's place with no progress indicator. Everything below in
        // onResult runs only after the response arrives.
        Net net = Net.url("https://app.example/mag/operative/v1/ad/listNotEndByPlace");
        net.param("place", data.getPlace());
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                picSlideItemV.setVisibility(result.success() ? View.VISIBLE : View.GONE);
                if (!result.success()) {
                    return;
                }
                picItems = JSON.parseArray(result.getList().toJSONString(), PicItem.class);
                // picResultStatus is true when the parsed list is null or empty; in that case the
                // block is hidden and the existing pages stay as they are.
                Boolean picResultStatus = !(picItems != null && picItems.size() != 0);
                picSlideItemV.setVisibility(!picResultStatus ? View.VISIBLE : View.GONE);
                if (picResultStatus) {
                    return;
                }
                topImages.clear();
                // The first title comes from getShowTitle. Later page changes set the title from
                // getTitle in onPageSelected.
                titleV.setText(picItems.get(0).getShowTitle());
                for (int i = 0; i < picItems.size(); i++) {
                    FrescoImageView image = new FrescoImageView(context);
                    topImages.add(image);
                    List<PicItem.PicArrBean> picArr = picItems.get(i).getPicArr();
                    boolean picArrStatus = picArr == null || picArr.size() == 0;
                    /*图片列表为空时跳过加载，保留空白页*/
                    if (picArrStatus) {
                        // Only this ad's image load is skipped; the page stays so the adapter,
                        // auto-scroll and dots are still set up below.
                        continue;
                    }
                    // Only the first picture of each ad is shown. The tag lets onClick recover the
                    // ad, so only images that got a picture respond to taps.
                    image.loadView(picArr.get(0).getUrl(), R.color.image_def);
                    image.setOnClickListener(InfoHeadDataView.this);
                    image.setTag(picItems.get(i));
                }
                // Drops any views past the ad count. i-- offsets the index shift that remove(i)
                // causes.
                for (int i = picItems.size(); i < topImages.size(); i++) {
                    topImages.remove(i);
                    i--;
                }
                // The adapter is set again after topImages is refilled, which makes the pager
                // rebuild its pages from the new list.
                viewPager.setAdapter(adapter);
                // Auto-scroll runs only with two or more ads. Queued steps are cleared first so
                // that repeated binds do not run parallel timers.
                if (picItems.size() > 1) {
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(IMG, 3000);
                }
                // Both dot views are emptied before the selected one is rebound to the new ad
                // count.
                dot1V.removeAllViews();
                dot2V.removeAllViews();
                if (isTitleShow) {
                    dot2V.setDotSize(IUtil.dip2px(context, 1));
                    dot2V.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
                    dot2V.bindPgeView(viewPager, picItems.size());
                } else {
                    dot1V.setDotSize(IUtil.dip2px(context, 1));
                    dot1V.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
                    dot1V.bindPgeView(viewPager, picItems.size());
                }
            }
        });
        // The page-change listener is added only on the first bind.
        addListener();
    }


    private void addListener() {
        if (listenerAdded) {
            return;
        }
        listenerAdded = true;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // picItems stays null until the first successful result, so page events before
                // that are ignored.
                if (picItems == null) {
                    return;
                }
                /*position在data范围内时才设置标题*/
                if (i < picItems.size()) {
                    titleV.setText(picItems.get(i).getTitle());
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                switch (i) {
                    // A drag cancels the pending step so the timer cannot move the page while the
                    // user holds it.
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        isDragging = true;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        // The timer restarts 3000 ms after a user drag is released, from whichever
                        // page the drag lands on.
                        if (isDragging) {
                            isDragging = false;
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                                handler.sendEmptyMessageDelayed(IMG, 3000);
                            }
                        }
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Handles a drag that goes straight to idle without settling, so the timer
                        // still restarts.
                        if (isDragging) {
                            isDragging = false;
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                                handler.sendEmptyMessageDelayed(IMG, 3000);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        //跳转到详情页
        PicItem picItem = (PicItem) v.getTag();
        UrlScheme.toUrl(context, picItem.getLink());
    }

    /**
     * Lets the owner stop the auto-scroll, for example when the view goes away, since the handler
     * otherwise keeps requeuing itself.
     */
    public void removeAllMsg() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    class HorizontalPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            //data为空返回0 时候运行到此处空指针异常解决
            return topImages == null ? 0 : topImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            // Each page object is its own view, as returned by instantiateItem, so identity is the
            // match.
            return arg0 == arg1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page reuses the view prebuilt for that position rather than inflating a new one;
            // FIT_XY stretches the image to the pager's fixed 32:14 size.
            ImageView iv = topImages.get(position);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the view from the container leaves it in topImages, so it can be added
            // again when the page comes back.
            container.removeView((View) object);

        }

    }

}
