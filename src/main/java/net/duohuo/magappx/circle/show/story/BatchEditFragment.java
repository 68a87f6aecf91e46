/*
 * Lets the user pick several story roles from a grid and either batch-edit or delete them. The
 * grid mirrors the role list held in an activity-scoped StoryRoleViewModel. It is rebuilt on every
 * change, and each cell's tag stores whether it is selected. Both actions map grid child i to list
 * element i. Edit hands the picked roles to the view model and pushes an EditRoleFragment. Delete
 * writes a shortened list back, which triggers a rebuild through the observer.
 */
package net.duohuo.magappx.circle.show.story;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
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

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.circle.show.story.model.RoleModel;
import net.duohuo.magappx.circle.show.story.viewmodel.StoryRoleViewModel;
import net.duohuo.magappx.main.indextab.TabFragment;

public class BatchEditFragment extends TabFragment {


    @BindView(R.id.gridlayout)
    GridLayout gridLayout;

    StoryRoleViewModel storyRoleViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_batch_edit, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusView(view);
        getView().findViewById(R.id.blank_for_statue).setVisibility(View.GONE);
        TextView titleView = getView().findViewById(R.id.navi_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("批量编辑");

        TextView rightView = getView().findViewById(R.id.navi_action_text);
        rightView.setText("");
        rightView.setVisibility(View.VISIBLE);
        // Scoped to the activity, so every fragment in it that asks for StoryRoleViewModel shares
        // this instance and its role lists.
        storyRoleViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(StoryRoleViewModel.class);
        // Tied to the view lifecycle, so updates stop when this view is destroyed. An already-set
        // list is delivered as soon as observation starts.
        storyRoleViewModel.getSettingRoleList().observe(getViewLifecycleOwner(), new Observer<List<RoleModel>>() {
            @Override
            public void onChanged(List<RoleModel> roleModels) {
                // The grid is rebuilt from scratch, so every selection is reset to unselected on
                // each change.
                gridLayout.removeAllViews();
                for (int i = 0; i < roleModels.size(); i++) {
                    RoleModel roleModel = roleModels.get(i);
                    // Cells are added in list order, which keeps grid child i matched to list
                    // element i for both action methods.
                    final View child = LayoutInflater.from(getContext()).inflate(R.layout.item_story_role_head, null);
                    final ImageView deleteV = child.findViewById(R.id.delete);
                    deleteV.setImageResource(R.drawable.script_batchediting_select_n);
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag holds the selection as a Boolean. A click on an unselected
                            // cell (false) shows the select_f icon and stores true, and a second
                            // click reverts it.
                            boolean edit = (boolean)v.getTag();
                            deleteV.setImageResource(edit?R.drawable.script_batchediting_select_n:R.drawable.script_batchediting_select_f);
                            child.setTag(!edit);
                        }
                    });
                    // Every cell must carry a Boolean tag before any click or action method casts
                    // it.
                    child.setTag(false);
                    FrescoImageView headView = child.findViewById(R.id.head);
                    FrescoImageView headpendantView = child.findViewById(R.id.head_pendant);
                    View personChildView = child.findViewById(R.id.right);
                    TextView nameView = child.findViewById(R.id.name);
                    nameView.setText(roleModel.name);
                    headView.loadView(roleModel.head,R.color.image_def,true);
                    // The right-side marker is shown only for roles that report being right roles.
                    personChildView.setVisibility(roleModel.isRightRole()?View.VISIBLE:View.GONE);
                    FrescoUtils.loadGifOnce(headpendantView, roleModel.headPendant);

                    gridLayout.addView(child);
                    // Layout params exist only after addView, because the cell was inflated
                    // without a parent; that is why the width is set here.
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    // Each cell is a quarter of the display width; on a 1080px-wide display that
                    // is 270px.
                    int width = IUtil.getDisplayWidth()/4;
                    layoutParams.width =  width;
                    child.setLayoutParams(layoutParams);
                }

                Log.i("story_batch",roleModels.size()+"  size ");
            }
        });

    }

    @OnClick(R.id.edit_role)
    public void tobatchEdit(){
        // Collects the roles whose cells are selected, relying on the grid and the list sharing
        // the same order.
        List<RoleModel> value = storyRoleViewModel.getSettingRoleList().getValue();
        List<RoleModel> roleModels = new ArrayList<>();
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            View childAt = gridLayout.getChildAt(i);
            boolean edit = (boolean)childAt.getTag();
            if(edit){
                roleModels.add(value.get(i));
            }
        }
        if(roleModels.size()>0){
            // The selection goes through the shared view model, not through the arguments; the
            // bundle only carries the "batchedit" mode.
            storyRoleViewModel.setBatchEditList(roleModels);
            EditRoleFragment batchFragment = new EditRoleFragment();
            Bundle arguments = batchFragment.getArguments();
            if(arguments==null){
                arguments=new Bundle();
                arguments.putString("type","batchedit");
            }
            batchFragment.setArguments(arguments);
            // The editor is added on top of this fragment rather than replacing it, and it goes on
            // the back stack, so Back returns here with the reverse slide. commitAllowingStateLoss
            // lets the commit go through even after state is saved, but the transaction may then
            // be lost on restore.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            R.anim.slide_in_right,  // enter
                            R.anim.slide_out_left,  // exit
                            R.anim.slide_in_left,   // popEnter
                            R.anim.slide_out_right  // popExit
                    )
                    .add(R.id.fragment_container_view, batchFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }else{
            // A short toast is shown when no cell is selected.
            Ioc.get(IDialog.class).showToastShort(getContext(),"请选择内容");
        }

    }

    @OnClick(R.id.batch_delete)
    public void onDelete() {

        List<RoleModel> value = storyRoleViewModel.getSettingRoleList().getValue();
        boolean delete = false;
        // walk backwards so removals don't shift the indexes still to be checked
        for (int i = gridLayout.getChildCount() - 1; i >= 0; i--) {
            View childAt = gridLayout.getChildAt(i);
            boolean edit = (boolean) childAt.getTag();
            if (edit) {
                delete = true;
                // Removal is by position, so the grid's child order must match the list's order.
                value.remove(i);
            }
        }

        if(delete){
            // The value is posted only when something was removed; observers then rebuild the grid
            // with all selections cleared.
            storyRoleViewModel.getSettingRoleList().setValue(value);
        }

    }
}
