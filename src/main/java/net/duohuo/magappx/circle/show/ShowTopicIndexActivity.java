/*
 * Shows one topic page: it fetches the topic info for the topicId extra, fills a header data view,
 * the follow icon and the share data, and on the first successful load builds three tabbed
 * fragment pages. The tab strip and pager live either in a bottom sheet or in a container inside
 * the scroll view, and a scroll listener moves them between the two. The listener also switches
 * the top bar, the blur layer and the floating post buttons, and remembers its last choice in the
 * state fields. The click handlers that open the post sheet, the search, the help link or the
 * follow toggle return early until model is loaded, and the share handler waits for share.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.circle.show.dataview.ShowTopicIndexHeadTwoDataView;
import net.duohuo.magappx.circle.show.model.TopicInfo;
import net.duohuo.magappx.circle.show.view.BlurringView;
import net.duohuo.magappx.circle.show.view.MagNestedScrollView;
import net.duohuo.magappx.circle.show.view.ShowTopApplaudFragment;
import net.duohuo.magappx.circle.show.view.ShowTopicNewFragment;
import net.duohuo.magappx.circle.show.view.ViewPagerBottomSheetBehavior;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ShowTopicIndexActivity extends MagBaseActivity {

    @BindView(R.id.total_box)
    View totalBoxV;
    @BindView(R.id.forground)
    ImageView forgroundV;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(com.haodanku.sdk.R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(com.haodanku.sdk.R.id.design_bottom_sheet)
    ViewGroup design_bottom_sheet;
    @BindView(R.id.scroll)
    MagNestedScrollView scrollView;
    @BindView(R.id.botoom_box)
    ViewGroup bottomBox;
    @BindView(com.haodanku.sdk.R.id.layout)
    View layoutV;
    @BindView(R.id.title_box)
    View titleBoxV;
    @BindView(R.id.top_bar)
    RelativeLayout topBarV;
    @BindView(R.id.top_bg)
    FrescoImageView topBgV;
    @BindView(R.id.id_stickynavlayout_indicator)
    MagicIndicator tabBox;
    @BindView(R.id.top_blurring_view)
    BlurringView blurringViewv;
    @BindView(R.id.statue_view)
    View statueViewV;


    @BindView(R.id.navi_action_img)
    ImageView naviActionV;
    @BindView(R.id.navi_back_img)
    ImageView naviBackImgV;
    @BindView(R.id.user_head)
    FrescoImageView userHeadV;
    @BindView(R.id.user_head_2)
    FrescoImageView userHead2V;

    @BindView(net.duohuo.core.R.id.image)
    View imageV;
    @BindView(R.id.floatButton)
    View floatButtonV;
    @BindView(R.id.floatButton_2)
    View floatButton2V;
    @BindView(R.id.topic_participate)
    View topicParticipateV;
    /**
     * Wraps the header layout; it gets the loaded model, fires the countdown callback that reloads
     * the page, and has its background blurred or unblurred as the sheet expands or collapses.
     */
    private ShowTopicIndexHeadTwoDataView showTopicHeadTwoDataView;
/**
 * Controls design_bottom_sheet. The code uses state 3 for expanded and 4 for collapsed, and its
 * peek height drives the scroll maths below.
 */
