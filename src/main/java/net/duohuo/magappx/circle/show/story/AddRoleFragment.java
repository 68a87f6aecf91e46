/*
 * Shows a tabbed picker for adding a role to either the left or the right side of a story. A
 * network request fetches the role groups. Its result builds two things in step from the same
 * array: a title strip above and a pager of RoleGroupFragment pages. Each page gets the group id,
 * the is_custom flag and the side flag passed in by the caller. Nothing is built until the request
 * succeeds, so the strip and pager stay empty on failure.
 */
package net.duohuo.magappx.circle.show.story;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.indextab.TabFragment;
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
 * Fragment whose tab titles and pages are both counted from tabArray, so the two stay aligned by
 * index.
 */
public class AddRoleFragment extends TabFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.page)
    ViewPager pageView;
    /**
     * Role groups from the server, one JSON object per tab with name, id and is_custom fields. It
     * is null until the request succeeds.
     */
    JSONArray tabArray ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, and the binding is attached to the returned root so both bound
        // fields exist before onViewCreated runs.
        View inflate = inflater.inflate(R.layout.fragment_story_addrole,null);
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusView(view);
        // getView() is usable here because onCreateView has already returned the root; the status
        // spacer is hidden for this screen.
        getView().findViewById(R.id.blank_for_statue).setVisibility(View.GONE);
        TextView titleView = getView().findViewById(R.id.navi_title);
        titleView.setVisibility(View.VISIBLE);
        // The caller must supply an arguments bundle, because getArguments() is dereferenced
        // directly; a missing isleft key means the right side.
        boolean isleft = getArguments().getBoolean("isleft",false);
        titleView.setText(isleft?"添加左侧角色":"添加右侧角色");

        // Asynchronous; the callback builds everything below, so tabArray is assigned before
        // either adapter's getCount can read it.
        Net.url(API.Show.dictRolegroupList).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    tabArray = result.getList();
                    CommonNavigator commonNavigator =new CommonNavigator(getActivity());
                    // Sets the horizontal pivot the title strip uses when it scrolls to bring the
                    // selected tab into view.
                    commonNavigator.setScrollPivotX(0.65f);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            return tabArray.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                            // The lookup path is the index joined to the field name, so tab 1
                            // reads "1.name" from the array.
                            simplePagerTitleView.setText(SafeJsonUtil.getString(tabArray ,index+".name"));
                            simplePagerTitleView.setNormalSize(16);
                            // The title scales between 16 at rest and 18 when selected as the
                            // pager moves.
                            simplePagerTitleView.setSelectedSize(18);
                            simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_dark_3));
                            simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping a title moves the pager, and the strip then follows
                                    // through the binding made below.
                                    pageView.setCurrentItem(index);
                                }
                            });
                            return simplePagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            LinePagerIndicator indicator = new LinePagerIndicator(context);
                            // MODE_EXACTLY draws a fixed 20dp line under the tab rather than one
                            // sized to the text. It is 2dp tall with 1dp rounded ends. The
                            // accelerating start and decelerating end make the line stretch out
                            // and then catch up during a swipe.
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
                    magicIndicator.setNavigator(commonNavigator);
                    // Forwards the pager's scroll and selection events to the indicator so the
                    // highlight tracks swipes.
                    ViewPagerHelper.bind(magicIndicator, pageView);

                    // Uses the child fragment manager so the role-group pages belong to this
                    // fragment's lifecycle.
                    FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            // Builds a page for the group at this position. For example, position
                            // 0 gets the "0.id" and "0.is_custom" values plus the side flag chosen
                            // by the caller. The bundle is only filled when the new fragment has
                            // no arguments yet.
                            RoleGroupFragment fragment = new RoleGroupFragment();
                            Bundle arguments = fragment.getArguments();
                            if(arguments==null){
                                arguments = new Bundle();
                                arguments.putString("id",SafeJsonUtil.getString(tabArray ,position+".id"));
                                arguments.putBoolean("is_custom",SafeJsonUtil.getBoolean(tabArray ,position+".is_custom"));
                                arguments.putBoolean("isleft",isleft);
                            }
                            fragment.setArguments(arguments);
                            return fragment;
                        }

                        @Override
                        public int getCount() {
                            return tabArray.size();
                        }

                        @Override
                        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                            super.destroyItem(container, position, object);
                        }

                        @Override
                        public int getItemPosition(Object object) {
                            // POSITION_NONE tells the ViewPager that every existing page is stale
                            // whenever the adapter is notified of a change, so all pages are
                            // rebuilt.
                            return POSITION_NONE; //强制刷新
                        }

                    };
                    pageView.setAdapter(fragmentPagerAdapter);
                }
            }
        });
    }
}
