/*
 * Shows the user's collections in two tabs, created and subscribed, each a CollectionListFragment
 * in a ViewPager with a MagicIndicator tab strip. While the tabs are built, a request to
 * circleTypeClass reads publish permissions. If collect_manage allows it, a "create" action
 * appears that opens CollectionCreateActivity for a result. When that activity returns RESULT_OK,
 * the activity-scoped CollectionCreateViewModel's refresh value is set to true, and any component
 * sharing that ViewModel can read it.
 */
package net.duohuo.magappx.collection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.collection.bean.CollectionManageBean;
import net.duohuo.magappx.collection.fragment.CollectionListFragment;
import net.duohuo.magappx.collection.viewmodel.CollectionCreateViewModel;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CollectListActvity extends MagBaseActivity {

    @BindView(R.id.page)
    ViewPager pageView;
    CollectionCreateViewModel model;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        getNavigator().setTitle("合集列表");
        // The ViewModel is scoped to this activity, so anything requesting it with the same
        // activity gets this instance; NewInstanceFactory needs a no-argument constructor.
        model = (new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory())).get(CollectionCreateViewModel.class);

        // 获取发布权限
        Net.url(API.Show.circleTypeClass).get(new Task<Result>() {
            @Override
            public void onResult(Result res) {
                if(res.success()){
                    // collect_manage is stored as a JSON string inside user_publish_privacy and
                    // parsed into the bean here.
                    CollectionManageBean bean = SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(res.jo, "user_publish_privacy").getString("collect_manage"), CollectionManageBean.class);
                    // If the flag is false or the request fails, no create action is added.
                    if(bean.getIsShowTip()){
                        // 增加发布
                        getNavigator().setActionText("创建", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), CollectionCreateActivity.class);
                                startActivityForResult(intent, IntentUtils.code_collection_create);
                            }
                        });
                    }
                }
            }
        });


        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the two titles across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This must match the pager adapter's count of 2, or the tabs and pages fall out
                // of step.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Index 0 is "created by me" and index 1 is "subscribed", matching the fragment
                // arguments below.
                simplePagerTitleView.setText(index == 0 ?"我创建的":"我订阅的");

                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_shallow));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap moves the pager, and ViewPagerHelper.bind keeps the indicator
                        // in step with swipes.
                        pageView.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 20dp line under the selected title instead of
                // matching the title's width.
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

        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        ViewPagerHelper.bind(magicIndicator, pageView);

        // The state adapter can destroy off-screen fragments and later call getItem again, which
        // builds a fresh fragment each time.
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                CollectionListFragment matchList = new CollectionListFragment();
                // Page 0 gets empty arguments, and page 1 gets mySubCollect set to the string
                // "true" rather than a boolean.
                if (position == 0) {
                    matchList.setArguments(bundle);
                    return matchList;
                } else {
                    bundle.putString("mySubCollect", "true");
                    matchList.setArguments(bundle);
                    return matchList;
                }

            }
        };
        pageView.setAdapter(pagerAdapter);

    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the create screen triggers the refresh; a cancel leaves
        // the lists as they are.
        if (resultCode == Activity.RESULT_OK && requestCode == IntentUtils.code_collection_create) {
            model.getRefresh().setValue(true);
        }
    }
}
