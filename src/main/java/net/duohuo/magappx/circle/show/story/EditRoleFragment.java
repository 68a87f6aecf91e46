/*
 * Runs the role-editing screen of a story. It draws the roles in the batch list of an
 * activity-scoped StoryRoleViewModel in one of two ways: a single large head when there is one
 * role, or a grid of heads when there are more. Below them sits a two-page ViewPager, tied to a
 * MagicIndicator tab strip. setUrlPendant and setTextStyple change each role in the batch list and
 * then set that LiveData again, which makes the observer redraw. The "完成" action copies the batch
 * edits onto the view model's other role objects with BeanUtil.copyBean, sets the settings list
 * again so its observers run, and then goes back.
 */
package net.duohuo.magappx.circle.show.story;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.BeanUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.circle.show.story.model.RoleModel;
import net.duohuo.magappx.circle.show.story.viewmodel.StoryRoleViewModel;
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

public class EditRoleFragment extends TabFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.page)
    ViewPager pageView;
    @BindView(R.id.gridlayout)
    GridLayout gridLayout;

    @BindView(R.id.singlelayout)
     View siglelayoutV;

     @BindView(R.id.scroll)
     View scrollV;

    StoryRoleViewModel storyRoleViewModel;

    /**
     * True when the "type" argument is "singleedit" or missing; this picks which copy path the
     * done action takes.
     */
    boolean singleedit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is passed to ButterKnife so the @BindView fields are filled before
        // onViewCreated runs.
        View contentView = inflater.inflate(R.layout.fragment_story_editrole, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusView(view);
        getView().findViewById(R.id.blank_for_statue).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.navi_title)).setVisibility(View.VISIBLE);
        ((TextView) getView().findViewById(R.id.navi_title)).setText("编辑角色");
        TextView naviActionText = (TextView) getView().findViewById(R.id.navi_action_text);
        naviActionText.setText("完成");
        naviActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single mode copies between singleEditRoleMode and element 0 of the batch list,
                // so that list needs at least one entry.
                if (singleedit) {
                    //（直接设置对象）
                    BeanUtil.copyBean(storyRoleViewModel.singleEditRoleMode, storyRoleViewModel.getBatchEditRoleList().getValue().get(0));
                    // Setting the LiveData to its own current value still notifies its active
                    // observers, so whatever watches the settings list refreshes after the
                    // in-place copies.
                    storyRoleViewModel.getSettingRoleList().setValue(storyRoleViewModel.getSettingRoleList().getValue());
                } else {
                    List<RoleModel> batchEditList = storyRoleViewModel.getBatchEditRoleList().getValue();
                    // The two lists are walked by the same index, so getBatchEditList() must hold
                    // at least as many roles as the batch list or get(i) throws.
                    for (int i = 0; i < batchEditList.size(); i++) {
                        RoleModel batchRole = batchEditList.get(i);
                        RoleModel copyRole = storyRoleViewModel.getBatchEditList().get(i);
                        BeanUtil.copyBean(copyRole, batchRole);
                    }
                    storyRoleViewModel.getSettingRoleList().setValue(storyRoleViewModel.getSettingRoleList().getValue());
                }
                // Runs only after the copies and the notify, so the previous screen sees the
                // updated roles.
                getActivity().onBackPressed();
            }
        });

        naviActionText.setVisibility(View.VISIBLE);
        // getArguments() must not be null here; a missing "type" key defaults to single edit.
        singleedit = "singleedit".equals(getArguments().getString("type", "singleedit"));

        // The ViewModel is scoped to the activity, so any other component that fetches
        // StoryRoleViewModel from the same activity shares this batch list.
        storyRoleViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(StoryRoleViewModel.class);
        // Bound to the view lifecycle, so the head views are redrawn on every setValue while the
        // view exists, including those from setUrlPendant and setTextStyple.
        storyRoleViewModel.getBatchEditRoleList().observe(getViewLifecycleOwner(), new Observer<List<RoleModel>>() {
            @Override
            public void onChanged(List<RoleModel> list) {
                // Exactly one role uses the single-head layout; any other size, including zero,
                // takes the grid branch, which for an empty list just clears the grid.
                if (list.size() == 1) {
                    siglelayoutV.setVisibility(View.VISIBLE);
                    scrollV.setVisibility(View.GONE);
                    RoleModel role = list.get(0);
                    ((ImageView) getView().findViewById(R.id.delete)).setVisibility(View.GONE);
                    FrescoImageView headImageView = (FrescoImageView) getView().findViewById(R.id.head);
                    FrescoImageView headPendantImageView = (FrescoImageView) getView().findViewById(R.id.head_pendant);
                    View rightView = getView().findViewById(com.haodanku.sdk.R.id.right);
                    TextView nameV = (TextView) getView().findViewById(R.id.name);
                    nameV.setText(role.name);
                    nameV.setVisibility(View.GONE);

                    headImageView.loadView(role.head, R.color.image_def, true);
                    rightView.setVisibility(role.isRightRole() ? View.VISIBLE : View.GONE);

                    FrescoUtils.loadGifOnce(headPendantImageView, role.headPendant);
                    //头像 头像框
                } else {
                    // Each notification rebuilds the grid from scratch; without clearing it, every
                    // update would append a second set of heads.
                    gridLayout.removeAllViews();
                    siglelayoutV.setVisibility(View.GONE);
                    scrollV.setVisibility(View.VISIBLE);
                    //头像
                    for (int i = 0; i < list.size(); i++) {
                        RoleModel role = list.get(i);
                        // Inflated without a parent, so the item has no layout params until it is
                        // added to the grid.
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_story_role_head, null);
                        ((ImageView) view.findViewById(R.id.delete)).setVisibility(View.GONE);
                        FrescoImageView headImageView = (FrescoImageView) view.findViewById(R.id.head);
                        FrescoImageView headPendantImageView = (FrescoImageView) view.findViewById(R.id.head_pendant);
                        View rightView = view.findViewById(com.haodanku.sdk.R.id.right);
                        TextView nameV = (TextView) view.findViewById(R.id.name);
                        nameV.setText(role.name);
                        nameV.setVisibility(View.GONE);
                        headImageView.loadView(role.head, R.color.image_def, true);
                        rightView.setVisibility(role.isRightRole() ? View.VISIBLE : View.GONE);
                        FrescoUtils.loadGifOnce(headPendantImageView, role.headPendant);
                        // Adding to the GridLayout gives the item default layout params, which is
                        // why getLayoutParams below is read only after addView.
                        gridLayout.addView(view);
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // Four cells per row by width; for example, a 1080 px wide display gives
                        // 1080 / 4 = 270 px per head.
                        layoutParams.width = IUtil.getDisplayWidth() / 4;
                        view.setLayoutParams(layoutParams);
                        //头像 头像框
                    }

                }
                Log.i("zmhzjy", list.size() + "  size ");
            }
        });
        // Asks the view model to build the batch list; any value it sets reaches the observer
        // registered just above.
        storyRoleViewModel.buildBatchEditRoleList();
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the two titles across the full indicator width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must match the pager adapter's count of 2, or the tabs and pages fall out of
                // step.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(index == 0 ? "头像框设置" : "话框设置");
                simplePagerTitleView.setNormalSize(16);
                simplePagerTitleView.setSelectedSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_dark_3));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title moves the pager, and ViewPagerHelper keeps the
                        // indicator in step when the user swipes instead.
                        pageView.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The indicator is a fixed 20 dp by 2 dp line with 1 dp rounded ends, because
                // MODE_EXACTLY uses the set line width.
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
        // Connects page scroll events to the indicator so the title scaling and line position
        // follow the pager.
        ViewPagerHelper.bind(magicIndicator, pageView);


        // Uses the child fragment manager so the page fragments belong to this fragment and not to
        // the activity.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the pendant page and every other position is the box page,
                // matching the title order at index 0 / 1.
                if (position == 0) {
                    return new HeadpendantFragment();
                } else {
                    return new StoryBoxFragment();
                }
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager drop and recreate its pages whenever
                // notifyDataSetChanged is called on the adapter.
                return POSITION_NONE;
            }
        };
        pageView.setAdapter(fragmentPagerAdapter);
    }

    /**
     * Puts the same pendant URL and aid on each role in the batch list, changing the objects in
     * place.
     */
    public void setUrlPendant(String pendantUrl, String pendantUrlAid) {
        List<RoleModel> roleModelList = storyRoleViewModel.getBatchEditRoleList().getValue();
        for (RoleModel roleModel : roleModelList) {
            roleModel.headPendant = pendantUrl;
            roleModel.headPendantAid = pendantUrlAid;
        }
        // Setting the same list instance again is what makes the observer redraw the heads with
        // the new pendant.
        storyRoleViewModel.getBatchEditRoleList().setValue(roleModelList);
    }

    /**
     * Gives each role in the batch list the same box color string and color type, then sets the
     * list again so observers run.
     */
    public void setTextStyple(String textstyle, int colorType) {
        List<RoleModel> roleModelList = storyRoleViewModel.getBatchEditRoleList().getValue();
        for (RoleModel roleModel : roleModelList) {
            roleModel.boxColor = textstyle;
            roleModel.colorType = colorType;
        }
        storyRoleViewModel.getBatchEditRoleList().setValue(roleModelList);
    }
}
