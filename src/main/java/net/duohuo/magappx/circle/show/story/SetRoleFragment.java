/*
 * Lets the user build the list of story roles. On view creation it takes the activity-scoped
 * StoryRoleViewModel, has it build its role list, and seeds a working "setting" list from
 * getCloneroleList. It then observes that working list and redraws a grid of role heads on every
 * change. Tapping a head opens EditRoleFragment for that one role. The add buttons and the
 * batch-edit button push AddRoleFragment or BatchEditFragment over this screen with slide
 * animations and back-stack entries. The navigation action checks the working list, writes it to
 * the view model's role list and pops back; in add mode it then moves on to story editing.
 */
package net.duohuo.magappx.circle.show.story;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.BeanUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.circle.show.LongContentPostAcitivity;
import net.duohuo.magappx.circle.show.story.model.RoleModel;
import net.duohuo.magappx.circle.show.story.viewmodel.StoryRoleViewModel;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * 添加角色的第一步
 */
public class SetRoleFragment extends TabFragment {

    /**
     * Holds one inflated head per role; the observer empties and refills it on each change.
     */
    @BindView(R.id.gridlayout)
    GridLayout gridLayout;

    /**
     * Taken from the activity's ViewModelProvider in onViewCreated, so any fragment of the same
     * activity asking for StoryRoleViewModel gets this instance; null before then.
     */
    StoryRoleViewModel storyRoleViewModel;

    /**
     * This view, batchEditV and editTipV are visible only while the working list has at least one
     * role, and gone when it is empty.
     */
    @BindView(R.id.edit_bg)
    View editBg;
    @BindView(R.id.batch_edit)
    View batchEditV;
    @BindView(R.id.edit_tip)
    View editTipV;

    /**
     * True when the Role_MODE argument is ADD_MODE or absent; it picks the action label ("下一步" or
     * "完成") and whether toEditStory runs after saving.
     */
    boolean isAddMode;
    /**
     * Argument key read with ADD_MODE as the default, so a missing value counts as add mode and
     * any other value, such as Modify_MODE, does not.
     */
    public static final String Role_MODE = "mode";

