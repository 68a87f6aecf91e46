/*
 * Lists story roles in a four-column paged grid and lets the user pick one into the shared role
 * list. In custom mode the user can also create, edit, delete and batch-add their own roles. The
 * fragment arguments set the mode: is_custom switches to the user's own role endpoint and adds a
 * blank add cell first, isleft decides which side a picked role goes on, and id is sent as
 * group_id. Batch adding flows from moreResultLauncher through uploadPic, which compresses and
 * uploads each image, to batchUpload, which posts every role once all pictures are marked uploaded
 * and then refreshes the grid.
 */
package net.duohuo.magappx.circle.show.story;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.circle.show.story.dialog.AddCustumRoleDialog;
import net.duohuo.magappx.circle.show.story.model.RoleModel;
import net.duohuo.magappx.circle.show.story.viewmodel.StoryRoleViewModel;
import net.duohuo.magappx.common.comp.picpick.ImageZoomActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;

import top.zibin.luban.OnCompressListener;

public class RoleGroupFragment extends TabFragment {

    /**
     * A new dialog is made on each add or edit tap; activityResultLauncher sends camera or zoomed
     * images to it while it is showing.
     */
    AddCustumRoleDialog addCustumRoleDialog;
    @BindView(R.id.list)
    MagScollerRecyclerView mRecyclerView;
    DataPageRecycleAdapter recycleAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    boolean isCustom = false;
    /**
     * The default of true is replaced in onViewCreated by the argument, which defaults to false,
     * so a missing isleft argument means the right side.
     */
    boolean isleft = true;
    /**
     * The progress dialog shown by uploadPic; batchUpload's response dismisses it.
     */
    DialogFragment dialog ;
    /**
     * Scoped to the activity, so the picked role list is the same instance seen by anything else
     * using this activity's ViewModelProvider.
     */
    StoryRoleViewModel storyRoleViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_role_group, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // NewInstanceFactory builds StoryRoleViewModel through its no-argument constructor on
        // first request; later requests for the same activity return that instance.
        storyRoleViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(StoryRoleViewModel.class);
        mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter((getActivity())));
        // The arguments bundle must be set before the view is created, because getArguments() is
        // dereferenced directly.
        isCustom = getArguments().getBoolean("is_custom",false);
        isleft = getArguments().getBoolean("isleft",false);

        (recycleAdapter = new DataPageRecycleAdapter(getActivity(), isCustom ? API.Show.dictRoleownRoleList:API.Show.dictRoleroleList){
            // Every row, the add placeholder included, uses AddRoleViewHolder; viewType is
            // ignored.
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new AddRoleViewHolder(getActivity());
            }
        }).setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int currentPage) {
                JSONArray list = result.getList();
                // In custom mode, page 1 gets an empty JSONObject at index 0, which bindValue
                // turns into the add cell; later pages and the non-custom list pass through
                // unchanged. Example: custom page 1 with 3 roles gives 4 items, and page 2 with 3
                // roles gives 3.
                if(!isCustom||currentPage!=1){
                    return  list ;
                }
                JSONArray data = new JSONArray();
                data.add(new JSONObject());
                data.addAll(list);
                return data;
            }
        });
        // The parameter is set before refresh so that the first request carries group_id; it is an
        // empty string when the id argument is absent.
        recycleAdapter.param("group_id",getArguments().getString("id",""));
        recycleAdapter.refresh();
        // The wrapper lets the list show the refresh header and load-more footer set above.
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(recycleAdapter);
        mRecyclerView.setAdapter(adapter);
        // Four columns; the setOrientation call repeats the vertical orientation already given to
        // the constructor.
        StaggeredGridLayoutManager manager  = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    /**
     * Renders one role cell. In custom mode, position 0 is the add placeholder; every other cell
     * is a role that can be picked, and in custom mode it can also be edited or deleted.
     */
    class AddRoleViewHolder extends DataPageRecycleAdapter.MagViewHolder<JSONObject> {

        @BindView(R.id.head)
        FrescoImageView headV;
        @BindView(R.id.name)
        TextView nameV;
        @BindView(R.id.delete)
        View deleteV;
        @BindView(R.id.edit)
        View editV;
        @BindView(com.haodanku.sdk.R.id.layout)
        View layoutV;

        public AddRoleViewHolder(Context ctx) {
            super(LayoutInflater.from(ctx).inflate(R.layout.item_story_add_role, null));
        }

        @Override
        public void bindValue(JSONObject item, int position) {
            // The placeholder has no head field, so the add-avatar drawable given as the default
            // image is what marks it as the add cell.
            if(isCustom&&position==0){
                headV.loadView(SafeJsonUtil.getString(item,"head"),R.drawable.script_tool_icon_addavatar_large,true);
            }else {
                headV.loadView(SafeJsonUtil.getString(item,"head"),R.color.image_def,true);
            }
            // Edit and delete appear only on the user's own roles and never on the placeholder.
            deleteV.setVisibility(isCustom&&position!=0?View.VISIBLE:View.GONE);
            editV.setVisibility(isCustom&&position!=0?View.VISIBLE:View.GONE);
            nameV.setText(SafeJsonUtil.getString(item,"name"));
            if(isCustom&&position==0){
                layoutV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog gets activityResultLauncher so that its image picks return
                        // through this fragment. onChange refreshes the grid after a save, and
                        // onAddMore opens the album with iscamera set to 1 through
                        // moreResultLauncher, which leads to uploadPic.
                        addCustumRoleDialog = new AddCustumRoleDialog(getContext(),activityResultLauncher,getActivity());
                        addCustumRoleDialog.setRoleChangeCallback(new AddCustumRoleDialog.RoleChangeCallback() {
                            @Override
                            public void onChange() {
                                recycleAdapter.refresh();
                            }
                        });
                        addCustumRoleDialog.setAddMoreRoleCallback(new AddCustumRoleDialog.AddMoreRoleCallback() {
                            @Override
                            public void onAddMore() {
                                moreResultLauncher.launch(new Intent(getContext(),PicPickAlbumActivity.class).putExtra("iscamera",1));
                            }
                        });
                        addCustumRoleDialog.show(getActivity());
                    }
                });
            }else{
                layoutV.setOnClickListener(new View.OnClickListener() {//角色
                    @Override
                    public void onClick(View v) {
                        // The shared LiveData must already hold a list; a null value would throw
                        // at size() below.
                        MutableLiveData<List<RoleModel>> value = storyRoleViewModel.getSettingRoleList();
                        List<RoleModel> roleModels = value.getValue();
                        RoleModel roleModel = SafeJsonUtil.parseBean(item, RoleModel.class);
                        // roleType is 1 for a left role and 2 for a right role.
                        roleModel.roleType = isleft?1:2;
                        // Duplicates are found by name. Right roles are inserted at index 0, so
                        // the first entry is checked for a right role with a specific message
                        // before all entries are scanned. Example: with [right A, left B], picking
                        // A shows the right-side toast and picking B shows the general one;
                        // neither is added.
                        if(roleModels.size()>0){
                            RoleModel firstRole = roleModels.get(0);
                            if(firstRole.isRightRole()&&firstRole.name.equals(roleModel.name)){
                                Ioc.get(IDialog.class).showToastShort(getContext(),"此角色已添加为右侧角色");
                                return;
                            }
                            for(int i=0;i<roleModels.size();i++){
                                RoleModel model = roleModels.get(i);
                                if(model.name.equals(roleModel.name)){
                                    Ioc.get(IDialog.class).showToastShort(getContext(),"此角色已添加");
                                    return;
                                }
                            }
                        }
                        // A right role goes to the front and a left role to the end, which keeps a
                        // right role at index 0 where the check above looks.
                        if(!isleft){
                            roleModels.add(0,roleModel);
                        }else {
                            roleModels.add(roleModel);
                        }
                        // Reassigning the same list instance still notifies observers. The back
                        // press then closes this picker.
                        value.setValue(roleModels);
                        getActivity().onBackPressed();
                    }
                });
            }
            //删除角色确认
            deleteV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the positive button deletes. On a successful response the grid reloads;
                    // on failure nothing changes.
                    Ioc.get(IDialog.class).showDialog(getContext(), "提示", "确定删除选中角色？", new DialogCallBack() {
                        @Override
                        public void onClick(int index) {
                            if (index == Dialog.BUTTON_POSITIVE) {
                                Net remoeveRole = Net.url(API.Show.dictRoleremoveRole);
                                remoeveRole.param("id",SafeJsonUtil.getString(item,"id"));
                                remoeveRole.get(new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        if(result.success()){
                                            recycleAdapter.refresh();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            });

            editV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit mode fills the dialog from this item and sets no add-more callback; a
                    // save refreshes the grid.
                    addCustumRoleDialog = new AddCustumRoleDialog(getContext(),activityResultLauncher,getActivity());
                    addCustumRoleDialog.setEditMode(item);
                    addCustumRoleDialog.setRoleChangeCallback(new AddCustumRoleDialog.RoleChangeCallback() {
                        @Override
                        public void onChange() {
                            recycleAdapter.refresh();
                        }
                    });
                    addCustumRoleDialog.show(getActivity());
                }
            });
        }
    }

    /**
     * Shows a progress dialog, then compresses and uploads each selected path. All the pictures
     * share one list of Pic objects, so each completion callback can check the whole batch. Paths
     * are read by their index as a string key. A compression error drops that picture from the
     * batch and checks the rest again.
     */
    public void uploadPic(JSONArray paths) {
       dialog = Ioc.get(IDialog.class).showProgress(getContext(), "图片上传中");
       List<RichContent.Pic> list = new ArrayList<>();
        for(int i=0;i<paths.size();i++){
            String filePath= SafeJsonUtil.getString(paths,i+"");
            RichContent.Pic imagePic = new RichContent.Pic();
            // Added before compression starts, so batchUpload counts it as pending.
            imagePic.isUpload = false;
            list.add(imagePic);
            OperationHelper.compress(getActivity(), filePath, new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // Success and failure both re-check the batch; batchUpload goes on only when
                    // every Pic in the list has isUpload set.
                    imagePic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
                        @Override
                        public void sucess(RichContent.Pic pic) {
                            batchUpload(list);
                        }

                        @Override
                        public void failed(RichContent.Pic pic) {
                            batchUpload(list);
                        }
                    });
                    // The compressed file's path replaces the source path as the picture's url
                    // before upload.
                    imagePic.url = file.getAbsolutePath();
                    imagePic.isUpload = false;
                    FileUploaderUtil.getFileUploader("1", imagePic).uploadPic(imagePic);
                }
                @Override
                public void onError(Throwable e) {
                    // Dropping the failed picture lets the batch finish without it; if no pictures
                    // remain, batchUpload is not called and no request is sent.
                    list.remove(imagePic);
                    if(!list.isEmpty()){
                        batchUpload(list);
                    }
                }
            });
        }
    }

    /**
     * Returns early while any picture is pending, so only the last completion sends the request.
     * Each role name is the role prefix plus getItemCount()+i; for example, 5 cells and 2 pictures
     * give the numbers 5 and 6. Each head is that picture's aid, and all roles go as one JSON
     * string in the roles parameter.
     */
    public void batchUpload(List<RichContent.Pic> list) {
        for(RichContent.Pic pic:list){
            if(!pic.isUpload){
                return;
            }
        }
        Net net = Net.url(API.Show.batchCreateRole);
        JSONArray roles = new JSONArray();
        for(int i=0;i<list.size();i++){
            JSONObject role =new JSONObject();
            RichContent.Pic pic = list.get(i);
            role.put("name","角色"+(recycleAdapter.getItemCount()+i));
            role.put("head",pic.aid);
            roles.add(role);
        }
        net.param("roles" ,roles.toJSONString());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The progress dialog is dismissed on any outcome; dismissAllowingStateLoss
                // avoids a crash if state was already saved.
                if(dialog!=null&&dialog.getDialog().isShowing()){
                    dialog.dismissAllowingStateLoss();
                }
                if(result.success()){
                    recycleAdapter.refresh();
                }
            }
        });
    }

    //相机再次上传图片对话框状态
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Handles two round trips. A result extra from the picker is a list of chosen
                    // files, and its first entry is sent to ImageZoomActivity with compress set to
                    // 30 through this same launcher. The zoom screen returns to_path, which goes
                    // to the dialog only if it is still showing. The launcher is registered as a
                    // field initializer because registration must happen before the fragment is
                    // created.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if(intent!=null){
                            if(intent.hasExtra("to_path")){
                                String path = intent.getStringExtra("to_path");
                                if(addCustumRoleDialog!=null&&addCustumRoleDialog.isShowing()){
                                    addCustumRoleDialog.uploadPic(path);//上传至上个弹框为了展示图片
                                }
                            } else if(intent.hasExtra("result")){
                                JSONArray result1 = SafeJsonUtil.parseJSONArray(intent.getStringExtra("result"));
                                Intent zoomIntent = new Intent(getActivity(),ImageZoomActivity.class);
                                // Only the first chosen file is used; any others are ignored.
                                zoomIntent.putExtra("file",result1.getString(0)).putExtra("compress","30");
                                activityResultLauncher.launch(zoomIntent);
                            }
                        }
                    }
                }
            });

    //添加更多角色图片
    private final ActivityResultLauncher<Intent> moreResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The picked image paths, a JSON array in the result extra, go to uploadPic as
                    // one batch.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if(intent!=null&&intent.hasExtra("result")){
                            JSONArray result1 = SafeJsonUtil.parseJSONArray( intent.getStringExtra("result"));
                            LogUtil.i("zmhzxy",result1.toJSONString());
                            uploadPic(result1);
                        }
                    }
                }
            });

}
