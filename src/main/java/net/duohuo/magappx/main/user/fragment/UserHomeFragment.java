/*
 * Builds the profile page for one user from a JSON string passed in the fragment arguments. The
 * JSON drives the header (avatar, background, badge, counts, time, distance and IP rows), optional
 * function cards, and, when data.privacy is "0", a tab strip whose pages are child fragments or
 * web pages. Whether the page belongs to the logged-in user decides which buttons show and what
 * they do: edit and settings on the user's own page, follow and chat on anyone else's. In
 * find-people mode an album pager lies over the header. Follow actions call the network, update
 * the cached UserInfo, rebind the buttons through bindView and ask the host activity to refresh.
 */
package net.duohuo.magappx.main.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.AppAbilitySplit;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.activity.WebFragment;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.PageDotView;
import net.duohuo.magappx.common.view.StickyNavLayout;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.main.user.UserhomeManageActivity;
import net.duohuo.magappx.main.user.adapter.UserHomeFragmentAdapter;
import net.duohuo.magappx.main.user.model.UserInfo;
import net.duohuo.magappx.main.user.view.PicView;
import net.duohuo.magappx.membermakefriends.model.MeetEditInfoHeardItem;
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

/**
 * The host must be a UserHomeActivity, because several handlers cast getActivity() to it, and its
 * layout must contain the navigation views that onViewCreated restyles. bindHead must run before
 * any code that reads jo or userInfo.
 */
