/*
 * Shows a horizontally paging picture banner whose items come either with the bound PicSlideItem
 * or from a cached network request by place. bindView picks padding, page margin and pager height
 * from the show type and style, and chooses which title and dot areas appear. It then fills the
 * ViewPager through an inner adapter that repeats the list many times, so paging appears endless.
 * A Handler advances one page every three seconds; dragging, pausing or destroying the host stops
 * it, and the end of a drag or a resume restarts it.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.nineoldandroids.animation.ArgbEvaluator;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.LoopTransformer;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.PicItem;
import net.duohuo.magappx.common.dataview.model.PicSlideItem;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.UmengEventUtil;
import net.duohuo.magappx.common.view.PageDotView;
import net.duohuo.magappx.common.view.popup.AdTagClosePopupWindow;

public class PicSlideColorDataView extends DataView<PicSlideItem> implements View.OnClickListener {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.dot1s)
    PageDotView dot1V;
    @BindView(R.id.dot2s)
    PageDotView dot2V;
    @BindView(R.id.dot3s)
    PageDotView dot3V;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.bottom_view)
    View bottomViewV;
    @BindView(R.id.style1)
    View styleOutsideV;
    @BindView(R.id.style_inner)
    ViewGroup styleInnerV;
    @BindView(R.id.pic_slide_item)
    View picSlideItemV;
    @BindView(R.id.title_inner)
    TextView titleInnerV;
    @BindView(R.id.normal_dot)
    PageDotView normalDot;
    @BindView(R.id.style_inner3)
    View styleLnner3V;
    /**
     * Show type read from the data; "2" and "3" select padded layouts with neighbouring pages in
     * view, and any other value the full-width layout. The adapter reads it again for every page
     * it builds.
     */
    String showTypeSelect;
    /**
     * Copied from the data in bindView. The adapter draws per-page titles only when it is true,
     * and type "2" uses it to choose between those titles and the third dot row.
     */
    boolean titleShow;
    private List<PicItem> picItems = new ArrayList<>();
    /**
     * Multiplier for the adapter's page count when there are two or more items; for example, 3
     * items give 150000 virtual pages.
     */
    private int LOOPER_COUNT = 50000;
    /**
     * One adapter instance, reused on every bind; it reads picItems directly, so replacing that
     * list changes what new pages show.
     */
    private HorizontalPagerAdapter adapter = new HorizontalPagerAdapter();
    //是否正在滑动
    private boolean isDragging;
    LayoutInflater inflater;
    //是否已退出
    private boolean isRemove;
    private boolean listenerAdded;

    public PicSlideColorDataView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pic_slide_layout, null);
        setView(view);

        // Ties autoplay to the host lifecycle. Any context that is not a MagBaseActivity is cast
        // to FragmentActivity to reach its lifecycle.
        PicObserver picObserver = new PicObserver();
        if(context instanceof MagBaseActivity){
            ((MagBaseActivity)context).getLifecycle().addObserver(picObserver);
        }else {
            ((FragmentActivity)context).getLifecycle().addObserver(picObserver);
        }
    }


    @Override
    public void bindView(PicSlideItem data) {
        picSlideItemV.setVisibility(data == null ? View.GONE : View.VISIBLE);
        if (data == null) {
            return;
        }
        showTypeSelect = data.getShowTypeSelect();
        // Both spacer views are reset first, so that a rebind with another show type does not
        // leave them visible.
        topView.setVisibility(View.GONE);
        bottomViewV.setVisibility(View.GONE);
        int width = IUtil.getDisplayWidth();
        if ("3".equals(showTypeSelect)) {
            int padding = IUtil.dip2px(context, 20);
            viewPager.setPadding(padding, 0, padding, 0);
            viewPager.setPageTransformer(false, new LoopTransformer());
            // A negative 12dp margin pulls neighbouring pages closer so that they overlap, while
            // the 20dp side padding keeps part of them on screen.
            int leftMargin = (int) -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            viewPager.setPageMargin(leftMargin);
            topView.setVisibility(View.VISIBLE);
            bottomViewV.setVisibility(View.VISIBLE);
            // The page width is what the padding leaves. At 3x density, for example, 1080 - 2*60 =
            // 960px, and setViewStyle turns this into a height.
            width = width - padding * 2;
        }
        if ("2".equals(showTypeSelect)) {
            int padding = IUtil.dip2px(context, 15);
            viewPager.setPadding(padding, 0, padding, 0);
            viewPager.setPageMargin(IUtil.dip2px(context, 15));
            topView.setVisibility(View.VISIBLE);
            bottomViewV.setVisibility(View.VISIBLE);
            width = width - padding * 2;
        }

        setViewStyle(data, width);

        // When the outside flag is absent, only the outer title area follows titleShow. Otherwise
        // "true" selects the outer area and "false" the inner one, and any other string hides
        // both.
        if (data.getTitle_show_outside() == null) {
            styleOutsideV.setVisibility(data.getTitleShow() ? View.VISIBLE : View.GONE);
        } else {
            styleOutsideV.setVisibility(("true".equals(data.getTitle_show_outside()) && data.getTitleShow()) ? View.VISIBLE : View.GONE);
            styleInnerV.setVisibility(("false".equals(data.getTitle_show_outside()) && data.getTitleShow()) ? View.VISIBLE : View.GONE);
        }
        titleShow = data.getTitleShow();
        addListener();
        // Items bundled with the data are used directly. Otherwise they are fetched by place, and
        // the titles, pages and dots are filled when the response arrives.
        if (data.getPicItems() == null || data.getPicItems().size() <= 0) {
            toNet(data);
        } else {
            picItems = data.getPicItems();
            titleV.setText(picItems.get(0).getTitle());
            titleInnerV.setText(picItems.get(0).getTitle());
            bindPic();
            setDot(data);
        }
    }

    /**
     * Sets the pager height as a fixed ratio of the page width for the show type and style. For
     * the default type, width 1080 with style 1 gives 1080*7/16 = 472px (integer division).
     */
    public void setViewStyle(PicSlideItem data, int width) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        if ("3".equals(showTypeSelect)) {
            switch (data.getStyle()) {
                case 1:
                    layoutParams.height = width * 156 / 328;
                    break;
                case 2:
                    layoutParams.height = width * 111 / 328;
                    break;
                case 3:
                    layoutParams.height = width * 68 / 328;
                    break;
                case 5:
                    // Style 5 takes its ratio from the data's sh/sw values, falling back to
                    // 156/328 when they cannot be read as integers.
                    layoutParams.height = width * SafeJsonUtil.getInteger(data.getSh(), 156) / SafeJsonUtil.getInteger(data.getSw(), 328);
                    break;
                default:
                    layoutParams.height = width * 156 / 328;
                    break;
            }
        } else if ("2".equals(showTypeSelect)) {
            switch (data.getStyle()) {
                case 1:
                    layoutParams.height = width * 164 / 345;
                    break;
                case 2:
                    layoutParams.height = width * 117 / 345;
                    break;
                case 3:
                    layoutParams.height = width * 67 / 345;
                    break;
                case 5:
                    layoutParams.height = width * SafeJsonUtil.getInteger(data.getSh(), 164) / SafeJsonUtil.getInteger(data.getSw(), 345);
                    break;
                default:
                    layoutParams.height = width * 164 / 345;
                    break;
            }
        } else {
            switch (data.getStyle()) {
                case 1:
                    layoutParams.height = width * 7 / 16;
                    break;
                case 2:
                    layoutParams.height = width * 5 / 16;
                    break;
                case 3:
                    layoutParams.height = width * 3 / 16;
                    break;
                case 5:
                    layoutParams.height = width * SafeJsonUtil.getInteger(data.getSh(), 7) / SafeJsonUtil.getInteger(data.getSw(), 16);
                    break;
                default:
                    layoutParams.height = width * 7 / 16;
                    break;
            }
        }
        viewPager.setLayoutParams(layoutParams);
    }

    /**
     * Fetches the banner items for the data's place, without a progress dialog and with caching
     * enabled. The whole banner is hidden when the request fails or returns no items.
     */
    private void toNet(PicSlideItem data) {
        Net net = Net.url("https://app.example/mag/operative/v1/ad/listNotEndByPlace");
        net.param("place", data.getPlace());
        net.showProgress(false);
        net.cache();
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                picSlideItemV.setVisibility(result.success() ? View.VISIBLE : View.GONE);
                if (!result.success()) {
                    return;
                }
                // Converts the response list to PicItem objects with fastjson, replacing any
                // earlier list that the adapter reads.
                picItems = JSON.parseArray(result.getList().toJSONString(), PicItem.class);
                boolean isCanceled = picItems==null || picItems.size() == 0 ? true : false;
                picSlideItemV.setVisibility(isCanceled ? View.GONE : View.VISIBLE);
                if (isCanceled) {
                    return;
                }
                titleV.setText(picItems.get(0).getTitle());
                titleInnerV.setText(picItems.get(0).getTitle());
                bindPic();
                setDot(data);
            }
        });
    }

    public void bindPic() {
        //设置适配器
        viewPager.setAdapter(adapter);
        // Only lists with more than one item jump to a middle page and autoplay. A single item
        // stays on page 0 with no timer, which also keeps getStartItem from taking a modulo by
        // zero.
        if (picItems.size() > 1) {
            viewPager.setCurrentItem(getStartItem());
            startMsg();
        }
    }

    // 起始位置取中间附近且为实际数量的整数倍
    private int getStartItem() {
        // count*50000/2 equals count*25000, already a multiple of count; for example, 4 items
        // start at 100000, which maps to index 0.
        int startItem = getRealCount() * LOOPER_COUNT / 2;
        if (startItem % getRealCount() == 0) {
            return startItem;
        }
        while (startItem % getRealCount() != 0) {
            startItem++;
        }
        return startItem;
    }

    /**
     * 获得实际长度
     */
    public int getRealCount() {
        return picItems == null ? 0 : picItems.size();
    }

    /**
     * Clears all four dot rows before binding, so that repeated binds do not stack indicators.
     * dot2V serves the outer title area, dot1V the inner one, and normalDot is used when neither
     * title area shows.
     */
    private void setDot(PicSlideItem data) {
        dot1V.removeAllViews();
        dot2V.removeAllViews();
        normalDot.removeAllViews();
        dot3V.removeAllViews();
        if ("true".equals(data.getTitle_show_outside()) || data.getTitle_show_outside() == null) {
            dot2V.setDotSize(IUtil.dip2px(context, 1f));
            dot2V.bindPgeView(viewPager, picItems.size());
            dot2V.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
        } else {
            dot1V.setDotSize(IUtil.dip2px(context, 1f));
            dot1V.bindPgeView(viewPager, picItems.size());
        }
        // This runs after bindView has set the title areas' visibility, so the check sees this
        // bind's choice.
        if (styleInnerV.getVisibility() == View.GONE && styleOutsideV.getVisibility() == View.GONE) {
            normalDot.setDotSize(IUtil.dip2px(context, 1f));
            normalDot.bindPgeView(viewPager, picItems.size());
        } else {
            normalDot.setVisibility(View.GONE);
        }

        //全品做特殊处理
        if ("2".equals(data.getShowTypeSelect())) {
            styleOutsideV.setVisibility(View.GONE);
            normalDot.setVisibility(View.GONE);
            styleInnerV.setVisibility(View.GONE);
            if (titleShow) {
                styleLnner3V.setVisibility(View.GONE);
            } else {
                styleLnner3V.setVisibility(View.VISIBLE);
                dot3V.setDotSize(IUtil.dip2px(context, 1f));
                dot3V.bindPgeView(viewPager, picItems.size());
            }
        }
        if ("3".equals(data.getShowTypeSelect())) {
            styleOutsideV.setVisibility(View.GONE);
            styleInnerV.setVisibility(View.GONE);
            normalDot.setVisibility(View.GONE);
        }
    }

    /**
     * The guard matters because bindView can run more than once on the same view, and each extra
     * listener would update titles and restart the timer again.
     */
    private void addListener() {
        // The listener is added only on the first bindView call.
        if (listenerAdded) {
            return;
        }
        listenerAdded = true;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            private ArgbEvaluator evaluator = new ArgbEvaluator();

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (isRemove) {
                    return;
                }
                if (picItems == null || getRealPosition(position) > picItems.size()) {
                    return;
                }
                // Maps the virtual page back to a list index, so both title views follow the
                // picture on screen.
                PicItem datas = picItems.get(getRealPosition(position));
                titleV.setText(datas.getTitle());
                titleInnerV.setText(datas.getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag stops autoplay. The first settling or idle state after that drag restarts
                // the three-second timer, and the isDragging flag keeps the restart to once per
                // drag.
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        //页面正在滑动
                        removeAllMsg();
                        isDragging = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        /**
                         * 页面处理空闲状态
                         * 分两类
                         *  1.页面滑动 -> 空闲
                         *  2.页面切换 -> 空闲
                         */
                        if (isDragging) {
                            // 页面滑动 -> 空闲
                            isDragging = false;
                            startMsg();
                        }
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        if (isDragging) {
                            //页面切换 -> 空闲
                            isDragging = false;
                            startMsg();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 由循环位置取模得到实际位置
     */
    public int getRealPosition(int position) {
        // The list must be non-empty. For example, position 100001 with 4 items gives index 1.
        return position % picItems.size();
    }

    @Override
    public void onClick(View view) {
        // The tag is the PicItem set on the image in instantiateItem. The link is opened through
        // the app's URL scheme handling, and an event is reported with flag false.
        final PicItem tag = (PicItem) view.getTag();
        UrlScheme.toUrl(context, tag.getLink());
        UmengEventUtil.uploadEvent(false,getContext(), tag.um_event);
    }

    class HorizontalPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // 0 items give 0 pages, 1 item gives 1 page, and n items give n*LOOPER_COUNT virtual
            // pages that all map back by modulo.
            return getRealCount() == 1 ? 1 : getRealCount() * LOOPER_COUNT;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.pic_slide_color_dataview_item, null);
            FrescoImageView imageView = view.findViewById(R.id.pic);
            TextView title = view.findViewById(R.id.title);
            // Any exception while filling the page is swallowed, so the view is still added to the
            // container and the pager keeps its page count.
            try {
                if ("3".equals(showTypeSelect) || "2".equals(showTypeSelect)) {
                    // Types "2" and "3" round the image corners by 7dp and can overlay the title
                    // on a dark gradient rising from the bottom with the same radius.
                    imageView.asCircle(IUtil.dip2px(context, 7));
                    if (titleShow) {
                        title.setText(picItems.get(getRealPosition(position)).getTitle());
                        title.setVisibility(View.VISIBLE);
                        ShapeUtil.shapeRectShadow(title, "#b3000000", "#00000000",IUtil.dip2px(context, 7), GradientDrawable.Orientation.BOTTOM_TOP);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                } else {
                    title.setVisibility(View.GONE);
                }
                imageView.loadView(picItems.get(getRealPosition(position)).getPicArr().get(0).getUrl(), R.color.image_def);
                // An event is reported with flag true each time a page is built, so rebuilding a
                // page reports that item again.
                UmengEventUtil.uploadEvent(true,getContext(), picItems.get(getRealPosition(position)).um_event);
                imageView.setOnClickListener(PicSlideColorDataView.this);
                imageView.setTag(picItems.get(getRealPosition(position)));
                ImageView ad_tag = view.findViewById(R.id.ad_tag);
                AdTagClosePopupWindow.setAdTag(ad_tag, picItems.get(getRealPosition(position)).showLabel, picItems.get(getRealPosition(position)).isCanclose, new AdTagClosePopupWindow.AdClosecallback() {
                    @Override
                    public void callback() {
                    }
                });
            } catch (Exception e) {
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
    private static final int IMG = 0;

    /**
     * Each IMG message moves the pager one page forward and then schedules the next message, so a
     * single message keeps autoplay running until the queue is cleared.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == IMG) {
                int currentItem = viewPager.getCurrentItem();
                currentItem ++;
                // When the step would reach the virtual end, the pager jumps to page 0 without
                // animation.
                if (currentItem == adapter.getCount()) {
                    viewPager.setCurrentItem(0, false);
                } else {
                    viewPager.setCurrentItem(currentItem);
                }
                handler.sendEmptyMessageDelayed(IMG, 3000);
            }
        }
    };

    // 开始轮播
    public void startMsg() {
        if (handler != null && !isRemove) {
            // Pending messages are cleared first, so repeated calls leave exactly one three-second
            // tick chain.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(IMG,3000);
        }
    }

    // 移除消息
    public void removeAllMsg(){
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Pause and destroy stop the timer so that it does not run in the background; resume restarts
     * it unless isRemove is set.
     */
    public class PicObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            removeAllMsg();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestory() {
            removeAllMsg();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            startMsg();
        }
    }
}
