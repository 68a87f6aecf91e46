/*
 * Hosts three pages of the same list fragment behind a tab strip. Logged-out users are first sent
 * to login and the activity closes; otherwise it opens on the page given by the tabType extra. The
 * fragments list is the one source for both the tab navigator and the pager adapter. Each page
 * learns its slot through a lovePosition argument that getItem sets and that onCreate reads back,
 * so fragments restored by the fragment manager can be reused. Activity results are passed on to
 * the page on screen.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.fragment.MeetLikeFragment;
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
 * 配对中心
 */
public class MeetLikeActivity extends MagBaseActivity {

    /**
     * Starting page index as text; with the default "0" the first tab opens.
     */
    @Extra(def = "0")
    String tabType;
    @BindView(R.id.viewPager)
    ViewPager pageView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    /**
     * Slot i holds the page for tabs[i]; both adapters count pages from this list, so tabs needs
     * an entry for every slot.
     */
    List<Fragment> fragments = new ArrayList();
    String[] tabs = new String[]{"喜欢我", "我喜欢", "已匹配"};



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_eachother);


        // The return stops the tab and pager setup from running on an activity that is already
        // finishing.
        if(!UserApi.checkLogin()){
            UrlSchemeProxy.login(this).go();
            this.finish();
            return;
        }

        setTitle("匹配中心");

        // Fresh pages are made for every slot first, so a slot not filled by a restored fragment
        // still has one.
        fragments.add(new MeetLikeFragment());
        fragments.add(new MeetLikeFragment());
        fragments.add(new MeetLikeFragment());
        // Fragments restored after recreation are the ones the pager finds again, so they take
        // back their slots here.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeetLikeFragment && fragment.getArguments() != null) {
                // For example a restored fragment whose argument is 2 replaces the new one in the
                // third slot, so fragments.get(2) is the instance the pager shows, which
                // onActivityResult relies on.
                fragments.set(fragment.getArguments().getInt("lovePosition"), fragment);
            }
        }


        getNavigator().getNaviBackTextView().setVisibility(View.INVISIBLE);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles over the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title grows on the selected page and shrinks back as the pager moves away,
                // blending between the two colors set below.
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(tabs[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.grey_shallow));
                titleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the title's own slot, so tapping a title jumps the pager there.
                        pageView.setCurrentItem(index);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws a fixed 20dp line under the title instead of one sized to the
                // text.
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

        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow the pager's scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, pageView);


        FragmentPagerAdapter fpAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new Bundle is set each time the pager asks, recording the slot that the
                // restore loop in onCreate reads back.
                Bundle bundle = new Bundle();
                bundle.putInt("lovePosition", position);
                fragments.get(position).setArguments(bundle);
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public long getItemId(int position) {
                // The id follows the slot, so fragments restored after recreation are found again
                // by tag.
                return position;
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                try {
                    super.finishUpdate(container);
                } catch (Exception e) {
                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

                super.destroyItem(container, position, object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes every page count as changed when notifyDataSetChanged is
                // called, so pages are removed and added back.
                return POSITION_NONE;
            }
        };
        // With three pages a limit of 3 keeps all of them attached, so switching tabs does not
        // tear pages down.
        pageView.setOffscreenPageLimit(3);
        pageView.setAdapter(fpAdapter);
        pageView.setCurrentItem(SafeJsonUtil.getInteger(tabType));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the page on screen gets the result; the bounds check guards against an index past
        // the end of the list.
        if (pageView.getCurrentItem() < fragments.size()) {
            fragments.get(pageView.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
    }
}
