/*
 * A list item that shows a picture combination in one of two layouts. Style 1 lays out up to four
 * equal pictures. Any other style pairs an auto-scrolling pager of big pictures with two smaller
 * pictures stacked beside it. bindView() resets both layouts, then sets up one of them. The pager
 * loops by reporting a very large page count and mapping each position back through a modulo. A
 * Handler advances it every 3 seconds, pauses while the user drags, and PicObserver stops or
 * restarts it with the lifecycle.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import net.duohuo.magappx.common.dataview.model.NewPicCombinationBean;
import net.duohuo.magappx.common.dataview.model.NewPicCompseModel;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.view.PageDotView;

public class NewPicCombinationDataView extends DataView<NewPicCombinationBean>{

    @BindViews({R.id.pic1,R.id.pic2, R.id.pic3,R.id.pic4})
    FrescoImageView[] pics;

    @BindView(R.id.viewpager_right)
    ViewPager rightPager;

    @BindView(R.id.viewpager_left)
    ViewPager leftPager;

    @BindView(R.id.normal_dot)
    PageDotView normalDot;

    @BindView(R.id.normal_dot2)
    PageDotView normalDot2;

    TitleMoreDataView titleMoreDataView;

    public NewPicCombinationDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_new_pic_combnation, null));
        titleMoreDataView = new TitleMoreDataView(context, getRootView().findViewById(R.id.title_more_box));
    }

    /**
     * viewPager is the pager chosen by the current bind, or null in style 1. The Handler reads it,
     * together with adapter, on each tick and skips the tick while it is null.
     */
    PagerAdapter adapter;
    ViewPager viewPager;

    @Override
    public void bindView(NewPicCombinationBean model) {
        titleMoreDataView.setData(new TitleMoreItem(model.getTitle(), model.getMore_link(), model.getGuide_jump_des(), model.isMore_show(), model.isTitle_show(), false));
        leftPager.setVisibility(View.GONE);
        rightPager.setVisibility(View.GONE);
        normalDot.setVisibility(View.GONE);
        normalDot2.setVisibility(View.GONE);
        viewPager = null;
        // Each column is half of what remains of the screen after 36 dp. For example, at 1080 px
        // and density 3: (1080 − 108) / 2 = 486 px.
        int width = (IUtil.getDisplayWidth()-IUtil.dip2px(getContext(),36))/2;
        if(model.getStyle()==1){
            // The height comes from the width divided by pic_ratio, falling back to 0.72 when the
            // string does not parse. For example, 486 / 0.72 = 675 px.
            int height = (int) (width/
                    string2floatRatio(model.getPic_ratio(),
                            0.72f));
            for (int i = 0; i < pics.length; i++) {
                pics[i].getLayoutParams().height = height;
                if(model.isCorner()){
                    PicSetUitl.assemblyPicWithRadius(pics[i]);
                }
                // Pictures beyond the item count keep their size but are hidden and lose their
                // listener.
                if(model.getItems()!=null && i<model.getItems().size()){
                    final int finalI = i;
                    pics[i].setVisibility(View.VISIBLE);
                    pics[i].loadView(model.getItems().get(i).getPic(),R.color.image_def);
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
            return;
        }
        // The big picture's height uses big_pic_ratio with a fallback of 1.5. Each small picture
        // takes half of that height minus a 12 dp gap, so the two stack to the big picture's
        // height. For example, 486 / 1.5 = 324, and (324 − 36) / 2 = 144 px at density 3.
        int height = (int) (width/string2floatRatio(model.getBig_pic_ratio(),
                1.5f));
        int secondH = (height-IUtil.dip2px(getContext(),12))/2;
        normalDot.setVisibility(View.GONE);
        normalDot2.setVisibility(View.GONE);
        FrescoImageView leftPic,rightPic;
        PageDotView pageDotView;
        // Type "2" shows the left pager with the pictures in the second column, pics[1] and
        // pics[3]. Any other value uses the right pager with pics[0] and pics[2], each with its
        // own dot row.
        if("2".equals(model.getBig_pic_type())) {
            viewPager = leftPager;
            leftPic = pics[1];rightPic = pics[3];
            pageDotView  = normalDot;
        }else{
            viewPager = rightPager;
            leftPic = pics[0];rightPic = pics[2];
            pageDotView = normalDot2;
        }

        if(model.isCorner()){
            PicSetUitl.assemblyPicWithRadius(leftPic);
            PicSetUitl.assemblyPicWithRadius(rightPic);
        }

        leftPic.getLayoutParams().height = secondH;
        rightPic.getLayoutParams().height = secondH;
        leftPic.setVisibility(View.VISIBLE);
        rightPic.setVisibility(View.VISIBLE);
        viewPager.getLayoutParams().height = height;

        viewPager.setVisibility(View.VISIBLE);
        // This layout reads items 0 and 1 and the big_pics list without checking their sizes.
        leftPic.loadView(model.getItems().get(0).getPic(),R.color.image_def);
        leftPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(),model.getItems().get(0).getLink());
            }
        });
        rightPic.loadView(model.getItems().get(1).getPic(),R.color.image_def);
        rightPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(),model.getItems().get(1).getLink());
            }
        });
        viewPager.setAdapter(adapter=new HorizontalPagerAdapter());
        // With one big picture the adapter has a single page and no timer is started. With more,
        // the pager starts mid-range, so the user can swipe back a long way.
        if(model.getBig_pics().size()>1){
            viewPager.setCurrentItem(getStartItem());
            startMsg();
        }
        // The listeners of an earlier bind are removed first, so a reused pager holds only this
        // one and the dots' below.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            private ArgbEvaluator evaluator = new ArgbEvaluator();

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            // The states are ViewPager's idle (0), dragging (1) and settling (2). A drag stops the
            // timer. The first idle or settling state after that drag restarts it, so an automatic
            // scroll does not schedule a second timer.
            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case 0://滑动结束
                        if (isDragging) {
                            isDragging = false;
                            startMsg();
                        }
                        break;
                    case 1://开始滑动
                        removeAllMsg();
                        isDragging = true;
                        break;
                    case 2:
                        if (isDragging) {
                            isDragging = false;
                            startMsg();
                        }
                        break;
                }
            }
        });
        pageDotView.setVisibility(View.VISIBLE);
        pageDotView.setDotSize(IUtil.dip2px(context,2));
        pageDotView.bindPgeView(viewPager,getData().getBig_pics().size());

    }

    /**
     * Picks a page near the middle of the looped range that maps to real index 0. For example, 3
     * pictures give 3 × 50000 / 2 = 75000, and 75000 % 3 = 0, so page 75000 shows the first
     * picture.
     */
    private int getStartItem() {
        int currentItem = getRealCount()*LOOPER_COUNT/2;
        if(currentItem%getRealCount()==0){
            return currentItem;
        }
        while (currentItem%getRealCount()!=0){
            currentItem++;
        }
        return currentItem;
    }

    private boolean isDragging,isRemove;

    private static final int IMG = 0;
    /**
     * The loop multiplier: the adapter reports the real count times this value as its page count.
     */
    private int LOOPER_COUNT = 50*1000;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == IMG) {
                if (viewPager == null) {
                    return;
                }
                // Moves one page forward. At the last looped page it jumps to 0 without animation,
                // then schedules the next tick 3 seconds later, so the loop keeps itself going
                // until its messages are removed.
                int currentItem = viewPager.getCurrentItem() + 1;
                if (currentItem == adapter.getCount()) {
                    viewPager.setCurrentItem(0, false);
                } else {
                    viewPager.setCurrentItem(currentItem);
                }
                handler.sendEmptyMessageDelayed(IMG, 3 * 1000);
            }
        }
    };
    public int getRealCount(){
        return getData().getBig_pics().size();
    }
    public int getRealPosition(int position){
        return position%getData().getBig_pics().size();
    }
    /**
     * Returns the fallback v for any parse failure, null or malformed text.
     */
    public float string2floatRatio(String ratio, float v){
        try {
            return Float.parseFloat(ratio);
        }catch (Exception e){
            return v;
        }
    }

    /**
     * Clears any pending tick before posting a new one, so repeated calls never leave two timers
     * running. It does nothing while isRemove is set.
     */
    public void startMsg(){
        if(handler!=null && !isRemove) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(IMG, 3 * 1000);
        }
    }

    public void removeAllMsg(){
        if(handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    class HorizontalPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A single picture gets exactly one page, so it neither scrolls nor loops. Otherwise
            // pages repeat the pictures LOOPER_COUNT times, and getRealPosition maps page p to
            // picture p % count.
            return getRealCount()==1?1:(getRealCount()*LOOPER_COUNT);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.dataview_new_pic_compose_item, null);
            FrescoImageView frescoImageView = (FrescoImageView) itemView.findViewById(R.id.pic);
            if(getData().isCorner()){
                PicSetUitl.assemblyPicWithRadius(frescoImageView);
            }
            // Each page inflates its own item view and resolves its picture and link through the
            // modulo on every call, so it follows the current data.
            frescoImageView.loadView(getData().getBig_pics().get(getRealPosition(position)).getPic(),R.color.image_def);
            frescoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(getContext(),getData().getBig_pics().get(getRealPosition(position)).getLink());
                }
            });
            container.addView(itemView);
            return itemView;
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

    /**
     * Meant to be registered with a Lifecycle: it stops the timer on pause and destroy, and
     * restarts it on resume through startMsg(), which still respects isRemove.
     */
    public class PicObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            removeAllMsg();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestory(){
            removeAllMsg();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume(){
            startMsg();
        }
    }
}
