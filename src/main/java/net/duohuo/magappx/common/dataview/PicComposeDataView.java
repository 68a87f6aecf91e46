/*
 * Renders one NewPicCompseModel as a block with an optional text or picture title, and then either
 * a grid of up to four pictures (style 1) or an auto-advancing carousel beside two small pictures.
 * bindView sets the viewPager and adapter fields, and the Handler reads both: each IMG message
 * moves the carousel one page and posts the next message 3 s later. The adapter reports the
 * picture count times LOOPER_COUNT pages and maps each page back with a modulo, so swiping seems
 * endless. Auto-advance stops while the user drags and when the host pauses or is destroyed;
 * PicObserver restarts it on resume, and it also restarts after a drag.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;

import com.nineoldandroids.animation.ArgbEvaluator;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.NewPicCompseModel;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.view.PageDotView;

public class PicComposeDataView extends DataView<NewPicCompseModel> {


    @BindView(R.id.titlelayout)
    View titlelayout;

    @BindView(R.id.pictitle)
    FrescoImageView pictitle;

    @BindView(R.id.title)
    TextView titleV;

    @BindView(R.id.more_text)
    TextView moreTextV;

    @BindView(R.id.more_icon)
    ImageView more_icon;

    @BindView(R.id.title_text_box)
    View title_text_box;

    /**
     * Spacer whose width bindView sets to around_padding in dp; ov1 and ov2 get the same value as
     * their height.
     */
    @BindView(R.id.hv)
    View hv;

    @BindView(R.id.ov1)
    View ov1;

    @BindView(R.id.ov2)
    View ov2;

    @BindView(R.id.viewpager_right)
    ViewPager rightPager;

    @BindView(R.id.viewpager_left)
    ViewPager leftPager;

    @BindView(R.id.normal_dot)
    PageDotView normalDot;

    @BindView(R.id.normal_dot2)
    PageDotView normalDot2;

    /**
     * Slots in pic1 to pic4 order. The grid style fills them from items by index, while the
     * carousel style uses indices 1 and 3, or 0 and 2, as its two small pictures.
     */
    @BindViews({R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4})
    FrescoImageView[] pics;


    /**
     * 普通轮播
     */
    ViewPager viewPager;

    /**
     * PagerAdapter
     */
    PagerAdapter adapter;


    /**
     * Set only while a user drag is in progress, so page changes made in code never restart the
     * timer.
     */
    private boolean isDragging;
    private boolean isRemove;
    /**
     * Multiplier for the virtual page count; 3 big pictures give 150000 pages.
     */
    private int LOOPER_COUNT = 50000;

    public PicComposeDataView(Context context) {
        super(context);

        setView(LayoutInflater.from(context).inflate(R.layout.dataview_new_pic_compose,null));


        // The title picture keeps a 355:40 shape over the display width minus 20dp; at 1080px and
        // density 3 that is (1080 - 60) * 40 / 355 = 114 px.
        pictitle.getLayoutParams().height = (IUtil.getDisplayWidth() - IUtil.dip2px(context,20)) * 40 /355;

        PicObserver observer = new PicObserver();
        // Each new instance adds its own observer to the host activity; a context that is neither
        // MagBaseActivity nor FragmentActivity fails the cast with ClassCastException.
        if (context instanceof MagBaseActivity){
            ((MagBaseActivity)context).getLifecycle().addObserver(observer);
        }else {
            ((FragmentActivity)context).getLifecycle().addObserver(observer);
        }

    }

    @Override
    public void bindView(final NewPicCompseModel model) {
        titlelayout.setVisibility(model.isTitle_show()?View.VISIBLE:View.GONE);
        moreTextV.setVisibility(model.isMore_show()?View.VISIBLE:View.GONE);
        more_icon.setVisibility(model.isMore_show()?View.VISIBLE:View.GONE);


        moreTextV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(),model.getMore_link());
            }
        });

        more_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(),model.getMore_link());
            }
        });

        pictitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title picture links to the more page only when the more controls are shown.
                if (model.isMore_show()){
                    UrlScheme.toUrl(getContext(),model.getMore_link());
                }
            }
        });

        // 文字标题
        if ("1".equals(model.getTitle_type())){
            titleV.setText(model.getTitle());
            // title_color "1" means dark text with a grey more icon; any other value, including
            // null, gives white.
            titleV.setTextColor(ContextCompat.getColor(getContext(),"1".equals(model.getTitle_color())?R.color.grey_dark:R.color.white));
            moreTextV.setTextColor(ContextCompat.getColor(getContext(),"1".equals(model.getTitle_color())?R.color.grey_light:R.color.white));
            more_icon.setImageResource("1".equals(model.getTitle_color())?R.drawable.pic_navi_grey_more_icon:R.drawable.pic_navi_white_more_icon);
            title_text_box.setVisibility(View.VISIBLE);
            pictitle.setVisibility(View.GONE);
        }else {
            pictitle.loadView(model.getTitle_pic(),R.color.image_def);
            title_text_box.setVisibility(View.GONE);
            pictitle.setVisibility(View.VISIBLE);
        }

        hv.getLayoutParams().width = IUtil.dip2px(getContext(),model.getAround_padding());
        ov1.getLayoutParams().height = IUtil.dip2px(getContext(),model.getAround_padding());
        ov2.getLayoutParams().height = IUtil.dip2px(getContext(),model.getAround_padding());

        // Both carousel layouts start hidden on every bind, because a reused view may still show
        // the one chosen by an earlier model.
        leftPager.setVisibility(View.GONE);
        rightPager.setVisibility(View.GONE);
        normalDot.setVisibility(View.GONE);
        normalDot2.setVisibility(View.GONE);

        // While viewPager is null, pending or resumed IMG messages return early, so the grid style
        // never auto-advances.
        viewPager = null;


        if (model.getStyle() == 1){
            // 每排4小图

            // 图片高度
            int h = (int) (((IUtil.getDisplayWidth() - IUtil.dip2px(getContext(),20 + model.getAround_padding())) / 2) / string2floatRatio(model.getPic_ratio(),0.72f));

            // h is half the width left after 20 + around_padding dp, divided by pic_ratio (0.72 if
            // it does not parse); at 1080px, density 3 and padding 10 that is (1080 - 90) / 2 =
            // 495, then 495 / 0.72 = 687 px.
            for (int i = 0; i < pics.length; i++) {

                pics[i].getLayoutParams().height = h;

                if (model.isCorner()){
                    PicSetUitl.assemblyPicWithRadius(pics[i]);
                }

                // Slots beyond the item count keep their size but are hidden and lose their
                // click listener.
                if (i < model.getItems().size()){
                    final int finalI = i;
                    pics[i].setVisibility(View.VISIBLE);
                    pics[i].loadView(model.getItems().get(i).getPic(), R.color.image_def);
                    pics[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlScheme.toUrl(getContext(),model.getItems().get(finalI).getLink());
                        }
                    });

                }else {
                    pics[i].setVisibility(View.INVISIBLE);
                    pics[i].setOnClickListener(null);
                }


            }



        }else {
            // 有轮播和两个小图

            // 轮播图高
            int bh = (int) (((IUtil.getDisplayWidth() - IUtil.dip2px(getContext(),20 + model.getAround_padding())) / 2) / string2floatRatio(model.getBig_pic_ratio(),1.5f));
            // 小图高
            int smallH = (bh - IUtil.dip2px(getContext(),model.getAround_padding())) / 2;


            // bh uses the same half width divided by big_pic_ratio (1.5 if it does not parse).
            // Each small picture gets half of bh minus one padding gap, so the two stacked
            // pictures plus the gap match the carousel height; with a half width of 495 and
            // padding of 30 px, bh = 330 and smallH = 150.
            FrescoImageView small1,small2;
            PageDotView dotView;

            normalDot.setVisibility(View.GONE);
            normalDot2.setVisibility(View.GONE);

            // big_pic_type "2" puts the carousel in the left pager and the small pictures in slots
            // 1 and 3; any other value uses the right pager and slots 0 and 2, each with its own
            // dot view.
            if ("2".equals(model.getBig_pic_type())){
                // 左右分屏 轮播图在左
                viewPager = leftPager;
                small1 = pics[1];
                small2 = pics[3];
                dotView = normalDot;
            }else {
                // 左右分屏 轮播图在右
                viewPager = rightPager;
                small1 = pics[0];
                small2 = pics[2];
                dotView = normalDot2;
            }

            if (model.isCorner()){
                PicSetUitl.assemblyPicWithRadius(small1);
                PicSetUitl.assemblyPicWithRadius(small2);
            }

            small1.getLayoutParams().height = smallH;
            small2.getLayoutParams().height= smallH;
            small1.setVisibility(View.VISIBLE);
            small2.setVisibility(View.VISIBLE);

            viewPager.getLayoutParams().height = bh;

            viewPager.setVisibility(View.VISIBLE);

            // The small pictures take items 0 and 1, so items needs at least two entries or get
            // throws IndexOutOfBoundsException.
            small1.loadView(model.getItems().get(0).getPic(),R.color.image_def);
            small1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(getContext(),model.getItems().get(0).getLink());
                }
            });

            small2.loadView(model.getItems().get(1).getPic(),R.color.image_def);
            small2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(getContext(),model.getItems().get(1).getLink());
                }
            });

            // A new adapter is made on each bind and kept in the field the Handler reads for its
            // page count.
            viewPager.setAdapter(adapter = new HorizontalPagerAdapter());



            // With a single big picture the adapter has only page 0, so no timer starts here.
            if (model.getBig_pics().size() > 1){
                viewPager.setCurrentItem(getStartItem());
                startMsg();
            }


            // The listeners of an earlier bind are removed first, so a reused pager holds only
            // this one and the dots' below.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                private ArgbEvaluator evaluator = new ArgbEvaluator();

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                    // A drag cancels the pending advance. The first settling or idle state after
                    // it clears isDragging and starts a full 3 s delay, so the state that follows
                    // does not restart the timer a second time.
                    switch (state){
                        case ViewPager.SCROLL_STATE_DRAGGING:
                            removeAllMsg();
                            isDragging = true;
                            break;
                        case ViewPager.SCROLL_STATE_IDLE:
                            if (isDragging ){
                                isDragging = false;
                                startMsg();
                            }
                            break;
                        case ViewPager.SCROLL_STATE_SETTLING:
                            if (isDragging ){
                                isDragging = false;
                                startMsg();
                            }
                            break;
                    }

                }

            });


            dotView.setVisibility(View.VISIBLE);
            dotView.setDotSize(IUtil.dip2px(context,2));
            // The dots get the real picture count, not the adapter's virtual count.
            dotView.bindPgeView(viewPager,getData().getBig_pics().size());



        }





    }

    public class PicObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause(){
            removeAllMsg();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestory(){
            removeAllMsg();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume(){
            // This also runs when the grid style is bound; the Handler then returns early because
            // viewPager is null.
            startMsg();

        }
    }


    class HorizontalPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // 4 big pictures give 200000 pages, while one picture gives a single page and so no
            // looping.
            return getRealCount() == 1 ? 1 : getRealCount() * LOOPER_COUNT;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View view = LayoutInflater.from(context).inflate(R.layout.dataview_new_pic_compose_item, null);
            final FrescoImageView imageView = (FrescoImageView) view.findViewById(R.id.pic);
            if (getData().isCorner()){
                PicSetUitl.assemblyPicWithRadius(imageView);
            }
            imageView.loadView(getData().getBig_pics().get(getRealPosition(position)).getPic(), R.color.image_def);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The virtual position is mapped again at tap time, against the big_pics of
                    // the current data.
                    UrlScheme.toUrl(getContext(),getData().getBig_pics().get(getRealPosition(position)).getLink());

                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }


    /**
     * 获取真实的数量
     *
     * @return
     */
    public int getRealCount() {
        return getData().getBig_pics().size();
    }


    /**
     * 根据当前的position 获取 真实的position
     *
     * @param position
     * @return
     */
    public int getRealPosition(int position) {
        // Maps a virtual page to a picture index; for example, page 100003 with 4 pictures is
        // picture 3. An empty big_pics list makes the modulo throw ArithmeticException.
        return position % getData().getBig_pics().size();
    }


    /**
     * Because LOOPER_COUNT is even, count * LOOPER_COUNT / 2 is already a multiple of count, so
     * the first branch returns; 3 pictures give 75000, which getRealPosition maps to picture 0.
     */
    private int getStartItem() {
        int currentItem = getRealCount() * LOOPER_COUNT / 2;
        if (currentItem % getRealCount() == 0) {
            return currentItem;
        } else {  //不是整数倍则循环到整数倍
            while (currentItem % getRealCount() != 0) {
                currentItem++;
            }
            return currentItem;
        }
    }


    /**
     * Any parse failure, including a null string, returns defRatio.
     */
    public float string2floatRatio(String floadRatio,float defRatio){
        float value;
        try {
            value = Float.parseFloat(floadRatio);
        }catch (Exception e){
            value = defRatio;
        }

        return value;
    }

    private static final int IMG = 0;


    public void startMsg() {
        if (handler != null && !isRemove) {
            // Pending messages are removed first, so repeated calls leave exactly one advance
            // scheduled 3 s ahead.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(IMG,3000);
        }
    }

    //移除handler消息
    public void removeAllMsg() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Each IMG message reposts itself, so the loop runs until removeAllMsg drops the next message.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == IMG){
                if (viewPager==null){
                    return;
                }

                int currPos = viewPager.getCurrentItem();
                int nextPos = currPos + 1;
                // 已到达最后一个轮播数，从第一个开始
                if (nextPos == adapter.getCount()) {
                    viewPager.setCurrentItem(0,false);
                } else {
                    viewPager.setCurrentItem(nextPos);
                }
                handler.sendEmptyMessageDelayed(IMG,3000);
            }

        }
    };
}