public class UserHomeFragment extends BaseFragment {
    @BindView(R.id.headBg)
    PicView picBgV;
    @BindView(R.id.head)
    PicView headV;
    @BindView(R.id.cert_des)
    TextView certDesV;
    @BindView(R.id.head_tag)
    PicView headTag;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.head_pendant)
    FrescoImageView headPendantV;

    @BindView(R.id.click)
    TextView clickV;


    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.signature)
    TextView signV;
    @BindView(R.id.follow)
    TextView followV;
    @BindView(R.id.attend)
    TextView attendV;

    @BindView(R.id.sticky)
    StickyNavLayout stickyNavLayout;

    @BindView(R.id.tv_user_follow)
    TextView userFollowV;
    @BindView(R.id.normal_dot)
    PageDotView normalDot;
    @BindView(R.id.users_viewpager)
    ViewPager usersViewpager;
    @BindView(R.id.edit_info_layout)
    View editInfoLayout;
    @BindView(R.id.edit_info)
    TextView editInfoV;
    @BindView(R.id.icon_gengduo)
    View gengduoV;
    @BindView(R.id.setting_icon)
    TextView settingIconV;
    @BindView(R.id.setting_layout)
    View settingLayoutV;
    @BindView(R.id.tv_click_title)
    TextView clickTitleV;
    @BindView(R.id.index_viewpager)
    ViewPager indexViewpager;
    @BindView(R.id.iv_homepage_slide)
    View ivHomepageSlideV;

    @BindView(R.id.observer)
    View observerV;
    @BindView(R.id.id_stickynavlayout_indicator)
    MagicIndicator tabBox;

    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;

    @BindView(R.id.privacy_layout)
    View privarcyLayoutV;

    @BindView(R.id.privacy_des)
    TextView privacyDesV;

    @BindView(R.id.id_stickynavlayout_topview)
    ViewGroup topView;
    @BindView(R.id.ahwsr_show)
    TextView ahwsrShowV;

    @BindView(R.id.cardlayout)
    LinearLayout cardlayoutV;

    @BindView(R.id.user_bottom_box)
    View userBottomBoxV;

    @BindView(R.id.ll_click_box)
    View llClickBoxV;

    @BindView(R.id.hs_card_box)
    ViewGroup hsCardBoxV;

    @BindString(R.string.home_popularity)
    String homePopularity;


    /**
     * Compared as a string with the logged-in user's numeric id (converted with "" +) to decide
     * whether this is the viewer's own page.
     */
    String userid;

    /**
     * Raw profile JSON as received. It is passed unchanged to every system tab and is replaced by
     * updateHead.
     */
    String userInfor;


    /**
     * Stays null if no activity was attached when the view was created; bindHead then skips
     * binding the name.
     */
    private UserNameDataView nameDataView;

    boolean isTransparent = true;

    /**
     * Pages are added in tab order and handed as they are to the pager adapter, so the list order
     * is the pager order.
     */
    List<Fragment> fragments = new ArrayList<>();
    UserFeedsFragment userFeedsFragment;
    UserCollectionListFragment collectionListFragment;
    /**
     * Kept so that label and profile-info updates from the activity can be forwarded to the
     * home-index tab. The other page fields hold only the last instance of their type that was
     * created.
     */
    UserHomeIndexFragment userHomeIndexFragment;

    UserVideoFragment userVideoFragment;

    UserDynamicFragment userDynamicFragment;

    UserPhotoAlbumFragment userPhotoAlbumFragment;

    UserForumOrShowFragment userForumOrShowFragment;

    MerchantFragment merchantFragment;
    /**
     * Base height of the header background. The pull callbacks add the pull distance to it and
     * restore it when the pull ends.
     */
    int pigPicHeight;
    private UserInfo userInfo;

    private List<Tab> tabs;
    /**
     * Parsed form of userInfor, rebuilt by bindHead. Most reads use dotted paths such as
     * "data.head".
     */
    JSONObject jo;
    /**
     * True when the "dynamic" argument is non-empty. The tab with config_id 2 is then preselected.
     */
    boolean isdynamic;
    /**
     * Set by bindView from relationStatus, where -1 means the viewer does not follow this user. It
     * decides between following and offering unfollow options.
     */
    private boolean isNoAttention;
    //是否是找人模式
    boolean isFindPeopleStyle = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params come from whatever container the
        // fragment manager attaches it to.
        View view = inflater.inflate(R.layout.fragment_user_home, null);
        ButterKnife.bind(this, view);
        // The name view is created only when an activity is present, because UserNameDataView is
        // built with the activity.
        if (getActivity() != null) {
            nameDataView = new UserNameDataView(getActivity(), view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //状态栏使用浅色图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Passing false asks for light status-bar icons over the dark header. Android only
            // supports this from API 23, hence the version check.
            WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(view);
            if (windowInsetsController != null) {
                windowInsetsController.setAppearanceLightStatusBars(false);
            }
        }
        // Arguments are required here: getArguments() must be non-null and should carry "userid"
        // and "userInfor".
        userid = getArguments().getString("userid");
        userInfor = getArguments().getString("userInfor");
        isdynamic = !TextUtils.isEmpty(getArguments().getString("dynamic"));
        JSONObject object = SafeJsonUtil.parseJSONObject(userInfor);
        // A global_user_page_scene of exactly "2" switches on find-people mode. Any other value,
        // or none, keeps the normal layout.
        isFindPeopleStyle = "2".equals(object.getString("global_user_page_scene"));
        // Giving the container a listener makes it clickable, so touches on its empty areas stop
        // here instead of reaching views behind the fragment.
        getView().findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ConstraintLayout.LayoutParams stickyNavLayoutParams = (ConstraintLayout.LayoutParams) stickyNavLayout.getLayoutParams();
        // The sticky layout is pushed below a 48dp bar plus the status bar. For example, at
        // density 3 with a 72px status bar the margin is 144 + 72 = 216px.
        stickyNavLayoutParams.topMargin = IUtil.dip2px(getContext(), 48) + IUtil.getStatusHeight();//最外容器添加上方外边距
        stickyNavLayout.setLayoutParams(stickyNavLayoutParams);
        // Must come before the privacy check below, which reads jo, and before the album and tab
        // setup that need userInfo.
        bindHead();
        JSONArray cardArray = SafeJsonUtil.getJSONArray(object, "func_card");

        // One card view is inflated per func_card entry. With an empty array the horizontal card
        // box is hidden and the loop adds nothing.
        hsCardBoxV.setVisibility(cardArray.size() > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < cardArray.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.user_home_business_card, null);
            JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(cardArray, i);
            FrescoImageView bgImg = linearLayout.findViewById(R.id.bg_img);
            TextView title = linearLayout.findViewById(R.id.title);
            TextView des = linearLayout.findViewById(R.id.des);
            bgImg.loadView(SafeJsonUtil.getString(jsonObject, "icon_url"), R.color.image_def);
            title.setText(SafeJsonUtil.getString(jsonObject, "title"));
            des.setText(SafeJsonUtil.getString(jsonObject, "desc"));
            cardlayoutV.addView(linearLayout);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A type-4 card that has no data yet, tapped on the viewer's own page, first
                    // checks with the server whether a group chat may be created. On success it
                    // opens group creation with the server's createMax and groupsCount. Every
                    // other card either shows lock_desc as a toast when has_lock is 1, or opens
                    // its link.
                    if(SafeJsonUtil.getInteger(jsonObject,"type") == 4 && !SafeJsonUtil.getBoolean(jsonObject,"has_data") && userid.equals(""+ Ioc.get(UserPreference.class).getUserId())){
                        Net net = Net.url(API.Chat.checkCreateGroup);
                        net.showProgress(false);
                        // No callback runs on failure, so a failed check does nothing visible
                        // apart from what Net itself shows.
                        net.get(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if(result.success()){
                                    UrlSchemeProxy.groupChatCreate(getContext())
                                            .createMax(result.getData().getString("createMax"))
                                            .groupsCount(result.getData().getString("groupsCount")).go();
                                }
                            }
                        });
                    }else {
                        if (SafeJsonUtil.getInteger(jsonObject, "has_lock")==1) {
                            showToast(SafeJsonUtil.getString(jsonObject, "lock_desc"));
                        } else {
                            UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(jsonObject, "link"));
                        }
                    }
                }
            });
        }

        // Only an exact "0" in data.privacy shows the tabs. Any other value, or a missing key,
        // takes the else branch, which shows the privacy message.
        if ("0".equals(SafeJsonUtil.getString(jo,"data.privacy"))) {
            privarcyLayoutV.setVisibility(View.GONE);
            tabBox.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            // With no configured tabs, a single default tab is built from a JSON literal. Its
            // system flag, config_id and link keep whatever defaults Tab gives them.
            if (SafeJsonUtil.getJSONArray(object, "tab_config").isEmpty()) {
                tabs = SafeJsonUtil.parseList("[{\"name\":\"默认\"}]", Tab.class);
            } else {
                tabs = SafeJsonUtil.parseList(object.getString("tab_config"), Tab.class);
            }

            // The tab strip shows only when there are two or more tabs. A single tab shows just
            // its page.
            tabBox.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // The 16sp selected size is converted to pixels by letting a throwaway TextView apply
            // the screen's scaling. For example, at a scale of 3 this gives 48px.
            commonNavigator.mSelectedSize = textView.getTextSize();
            commonNavigator.setAdjustMode(true);
            commonNavigator.setScrollPivotX(0.65f);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return tabs == null ? 0 : tabs.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    // Titles scale between 14sp and 16sp and move between the two grey colours as
                    // the pager scrolls. Tapping a title jumps the pager to that index.
                    SimplePagerTitleView normalPagerTitleView = new ScaleTransitionPagerTitleView(context);
                    normalPagerTitleView.setText(tabs.get(index).name);
                    normalPagerTitleView.setNormalSize(14);
                    normalPagerTitleView.setSelectedSize(16);
                    normalPagerTitleView.setNormalColor(getResources().getColor(R.color.grey_dark_3));
                    normalPagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                    normalPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return normalPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws a fixed 20dp line under the selected title instead of
                    // matching the title width.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                    indicator.setLineWidth(UIUtil.dip2px(context, 20));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(ContextCompat.getColor(getContext(), R.color.link));
                    return indicator;
                }
            });
            tabBox.setNavigator(commonNavigator);
            LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // Links the strip to the pager, so swiping moves the indicator and selecting a title
            // moves the pager.
            ViewPagerHelper.bind(tabBox, viewPager);
            Bundle bundle;
            // Each page gets its own bundle carrying the user id, the raw profile JSON and the
            // tab's link. System tabs map config_id to a native page class, and any other tab
            // becomes a web page.
            for (int i = 0; i < tabs.size(); i++) {
                bundle = new Bundle();
                bundle.putString("userid", userid);
                bundle.putString("userInfor", userInfor);
                bundle.putString("link", tabs.get(i).link);
                if (tabs.get(i).system == 1) {   //是否系统固有模块
                    // A config_id that matches no case here adds no page for that tab.
                    switch (tabs.get(i).config_id) {
                        case 1: //主页模块
                            userHomeIndexFragment = new UserHomeIndexFragment();
                            userHomeIndexFragment.setArguments(bundle);
                            fragments.add(userHomeIndexFragment);
                            break;
                        case 2: //动态
                            userDynamicFragment = new UserDynamicFragment();
                            userDynamicFragment.setArguments(bundle);
                            fragments.add(userDynamicFragment);
                            break;
                        case 3: //帖子
                        // Posts (3) and videos (4) share one page class, which tells them apart by
                        // the "config_id" string put into its bundle.
                        case 4: //视频
                            userForumOrShowFragment = new UserForumOrShowFragment();
                            bundle.putString("config_id", "" + tabs.get(i).config_id);
                            userForumOrShowFragment.setArguments(bundle);
                            fragments.add(userForumOrShowFragment);
                            break;
                        case 5: //相册
                            userPhotoAlbumFragment = new UserPhotoAlbumFragment();
                            userPhotoAlbumFragment.setArguments(bundle);
                            fragments.add(userPhotoAlbumFragment);
                            break;
                        case 6://作品
                            userVideoFragment = new UserVideoFragment();
                            userVideoFragment.setArguments(bundle);
                            fragments.add(userVideoFragment);
                            break;
                        case 9: //收藏
                            collectionListFragment = new UserCollectionListFragment();
                            // The collection page is also given its link under "url", in addition
                            // to "link".
                            bundle.putString("url", tabs.get(i).link);
                            collectionListFragment.setArguments(bundle);
                            fragments.add(collectionListFragment);
                            break;
                        case 10: //投稿
                            userFeedsFragment = new UserFeedsFragment();
                            userFeedsFragment.setArguments(bundle);
                            fragments.add(userFeedsFragment);
                            break;
                        case 11: //店铺
                            merchantFragment = new MerchantFragment();
                            merchantFragment.setArguments(bundle);
                            fragments.add(merchantFragment);
                            break;
                    }
                } else {
                    // Web tabs get a fresh bundle holding only "url", without the user id or
                    // profile JSON.
                    WebFragment webFragment = new WebFragment();
                    Bundle webBundle = new Bundle();
                    webBundle.putString("url", tabs.get(i).link);
                    webFragment.setArguments(webBundle);
                    fragments.add(webFragment);
                }
            }

            // The child fragment manager is used so the pages belong to this fragment and are
            // destroyed with it.
            UserHomeFragmentAdapter adapter = new UserHomeFragmentAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            // The loop does not break, so if several tabs have config_id 2 the last one ends up
            // selected.
            for (int i = 0; i < tabs.size(); i++) {
                if (isdynamic && tabs.get(i).config_id == 2) {
                    viewPager.setCurrentItem(i);
                }
            }
            // The tab strip is the view whose position the sticky layout tracks, so the strip
            // sticks once it reaches the top.
            stickyNavLayout.setObserverView(tabBox);
            stickyNavLayout.setRefreshStateCallback(new StickyNavLayout.RefreshStateCallback() {

                @Override
                public void onChange(int y) {
                    // onChange receives an increment, so heights add up across calls. onChangeY
                    // receives the total offset from the base height. onEnd restores the base
                    // height.
                    ViewGroup.LayoutParams layoutParams = picBgV.getLayoutParams();
                    layoutParams.height += y;
                    picBgV.setLayoutParams(layoutParams);
                }

                @Override
                public void onChangeY(int y) {
                    ViewGroup.LayoutParams layoutParams = picBgV.getLayoutParams();
                    layoutParams.height = pigPicHeight + y;
                    picBgV.setLayoutParams(layoutParams);
                }

                @Override
                public void onEnd() {
                    ViewGroup.LayoutParams layoutParams = picBgV.getLayoutParams();
                    layoutParams.height = pigPicHeight;
                    picBgV.setLayoutParams(layoutParams);
                }

            });
            stickyNavLayout.setObserveroffset(0);
            stickyNavLayout.setRefresView(getView().findViewById(R.id.topbox));
        } else {
            // For a private profile the sticky layout tracks the placeholder observer view instead
            // of the hidden tab strip, and data.privacy_des explains why the content is hidden.
            stickyNavLayout.setObserverView(observerV);
            tabBox.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            privarcyLayoutV.setVisibility(View.VISIBLE);
            privacyDesV.setText(SafeJsonUtil.getString(jo,"data.privacy_des"));

        }
        //导航栏处理
        getActivity().findViewById(R.id.bg).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        // These lookups assume the host activity's layout has all of these views. A missing id
        // makes findViewById return null and the call that follows throws.
        getActivity().findViewById(R.id.navi_line).setVisibility(View.GONE);
        ((TextView) getActivity().findViewById(R.id.navi_back_text)).setTextColor(getResources().getColor(R.color.white));
        ((ImageView) getActivity().findViewById(R.id.icon_navi_back)).setImageResource(R.drawable.navi_icon__white_back);
        ((ImageView) getActivity().findViewById(R.id.navi_action)).setImageResource(R.drawable.navi_icon_more_white);
        (((TextView) getActivity().findViewById(R.id.navi_title))).setTextColor(getResources().getColor(R.color.white));
        // The small avatar-and-name bar and the status-bar spacer start fully transparent over the
        // header.
        getActivity().findViewById(R.id.userlayout).setAlpha(0);
        getActivity().findViewById(R.id.blank_for_statue).setAlpha(0);
    }

    private void changeNavi(boolean white, float y) {
    }

    @OnClick(R.id.headBg)
    public void headBgClick(View view) {
        // Only the owner may replace the background. Taps on another user's background do nothing.
        if (!userid.equals("" + Ioc.get(UserPreference.class).getUserId())) {
            return;
        }
        final ActionSheet actionSheet = new ActionSheet(getActivity());
        // Index 0 takes a photo with the camera and index 1 picks from the gallery. The request
        // codes let the host route the result back through onHeadBgActivityResult.
        actionSheet.setItems(new String[]{"拍照", "手机相册中选择"});
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer type) {
                switch (type) {
                    case 0:
                        picBgV.getPicfromCamera(IntentUtils.code_bg_came);
                        break;
                    case 1:
                        picBgV.getPicFromPhoto(IntentUtils.code_bg_pick);
                        break;
                }
            }
        });
        actionSheet.show(getActivity());
    }

    /**
     * The host activity must call this from its onActivityResult with the background request
     * codes. PicView handles cropping and upload itself.
     */
    public void onHeadBgActivityResult(int requestCode, final Intent data) {
        picBgV.onActivityResult(requestCode, data);
    }

    @OnClick(R.id.follow)
    public void toFollow(View view) {
        // Without a login, afterLogin returns false and the tap is dropped.
        if (!UserApi.afterLogin(getActivity(), null)) {
            return;
        }
        if (userid.equals("" + Ioc.get(UserPreference.class).getUserId())) {
            UrlSchemeProxy.fanslist(getActivity()).go();
        } else {
            // On another user's page the fans list opens only if fans_can_see was true. Otherwise
            // the server's explanation is shown as a toast.
            if (userInfo.isFanCanSee())
                UrlSchemeProxy.fanslist(getActivity()).user_id(userid).go();
            else showToast(userInfo.getFanCannotSeeDes());
        }
    }

    @OnClick(R.id.attend)
    public void toAttendion(View view) {
        if (!UserApi.afterLogin(getActivity(), null)) {
            return;
        }
        if (userid.equals("" + Ioc.get(UserPreference.class).getUserId())) {
            UrlSchemeProxy.followlist(getActivity()).go();
        } else {
            if (userInfo.isCarCanSee())
                UrlSchemeProxy.followlist(getActivity()).user_id(userid).go();
            else showToast(userInfo.getCareCannotSeeDes());
        }
    }

    @OnClick(R.id.head)
    public void headClick() {
        if (userid.equals("" + Ioc.get(UserPreference.class).getUserId())) {
            // The owner gets a sheet whose first row is a grey, non-action header view. The cases
            // handled are 1 to 4, matching the four items listed after that header.
            final ActionSheet actionSheet = new ActionSheet(getActivity());

            View view = LayoutInflater.from(getContext()).inflate(R.layout.action_sheet_item, null);
            TextView timeV = (TextView) view.findViewById(R.id.name);
            timeV.setTextColor(getContext().getResources().getColor(R.color.grey_light));
            timeV.setText("修改头像");
            actionSheet.addItemView(view);

            actionSheet.setItems("拍照", "手机相册中选择", "头像挂件", "查看大图");
            actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(Integer type) {
                    switch (type) {
                        case 1:
                            // The numbers 4097 and 4098 are the request codes that the host later
                            // hands to onHeadActivityResult.
                            headV.getPicfromCamera(4097);
                            break;
                        case 2:
                            headV.getPicFromPhoto(4098);
                            break;
                        case 3:
                            //挂件页面
                            UrlScheme.toUrl(getActivity(), API.User.userHeadPendant);
                            break;
                        case 4:
                            //查看大图
                            showHead();
                            break;
                    }
                }
            });
            actionSheet.show(getActivity());
        } else {
            showHead();
        }
    }

    public void showHead() {
        // Opens the photo viewer with a single-item array holding the avatar URL, flagged as a
        // head image and labelled with the user's name.
        String[] pics = new String[]{SafeJsonUtil.getString(jo, "data.head")};
        Intent intent = new Intent(getActivity(), PhotoPagerActivity.class);
        intent.putExtra("pics", pics);
        intent.putExtra("index", 0);
        intent.putExtra("isHead",true);
        intent.putExtra("userName",SafeJsonUtil.getString(jo,"data.name"));
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
    }


    public void onHeadActivityResult(int requestCode, Intent data) {
        headV.onActivityResult(requestCode, data);
        // The success listener is attached after the result is forwarded. On upload success it
        // fires "changeUserHead" so other screens can refresh the avatar.
        headV.setUploadSuccess(new PicView.UploadSuccess() {

            @Override
            public void onPicSuccess() {
                Ioc.get(EventBus.class).fireEvent("changeUserHead");
            }

        });
    }

    /**
     * Does nothing when no home-index tab was created, for example on a private profile or when no
     * tab uses config_id 1.
     */
    public void onLabelActivityResult(Intent data) {
        if (userHomeIndexFragment != null) userHomeIndexFragment.updateLabel(data);
    }

    public void upDateUserInfor(String userInfor) {
        if (userHomeIndexFragment != null) userHomeIndexFragment.updateUserInfor(userInfor);
    }

    public void updateHead(String userInfor) {
        // Replaces the stored JSON first, because bindHead reparses userInfor rather than taking a
        // parameter.
        this.userInfor = userInfor;
        bindHead();
    }

    public void bindHead() {
        // userInfo is built from the "data" object, while the four visibility fields come from
        // top-level keys, not from inside "data".
        jo = SafeJsonUtil.parseJSONObject(userInfor);
        userInfo = JSON.parseObject(SafeJsonUtil.getJSONObject(jo, "data").toJSONString(), UserInfo.class);
        userInfo.setCarCanSee(SafeJsonUtil.getBoolean(jo, "care_can_see"));
        userInfo.setFanCanSee(SafeJsonUtil.getBoolean(jo, "fans_can_see"));
        userInfo.setCareCannotSeeDes(SafeJsonUtil.getString(jo,"care_cannot_see_des"));
        userInfo.setFanCannotSeeDes(SafeJsonUtil.getString(jo,"fans_cannot_see_des"));
        //认证
        if (TextUtils.isEmpty(SafeJsonUtil.getString(jo, "data.cert_pic_url")) && TextUtils.isEmpty(SafeJsonUtil.getString(jo, "data.cert_des"))) {
            // Badge and description are hidden only when both the certification picture and the
            // description are empty. Either one alone keeps the block.
            headTag.setVisibility(View.GONE);
            certDesV.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(SafeJsonUtil.getString(jo, "data.cert_pic_url"), R.color.image_def);
            certDesV.setText(SafeJsonUtil.getString(jo, "data.cert_des"));
        }

        // An empty signature shows a fixed placeholder text. Empty fan and follow counts show
        // "--".
        signV.setText(TextUtils.isEmpty(SafeJsonUtil.getString(jo, "data.sign")) ? "暂无签名" : SafeJsonUtil.getString(jo, "data.sign"));
        String fans_count = SafeJsonUtil.getString(jo, "data.fans_count");
        followV.setText(TextUtils.isEmpty(fans_count) ? "--" : fans_count);
        String follow_count = SafeJsonUtil.getString(jo, "data.follow_count");
        attendV.setText(TextUtils.isEmpty(follow_count) ? "--" : follow_count);
        // The background size is fixed before loading: full display width by 220dp.
        picBgV.setWidthAndHeight(IUtil.getDisplayWidth(), IUtil.dip2px(Ioc.getApplicationContext(), 220));
        picBgV.loadView(SafeJsonUtil.getString(jo, "data.headpic"), R.color.image_def);
        headV.loadCircleView(SafeJsonUtil.getString(jo, "data.head"), R.drawable.default_avatar, true);
        //头像挂件
        FrescoUtils.loadGif(headPendantV, SafeJsonUtil.getString(jo, "data.head_pendant_url"));
        // Last-active time and distance are shown only on other users' pages. On the viewer's own
        // page both are empty strings, which drives the separator rules below.
        String timeStr = !userid.equals("" + Ioc.get(UserPreference.class).getUserId()) ? SafeJsonUtil.getString(jo, "activity_time_str") : "";
        String distanceStr = !userid.equals("" + Ioc.get(UserPreference.class).getUserId()) ? SafeJsonUtil.getString(jo, "distance_str") : "";
        // The IP row gets a label prefix only when ip_address is non-empty, so an empty value
        // stays empty and hides its separators.
        String ipAhwsrStr = TextUtils.isEmpty(SafeJsonUtil.getString(jo, "ip_address")) ? "" : "IP属地：" + SafeJsonUtil.getString(jo, "ip_address");
        time.setText(timeStr);
        distance.setText(distanceStr);
        ahwsrShowV.setText(ipAhwsrStr);
        //时间和距离 空一条
        if (TextUtils.isEmpty(timeStr) || TextUtils.isEmpty(distanceStr)) {
            // line1 sits between time and distance and is needed only when both are present. For
            // example, time "1h ago" with no distance hides line1. These separators are only set
            // to GONE here, never back to VISIBLE.
            getView().findViewById(R.id.line1).setVisibility(View.GONE);
        }
        //ip属地和其它 空一条
        if (TextUtils.isEmpty(ipAhwsrStr) || (TextUtils.isEmpty(distanceStr) && TextUtils.isEmpty(timeStr))) {
            // line2 separates the IP from the time and distance. It is hidden if the IP is empty
            // or if both time and distance are empty, so with only an IP no separator shows.
            getView().findViewById(R.id.line2).setVisibility(View.GONE);
        }
        // The whole row hides only when all three strings are empty.
        if (TextUtils.isEmpty(timeStr) && TextUtils.isEmpty(distanceStr) && TextUtils.isEmpty(ipAhwsrStr)) {
            getView().findViewById(R.id.time_distance_ip).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.time_distance_ip).setVisibility(View.VISIBLE);
        }
        //找人模式下的个人信息
        if (isFindPeopleStyle) {
            // The age, height, weight and sex row follows the same separator rule as above, with
            // one line before each later field.
            getView().findViewById(R.id.findpeoplestyle_box).setVisibility(View.VISIBLE);
            TextView age = getView().findViewById(R.id.age);
            TextView height = getView().findViewById(R.id.height);
            TextView weight = getView().findViewById(R.id.weight);
            TextView sex = getView().findViewById(R.id.sex);
            View line3 = getView().findViewById(R.id.line3);
            View line4 = getView().findViewById(R.id.line4);
            View line5 = getView().findViewById(R.id.line5);
            String ageStr = SafeJsonUtil.getString(jo,"friend_user_info.age");
            String heightStr = SafeJsonUtil.getString(jo,"friend_user_info.height");
            String weightStr = SafeJsonUtil.getString(jo,"friend_user_info.weight");
            String sexStr = SafeJsonUtil.getString(jo,"friend_user_info.sex");
            age.setText(ageStr);
            height.setText(heightStr);
            weight.setText(weightStr);
            sex.setText(sexStr);
            // line3 needs both age and height. For example, age "25" with no height hides line3.
            if (TextUtils.isEmpty(ageStr) || TextUtils.isEmpty(heightStr)) {
                line3.setVisibility(View.GONE);
            }
            // line4 precedes weight and hides if weight is empty or nothing comes before it.
            if (TextUtils.isEmpty(weightStr) || (TextUtils.isEmpty(ageStr) && TextUtils.isEmpty(heightStr))) {
                line4.setVisibility(View.GONE);
            }
            // line5 precedes sex and hides if sex is empty or all three earlier fields are empty.
            if (TextUtils.isEmpty(sexStr) || (TextUtils.isEmpty(ageStr) && TextUtils.isEmpty(heightStr) && TextUtils.isEmpty(weightStr))) {
                line5.setVisibility(View.GONE);
            }
            // With all four fields empty the box hides, even though the branch above made it
            // visible.
            if (TextUtils.isEmpty(sexStr) && TextUtils.isEmpty(ageStr) && TextUtils.isEmpty(heightStr) && TextUtils.isEmpty(weightStr)) {
                getView().findViewById(R.id.findpeoplestyle_box).setVisibility(View.GONE);
            }
        } else {
            getView().findViewById(R.id.findpeoplestyle_box).setVisibility(View.GONE);
        }
        //用户姓名昵称
        if (nameDataView != null) {
            // The name view and the activity's top bar are fed a User parsed from "data", with
            // white as the default name colour for the dark header.
            User parseBean = SafeJsonUtil.parseBean(jo.getString("data"), User.class);
            try {
                parseBean.setName(parseBean.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            parseBean.setDefaultNameColor("#ffffff");
            nameDataView.setData(parseBean);
            try {
                // The activity's small avatar and name are filled in the same way. Any exception,
                // such as a missing view or the wrong view type, is caught, leaving the bar
                // unchanged.
                FrescoImageView headIcon = getActivity().findViewById(R.id.head_icon);
                TextView nameTv = getActivity().findViewById(R.id.name);
                headIcon.loadCircleView(SafeJsonUtil.getString(jo, "data.head"), R.drawable.default_avatar, true);
                nameTv.setText(parseBean.getName());
            } catch (Exception e) {

            }
        }
        // On the owner's page the settings entry shows only when the server sends can_manage. The
        // main button reads as edit, and the more icon is hidden.
        if (userid.equals("" + Ioc.get(UserPreference.class).getUserId())) {
            settingLayoutV.setVisibility(SafeJsonUtil.getBoolean(jo, "can_manage") ? View.VISIBLE : View.GONE);
            settingIconV.setText("设置");
            editInfoV.setText("编辑资料");
            editInfoV.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
            gengduoV.setVisibility(View.GONE);
            editInfoLayout.setBackgroundResource(R.drawable.bg_userhome_chat_setting);
            if (isFindPeopleStyle) {
                //如果是找人模式,这点击看过我，点击事件
                llClickBoxV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlSchemeProxy.userVisitorRecord(getActivity()).go();
                    }
                });
            }
        } else {
            // Both branches below make the settings and action buttons visible and hide the bottom
            // box. They differ only in whether the view-count box stays visible.
            editInfoLayout.setBackgroundResource(R.drawable.bg_userhome_attention_edit);
            if (isFindPeopleStyle) {
                settingLayoutV.setVisibility(View.VISIBLE);
                editInfoLayout.setVisibility(View.VISIBLE);
                userBottomBoxV.setVisibility(View.GONE);
                llClickBoxV.setVisibility(View.GONE);
            } else {
                settingLayoutV.setVisibility(View.VISIBLE);
                editInfoLayout.setVisibility(View.VISIBLE);
                userBottomBoxV.setVisibility(View.GONE);
                llClickBoxV.setVisibility(View.VISIBLE);
            }
            settingIconV.setText("私信");
            // Overrides the visibility set above. The chat entry appears only when the chat
            // feature is enabled.
            getView().findViewById(R.id.setting_layout).setVisibility(AppAbilitySplit.judgeChat() ? View.VISIBLE : View.GONE);
            /*绑定用户和该用户的关注关系*/
            bindView();
        }

        // Tab selection is delayed 100ms, presumably so the pager has laid out its pages. It
        // selects the tab whose config_id equals data.tab_index_id, skipping tabs that are already
        // current.
        viewPager.postDelayed(() -> {
            //用户页面已经销毁，直接返回
            if (getActivity() == null) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // tabs is null when the profile is private, because no tabs were built.
                    if (tabs == null) return;
                    int tab = SafeJsonUtil.getInteger(jo, "data.tab_index_id");
                    for (int i = 0; i < tabs.size(); i++) {
                        if (tabs.get(i).config_id == tab && viewPager.getCurrentItem() != i) {
                            viewPager.setCurrentItem(i);
                        }
                    }
                }
            });
        }, 100);
        //访问类型
        clickTitleV.setText(isFindPeopleStyle ? "看过我" : homePopularity);
        // In find-people mode the count is today's viewers, capped for display. For example, 150
        // shows "99+" and 42 shows "42". Otherwise it is the profile's click count, as given.
        if (isFindPeopleStyle) {
            clickV.setText(SafeJsonUtil.getLong(jo, "today_see_me_count") > 99 ? "99+" : "" + SafeJsonUtil.getLong(jo, "today_see_me_count"));
        }else{
            clickV.setText(SafeJsonUtil.getString(jo, "data.click"));
        }
        // The album pager is built only in find-people mode and only when the top-level "album"
        // array is non-empty.
        List<MeetEditInfoHeardItem> items = SafeJsonUtil.parseList(jo.getString("album"), MeetEditInfoHeardItem.class);
        if(isFindPeopleStyle && items != null && items.size() > 0){
            // Two pagers work as a pair. indexViewpager holds size + 1 transparent touch pages on
            // top, and usersViewpager holds the size images underneath and follows it.
            int size = items.size();
            usersViewpager.setVisibility(View.VISIBLE);
            ivHomepageSlideV.setVisibility(View.VISIBLE);
            indexViewpager.setVisibility(View.VISIBLE);
            normalDot.setCheckBg(R.drawable.user_dot_selected, R.drawable.user_dot_normal);
            normalDot.setDotSize(0);
            // The dots follow the image pager, one per picture.
            normalDot.bindPgeView(usersViewpager, size);
            indexViewpager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    // The extra first page is a blank lead-in. Page 0 shows the normal header, and
                    // pages 1 to size map to images 0 to size - 1.
                    return size + 1;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    View view = new View(getContext());
                    container.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到浏览界面
                            if (getActivity() == null || indexViewpager.getCurrentItem() == 0) {
                                // Tapping the lead-in page does nothing. Otherwise the viewer
                                // opens at the image pager's current item with every album URL.
                                return;
                            }
                            Intent intent = new Intent(getActivity(), PhotoPagerActivity.class);
                            String[] urls = new String[items.size()];
                            for (int i = 0; i < items.size(); i++) {
                                urls[i] = items.get(i).getPicUrl();
                            }
                            intent.putExtra("pics", urls);
                            intent.putExtra("index", usersViewpager.getCurrentItem());
                            intent.putExtra("userName",SafeJsonUtil.getString(jo,"data.name"));
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                        }
                    });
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
            });
            // With the limit equal to the image count, every image page stays alive, so following
            // the scroll never waits on a page being created.
            usersViewpager.setOffscreenPageLimit(size);
            usersViewpager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return size;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // Each image carries an overlay drawable and loads its own URL from the album
                    // list.
                    FrescoImageView imageView = new FrescoImageView(container.getContext());
                    imageView.setOverlayImage(ContextCompat.getDrawable(container.getContext(), R.drawable.userhome_bg_overlay));
                    imageView.loadView(items.get(position).getPicUrl(), R.color.image_def);
                    container.addView(imageView);
                    return imageView;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }
            });

            // Mirrors the transparent pager's motion onto the visible layers.
            indexViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                private int mScrollState;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // 当滑动到第一页的时候，需要讲当前页的滑动距离传递给背景滑动
                    LogUtil.d("zexu","onPageScrolled() positionOffsetPixels = "+positionOffsetPixels+" getScrollX() = "+indexViewpager.getScrollX());
                    // Between page 0 and page 1 the header content slides sideways by the pixels
                    // scrolled, uncovering the images.
                    if (position == 0) {
                        topView.scrollTo(positionOffsetPixels, 0);
                    } else if (mScrollState != ViewPager.SCROLL_STATE_IDLE) {
                        // Past the first page the image pager scrolls to the index pager's offset
                        // minus one screen width. For example, on a 1080px screen a scrollX of
                        // 2160 puts the images at 1080, which is image 1.
                        usersViewpager.scrollTo(Math.max(0, indexViewpager.getScrollX() - IUtil.getDisplayWidth()), indexViewpager.getScrollY());
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    LogUtil.d("zexu","onPageSelected() position = "+position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    mScrollState = state;
                    // When scrolling stops, the image pager snaps without animation to the index
                    // page minus one, clamped at 0, so its current item stays in step.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        usersViewpager.setCurrentItem(Math.max(0, indexViewpager.getCurrentItem() - 1), false);
                    }
                }
            });
        }
    }

    private void bindView() {
        if (userInfo == null) return;
        // A relationStatus of -1 means the viewer does not follow this user. Any other value
        // counts as following.
        isNoAttention = -1 == userInfo.getRelationStatus();
        // When following, the label shows a special-follow state if isSpecialRelation is true, and
        // a plain followed state otherwise.
        editInfoV.setText(isNoAttention ? "+关注" : (userInfo.isSpecialRelation() ? "特别关注" : "已关注"));
        userFollowV.setText(isNoAttention ? "+关注" : (userInfo.isSpecialRelation() ? "特别关注" : "已关注"));
        editInfoV.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        if (!isNoAttention) {
            gengduoV.setVisibility(View.VISIBLE);
        } else {
            gengduoV.setVisibility(View.GONE);
        }
        // The separate follow box shows only while the viewer is not following. The more icon
        // shows only while they are.
        getView().findViewById(R.id.user_follow_box).setVisibility(isNoAttention ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.setting_icon, R.id.setting_layout})
    public void toSetting(View view) {
        // On another user's page this button opens a chat through the host activity. On the
        // owner's page it opens the management screen.
        if (!userid.equals("" + Ioc.get(UserPreference.class).getUserId())) {
            //点击私信后，直接到聊天页面
            ((UserHomeActivity) getActivity()).chatLayoutClick(view);
        } else {
            Intent intent = new Intent(getActivity(), UserhomeManageActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /*
     *
     * 编辑个人信息
     * */
    @OnClick({R.id.edit_info_layout, R.id.edit_info})
    public void onEditInfor(View view) {
        // userInfo must exist before any follow action, because the decision reads its relation
        // fields.
        if (!userid.equals("" + Ioc.get(UserPreference.class).getUserId())) {
            if (userInfo == null) return;
            // The follow flow runs only after login. The callback fires once the user is logged
            // in.
            UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {

                @Override
                public void onLogin() {
                    // Not following: a single request adds the follow with no removal flag.
                    if (isNoAttention) {
                        attentionToNet("https://app.forum.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                    } else {
                        // Already following: a sheet whose header row toggles special follow when
                        // that feature is open, or otherwise shows a grey confirmation prompt.
                        final ActionSheet actionSheet = new ActionSheet(getContext());
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item, null);
                        TextView remark = view.findViewById(R.id.name);
                        if (userInfo.isSpecialRelationOpen()) {
                            remark.setText(userInfo.isSpecialRelation() ? "移除特别关注" : "设为特别关注");
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    addORcancleSpecialRelation(!userInfo.isSpecialRelation());
                                    actionSheet.dismiss();
                                }
                            });
                        } else {
                            remark.setTextColor(getResources().getColor(R.color.grey_light));
                            remark.setText("确定要取消关注吗");
                        }
                        actionSheet.addItemView(view);
                        // Item 1 unfollows with remove_his 0. Item 2 also removes the viewer from
                        // the other user's list, sending remove_his 1.
                        actionSheet.setItems("取消关注", "取消关注并将我从对方关注列表中删除");
                        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                            @Override
                            public void onAction(Integer type) {
                                if (1 == type) {
                                    attentionToNet("https://app.forum.example/mag/user/v1/UserRelation/removeRelation", true, 0);
                                } else if (2 == type) {
                                    attentionToNet("https://app.forum.example/mag/user/v1/UserRelation/removeRelation", true, 1);
                                }
                            }
                        });
                        actionSheet.show(getActivity());
                    }
                }
            });
        } else {
            ((UserHomeActivity) getActivity()).onEdit();
        }
    }

    public void addORcancleSpecialRelation(boolean addSpecialRelation) {
        // The flag picks the add or the remove endpoint, and both take the target's user_id.
        Net net = Net.url(addSpecialRelation ? API.User.specialRelationAdd : API.User.removeSpecialRelation);
        net.param("user_id", userid);

        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A fragment that is no longer attached ignores the reply, because the toast,
                // dialog and host cast all need an activity.
                if (getActivity() == null) return;
                if (result.success()) {
                    if (addSpecialRelation) {
                        showToast("设置成功");
                        Ioc.get(IDialog.class).showDialog(getContext(), "提示", "TA发布新内容时，你将会收到消息推送，可在消息通知管理中关闭", "", "我知道了", new DialogCallBack() {
                            @Override
                            public void onClick(int position) {

                            }
                        });
                    } else {
                        showToast("移除成功");
                    }
                    // The local flag is updated so bindView can relabel without refetching. The
                    // host then reloads the full profile.
                    userInfo.setSpecialRelation(addSpecialRelation);
                    bindView();
                    ((UserHomeActivity) getActivity()).updateUserInfor();
                }
            }
        });
    }


    public void attentionToNet(String url, final boolean isRemove, int removeHistory) {
        Net net = Net.url(url);
        // remove_his is sent only on removals. For adds, the removeHistory argument is ignored.
        if (isRemove) {
            net.param("remove_his", removeHistory);
        }
        net.param("user_id", userid);

        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (getActivity() == null) return;
                if (result.success()) {
                    // On success the relation is set to 1 (following) or -1 (not following), and a
                    // removal also clears special follow, so bindView shows "+follow" again.
                    userInfo.setRelationStatus(isRemove ? -1 : 1);
                    if (isRemove) {
                        userInfo.setSpecialRelation(false);
                    }
                    bindView();
                    ((UserHomeActivity) getActivity()).updateUserInfor();
                }
            }

        });


    }


    /**
     * Adds an unfollow entry to the share menu, but only on another user's page, only after
     * userInfo is bound, and only while the viewer follows them.
     */
    public void showSharePopWindow(SharePopWindow sharePopWindow) {
        //如果是自己则不显示
        if (userid.equals("" + Ioc.get(UserPreference.class).getUserId())) {
            return;
        }
        if (userInfo == null) return;
        if (!isNoAttention) {
            sharePopWindow.showCancleAttentionCallback(new SharePopWindow.OnCancleAttentionCallback() {
                @Override
                public void onCancle() {
                    // The view argument is not read on the other-user path of onEditInfor, so
                    // passing null there is fine.
                    onEditInfor(null);
                }
            });
        }
    }
}
