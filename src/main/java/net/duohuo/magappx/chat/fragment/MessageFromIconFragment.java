/*
 * Shows the same two-page messaging screen as a standalone page opened under the "message" scheme
 * name, with the address book at page 0 and conversations at page 1. A back button finishes the
 * host activity. Set-up runs in onActivityCreated with a fixed white bar and resource-coloured
 * titles. The conversation style comes from the host intent's "style" extra. The pager opens on
 * page 1, and selecting page 0 while logged out bounces back and asks for login.
 */
package net.duohuo.magappx.chat.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.view.ChatPopupView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@FragmentSchemeName("message")
public class MessageFromIconFragment extends TabFragment implements CommunicationFragment.OnMessage {

    @BindView(R.id.page)
    ViewPager pageView;

    FragmentStatePagerAdapter adapter;

    /**
     * Created once with the fragment; the pager adapter below returns these same two instances.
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

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as the tab version but binds only the fields declared here.
        View view = inflater.inflate(R.layout.fragment_message, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The back arrow is made visible here and finishes the whole host activity when tapped.
        getView().findViewById(R.id.navi_back).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        Bundle bundle = new Bundle();
        // The extra arrives as a string; a missing extra or text like "abc" makes parseInt throw,
        // and both fall back to style 1, while "2" gives style 2.
        try {
            bundle.putInt("style",Integer.parseInt(getActivity().getIntent().getStringExtra("style")));
        } catch (Exception e) {
            bundle.putInt("style",1);
        }
        // Set before the adapter below is attached, while the conversation fragment is not yet
        // added.
        aliConversationFragment.setArguments(bundle);

        leftBoxV.setVisibility(View.VISIBLE);                        //ui机来指定顶部风格
        // Fixed white bar; unlike the tab version there is no TabConfig lookup and no grey filter.
        navigatorBarV.setBackgroundColor(Color.parseColor("#ffffff"));

        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 is the address book and page 1 the conversations, matching the title
                // order below.
                return position == 0 ? communicationFragment : aliConversationFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

        };

        pageView.setAdapter(adapter);

        //默认停留在消息列表，点击通讯录，没有登录跳转登录
        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A logged-out user on page 0 is sent back to page 1, then moved to page 0 once
                // login completes.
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

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);

        // Both titles share a 160dp-wide navigator in adjust mode.
        commonNavigator.setViewParentWidth(IUtil.dip2px(getContext(), 160));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(index == 0 ? "通讯录" : "消息");
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                // Grey resource colours: shallow when unselected, dark when selected.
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
                // A 20dp by 2dp line with 1dp rounded ends in the link colour.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2));
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.link));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        ViewPagerHelper.bind(magicIndicator, pageView);
        // The listener is already added, but selecting page 1 never meets its login condition.
        pageView.setCurrentItem(1);
    }


    @Override
    public void onMessage() {
        int position = pageView.getCurrentItem();
        if (position == 0) {
            pageView.setCurrentItem(1, true);
        }
    }

    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
        // Ends early when detached; a logged-out user is sent to login instead of seeing the
        // popup.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!UserApi.checkLogin()) {
            intentToLogin();
            return;
        }
        ChatPopupView chatPopupView = new ChatPopupView(getActivity());
        chatPopupView.showAtLocation(pageView, Gravity.CENTER, 0, 0);
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        // The setup layout is visible only when groupOpenUserCreate equals "1"; a null value hides
        // it.
        chatPopupView.setSetupLayoutVisible("1".equals(siteConfig.groupOpenUserCreate));
    }

    private void intentToLogin() {
        UrlSchemeProxy.login(getActivity()).go();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Skips the conversation refresh while the address book is on screen.
        if (pageView.getCurrentItem() == 1) {
            aliConversationFragment.refresh();
        }
    }
}
