/*
 * Builds the messaging tab as a two-page ViewPager: the address book (CommunicationFragment) is
 * page 0 and the conversation list (ConversationFragment) is page 1, with a MagicIndicator title
 * bar above them. onViewCreated styles the bar from the TabConfig entry at the "homePosition"
 * argument. When that argument is absent or negative, it uses fixed resource colours instead. The
 * pager opens on page 1. A page listener sends logged-out users back to page 1 and on to login
 * when they pick page 0. The pager adapter always hands out the same two child instances created
 * with this fragment.
 */
package net.duohuo.magappx.chat.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.view.ChatPopupView;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.remote.helper.NavibarHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MessageFragment extends TabFragment implements CommunicationFragment.OnMessage {

    @BindView(R.id.page)
    ViewPager pageView;

    /**
     * Built in onViewCreated; it returns the two fields below, with page 0 the address book and
     * page 1 the conversations.
     */
    FragmentStatePagerAdapter adapter;

    /**
     * Created once with the fragment, so rebuilt views reuse these same pages; refresh() and the
     * "style" argument reach page 1 through aliConversationFragment.
     */
    CommunicationFragment communicationFragment = new CommunicationFragment();
    ConversationFragment aliConversationFragment = new ConversationFragment();
    @BindView(R.id.navi_action)
    ImageView naviActionV;
    @BindView(R.id.navigator_bar)
    LinearLayout navigatorBarV;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.left_box)
    LinearLayout leftBoxV;
    @BindView(R.id.left_logo)
    ImageView leftlogoV;
    /**
     * Banner that onClickChatRecoveryClose hides and flags as closed in AppPreference.
     */
    @BindView(R.id.chat_recovery_box)
    View chatRecoveryBoxV;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the @BindView fields are filled here, so they are usable from
        // onViewCreated onward.
        View view = inflater.inflate(R.layout.fragment_message, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CommonNavigatorAdapter commonNavigatorAdapter = null;
        //使用府底导航
        TabConfig tabConfig = TabConfig.getInstance();
        // A missing argument gives -1, which takes the plain branch below; a value of 0 or more
        // must be a valid index into TabConfig's tab list.
        int homePosition = getArguments().getInt("homePosition", -1);
        if (homePosition >= 0) {
            SiteConfig siteConfig = Ioc.get(SiteConfig.class);

            //黑白灰适配
            if (siteConfig.isFrameworkGrey()) {
                // Saturation 0 turns every colour grey; drawing the navigator bar through a
                // hardware layer with this paint greys only the bar and its children.
                Paint paint = new Paint();
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
                paint.setColorFilter(colorMatrixColorFilter);
                navigatorBarV.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }

            final TabConfig.TabBean tabBean = tabConfig.getTabs().get(homePosition);

            Bundle bundle = new Bundle();
            // The conversation style collapses to two values, e.g. tab style 3 gives 2, while
            // style 1 or 0 gives 1.
            bundle.putInt("style", tabBean.getStyle() > 1 ? 2 : 1);
            aliConversationFragment.setArguments(bundle);

            leftBoxV.setVisibility(View.VISIBLE);                        //ui机来指定顶部风格
            // A null colour falls back to white; lower-casing lets "#FFFFFF" match the "#ffffff"
            // check made for the status strip below.
            String color = tabBean.getNavi_color() == null ? "#ffffff" : tabBean.getNavi_color().toLowerCase();
            // A custom background comes from NavibarHelper for this tab position; otherwise the
            // colour string is parsed, so a malformed colour throws here.
            if (NavibarHelper.checkNaviCustomBg(tabBean.getNavi_color_type())) {
                NavibarHelper.setNaviBarBackground(navigatorBarV, homePosition);
            } else {
                navigatorBarV.setBackgroundColor(Color.parseColor(color));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The status strip view is shown and given the status bar height so the bar
                // content starts below it.
                View fill_view = getView().findViewById(R.id.blank_for_statue);
                fill_view.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fill_view.getLayoutParams();
                params.height = IUtil.getStatusHeight();
                // setLayoutParams is only called when the height lies strictly between 18dp and
                // 50dp, e.g. 24dp passes while 0 does not.
                if (params.height < IUtil.dip2px(getContext(), 50) && params.height > IUtil.dip2px(getContext(), 18)) {
                    fill_view.setLayoutParams(params);
                }
                // With a custom background the strip keeps its layout background; otherwise it
                // takes the bar colour.
                if (!NavibarHelper.checkNaviCustomBg(tabBean.getNavi_color_type())) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && "#ffffff".equals(color)) {
                        // 6.0以下状态栏字体无法变黑，白色背景时改用半透明深色
                        fill_view.setBackgroundColor(Color.parseColor("#22000000"));
                    } else {
                        fill_view.setBackgroundColor(Color.parseColor(color));
                    }
                }

            }


            // Tab-styled titles: two fixed titles, 通讯录 at index 0 and 消息 at index 1, coloured from
            // the tab's title colour.
            commonNavigatorAdapter = new CommonNavigatorAdapter() {


                @Override
                public int getCount() {
                    return 2;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(index == 0 ? "通讯录" : "消息");
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    // The unselected colour is the title colour at alpha 0x99, e.g. "#333333"
                    // becomes "#99333333", so the title colour must be in #RRGGBB form for this to
                    // parse.
                    simplePagerTitleView.setNormalColor(Color.parseColor("#99" + tabBean.getNavi_title_color().replace("#", "")));
                    simplePagerTitleView.setSelectedColor(Color.parseColor(tabBean.getNavi_title_color()));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a title only moves the pager; the page listener still
                            // applies the login check for index 0.
                            pageView.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // A 20dp by 2dp line with 1dp rounded ends under the selected title,
                    // accelerating at its start and decelerating at its end.
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                    indicator.setLineWidth(UIUtil.dip2px(context, 20));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(Color.parseColor(tabBean.getNavi_title_color()));
                    return indicator;
                }
            };
            //设置图标
            NavibarHelper.setImageRes(naviActionV, "navi_", homePosition, "_action_group");
            // navi_left 0 hides the left box and 2 shows the tab's left logo; any other value
            // leaves the box visible as set above.
            switch (tabBean.getNavi_left()) {
                case 0:
                    leftBoxV.setVisibility(View.GONE);
                    break;
                case 2:
                    leftlogoV.setVisibility(View.VISIBLE);
                    NavibarHelper.setImageRes(leftlogoV, "navi_", homePosition, "_left_logo");
                    break;
            }

        } else {
            // Plain styling when no tab position is given: grey resource colours for titles and a
            // link-coloured indicator.
            commonNavigatorAdapter = new CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    return 2;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(index == 0 ? "通讯录" : "消息");
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_shallow));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageView.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                    indicator.setLineWidth(UIUtil.dip2px(context, 20));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(ContextCompat.getColor(getContext(), R.color.link));
                    return indicator;
                }
            };
        }


        // Returns the same instances on every call, so the pager never builds child fragments of
        // its own.
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? communicationFragment : aliConversationFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

        };

        pageView.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads both titles evenly over the navigator, whose width is set here to
        // 160dp.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setViewParentWidth(IUtil.dip2px(getContext(), 160));
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Binding makes the indicator follow the pager's scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, pageView);

        // Page 1 is selected before the listener is added, so this first selection never runs the
        // login check.
        pageView.setCurrentItem(1);
        //默认停留在消息列表，点击通讯录，没有登录跳转登录
        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A logged-out user landing on page 0 is sent straight back to page 1; once login
                // completes, the callback moves to page 0.
                if (!UserApi.checkLogin() && position == 0) {
                    pageView.setCurrentItem(1);
                    UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            pageView.setCurrentItem(0);
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_chat_recovery_close)
    public void onClickChatRecoveryClose() {
        // Hides the banner and sets closeChatRecovery in AppPreference; commit() persists the
        // flag.
        chatRecoveryBoxV.setVisibility(View.GONE);
        AppPreference preference = Ioc.get(AppPreference.class);
        preference.closeChatRecovery = true;
        preference.commit();
    }


    /**
     * Called by CommunicationFragment: from page 0 it scrolls smoothly to the messages page, and
     * on page 1 it does nothing.
     */
    @Override
    public void onMessage() {
        int position = pageView.getCurrentItem();
        if (position == 0) {
            pageView.setCurrentItem(1, true);
        }
    }

    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
        // Stops when detached from an activity; a logged-out user is sent to login instead of
        // seeing the popup.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!UserApi.checkLogin()) {
            intentToLogin();
            return;
        }
        ChatPopupView chatPopupView = new ChatPopupView(getActivity());
        // The popup is centred over the pager; its setup layout shows only when
        // groupOpenUserCreate is "1", and a null value hides it.
        chatPopupView.showAtLocation(pageView, Gravity.CENTER, 0, 0);
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        chatPopupView.setSetupLayoutVisible("1".equals(siteConfig.groupOpenUserCreate));
    }

    private void intentToLogin() {
        // Opens the login screen through the URL scheme proxy.
        UrlSchemeProxy.login(getActivity()).go();
    }

    @Override
    public void refresh() {
        // Refreshes the conversation list whichever page is showing.
        super.refresh();
        aliConversationFragment.refresh();
    }
}