    public  static  final  int ADD_MODE = 1;
    public  static  final  int Modify_MODE = 2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_story_setrole, null);
        // Fills the @BindView fields and wires the toAddRole and tobatchEdit click methods through
        // SetRoleFragment_ViewBinding.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusView(view);
        IUtil.hideSoftInput(gridLayout);
        // Scoped to the activity rather than the fragment, so the view model outlives this screen
        // and is shared with the fragments it opens; NewInstanceFactory needs a no-argument
        // constructor.
        storyRoleViewModel = new ViewModelProvider(getActivity(),new ViewModelProvider.NewInstanceFactory()).get(StoryRoleViewModel.class);
        // buildRoleList runs before getCloneroleList is read, so the working list starts from the
        // freshly built data; getRoleList is written only when the action is pressed.
        storyRoleViewModel.buildRoleList();
        storyRoleViewModel.setSettingRoleList(storyRoleViewModel.getCloneroleList());
        // getArguments() must not be null here, so whoever creates this fragment has to set an
        // arguments Bundle.
        isAddMode = getArguments().getInt(Role_MODE,ADD_MODE) ==  ADD_MODE;
        // Bound to the view lifecycle, so updates stop when the view is destroyed; LiveData also
        // delivers the current value once the observer becomes active.
        storyRoleViewModel.getSettingRoleList().observe(getViewLifecycleOwner(), new Observer<List<RoleModel>>() {
            @Override
            public void onChanged(List<RoleModel> roleModels) {
                editBg.setVisibility(roleModels.size() > 0 ? View.VISIBLE : View.GONE);
                batchEditV.setVisibility(roleModels.size() > 0 ? View.VISIBLE : View.GONE);
                editTipV.setVisibility(roleModels.size() > 0 ? View.VISIBLE : View.GONE);
                // Every change redraws the whole grid from scratch instead of patching single
                // cells.
                gridLayout.removeAllViews();
                for (int i = 0; i < roleModels.size(); i++) {
                    // Captured as final so the delete and edit listeners below act on this exact
                    // role.
                    final RoleModel roleModel = roleModels.get(i);
                    View roleHeadView = LayoutInflater.from(getContext()).inflate(R.layout.item_story_role_head,null);
                    roleHeadView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the positive button deletes; any other choice leaves the list
                            // untouched.
                            Ioc.get(IDialog.class).showDialog(getContext(), "提示", "删除角色后，将同时删除角色所有的对话信息", new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    if (DialogInterface.BUTTON_POSITIVE ==  which) {
                                        // Removes the first element equal to roleModel from the
                                        // list instance itself, then sets it back so the observer
                                        // fires and the grid is redrawn without that head.
                                        List<RoleModel> value = storyRoleViewModel.getSettingRoleList().getValue();
                                        value.remove(roleModel);
                                        storyRoleViewModel.getSettingRoleList().setValue(value);
                                    }
                                }
                            });
                        }
                    });
                    roleHeadView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Single edit reuses the batch-edit path: a new RoleModel, passed with
                            // the tapped role to BeanUtil.copyBean, becomes the only entry of the
                            // batch-edit list, while singleEditRoleMode keeps the original
                            // instance.
                            List<RoleModel> modelList = new ArrayList<>();
                            RoleModel newModel = new RoleModel();
                            BeanUtil.copyBean(newModel, roleModel);
                            modelList.add(newModel);
                            storyRoleViewModel.setBatchEditList(modelList);
                            storyRoleViewModel.singleEditRoleMode = roleModel;
                            EditRoleFragment editRoleFragment = new EditRoleFragment();
                            // For a freshly constructed fragment this is normally null, so a new
                            // Bundle carrying type "singleedit" is made; a pre-existing Bundle
                            // would be reused without that type.
                            Bundle arguments = editRoleFragment.getArguments();
                            if (arguments == null) {
                                arguments = new Bundle();
                                arguments.putString("type","singleedit");
                            }
                            editRoleFragment.setArguments(arguments);
                            // add keeps this fragment alive underneath, and addToBackStack lets
                            // Back return here; commitAllowingStateLoss still commits after the
                            // activity has saved its state, at the risk of that transaction not
                            // being restored.
                            getActivity().getSupportFragmentManager()
                                    .beginTransaction()
                                    .setCustomAnimations(
                                            R.anim.slide_in_right,  // 进入的动画资源ID
                                            R.anim.slide_out_left,  // 退出的动画资源ID
                                            R.anim.slide_in_left,   // 返回的动画资源ID
                                            R.anim.slide_out_right  // 返回的退出动画资源ID
                                    )
                                    .add(R.id.fragment_container_view, editRoleFragment)
                                    .addToBackStack(null)
                                    .commitAllowingStateLoss();
                        }
                    });
                    FrescoImageView head = roleHeadView.findViewById(R.id.head);
                    FrescoImageView head_pendant = roleHeadView.findViewById(R.id.head_pendant);
                    View right_v = roleHeadView.findViewById(R.id.right);
                    TextView name = roleHeadView.findViewById(R.id.name);
                    name.setText(roleModel.name);
                    // Color.parseColor throws IllegalArgumentException unless getTextColor()
                    // returns a parsable color such as "#RRGGBB".
                    name.setTextColor(Color.parseColor(roleModel.getTextColor()));
                    ShapeUtil.shapeRect(name, IUtil.dip2px(getContext(), 2f),
                            roleModel.getBoxColor());
                    head.loadView(roleModel.head, R.color.image_def, true);
                    // The right-side marker is shown only on the right role.
                    right_v.setVisibility(roleModel.isRightRole() ? View.VISIBLE : View.GONE);
                    FrescoUtils.loadGifOnce(head_pendant, roleModel.headPendant);
                    // Layout params are read after addView, because GridLayout supplies them when
                    // the child is added; width is a quarter of the display, e.g. 1080 px gives
                    // 270 px per head.
                    gridLayout.addView(roleHeadView);
                    ViewGroup.LayoutParams layoutParams = roleHeadView.getLayoutParams();
                    layoutParams.width=  IUtil.getDisplayWidth() / 4;
                    roleHeadView.setLayoutParams(layoutParams);
                }
                Log.i("zmhzjy",roleModels.size() +"  size ");
            }
        });

        getView().findViewById(R.id.blank_for_statue).setVisibility(View.GONE);
        TextView title = (TextView) getView().findViewById(R.id.navi_title);
        title.setVisibility(View.VISIBLE);
        title.setText("设置角色");
        TextView action = (TextView) getView().findViewById(R.id.navi_action_text);
        action.setText( isAddMode ? "下一步" : "完成" );
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example traces: an empty list, [left] and [right] each toast and return; [right,
                // left] passes because the first role is the right one and at least one more
                // follows.
                List<RoleModel> value = storyRoleViewModel.getSettingRoleList().getValue();
                if (value.size() == 0) {
                    Ioc.get(IDialog.class).showToastShort(getContext(), "缺少左侧角色");
                    return;
                } else if (value.size() >= 1) {
                    RoleModel roleModel = value.get(0);
                    if (!roleModel.isRightRole()) {
                        Ioc.get(IDialog.class).showToastShort(getContext(), "缺少左侧角色");
                        return;
                    } else if (roleModel.isRightRole() && value.size() == 1) {
                        Ioc.get(IDialog.class).showToastShort(getContext(), "缺少左侧角色");
                        return;
                    }
                }
                // Publishes the working list instance as the view model's role list; nothing is
                // published if any check above returned.
                storyRoleViewModel.getRoleList().setValue(storyRoleViewModel.getSettingRoleList().getValue());
                // Pops this fragment first; in add mode the host is then cast to
                // LongContentPostAcitivity, so that activity must host this screen.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                if (isAddMode) {
                    ((LongContentPostAcitivity) getActivity()).toEditStory();
                }
            }
        });
        action.setVisibility(View.VISIBLE);
    }

    /**
     * Both add buttons land here, and the clicked view's id decides the side passed to
     * AddRoleFragment.
     */
    @OnClick({R.id.addleft, R.id.addright})
    public void toAddRole(View view) {
        boolean isleft = view.getId() == R.id.addleft;
        if (!isleft) {
            // 检测右侧角色添加是否已经达到最大数
            List<RoleModel> value = storyRoleViewModel.getSettingRoleList().getValue();
            // At most one right role is allowed: finding any existing right role shows a dialog
            // with an empty callback and aborts the add.
            for (int i = 0; i < value.size(); i++) {
                RoleModel roleModel = value.get(i);
                if (roleModel.isRightRole()) {
                    Ioc.get(IDialog.class).showDialog(getContext(), "提示", "右侧角色最多支持添加一个", new DialogCallBack() {
                        @Override
                        public void onClick(int which) {

                        }
                    });
                    return;
                }
            }
        }
        AddRoleFragment editRoleFragment = new AddRoleFragment();
        // Same argument pattern as the single-edit path; "isleft" is set only when the new
        // fragment had no Bundle yet.
        Bundle arguments = editRoleFragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            arguments.putBoolean("isleft",isleft);
        }
        editRoleFragment.setArguments(arguments);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right,  // 进入的动画资源ID
                        R.anim.slide_out_left,  // 退出的动画资源ID
                        R.anim.slide_in_left,   // 返回的动画资源ID
                        R.anim.slide_out_right  // 返回的退出动画资源ID
                )
                .add(R.id.fragment_container_view, editRoleFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }


    /**
     * Opens BatchEditFragment with no arguments, using the same add, animation and back-stack
     * pattern as the other screens.
     */
    @OnClick(R.id.batch_edit)
    public void tobatchEdit() {
        BatchEditFragment batchEditFragment = new BatchEditFragment();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right,  // 进入的动画资源ID
                        R.anim.slide_out_left,  // 退出的动画资源ID
                        R.anim.slide_in_left,   // 返回的动画资源ID
                        R.anim.slide_out_right  // 返回的退出动画资源ID
                )
                .add(R.id.fragment_container_view, batchEditFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
