/*
 * Shows a looping image carousel for a SlideCombinationBean, with an optional weather panel or a
 * notice flipper above it, and plays a muted preview video over the current page on Wi-Fi.
 * bindView sizes the pager, applies the title style and top module, then bindPic installs the
 * adapter, jumps to the middle of a very long virtual page range and starts the Handler that
 * advances pages. A page change listener fills titles on selection, moves the one shared video
 * container into the current page when scrolling stops, and pauses auto-advance while the user
 * drags. A lifecycle observer registered in the constructor pauses, resumes and releases the
 * flipper, the advance messages and the single AliPlayer.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.nineoldandroids.animation.ArgbEvaluator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.SlideCombinationBean;
import net.duohuo.magappx.common.util.NetWorkType;
import net.duohuo.magappx.common.view.PageDotView;
import net.duohuo.magappx.index.IndexFragment;
import net.duohuo.magappx.video.FullScreenVideoActivity;

public class SlideCombinationDataView extends DataView<SlideCombinationBean> {


    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.bottom_title)
    TextView bottom_title;
    @BindView(R.id.bottom_title_layout)
    View bottom_title_layout;
    @BindView(R.id.normal_layout)
    View normal_layout;

    @BindView(R.id.normal_title)
    TextView titleV;
    @BindView(R.id.bottom_title_pic)
    FrescoImageView bottom_title_pic;
    @BindView(R.id.more_text)
    TextView moreTextV;
    @BindView(R.id.more_arrow)
    ImageView moreArrowV;

    @BindView(R.id.bottom_des)
    TextView bottom_des;
    @BindView(R.id.more)
    View moreV;
    @BindView(R.id.adline)
    ViewFlipper adline;//新闻公告

    @BindView(R.id.weatherlayout)
    View weatherlayout;
    @BindView(R.id.weathericon)
    FrescoImageView weathericonV;

    @BindView(R.id.temp)
    TextView tempV;
    @BindView(R.id.weather)
    TextView weatherV;
    @BindView(R.id.temperature)
    TextView temperatureV;
    @BindView(R.id.unit)
    TextView unitV;
    @BindView(R.id.normal_dot)
    PageDotView normalDot;
    /**
     * When true, startMsg schedules nothing and onPageSelected skips updating titles and the mute
     * state.
     */
    private boolean isRemove;
    /**
     * Items shown by the carousel; replaced only when bindView receives a non-empty list.
     * getRealPosition divides by its size, so page positions are only mapped once it holds at
     * least one item.
     */
    private List<SlideCombinationBean.Item> picItems = new ArrayList<>();
    /**
     * Multiplier for the virtual page count that makes the carousel look endless: 4 items give
     * 200000 pages, and paging starts near the middle so both directions have room.
     */
    private int LOOPER_COUNT = 50000;

    IndexFragment indexFragment;

    public void setIndexFragment(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    /**
     * Creates one page view per virtual position; positions are mapped back to picItems with
     * getRealPosition, so page 7 of 3 items shows item 1.
     */
    class HorizontalPagerAdapter extends PagerAdapter {
        private View mCurrentView;

        @Override
        public int getCount() {
            // A single item gets exactly one page, so it neither loops nor wraps; with 3 items the
            // pager reports 150000 pages, and with no items 0.
            return getRealCount() == 1 ? 1 : getRealCount() * LOOPER_COUNT;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A fresh view is inflated for every instantiated position; destroyItem simply removes
            // it, so nothing is recycled.
            View view = LayoutInflater.from(context).inflate(R.layout.item_slide_combination, null);
            FrescoImageView pic = view.findViewById(R.id.pic);
            // 绑定图片
            List<SlideCombinationBean.Item.PicArrDTO> picArrDTOS = picItems.get(getRealPosition(position)).getPicArr();
            pic.loadView(picArrDTOS.get(0).getUrl(), R.color.image_def);
            // Title style 2 puts a title strip below the picture, so only the two top corners are
            // rounded to 8dp; every other case rounds all four corners.
            if (getData().isPic_title_show()) {//有展示标题
                if (getData().title_show_style == 2) {//底部展示风格 图片
                    pic.getRoundingParams().setCornersRadii(IUtil.dip2px(getContext(), 8), IUtil.dip2px(getContext(), 8), 0, 0);
                } else {
                    pic.getRoundingParams().setCornersRadius(IUtil.dip2px(getContext(), 8));
                }
            } else {//无标题
                pic.getRoundingParams().setCornersRadius(IUtil.dip2px(getContext(), 8));
            }
            // The video icon shows only when the item is not upload type 1 and the device is not
            // on Wi-Fi; on Wi-Fi the idle scroll handler plays the video in place instead.
            view.findViewById(R.id.video_icon).setVisibility(picItems.get(getRealPosition(position)).getUploadType() == 1 || NetWorkType.getNetWorkType(getContext()) == NetWorkType.NETWORKWIFI ? View.GONE : View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delegates to the outer onClick, which looks up the item from the pager's
                    // current item rather than this page's position.
                    SlideCombinationDataView.this.onClick();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Remembers the view the pager currently treats as primary; getPrimaryItem returns it.
            mCurrentView = (View) object;
            LogUtil.i("zmhwtt", "postion: " + position);
        }

        public View getPrimaryItem() {
            return mCurrentView;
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

    private HorizontalPagerAdapter adapter = new HorizontalPagerAdapter();
    /**
     * Each IMG message advances one page; at the last virtual page it jumps back to page 0 without
     * animation. Example: with 150000 pages and current item 149999, item becomes 150000, equal to
     * the count, so the pager resets to 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == IMG) {
                LogUtil.i("zmhwtt", "handle:" + viewPager.getCurrentItem() + SlideCombinationDataView.this.toString());
                int item = viewPager.getCurrentItem();
                item++;
                if (item == adapter.getCount()) {
                    viewPager.setCurrentItem(0, false);
                } else {
                    viewPager.setCurrentItem(item);
                }
                // Clearing the queue before re-sending keeps a single pending advance, so later
                // pages follow every 8 s, whereas startMsg schedules the first one after 3 s.
                handler.removeCallbacksAndMessages(null);
                handler.removeMessages(IMG);
                handler.sendEmptyMessageDelayed(IMG, 8000);
            }
        }
    };
    private static final int IMG = 0;
    int currentPosition = 0;
    LayoutInflater inflater;
    @BindView(R.id.tvlayout)
    View tvlayout;
    /**
     * Available pager width: display width minus 24dp, used by bindView to derive the pager height
     * from the bean's sw/sh ratio.
     */
    int width;
    @BindView(R.id.mute)
    ImageView muteV;
    /**
     * One player serves every page; it is re-pointed at the current item's first video each time
     * scrolling goes idle on a page that has one.
     */
    AliPlayer aliPlayer;

    TextureView textureView;

    public SlideCombinationDataView(Context context) {
        super(context);
        // The root view must be set before the TextureView lookup and the uses of adline and
        // tvlayout below.
        View rootView = inflater.from(context).inflate(R.layout.dataview_slide_combination, null);
        setView(rootView);
        inflater = LayoutInflater.from(context);
        // Detaching clears pending advance messages so the handler does not keep paging a view
        // that left the window.
        getRootView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacksAndMessages(null);
                handler.removeMessages(IMG);
            }
        });

        // Ties flipping, auto-advance and playback to the host activity; the context must be a
        // FragmentActivity, because any context that is not a MagBaseActivity is cast to one.
        RollingObserver rollingObserver = new RollingObserver();
        if (context instanceof MagBaseActivity) {
            ((MagBaseActivity) context).getLifecycle().addObserver(rollingObserver);
        } else {
            ((FragmentActivity) context).getLifecycle().addObserver(rollingObserver);
        }
        adline.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        adline.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
        width = IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 24);
        aliPlayer = AliPlayerFactory.createAliPlayer(context);
        aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        // Once prepared, playback starts muted; tvlayout was hidden when the video was attached
        // and is revealed 500 ms later, so the page image stays visible until then.
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                aliPlayer.setMute(true);
                aliPlayer.start();//播放视频
                textureView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvlayout.setVisibility(View.VISIBLE);
                    }
                }, 500);
            }
        });
        //计划播放完回调
        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Playback stops at the end instead of looping; the next idle scroll on a video
                // page prepares it again.
                aliPlayer.stop();
            }
        });
        textureView = getRootView().findViewById(R.id.tv);
        // Routes the TextureView's surface to the player: a new Surface when available, a size
        // notification on change and a null surface on destroy.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                aliPlayer.setSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                aliPlayer.surfaceChanged();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                aliPlayer.setSurface(null);
                // Per the TextureView contract, returning false leaves releasing the
                // SurfaceTexture to the app rather than the view.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }


    @Override
    public void bindView(SlideCombinationBean data) {
        // Clips the video container to an 8dp rounded rectangle, matching the rounded page images
        // it overlays.
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            final int round12 = IUtil.dip2px(getContext(), 8);

            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom(),round12);
            }
        };
        tvlayout.setOutlineProvider(viewOutlineProvider);
        tvlayout.setClipToOutline(true);
        // Color 1 switches the weather texts and the more link to white; other values leave the
        // current colors as they are.
        if (data.getColor() == 1) {
            tempV.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            weatherV.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            temperatureV.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            unitV.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            moreTextV.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            moreArrowV.setImageResource(R.drawable.circle_info_arrow_right_white);
        }
        // Falls back to 180dp when sw cannot be parsed as a float. Example: on a 1080 px wide
        // screen at density 3, width is 1080 - 72 = 1008, and sw 16 with sh 9 gives 1008 / 16 * 9
        // = 567 px.
        int height = IUtil.dip2px(getContext(), 180);
        try {
            height = (int) (width / Float.parseFloat("" + data.getSw()) * data.getSh());//屏幕的比例
        } catch (Exception e) {

        }
        viewPager.getLayoutParams().height = height;
        // Style 2 shows the bottom title strip and hides the overlaid title; other styles overlay
        // the title on a gradient; without titles both are hidden and the background stays
        // transparent.
        if (data.isPic_title_show()) {//有标题时
            if (data.title_show_style == 2) {
                bottom_title_layout.setVisibility(View.VISIBLE);
                bottom_title_pic.setVisibility(View.VISIBLE);
                normal_layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                titleV.setVisibility(View.INVISIBLE);
            } else {
                bottom_title_layout.setVisibility(View.GONE);
                bottom_title_pic.setVisibility(View.GONE);
                normal_layout.setBackgroundResource(R.drawable.bg_gradient_slide_combination);
                titleV.setVisibility(View.VISIBLE);
            }
        } else {//无标题
            bottom_title_layout.setVisibility(View.GONE);
            bottom_title_pic.setVisibility(View.GONE);
            normal_layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            titleV.setVisibility(View.INVISIBLE);
        }
        // Top module "3" hides both panels, "2" shows weather, "1" shows notices; any other value
        // leaves their visibility unchanged.
        if ("3".equals(data.getTopModule())) {
            weatherlayout.setVisibility(View.GONE);
            adline.setVisibility(View.GONE);
        } else if ("2".equals(data.getTopModule())) {
            weatherlayout.setVisibility(View.VISIBLE);
            adline.setVisibility(View.GONE);
            weathericonV.loadView(data.weatherInfo.getIcon(), R.color.image_def);
            tempV.setText(data.weatherInfo.getTemp_v2());
            weatherV.setText(data.weatherInfo.getWeather());
            temperatureV.setText(data.weatherInfo.getTemperature_low() + "~" + data.weatherInfo.getTemperature_high() + "°C");
            moreV.setVisibility(data.isMore_show() ? View.VISIBLE : View.GONE);
            moreTextV.setText(data.getGuide_jump_des());
            moreV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlScheme.toUrl(getContext(), data.getMore_link());
                }
            });
        } else if ("1".equals(data.getTopModule())) {
            weatherlayout.setVisibility(View.GONE);
            adline.setVisibility(View.VISIBLE);
            notice_content = data.notice_content;
            // Each flipper page holds two notices, so the page count rounds up: 5 notices give 3
            // pages, and the third shows only notice index 4.
            int count = (notice_content.size() + 1) / 2;
            // cached item views are re-added below, so detach them from a previous bind first
            adline.removeAllViews();
            for (int i = 0; i < count; i++) {
                View view;
                // Views from earlier binds are reused by index and only missing ones are inflated,
                // so itemViews never shrinks.
                if (itemViews.size() > i) {
                    view = itemViews.get(i);
                } else {
                    view = inflater.inflate(R.layout.item_weather_notice, null);
                    itemViews.add(view);
                }
                TextView first_notice_v = view.findViewById(R.id.first_notice);
                TextView second_notice_v = view.findViewById(R.id.second_notice);
                ImageView second_dot_v = view.findViewById(R.id.second_dot);
                ImageView first_dot_v = view.findViewById(R.id.first_dot);
                if (data.getColor() == 1) {//浅色
                    first_notice_v.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    second_notice_v.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    first_dot_v.setImageResource(R.drawable.dot_page_light_f);
                    second_dot_v.setImageResource(R.drawable.dot_page_light_f);
                }
                first_notice_v.setText(SafeJsonUtil.getString(notice_content, "" + i * 2));
                int second_index = i * 2 + 1;
                // Hides the second line and its dot when the notice count is odd and this is the
                // last page.
                if (second_index >= notice_content.size()) {//无第二条
                    second_notice_v.setVisibility(View.INVISIBLE);
                    second_dot_v.setVisibility(View.INVISIBLE);
                } else {
                    second_notice_v.setText(SafeJsonUtil.getString(notice_content, "" + second_index));
                    second_notice_v.setVisibility(View.VISIBLE);
                    second_dot_v.setVisibility(View.VISIBLE);
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UrlScheme.toUrl(getContext(), data.getLink());
                    }
                });
                adline.addView(view);
            }
            // Flipping is only needed for two or more pages, which happens exactly when there are
            // more than 2 notices, the same test onResume uses.
            if (count > 1) {
                adline.startFlipping();
            }
        }
        // The page change listener is added only on the first bind.
        addListener();
        // An empty or missing list keeps the previously bound items and pager untouched.
        if (data.getPicItems() != null && data.getPicItems().size() > 0) {
            picItems = data.getPicItems();
            bindPic();
            setDot(data);
        }
    }

    /**
     * The dot indicator counts real items, not the virtual pages.
     */
    private void setDot(SlideCombinationBean data) {
        normalDot.setDotSize(IUtil.dip2px(context, 1));
        normalDot.setCheckBg(R.drawable.dot_page_link_f, R.drawable.dot_page_light_f);
        normalDot.bindPgeView(viewPager, picItems.size());
    }

    /**
     * Guards against stacking one more page listener on every rebind.
     */
    private void addListener() {
        if (listenerAdded) {
            return;
        }
        listenerAdded = true;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private ArgbEvaluator evaluator = new ArgbEvaluator();

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps currentPosition on the last scrolled page so the idle handler can find
                // which page settled.
                currentPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                // Also runs when bindPic jumps to the start item, which is how titles get filled
                // for multi-item carousels.
                currentPosition = position;
                if (isRemove) {
                    return;
                }
                if ((picItems == null) || (getRealPosition(position) > picItems.size())) {

                } else {
                    SlideCombinationBean.Item item = picItems.get(getRealPosition(position));
                    bottom_title.setText(item.getTitle());
                    titleV.setText(item.getTitle());
                    bottom_des.setText(item.getDes());
                    bottom_title_pic.loadView(item.getTitlePic(), R.color.image_def);
                    setIndexFragmentTop();
                    // Each newly selected page starts muted, with the mute icon reset to match.
                    muteV.setImageResource(R.drawable.slide_combination_mute_icon);
                    aliPlayer.setMute(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        LogUtil.i("zmhzm", "SCROLL_STATE_IDLE postion: " + currentPosition);
                        // When scrolling stops on a page whose item has videos and the device is
                        // on Wi-Fi, the shared video container is moved into that page, hidden,
                        // and the player is prepared; the prepared listener then starts playback
                        // and reveals it.
                        ViewGroup view = (ViewGroup) getCurrentView(viewPager);
                        SlideCombinationBean.Item item = picItems.get(getRealPosition(currentPosition));
                        if (view != null && item.getVideo_arr() != null && item.getVideo_arr().size() > 0 &&
                                NetWorkType.getNetWorkType(getContext()) == NetWorkType.NETWORKWIFI) {
                            LogUtil.i("zmhzm", "has View : " + currentPosition);
                            // 添加视频轨道
                            ViewParent parent = tvlayout.getParent();
                            if (parent != null) {
                                ((ViewGroup) parent).removeView(tvlayout);
                            }
                            view.addView(tvlayout);
                            tvlayout.setVisibility(View.GONE);
                            UrlSource urlSource = new UrlSource();
                            urlSource.setUri(item.getVideo_arr().get(0));
                            aliPlayer.setDataSource(urlSource);
                            aliPlayer.prepare();

                        } else {
                            LogUtil.i("zmhzm", "no View : " + currentPosition);
                        }
                        // Dragging cancels auto-advance; whichever of settling or idle comes first
                        // afterwards restarts it with the 3 s delay, and clearing isDragging stops
                        // the second from restarting it again.
                        if (isDragging) {
                            isDragging = false;
                            startMsg();
                        }
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        removeAllMsg();
                        isDragging = true;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        if (isDragging) {
                            isDragging = false;
                            startMsg();
                        }
                        break;
                }
            }

        });
    }

    /**
     * Finds the child view showing the pager's current item by reading the private position field
     * of ViewPager.LayoutParams through reflection and skipping decor views. Returns null when no
     * child matches or the reflection fails, which the idle handler treats as no page to play in.
     */
    private View getCurrentView(ViewPager mViewPager) {
        try {
            final int currentItem = mViewPager.getCurrentItem();
            for (int i = 0; i < mViewPager.getChildCount(); i++) {
                final View child = mViewPager.getChildAt(i);
                final ViewPager.LayoutParams layoutParams = (ViewPager.LayoutParams) child.getLayoutParams();
                Field f = layoutParams.getClass().getDeclaredField("position");
                f.setAccessible(true);
                int position = (Integer) f.get(layoutParams);
                if (!layoutParams.isDecor && currentItem == position) {
                    return child;
                }
            }
        } catch (NoSuchFieldException e) {

        } catch (IllegalArgumentException e) {

        } catch (IllegalAccessException e) {

        }
        return null;
    }

    /**
     * Only pushes the current item's first picture and theme color to the index fragment as its
     * top background when this view's fragment is the one the index fragment currently shows.
     */
    public void setIndexFragmentTop() {
        if (indexFragment != null) {
            if (getFragment() == null || getFragment() != indexFragment.getCurrentFragment()) {
                return;
            }
            SlideCombinationBean.Item item = picItems.get(getRealPosition(viewPager.getCurrentItem()));
            indexFragment.setSlideCombinationBg(true, item.getPicArr().get(0).getUrl(), item.getPicThemeColor());
        }
    }

    /**
     * With several items the pager jumps to the middle start item and auto-advance begins; with
     * one item there is no looping or auto-advance, so the titles and mute state are filled here
     * directly.
     */
    public void bindPic() {
        viewPager.setAdapter(adapter);
        setIndexFragmentTop();
        if (picItems.size() > 1) {
            viewPager.setCurrentItem(getStartItem());
            startMsg();
        } else if (picItems.size() == 1) {
            viewPager.setCurrentItem(0);
            SlideCombinationBean.Item item = picItems.get(0);
            bottom_title.setText(item.getTitle());
            titleV.setText(item.getTitle());
            bottom_des.setText(item.getDes());
            bottom_title_pic.loadView(item.getTitlePic(), R.color.image_def);
            muteV.setImageResource(R.drawable.slide_combination_mute_icon);
            aliPlayer.setMute(true);
        }
    }

    /**
     * Starts at the middle of the virtual range, moved forward to the next multiple of the real
     * count so the first shown page is item 0. With LOOPER_COUNT at 50000 the middle is realCount
     * * 25000, already a multiple: 3 items give 75000.
     */
    private int getStartItem() {
        int startItem = getRealCount() * LOOPER_COUNT / 2;
        if (startItem % getRealCount() == 0) {
            return startItem;
        } else {
            // 向后取到最近的第1页位置
            while (startItem % getRealCount() != 0) {
                startItem = startItem + 1;
            }
            return startItem;
        }
    }


    public int getRealCount() {
        return picItems == null ? 0 : picItems.size();
    }

    /**
     * Maps a virtual page to an item index: with 3 items, page 75004 maps to item 1.
     */
    public int getRealPosition(int position) {
        return position % picItems.size();
    }

    /**
     * Replaces any pending advance with one due in 3 s; handleMessage keeps the chain going at 8 s
     * intervals.
     */
    public void startMsg() {
        LogUtil.i("zmhwtt", "startMsg: " + this.toString());
        if (handler != null && !isRemove) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(IMG, 3000);
        }
    }

    public void removeAllMsg() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Notices from the last bind, kept so onResume can decide whether flipping should restart.
     */
    JSONArray notice_content;
    private boolean isDragging;
    private boolean listenerAdded;
    /**
     * Cached flipper pages, reused by index across binds.
     */
    List<View> itemViews = new ArrayList<>();

    /**
     * Upload type 1 opens the item link and types 3 and 4 open its video URL through UrlScheme;
     * any other type opens the full-screen video player, but only when the item has both a video
     * and a picture.
     */
    @OnClick(R.id.pic)
    public void onClick() {
        SlideCombinationBean.Item item = picItems.get(getRealPosition(viewPager.getCurrentItem()));
        if (item.getUploadType() == 1) {//跳转外链
            UrlScheme.toUrl(getContext(), item.getLink());
        } else if (item.getUploadType() == 3 || item.getUploadType() == 4) {//内部外链
            UrlScheme.toUrl(getContext(), item.getVideoUrl());
        } else {//视频
            if (item.getVideo_arr().size() > 0 && item.getPicArr().size() > 0) {
                Intent intent = new Intent(getContext(), FullScreenVideoActivity.class);
                intent.putExtra("videourl", item.getVideo_arr().get(0));
                intent.putExtra("picurl", item.getPicArr().get(0).getUrl());
                getContext().startActivity(intent);

            }
        }

    }


    /**
     * Registered once in the constructor; pause stops flipping, auto-advance and playback, resume
     * restarts them, and destroy releases the player.
     */
    public class RollingObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            adline.stopFlipping();
            removeAllMsg();
            aliPlayer.pause();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // More than 2 notices means at least two flipper pages, matching the start condition
            // in bindView.
            if (getData() != null && notice_content != null && notice_content.size() > 2) {
                adline.startFlipping();
            }
            startMsg();
            aliPlayer.start();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestory() {
            removeAllMsg();
            adline.stopFlipping();
            aliPlayer.release();
        }
    }
}
