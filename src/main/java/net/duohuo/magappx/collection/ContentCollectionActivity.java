/*
 * Shows the detail page of a content collection. It fetches the collection's details by id, then
 * fills a header, an enlarged-cover overlay and the subscribe controls from them, and hosts one
 * list fragment in a pager under a sticky header. onCreate wires the views, listeners and a view
 * model keyed by collectionId, then calls init; init runs again after edits, fee or status changes
 * and a successful payment. Sort order and list/grid mode are not applied here: they are pushed
 * into the view model's live values. detailItem holds the last successful response and is read by
 * the share menu, subscribe, cover and user handlers, and status lets finish collapse the enlarged
 * cover before the screen closes.
 */
package net.duohuo.magappx.collection;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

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
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.collection.model.CollectionDetailItem;
import net.duohuo.magappx.collection.viewmodel.ContentCollectionViewModel;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayInfo;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.StickyNavLayout;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.adapter.UserHomeFragmentAdapter;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ContentCollectionActivity extends MagBaseActivity {
    /**
     * Values written into the view model's sort. DESC pairs with sortType false and the
     * reverse-order label that onCreate sets first.
     */
    public static final String ASC = "asc";
    public static final String DESC = "desc";
    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.pic_bg)
    FrescoImageView picBgV;
    @BindView(R.id.blank_statue)
    View blankStatueV;
    @BindView(R.id.navi_title)
    TextView naviTitleV;
    @BindView(R.id.indicator)
    MagicIndicator tabBox;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @Extra(def = "")
    String collectionId;
    @BindView(R.id.collection_name)
    TextView collectionNameV;
    @BindView(R.id.topbox)
    RelativeLayout topboxV;
    @BindView(R.id.sort_text)
    TextView sortTextV;
    @BindView(R.id.read_num)
    TextView readNumV;
    @BindView(R.id.introduce)
    TextView introduceV;
    @BindView(R.id.update_time)
    TextView updateTimeV;
    @BindView(R.id.blank_for_statue)
    View blankForStatueV;
    @BindView(R.id.switch_icon)
    ImageView switchIconV;
    @BindView(R.id.sticky)
    StickyNavLayout stickyNavLayout;
    @BindView(R.id.bg_shade)
    View bgShadeV;
    @BindView(R.id.head_tag)
    FrescoImageView headTagV;
    @BindView(R.id.bid_head_tag)
    FrescoImageView bidHeadTagV;
    ContentCollectionViewModel viewModel;
    @BindView(R.id.subscribe_box)
    View subscribeBoxV;
    @BindView(R.id.subscribe_state)
    TextView subscribeStateV;
    @BindView(R.id.subscribe_state_icon)
    ImageView subscribeStateIconV;
    @BindView(R.id.big_pic_bg)
    FrescoImageView bigPicBgV;
    @BindView(R.id.subscribe_view)
    View subscribeV;
    @BindView(R.id.userlayout)
    View userlayoutV;
    @BindView(R.id.big_icon)
    FrescoImageView bigIconV;
    @BindView(R.id.big_head)
    FrescoImageView bigHeadv;
    @BindView(R.id.big_box)
    View bigBoxV;
    @BindView(R.id.user_name)
    TextView userNameV;
    @BindView(R.id.big_introduce)
    TextView bigIntroduceV;
    @BindView(R.id.content_pay_icon)
    FrescoImageView contentPayIconV;
    @BindView(R.id.id_stickynavlayout_indicator)
    View stickynavlayoutIndicatorV;
    @BindView(R.id.big_creat_time)
    TextView bigCreatTimeV;
    @BindView(R.id.bid_collection_name)
    TextView bidCollectionNameV;
    @BindView(R.id.bid_user_name)
    TextView bidUserNameV;
    /**
     * Resting height of the blurred header background. The delayed runnable in onCreate measures
     * it once; until then it is 0. The pull callbacks size the background relative to it.
     */
    int pigPicHeight;
    /**
     * false means descending and true means ascending. Only sortTextClick flips it, and
     * onActivityResult sends it again after products are added or removed.
     */
    boolean sortType = false;
    /**
     * After onCreate this holds a single ContentCollectionFragment, which the pager adapter shows
     * and onActivityResult reads at index 0.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Null until the first successful detail response, and replaced on each later success. A
     * failed reload leaves the previous value in place.
     */
    private CollectionDetailItem detailItem;
    // 1 while the enlarged cover view is shown
    private int status = 0;

    /**
     * Compared as strings with detailItem.getStatus(). They choose the manage items in the share
     * menu and the subscribe controls shown by updatesuBscribeView.
     */
    private final String TYPE_SERIALIZE = "1";
    private final String TYPE_END = "2";
    private final String TYPE_PAY = "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and above the layout draws behind the status bar, which is why the spacer
        // views and the sticky layout's margin are sized from the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_content_collection);
        setSwipeBackEnable(false);
        try {
            // The spacer takes the status bar height only when that height lies strictly between
            // 18dp and 50dp. Example at density 3: a 72px bar is above 54px and below 150px, so it
            // is applied; any other value leaves the XML height. Exceptions here are swallowed, so
            // setup continues.
            ViewGroup.LayoutParams layoutsParams = blankStatueV.getLayoutParams();
            layoutsParams.height = IUtil.getStatusHeight();
            if(layoutsParams.height < IUtil.dip2px(getActivity(), 50)
                    && layoutsParams.height > IUtil.dip2px(getActivity(), 18)) {
                blankStatueV.setLayoutParams(layoutsParams);
            }
        } catch (Exception e) {
        }
        // Built through a factory that receives collectionId and scoped to this activity, so the
        // fragment can share the same instance.
        viewModel = new ViewModelProvider(getActivity(), new ContentCollectionViewModel.Factory(collectionId)).get(ContentCollectionViewModel.class);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) stickyNavLayout.getLayoutParams();
        // Pushes the sticky content below a 48dp navigation bar plus the status bar. At density 3
        // with a 72px status bar that is 144 + 72 = 216px.
        params.topMargin = IUtil.dip2px(getActivity(), 48) + IUtil.getStatusHeight();
        stickyNavLayout.setLayoutParams(params);
        blankForStatueV.setAlpha(0);
        picBgV.setPostProcessor(new IterativeBoxBlurPostProcessor(20, 20));
        bigPicBgV.setPostProcessor(new IterativeBoxBlurPostProcessor(20, 20));
        naviTitleV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        // The initial label and icon show reverse order, matching sortType false.
        sortTextV.setText("倒序");
        setDrawableLeft(sortTextV, R.drawable.collectionhomepage_btn_reverseorder);
        setDrawableLeft(readNumV, R.drawable.collectionhomepage_icon_readthenumber);
        setDrawableRight(introduceV, R.drawable.icon_white_arrow);
        switchIconV.setImageResource(R.drawable.collectionhomepage_btn_thepuzzle);
        ShapeUtil.shapeRectStroke(sortTextV, IUtil.dip2px(getActivity(), 9), IUtil.dip2px(getActivity(), 1), "#1a000000", "#ffffff");
        ShapeUtil.shapeRectStroke(subscribeBoxV, IUtil.dip2px(getActivity(), 10), IUtil.dip2px(getActivity(), 1), "#1a000000", "#ffffff");
        ShapeUtil.shapeRect(readNumV, IUtil.dip2px(getActivity(), 8), "#33000000");
        ShapeUtil.shapeRect(subscribeV, IUtil.dip2px(getActivity(), 23), getResources().getColor(R.color.link));
        ShapeUtil.shapeRect(bgShadeV, IUtil.dip2px(getActivity(), 8), "#33ffffff");
        // The enlarged cover is a square whose side is the screen width scaled by 202/375, using
        // integer division. On a 1080px-wide screen that is 1080*202/375 = 581px.
        ViewGroup.LayoutParams iconLayoutParams = bigIconV.getLayoutParams();
        iconLayoutParams.width = IUtil.getDisplayWidth()*202/375;
        iconLayoutParams.height = iconLayoutParams.width;
        bigIconV.setLayoutParams(iconLayoutParams);
        bigIconV.setWidthAndHeight(iconLayoutParams.width, iconLayoutParams.width);
        // Tapping the navigation action opens the share sheet. Nothing happens until details have
        // loaded and carry share data.
        getNavigator().setAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailItem != null) {
                    if (detailItem.getShare() != null) {
                            ShareConfig.Builder builder = ShareConfig.newBuilder(getActivity())
                                    .setShare(detailItem.getShare())
                                    .setShareLinkTag("collect")
                                    .setCollectionBean(detailItem)
                                    .setTypeValue(collectionId)
                                    .setShareLinkTag("collect")
                                    .appendPlatItem(Ioc.get(UserPreference.class).isOpenLink() ? MAG_SHARE.SHARE_URL : null)
                                    .appendPlatItems(ShareConfig.platsExcludeLetter);
                            // Viewers who are not the owner get a report item.
                            if (!UserApi.checkSelf(detailItem.getUser().getId())) {
                                builder.appendOtherItem(MAG_SHARE.REPORT);
                            }
                            // An unsubscribe item is added only when the collection is already
                            // subscribed and the viewer is not the owner.
                            if (SafeJsonUtil.getBoolean(detailItem.getIsSubscribe()) && !UserApi.checkSelf(detailItem.getUser().getId())) {
                                builder.appendOtherItem(MAG_SHARE.COLLECTION_UNSUBSCRIBE);
                            }
                            // Manage items depend on the collection status and appear only when
                            // the response grants collect_manage. Serializing adds the collection
                            // item group. Ended adds cancel, plus fee when getCanSetPay is true.
                            // Paid adds only fee, under the same condition.
                            if(SafeJsonUtil.getBoolean(detailItem.getCollect_manage())) {
                                if(TYPE_SERIALIZE.equals(detailItem.getStatus())) {
                                    builder.appendOtherItems(ShareConfig.others_collections);
                                } else if (TYPE_END.equals(detailItem.getStatus())) {
                                    builder.appendOtherItem(MAG_SHARE.COLLECTION_CANCEL)
                                            .appendOtherItem(detailItem.getCanSetPay() ? MAG_SHARE.COLLECTION_FEE : null);
                                } else if (TYPE_PAY.equals(detailItem.getStatus())) {
                                    builder.appendOtherItem(detailItem.getCanSetPay() ? MAG_SHARE.COLLECTION_FEE : null);
                                }
                            }
                            ShareDynamicPopWindow dynamicPopWindow = new ShareDynamicPopWindow(getActivity(), builder.build());
                            dynamicPopWindow.show(getActivity());
                            dynamicPopWindow.setOnCollectionListener(new ShareDynamicPopWindow.OnCollectionListener() {
                                @Override
                                public void onUnsubscribe() {
                                    // The confirm dialog reuses subscribeViewClick. That method
                                    // sends the current subscribed flag, so from this menu it
                                    // cancels the subscription.
                                    Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "是否确认取消对该合集的订阅", new DialogCallBack() {
                                        @Override
                                        public void onClick(int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    subscribeViewClick();
                                                    break;
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onSetFee() {
                                    // Fee and status changes come from the server, so the whole
                                    // detail is fetched again rather than patched locally.
                                    ContentCollectionActivity.this.init();
                                }

                                @Override
                                public void onSerialOrFinish(String type) {
                                    ContentCollectionActivity.this.init();
                                }
                            });
                            dynamicPopWindow.setOnReportListener(() -> {
                                // The report is filed against the collection id and carries the
                                // owner's user id as a string.
                                new ReportComp(getActivity(), detailItem.getUser().getId() + "").reportCollection(detailItem.getId());
                            });
                    }
                }
            }
        });
        fragments.clear();
        fragments.add(new ContentCollectionFragment());
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        tabBox.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Binds the indicator to the pager so the tab strip follows page changes.
        ViewPagerHelper.bind(tabBox, viewPager);
        UserHomeFragmentAdapter adapter5 = new UserHomeFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter5);
        stickyNavLayout.setObserverView(stickynavlayoutIndicatorV);
        // These callbacks stretch the blurred background while the header is pulled down.
        stickyNavLayout.setRefreshStateCallback(new StickyNavLayout.RefreshStateCallback() {

            @Override
            public void onChange(int y) {
                ViewGroup.LayoutParams layoutsParams = picBgV.getLayoutParams();
                // onChange receives a delta and adds it to the current height, so successive calls
                // accumulate.
                layoutsParams.height += y;
                picBgV.setLayoutParams(layoutsParams);
            }

            @Override
            public void onChangeY(int y) {
                ViewGroup.LayoutParams layoutsParams = picBgV.getLayoutParams();
                // onChangeY receives a total offset and sets the height from the resting value.
                // Example: resting 816px and y = 40 gives 856px.
                layoutsParams.height = pigPicHeight + y;
                picBgV.setLayoutParams(layoutsParams);
            }

            @Override
            public void onEnd() {
                ViewGroup.LayoutParams layoutsParams = picBgV.getLayoutParams();
                // onEnd snaps the background back to its resting height.
                layoutsParams.height = pigPicHeight;
                picBgV.setLayoutParams(layoutsParams);
            }
        });
        stickyNavLayout.setObserveroffset(0);
        stickyNavLayout.setRefresView(topboxV);
        picBgV.setWidthAndHeight(IUtil.getDisplayWidth(), IUtil.dip2px(Ioc.getApplicationContext(), 228));
        iconV.setWidthAndHeight(IUtil.dip2px(Ioc.getApplicationContext(), 108), IUtil.dip2px(Ioc.getApplicationContext(), 108));
        // Runs about 100 ms after onCreate so the header has been laid out and topboxV.getHeight()
        // is non-zero.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Tells the sticky layout how far the header scrolls before the tabs
                        // stick.
                        stickyNavLayout.setTopHeight(topboxV.getHeight());
                        ViewGroup.LayoutParams layoutsParams = picBgV.getLayoutParams();
                        // Resting background height is the header height plus the 48dp bar plus
                        // the status bar. Example at density 3: 600 + 144 + 72 = 816px.
                        layoutsParams.height = topboxV.getHeight() + IUtil.dip2px(getActivity(), 48) + IUtil.getStatusHeight();
                        pigPicHeight = layoutsParams.height;
                        picBgV.setLayoutParams(layoutsParams);
                    }
                });
            }
        }, 100);
        // The enlarged backdrop spans the full display height plus the status bar, because the
        // window lays out behind the status bar.
        bigPicBgV.setWidthAndHeight(IUtil.getDisplayWidth(), IUtil.getStatusHeight() + IUtil.getDisplayHeight());
        bigPicBgV.setVisibility(View.GONE);
        bigBoxV.setVisibility(View.GONE);
        // Swaps the navigation title for the owner row once the scroll passes the collection
        // name's height plus 12dp, for example 60 + 36 = 96px at density 3. The local state makes
        // each swap happen only when that threshold is crossed.
        stickyNavLayout.setScrollyListener(new StickyNavLayout.ScrollyListener() {
            int state = 0;
            @Override
            public void onScrolly(float y) {
                if(y >= collectionNameV.getHeight() + IUtil.dip2px(getActivity(), 12)) {
                    if(state == 0) {
                        userlayoutV.setVisibility(View.VISIBLE);
                        naviTitleV.setVisibility(View.GONE);
                        state = 1;
                    }
                } else if(state == 1) {
                    userlayoutV.setVisibility(View.GONE);
                    naviTitleV.setVisibility(View.VISIBLE);
                    state = 0;
                }
            }
        });
        // Setting any listener makes the backdrop clickable, so taps on the enlarged overlay are
        // consumed and do not reach the page beneath.
        bigPicBgV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Loads details only after every view and listener above is wired, because the response
        // handler writes into those views.
        init();
    }

    /**
     * Requests the collection detail by id. On success it rebuilds detailItem and refreshes every
     * header, overlay and subscribe view from it. Callers use it as the general refresh after any
     * change made on the server.
     */
    private void init() {
        Net net = Net.url("https://api.host.example/mag/circle/v1/collect/collectDetail");
        net.param("id", collectionId);
        net.cache();
        net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // The whole data object is parsed into a new CollectionDetailItem,
                            // replacing any earlier one.
                            detailItem = JSON.parseObject(SafeJsonUtil.getString(result.json(), "data"), CollectionDetailItem.class);
                            // The pay badge is shown only when the response has a fee image URL.
                            contentPayIconV.setVisibility(TextUtils.isEmpty(detailItem.getFeeUrl()) ? View.GONE : View.VISIBLE);
                            FrescoResizeUtil.loadPic(contentPayIconV, API.fixUrl(detailItem.getFeeUrl()));
                            readNumV.setText(detailItem.getClick());
                            // The read count is hidden when the server sends it empty.
                            readNumV.setVisibility(TextUtils.isEmpty(detailItem.getClick()) ? View.GONE : View.VISIBLE);
                            iconV.loadView(detailItem.getCoverPic(), R.color.image_def);
                            picBgV.loadView(detailItem.getCoverPic(), R.color.image_def);
                            bigPicBgV.loadView(detailItem.getCoverPic(), R.color.image_def);
                            bigIconV.loadView(detailItem.getCoverPic(), R.color.image_def);
                            collectionNameV.setText(detailItem.getName());
                            bidCollectionNameV.setText(detailItem.getName());
                            nameV.setText(detailItem.getName());
                            // The certification badge is shown in both the header and the overlay
                            // only when the owner has a cert picture URL.
                            if (TextUtils.isEmpty(detailItem.getUser().getCertPicUrl())) {
                                headTagV.setVisibility(View.GONE);
                                bidHeadTagV.setVisibility(View.GONE);
                            } else {
                                headTagV.setVisibility(View.VISIBLE);
                                headTagV.loadView(detailItem.getUser().getCertPicUrl(), R.color.image_def);
                                bidHeadTagV.setVisibility(View.VISIBLE);
                                bidHeadTagV.loadView(detailItem.getUser().getCertPicUrl(), R.color.image_def);
                            }
                            headV.loadView(detailItem.getUser().getHead(), R.drawable.default_user, true);
                            bigHeadv.loadView(detailItem.getUser().getHead(), R.drawable.default_user, true);
                            userNameV.setText(detailItem.getUser().getName());
                            bidUserNameV.setText(detailItem.getUser().getName());
                            // The header description carries a prefix label, while the enlarged
                            // overlay shows the raw text.
                            introduceV.setText("简介："+detailItem.getDes());
                            bigIntroduceV.setText(detailItem.getDes());
                            updateTimeV.setText(detailItem.getStatusDes());
                            // Subscribe controls are refreshed last, after detailItem is set,
                            // because that method reads it without a null check.
                            updatesuBscribeView();
                        }
                        // This check is outside the success branch, so after a failed reload it
                        // still writes the creation time from the earlier response.
                        if (detailItem != null) {
                            bigCreatTimeV.setText(detailItem.getCreateTimestr());
                        }
                    }
                });
    }

    /**
     * Chooses the subscribe label, icon and button from owner, status, isSubscribe and isBuy.
     * subscribeBoxClick later acts on the label text set here, so the label strings must stay
     * identical in both methods.
     */
    private void updatesuBscribeView() {
        // IDs are compared as concatenated strings, so numeric and string ids match by value. This
        // branch covers non-owners on any status other than serializing.
        if (!(Ioc.get(UserPreference.class).userId+"").equals(detailItem.getUser().getId() + "") && !TYPE_SERIALIZE.equals(detailItem.getStatus())) {
            subscribeStateV.setVisibility(View.VISIBLE);
            subscribeStateIconV.setVisibility(View.VISIBLE);
            // Paid collections show an unlock state from isBuy "1". The subscribe button stays
            // visible until isSubscribe is "1", independent of purchase.
            if (TYPE_PAY.equals(detailItem.getStatus())) {
                if ("1".equals(detailItem.getIsBuy())) {
                    subscribeStateV.setText("已解锁");
                    subscribeStateIconV.setImageResource(R.drawable.collectionhomepage_btn_subscribed);
                } else {
                    subscribeStateV.setText("点击解锁");
                    subscribeStateIconV.setImageResource(R.drawable.form_icon_more);
                }
                subscribeV.setVisibility("1".equals(detailItem.getIsSubscribe()) ? View.GONE : View.VISIBLE);
            } else {
                if ("1".equals(detailItem.getIsSubscribe())) {
                    subscribeV.setVisibility(View.GONE);
                    subscribeStateV.setText("已订阅");
                    subscribeStateIconV.setImageResource(R.drawable.collectionhomepage_btn_subscribed);
                } else {
                    subscribeStateV.setText("点击订阅");
                    subscribeStateIconV.setImageResource(R.drawable.collectionhomepage_btn_subscribe);
                    subscribeV.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Reached by the owner, who sees no subscribe controls, or by a non-owner on a
            // serializing collection, who gets the same subscribe state as the non-paid branch
            // above.
            subscribeV.setVisibility(View.GONE);
            subscribeStateV.setVisibility(View.GONE);
            subscribeStateIconV.setVisibility(View.GONE);
            if (!(Ioc.get(UserPreference.class).userId+"").equals(detailItem.getUser().getId() + "")) {
                subscribeStateV.setVisibility(View.VISIBLE);
                subscribeStateIconV.setVisibility(View.VISIBLE);
                if ("1".equals(detailItem.getIsSubscribe())) {
                    subscribeV.setVisibility(View.GONE);
                    subscribeStateV.setText("已订阅");
                    subscribeStateIconV.setImageResource(R.drawable.collectionhomepage_btn_subscribed);
                } else {
                    subscribeStateV.setText("点击订阅");
                    subscribeStateIconV.setImageResource(R.drawable.collectionhomepage_btn_subscribe);
                    subscribeV.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * setCompoundDrawables uses the drawable's bounds as set, so the icon is fixed to 16dp square
     * here. setDrawableRight uses 24dp.
     */
    public void setDrawableLeft(TextView textView, int drawable) {
        Drawable drawable_l = ContextCompat.getDrawable(getActivity(), drawable);
        drawable_l.setBounds(0, 0, IUtil.dip2px(getActivity(), 16), IUtil.dip2px(getActivity(), 16));
        textView.setCompoundDrawables(drawable_l, null, null, null);
    }

    public void setDrawableRight(TextView textView, int drawable) {
        Drawable drawable_l = ContextCompat.getDrawable(getActivity(), drawable);
        drawable_l.setBounds(0, 0, IUtil.dip2px(getActivity(), 24), IUtil.dip2px(getActivity(), 24));
        textView.setCompoundDrawables(null, null, drawable_l, null);
    }

    /**
     * Flips between descending and ascending, updates the label and icon, and writes the new value
     * into the view model's sort.
     */
    @OnClick(R.id.sort_text)
    public void sortTextClick() {
        sortType = !sortType;
        sortTextV.setText(sortType ? "正序" : "倒序");
        setDrawableLeft(sortTextV, sortType ? R.drawable.collectionhomepage_btn_positivesequence : R.drawable.collectionhomepage_btn_reverseorder);
        viewModel.getSort().setValue(sortType ? ASC : DESC);
    }

    /**
     * The owner's taps are ignored. For other viewers the action runs inside UserApi.afterLogin's
     * callback.
     */
    @OnClick(R.id.subscribe_box)
    public void subscribeBoxClick() {
        if (detailItem != null) {
            if ((Ioc.get(UserPreference.class).userId+"").equals(detailItem.getUser().getId() + "")) {
                return;
            }
            UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    // The action is chosen from the label that updatesuBscribeView wrote.
                    // Tap-to-subscribe sends a subscribe request, tap-to-unlock starts a purchase,
                    // and the already-subscribed or unlocked labels do nothing.
                    String s = subscribeStateV.getText().toString();
                    if("点击订阅".equals(s)) {
                        subscribeViewClick();
                    } else if("点击解锁".equals(s)) {
                        // Creates an order for the collection and opens a payment window from the
                        // returned data. A successful payment reloads the details so isBuy and the
                        // unlock label update.
                        OperationHelper.setOrder(collectionId, new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    // The same data object is parsed twice: once as the pay info
                                    // and once as its pay-way bean, which is then attached to it.
                                    PayInfo info = JSONObject.parseObject(result.getData().toJSONString(), PayInfo.class);
                                    info.setPayWay(JSONObject.parseObject(result.getData().toJSONString(), PayInfo.PayWayBean.class));
                                    PayPopWindow window = new PayPopWindow(getActivity(), info);
                                    window.setPayCallBack(new MagPayer.PayCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            ContentCollectionActivity.this.init();
                                        }

                                        @Override
                                        public void onFail(int code, String msg) {

                                        }
                                    });
                                    window.show(getActivity());
                                }
                            }
                        });
                    }
                }
            });
        }
    }
    /**
     * Opens the enlarged cover overlay. Before details load it only shows a loading toast.
     */
    @OnClick({R.id.big_icon, R.id.timeline_icon_left})
    public void iconClick() {
        if (detailItem == null) {
            showToast("数据加载中...");
            return;
        }
        bigPicBgV.setVisibility(View.VISIBLE);
        bigBoxV.setVisibility(View.VISIBLE);
        status = 1;
        AnimatorSet set = new AnimatorSet();
        // Both overlay views scale from 0 to 1 together over 300 ms with deceleration. status is
        // set to 1 first so that finish collapses the overlay instead of closing.
        ObjectAnimator boxScaleX = ObjectAnimator.ofFloat(bigBoxV, "scaleX", 0.0f, 1);
        ObjectAnimator boxScalY = ObjectAnimator.ofFloat(bigBoxV, "scaleY", 0.0f, 1);
        ObjectAnimator bigBgScaleX = ObjectAnimator.ofFloat(bigPicBgV, "scaleX", 0.0f, 1);
        ObjectAnimator bigBgScaleY = ObjectAnimator.ofFloat(bigPicBgV, "scaleY", 0.0f, 1);
        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(boxScaleX).with(boxScalY).with(bigBgScaleX).with(bigBgScaleY);
        set.start();
    }

    /**
     * Reverses the open animation. The views are hidden only in onAnimationEnd so they stay
     * visible while they shrink.
     */
    @OnClick(R.id.big_nvi_back)
    public void bigNviBackClick() {
        status = 0;
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator boxScaleX = ObjectAnimator.ofFloat(bigBoxV, "scaleX", 1, 0.0f);
        ObjectAnimator boxScalY = ObjectAnimator.ofFloat(bigBoxV, "scaleY", 1, 0.0f);
        ObjectAnimator bigBgScaleX = ObjectAnimator.ofFloat(bigPicBgV, "scaleX", 1, 0.0f);
        ObjectAnimator bigBgScaleY = ObjectAnimator.ofFloat(bigPicBgV, "scaleY", 1, 0.0f);
        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(boxScaleX).with(boxScalY).with(bigBgScaleX).with(bigBgScaleY);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Null checks guard against the callback arriving after the bound views have been
                // released.
                if (null != bigPicBgV)
                bigPicBgV.setVisibility(View.GONE);
                if (null != bigBoxV)
                bigBoxV.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @OnClick({R.id.stickynavlayout_indicator})
    public void stickynavlayout_indicatorClick() {
    }

    /**
     * Sends the current isSubscribe value so the server toggles it. The returned is_subscribe
     * replaces the local flag and refreshes the controls without reloading the whole detail.
     */
    @OnClick(R.id.subscribe_view)
    public void subscribeViewClick() {
        if (detailItem != null) {
            OperationHelper.subscribe(collectionId, detailItem.getIsSubscribe(), new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        String subscribe = SafeJsonUtil.getString(result.json(), "is_subscribe");
                        detailItem.setIsSubscribe(subscribe);
                        updatesuBscribeView();
                    }
                }
            });
        }
    }

    /**
     * Opens the owner's home page from the header, the owner row or the user info area, once
     * details are loaded.
     */
    @OnClick({R.id.user_home_info, R.id.head, R.id.userlayout})
    public void bigUserBoxClick() {
        if (detailItem == null) {
            return;
        }
        UrlSchemeProxy.userHome(getActivity())
                .userId(detailItem.getUser().getId())
                .go();
    }

    /**
     * Toggles the view model's order type between 1 and 2; an unset value becomes 2. Value 2 shows
     * one icon, and unset or 1 keeps the icon onCreate sets.
     */
    @OnClick(R.id.switch_icon)
    public void switchListBtnClick() {
        if (viewModel.getOrderType().getValue() != null) {
            viewModel.getOrderType().setValue(1 == viewModel.getOrderType().getValue() ? 2 : 1);
            switchIconV.setImageResource(2 == viewModel.getOrderType().getValue() ? R.drawable.collectionhomepage_btn_view : R.drawable.collectionhomepage_btn_thepuzzle);
        } else {
            viewModel.getOrderType().setValue(2);
            switchIconV.setImageResource(R.drawable.collectionhomepage_btn_view);
        }
    }

    /**
     * Only RESULT_OK results act. An edit reloads the collection detail; adding or removing
     * products sends the current sort again to the view model.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != RESULT_OK) {
            return;
        }
        if(requestCode == IntentUtils.code_collection_edit) {
            init();
        } else if (requestCode == IntentUtils.code_collection_product_remove || requestCode == IntentUtils.code_collection_product_add){
            if (fragments.get(0) != null) {
                // The value is unchanged, but setting it again still notifies the sort's
                // observers, which is what triggers the list refresh.
                viewModel.getSort().setValue(sortType ? ASC : DESC);
            }
        }
    }

    /**
     * While the enlarged overlay is open, finish collapses it and returns. bigNviBackClick resets
     * status to 0, so the next call closes the activity.
     */
    @Override
    public void finish() {
        if(status == 1) {
            bigNviBackClick();
            return;
        }
        super.finish();
    }
}