private ViewPagerBottomSheetBehavior bottomSheetBehavior;

    /**
     * Height of the coordinator, measured in a posted runnable after the first layout, so it stays
     * 0 until then.
     */
    int  screenHeight;


    /**
     * Kept in step with fragments: always three entries in the same order, rebuilt by intview.
     */
    private List<Tab> tabs = new ArrayList<>();
    /**
     * Holds null placeholders that the pager adapter's getItem replaces with the fragment it
     * creates, so each page is built only once.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @BindView(butterknife.R.id.title)
    TextView titleV;

    FragmentStatePagerAdapter pagerAdapter;


    /**
     * Null until the first successful topic load; every handler that reads it checks for null
     * first, or runs only after a handler that did.
     */
    private TopicInfo model;
    @BindView(R.id.navigator_box)
    View navigatorBoxV;

    /**
     * Filled from the launching intent through the Extra annotation and sent as topic_id in every
     * request and fragment argument.
     */
    @Extra
    String topicId = "";
    /**
     * Flipped on each successful load; intview runs only when the flip leaves it true.
     */
    private boolean isFirst;

    /**
     * Built from the response's sharedata object; while it is null the share button does nothing.
     */
    private Share share;
    private String topicTitle;

    private String circleId;
    private String circleTitle;

    /**
     * state, state2 and state3 hold the branch the scroll listener last applied (0 means none
     * yet), so views are changed only when the branch switches, not on every scroll event.
     */
    private int state = 0;
    private int state2 = 0;
    private int state3 = 0;
    private int state4 = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the content is laid out under the status bar and the window paints the
        // bar background itself, which is why a status spacer view and a taller top bar are needed
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        }

        setContentView(R.layout.show_topic_index_activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // The spacer takes the status bar height only when that height lies between 18dp
                // and 50dp; any other value leaves the layout's own height in place.
                ViewGroup.LayoutParams statuelayoutParams = statueViewV.getLayoutParams();
                statuelayoutParams.height = IUtil.getStatusHeight();
                if(statuelayoutParams.height<IUtil.dip2px(getActivity(),50)&&statuelayoutParams.height>IUtil.dip2px(getActivity(),18)){
                    statueViewV.setLayoutParams(statuelayoutParams);
                }
                // The bar is first set to 48dp, which falls inside the 18dp–50dp window, so it
                // always becomes status bar height plus 48dp. For example, a 24dp status bar gives
                // a 72dp bar.
                ViewGroup.LayoutParams layoutParams = topBarV.getLayoutParams();
                layoutParams.height = IUtil.dip2px(this, 48);
                if(layoutParams.height<IUtil.dip2px(getActivity(),50)&&layoutParams.height>IUtil.dip2px(getActivity(),18)){
                    layoutParams.height = IUtil.getStatusHeight() + IUtil.dip2px(this, 48);
                }

                topBarV.setLayoutParams(layoutParams);
            }catch (Exception e){

            }

            statueViewV.setVisibility(View.VISIBLE);
            //版本号大于等于23是透明色，大于19是半透明色

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                statueViewV.setBackgroundColor(Color.parseColor("#00000000"));
            } else {
                statueViewV.setBackgroundColor(Color.parseColor("#22000000"));
            }
        }
        // Rounded backgrounds with the given corner radius and fill colour: a 2dp grey handle, the
        // two floating buttons at 23dp and 25dp, and the 13dp participate pill.
        ShapeUtil.shapeRect(imageV, IUtil.dip2px(this,2),"#D3D3D3");
        ShapeUtil.shapeRect(floatButtonV, IUtil.dip2px(this,23),"#FFFFFF");
        ShapeUtil.shapeRect(topicParticipateV, IUtil.dip2px(this,13),"#F1F2F3");//参与话题
        ShapeUtil.shapeRect(floatButton2V, IUtil.dip2px(this,25),"#FFFFFF");

        // The foreground image holds a frame animation used as a loading indicator. It runs until
        // the first topic response arrives, and init stops and hides it.
        AnimationDrawable animationDrawable = (AnimationDrawable) forgroundV.getDrawable();
        animationDrawable.start();
        // The header data view wraps the included head layout, so it must be built after
        // setContentView.
        showTopicHeadTwoDataView = new ShowTopicIndexHeadTwoDataView(getActivity(), findViewById(R.id.show_topic_head_layout));


        bottomSheetBehavior= ViewPagerBottomSheetBehavior.from(design_bottom_sheet);
        bottomSheetBehavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            // State 3 (expanded) hides the participate pill, shows the floating button variant
            // chosen by is_new_activity_topic ("1" picks floatButton_2), blurs the header and
            // shows the title. State 4 (collapsed) reverses this.
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // 展开
                if (newState == 3) {
                    topicParticipateV.setVisibility(View.GONE);
                    if(model!=null&&"1".equals(model.getIs_new_activity_topic())){
                        floatButton2V.setVisibility(View.VISIBLE);
                        floatButtonV.setVisibility(View.GONE);
                    }else{
                        floatButton2V.setVisibility(View.GONE);
                        floatButtonV.setVisibility(View.VISIBLE);
                    }
                    if(showTopicHeadTwoDataView!=null){
                        showTopicHeadTwoDataView.setBgVague();
                    }
                    titleBoxV.setVisibility(View.VISIBLE);
                }


                // 折叠
                if (newState == 4) {
                    floatButton2V.setVisibility(View.GONE);
                    floatButtonV.setVisibility(View.GONE);
                    titleBoxV.setVisibility(View.GONE);
                    topicParticipateV.setVisibility(View.VISIBLE);
                    if(showTopicHeadTwoDataView!=null){
                        showTopicHeadTwoDataView.setBgUnVague();
                    }
                }


            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

        });
        // Posted so the code runs after layout, when the coordinator has a height. The sheet and
        // bottomBox both become screen height minus the 48dp bar minus the status bar. For
        // example, 2000px minus 144px minus 72px gives 1784px at density 3.
        coordinatorLayout.post(new Runnable() {
            @Override
            public void run() {
                screenHeight = coordinatorLayout.getHeight();
                ViewGroup.LayoutParams params = design_bottom_sheet.getLayoutParams();
                params.height = screenHeight - IUtil.dip2px(getActivity(),48) - IUtil.getStatusHeight();
                design_bottom_sheet.setLayoutParams(params);
                ViewGroup.LayoutParams bottomParams = bottomBox.getLayoutParams();
                bottomParams.height = screenHeight - IUtil.dip2px(getActivity(),48) - IUtil.getStatusHeight();
                bottomBox.setLayoutParams(bottomParams);
            }
        });

        // Both avatar views show the logged-in user's head image, falling back to the default user
        // drawable.
        userHeadV.loadView(Ioc.get(UserPreference.class).head, R.drawable.default_user, true);
        userHead2V.loadView(Ioc.get(UserPreference.class).head, R.drawable.default_user, true);



        // When the header countdown ends, isFirst is forced to true before reloading. The
        // successful result then flips it to false, so the header and icons refresh but the tabs
        // are not rebuilt.
        showTopicHeadTwoDataView.setOnCountdownEndListener(new ShowTopicIndexHeadTwoDataView.OnCountdownEndListener() {
            @Override
            public void end() {
                isFirst = true;
                init();
            }
        });

        // First load; its successful result flips isFirst from false to true and builds the tabs.
        init();

    }
    /**
     * Requests the topic info with no progress dialog and with caching enabled. The result handler
     * stops the loading animation before checking success, so the spinner goes away even on
     * failure or empty data.
     */
    public void init() {
        Net net = Net.url("https://forum.example/mag/circle/v1/Show/topicInfov2");
        net.param("topic_id", topicId);
        net.showProgress(false);
        net.cache();
        net.get(new Task<Result>() {

            @Override
            public void onResult(Result result) {
                AnimationDrawable animationDrawable = (AnimationDrawable) forgroundV.getDrawable();
                animationDrawable.stop();
                forgroundV.setVisibility(View.GONE);

                if (result.success()) {
                    if (result.getData() == null) {
                        return;
                    }
                    String jsonString = result.getData().toJSONString();
                    // From here on, the code uses model without a null check.
                    model =  SafeJsonUtil.parseBean(jsonString, TopicInfo.class);

                    topBgV.loadView(model.getCoverPicTburl(), R.color.image_def);
                    // The blur layer renders from the cover image and stays hidden until the
                    // scroll listener shows it with the top bar.
                    blurringViewv.setBlurredView(topBgV);
                    blurringViewv.setVisibility(View.GONE);
                    // The share data is turned into a chat card for all platforms. Both its chat
                    // and original URLs point at this topic's in-app topicContentList scheme.
                    share = JSON.parseObject(result.getData().getJSONObject("sharedata").toJSONString(), Share.class);
                    share.platforms = "ALL";
                    share.shareType = share.shareChatCard;
                    share.typeText = share.topic;
                    share.toChatUrl = UrlScheme.appcode+"://topicContentList?topic_id="+topicId;
                    share.originalUrl = UrlScheme.appcode+"://topicContentList?topic_id="+topicId;
                    circleTitle = model.getCircleName();//圈子名称
                    circleId = model.getCircleId();//圈子id
                    topicTitle =  model.getName();//话题名称

                    titleV.setText(model.getName());

                    showTopicHeadTwoDataView.setData(model);


                    // Sets the follow icon to match the attention flag in the fresh model.
                    followTopic(model);

                    // Example: the first load goes false to true and builds the pages. A reload
                    // after the countdown goes true to false and skips intview.
                    isFirst = !isFirst;
                    if(isFirst){
                        intview();
                    }

                }
            }
        });

    }



    /**
     * Rebuilds the three tabs, the indicator and the pager, and wires the scroll listener.
     * Clearing both lists first keeps them parallel if this runs again.
     */
    public void intview() {

        fragments.clear();
        tabs.clear();

        // All three tabs share the same link and differ only in their label (newest, earliest,
        // hottest); the pager adapter decides which fragment each tab shows.
        Tab tab = new Tab();
        tab.name = "最新";
        tab.link = getResources().getString(R.string.app_code) + "://forumMultiplelist";
        Tab tab1 = new Tab();
        tab1.name = "最早";
        tab1.link = getResources().getString(R.string.app_code) + "://forumMultiplelist";
        Tab tab2 = new Tab();
        tab2.name = "最热";
        tab2.link = getResources().getString(R.string.app_code) + "://forumMultiplelist";
        tabs.add(tab);
        tabs.add(tab1);
        tabs.add(tab2);
        fragments.add(null);
        fragments.add(null);
        fragments.add(null);


        // A pivot of 0.65 is where the navigator tries to keep the selected title while scrolling.
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at 3, matching the three entries in tabs and the pager's page count.
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title scales between the normal and selected colours as pages change, and
                // tapping it selects its page.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index).name);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_shallow));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // A fixed 20dp by 2dp rounded line in the link colour that slides under the
                // selected title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.link));

                return indicator;
            }
        });
        tabBox.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // Binds the indicator to the pager so swipes move the indicator and the titles follow.
        ViewPagerHelper.bind(tabBox, viewPager);


        // getItem returns the cached fragment if there is one. Otherwise it builds one:
        // topic_style "3" gives a vote fragment on every page; other styles give the
        // newest-content fragment on pages 0 and 1, and on page 2 either the hottest fragment
        // (is_new_activity_topic "1") or the applaud fragment.
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                if (fragments.get(position) != null) {
                    return fragments.get(position);
                } else {

                    Fragment fragmen;
                    if(model!=null&&"3".equals(model.getTopic_style())) {
                        fragmen = new ShowTopicVoteFragment();
                    }else {
                        if (position == 0) {
                            fragmen = new ShowTopicNewFragment();
                        } else if (position == 1) {
                            fragmen = new ShowTopicNewFragment();
                        } else {
                            if(model!=null&&"1".equals(model.getIs_new_activity_topic())){
                                fragmen = new ShowTopicHottestFragmeng();
                            }else{
                                fragmen = new ShowTopApplaudFragment();
                            }
                        }
                    }

                    if (fragmen instanceof BaseFragment) {
                        ((BaseFragment) fragmen).setRefreshable(false);
                    }

                    // Existing arguments are kept and extended. Every page gets refreshable false,
                    // topic_id and its index as a string; only pages 0 and 1 get sort_type, "1"
                    // and "2", which is how the two newest-content pages differ.
                    Bundle args = fragmen.getArguments();
                    if (args == null) {
                        args = new Bundle();
                    }
                    args.putBoolean("refreshable", false);
                    args.putString("topic_id",topicId);
                    args.putString("position",position+"");

                    if(position==0){
                        args.putString("sort_type","1");
                    }else if(position==1){
                        args.putString("sort_type","2");
                    }
                    fragmen.setArguments(args);
                    // Caches the new fragment in the placeholder slot so later calls hand back the
                    // same instance.
                    fragments.set(position, fragmen);
                    return fragments.get(position);
                }
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                try {
                    super.finishUpdate(container);
                } catch (NullPointerException nullPointerException) {
                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager treat every page as changed on a data-set change
                // and re-instantiate it through getItem, which returns the cached fragment.
                return POSITION_NONE;
            }
        };

        viewPager.setAdapter(pagerAdapter);
        // With only three pages, a limit of 3 keeps every page alive once created.
        viewPager.setOffscreenPageLimit(3);

        scrollView.setBottomBox(bottomBox);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Assumed header height at a 375:263 width ratio. For example, a 1080px screen gives
            // 757px, so the top bar appears once scrollY passes 757 − 252 = 505px.
            int height = IUtil.getDisplayWidth() * 263 / 375;

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldx, int oldy) {
                int scrollY = nestedScrollView.getScrollY();

                if (scrollY <= height - height / 3) {
                    if (state3 != 2) {
                        topBarV.setVisibility(View.GONE);
                        titleBoxV.setVisibility(View.GONE);
                        blurringViewv.setVisibility(View.GONE);
                        state3 = 2;
                    }
                } else {
                    if (state3 != 1) {
                        titleBoxV.setVisibility(View.VISIBLE);
                        topBarV.setVisibility(View.VISIBLE);
                        blurringViewv.setVisibility(View.VISIBLE);

                        state3 = 1;
                    }
                }


                // bottomBox's top is where the tab area starts inside the scroll content. result
                // turns positive once the scroll passes that point minus half a screen. For
                // example, with screenHeight 2000 and a top of 1500, that happens past scrollY
                // 500.
                int marginBottom = bottomBox.getTop();
                int result = scrollView.getScrollY() + screenHeight / 2 - marginBottom;
                // The floating button also shows when the gap between bottomBox's top and the
                // screen height exceeds the sheet's peek height, whatever the scroll position.
                if (result > 0 || screenHeight - marginBottom > bottomSheetBehavior.getPeekHeight()) {
                    if (state2 != 2) {
                        if (model != null && "1".equals(model.getIs_new_activity_topic())) {
                            floatButton2V.setVisibility(View.VISIBLE);
                            floatButtonV.setVisibility(View.GONE);
                        } else {
                            floatButton2V.setVisibility(View.GONE);
                            floatButtonV.setVisibility(View.VISIBLE);
                        }
                        topicParticipateV.setVisibility(View.GONE);
                        state2 = 2;
                    }
                } else  {
                    if (state2 != 1) {
                        floatButton2V.setVisibility(View.GONE);
                        floatButtonV.setVisibility(View.GONE);
                        topicParticipateV.setVisibility(View.VISIBLE);
                        state2 = 1;
                    }
                }

                // The threshold is where bottomBox's top rises to the sheet's peek line. For
                // example, with a top of 2500, a peek of 300 and a screen of 2000, it is 800. Past
                // that point the handle, the tab box and the pager move inline into bottomBox and
                // the sheet hides; back above it they return to the sheet.
                if(scrollView.getScrollY() > marginBottom + bottomSheetBehavior.getPeekHeight()-screenHeight){
                    if(state != 1){
                        design_bottom_sheet.setVisibility(View.GONE);
                        moveView(imageV,bottomBox);
                        moveView(totalBoxV,bottomBox);
                        moveView(viewPager,bottomBox);
                        // Collapsing on both switches means the sheet reappears at its peek height
                        // rather than where it was left.
                        bottomSheetBehavior.setState(4);
                        imageV.setVisibility(View.GONE);
                        state = 1;
                    }
                }else{
                    if(state != 2){
                        design_bottom_sheet.setVisibility(View.VISIBLE);
                        bottomSheetBehavior.setState(4);
                        moveView(imageV,design_bottom_sheet);
                        moveView(totalBoxV,design_bottom_sheet);
                        moveView(viewPager,design_bottom_sheet);
                        imageV.setVisibility(View.VISIBLE);
                        state = 2;
                    }
                }
            }
        });


        // After 300ms a scroll to 10 and back to 0 makes the listener run, so the initial
        // placement branches get applied. The handle is then hidden when the whole header fits
        // above the sheet's peek area.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                scrollView.scrollTo(0, 10);
                scrollView.scrollTo(0, 0);
                View view = showTopicHeadTwoDataView.getRootView();
                int topicHeadHeight = view.getHeight();
                if(topicHeadHeight<=screenHeight - IUtil.getStatusHeight() -  bottomSheetBehavior.getPeekHeight()){
                    imageV.setVisibility(View.GONE);
                }

            }
        }, 300);
    }



    /**
     * Builds the post-type sheet: camera, album and text always, plus long article when the
     * topic's openContentText is 1. The switch cases 0 to 3 match the tag strings given to the
     * four items.
     */
    private void setAction() {
        final ActionSheet actionSheet = new ActionSheet(getActivity());
        View camera = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        // The camera item shows the advanced-shooting label and description only when the site
        // flag is "1" and the tab config's video option is set; otherwise the description is
        // hidden.
        if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()) {
            ((TextView) camera.findViewById(R.id.name)).setText(R.string.post_shooting_advanced);
            ((TextView) camera.findViewById(R.id.des)).setText(R.string.post_shooting_advanced_des);
        } else {
            ((TextView) camera.findViewById(R.id.name)).setText(R.string.post_shooting);
            ((TextView) camera.findViewById(R.id.des)).setVisibility(View.GONE);
        }
        View gallery = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) gallery.findViewById(R.id.name)).setText(R.string.post_album);
        ((TextView) gallery.findViewById(R.id.des)).setVisibility(View.GONE);
        View editor = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) editor.findViewById(R.id.name)).setText(R.string.post_text);
        ((TextView) editor.findViewById(R.id.des)).setText(R.string.post_text_des);
        View article = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) article.findViewById(R.id.name)).setText(R.string.post_article);
        ((TextView) article.findViewById(R.id.des)).setText(R.string.post_article_des);
        camera.setOnClickListener(actionSheet);
        camera.setTag("0");
        gallery.setTag("1");
        editor.setTag("2");
        article.setTag("3");
        gallery.setOnClickListener(actionSheet);
        actionSheet.addItemView(camera);
        actionSheet.addItemView(gallery);
        actionSheet.addItemView(editor);
        editor.setOnClickListener(actionSheet);
        // model is non-null here, since setAction is reached only through floatButtonClick, which
        // returns while model is null.
        if (model.getOpenContentText() == 1) {
            actionSheet.addItemView(article);
            article.setOnClickListener(actionSheet);
        }
        actionSheet.show(getActivity());
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer result) {
                // The topic name is wrapped in hash marks for the post editor; for example, Travel
                // becomes #Travel#.
                String circleTopicTitle = "#" + topicTitle + "#";
                switch (result) {
                    case 0:
                        // The camera item opens the post editor in camera-video mode, the album
                        // item in picture-picking mode and the text item plain, each passing
                        // circle and topic. The first uses request code 4099 and the other two
                        // 4102; the article editor opens without a result.
                        UrlSchemeProxy.showPost(getActivity()).addVideoFromCamera(true).circle_id(circleId).circleTitle(circleTitle
                                ).topicTitle(circleTopicTitle).goForResult(4099);
                        break;
                    case 1:
                        UrlSchemeProxy.showPost(getActivity()).addPicFromPick(true).circle_id(circleId).circleTitle(circleTitle).topicTitle(circleTopicTitle).goForResult(4102);
                        break;
                    case 2:
                        UrlSchemeProxy.showPost(getActivity()).circle_id(circleId).circleTitle(circleTitle).topicTitle(circleTopicTitle).goForResult(4102);
                        break;
                    case 3:
                        UrlSchemeProxy.longcontentPost(getActivity()).circleId(circleId).title(circleTitle).topicTitle(circleTopicTitle).go();
                        break;
                    default:
                        break;
                }
            }

        });
    }


    /**
     * Reparents a view by detaching it from its current parent before adding it to the end of the
     * target. A view may have only one parent, so adding it without the detach would throw.
     * Passing the target itself as the view does nothing.
     */
    public void moveView(View view, ViewGroup viewGroup) {
        ViewGroup parent = (ViewGroup) view.getParent();
        //1 自身不处理
        if (view == viewGroup) {
            return;
        }
        //2 先从老爸身上移除
        if (parent != null) {  //之前有父亲
            parent.removeView(view);
        }
        //3 加在目标容器里
        viewGroup.addView(view );

    }




    @OnClick(R.id.navi_back_box)
    public void navbbackBoxClick() {
        finish();
    }

    @OnClick(R.id.navi_search_box)
    public void searchBoxClick() {
        if (model != null) {
            // Opens the in-topic content search for the loaded topic's id.
            UrlSchemeProxy.topicContentSearch(getActivity()).topicId(model.getId()).go();
        }
    }

    @OnClick(R.id.user_box)
    public void userBoxClick() {
        if(model == null){
            return;
        }
        // Runs only after a login; it opens the help link from the model.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlScheme.toUrl(getActivity(),model.getMyHelpLinkV());
            }
        });
    }


    @OnClick(R.id.navi_action_box)
    public void naviActionClick() {
        if (model == null) {
            return;
        }
        // Following shows a confirm dialog before sending the cancel request; not following sends
        // the follow request at once. In both branches the model's flag and the icon flip
        // immediately, and the response is not read.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (model.isAttention()) {
                    Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "是否确认取消关注话题？", new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                Net net = Net.url("https://forum.example/mag/circle/v1/show/cancelAttentionForTopic");
                                net.param("topic_id", topicId);
                                net.get(new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                    }
                                });
                                model.setAttention(!model.isAttention());
                                followTopic(model);
                            }
                        }
                    });
                } else {
                    Net net = Net.url("https://forum.example/mag/circle/v1/show/attentionForTopic");
                    net.param("topic_id", topicId);
                    net.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                        }
                    });
                    model.setAttention(!model.isAttention());
                    followTopic(model);
                }
            }
        });

    }
    /**
     * Picks the followed or the not-followed icon from the model's attention flag.
     */
    public void followTopic(TopicInfo model) {
        if (model.isAttention()) {//已关注
            naviActionV.setImageResource(R.drawable.topic_details_icon_follow_b_f);
        } else {//未关注
            naviActionV.setImageResource(R.drawable.topic_details_icon_follow_n);
        }

    }
    @OnClick(R.id.navi_action_second_box)
    public void naviActionSecondClick() {
        if (share == null) {
            return;
        }
        // Opens the share popup with link sharing and word-of-command options. Sharing a link
        // posts this topic into the circle, and the card option picks between a custom poster and
        // the standard share card.
        final SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
        sharePopWindow.setShare(share);
        sharePopWindow.setTopicStyle();
        sharePopWindow.showShareLink();
        sharePopWindow.showWordOfCommand();

        sharePopWindow.setCallBack(new SharePopWindow.CallBack() {
            @Override
            public void onShareLink() {
                OperationHelper.shareLinkToPost(getActivity(), topicId, "", "", circleId, circleTitle, null, "topic");
            }

            @Override
            public void onCard() {
                if(model == null){
                    return;
                }
                // A custom poster ("1") opens the card activity with the share text, the poster
                // image and this topic's chat URL. Otherwise the shared card is built from the
                // cover, the icon, the name and the activity rules.
                if("1".equals(model.getIsOpenCustomPoster())){
                    Intent intent = new Intent();
                    intent.putExtra("shareUrl",share.url);
                    intent.putExtra("shareDes",share.description);
                    intent.putExtra("sharePic",model.getCustomPoster());
                    intent.putExtra("shareTitle",share.title);
                    intent.putExtra("toChatUrl",UrlScheme.appcode+"://topicContentList?topic_id="+topicId);
                    intent.setClass(getActivity(), ShowTopicShareCardActivity.class);
                    startActivity(intent);
                }else{
                    UrlSchemeProxy.shareCard(getActivity()).topicTag("1").linkUrl(share.url)
                            .topicHeadBgUrl(model.getCoverPicTburl())
                            .topicHeadUrl(model.getIconTburl())
                            .topicTitle(model.getName())
                            .activityRules(model.getActivityRules())
                            .go();
                }

            }


        });
        sharePopWindow.show(getActivity());
    }


    /**
     * The two floating buttons and the participate pill all lead, after login, to the same
     * post-type sheet; which one is visible depends on the sheet and scroll state.
     */
    @OnClick({R.id.floatButton,R.id.floatButton_2,R.id.topic_participate})
    public void floatButtonClick() {
        if(model == null){
            return;
        }
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                setAction();
            }
        });
    }

    @OnClick(R.id.navigator_box)
    public void naviBarClick() {
    }

}
