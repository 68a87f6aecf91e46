/*
 * Shows a bottom popup for creating or editing a custom role, made of a name of at most 12
 * characters and a head picture. Tapping the head opens an action sheet whose choices start a
 * camera or album activity through the supplied launcher. uploadPic then compresses and uploads
 * the chosen image, moving picState from 1 to 2 and storing the returned aid. The post button
 * checks the name and picState, calls the create or edit endpoint, and on success notifies
 * roleChangeCallback and dismisses. setEditMode prefills an existing role and switches posting to
 * the edit endpoint.
 */
package net.duohuo.magappx.circle.show.story.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.video.videorecord.ShotVideoActivity;
import net.duohuo.magappx.video.videorecord.VideoRecordActivity;

import top.zibin.luban.OnCompressListener;

public class AddCustumRoleDialog extends PopupWindow {

    int picState = 0;  //0图片未上传 ，1图片上传中，2图片上传完毕 3修改模式

    /**
     * Head URL of the role being edited; shown again when compressing a new picture fails.
     */
    String picUrl ="";

    /**
     * Aid returned by a finished upload, sent as the "head" parameter.
     */
    String picAid = "";

    public RoleChangeCallback roleChangeCallback;

    ActivityResultLauncher<Intent> activityResultLauncher;

    Activity activity;

    boolean isEditMode = false;

    /**
     * Role being edited, set by setEditMode; its "id" goes with edit requests.
     */
    JSONObject jo = null;

    FrescoImageView headV;
    EditText nameV;
    TextView watchCount;
    Context context;

    public AddCustumRoleDialog(final Context context, ActivityResultLauncher<Intent> activityResultLauncher, Activity activity) {
        // The popup is as wide as the display and fills the parent in height.
        super(LayoutInflater.from(context).inflate(R.layout.view_add_custum_role_dialog, null), IUtil.getDisplayWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
        this.activityResultLauncher = activityResultLauncher;
        this.activity = activity;
        this.context = context;
        // Resizing for the keyboard keeps the lower buttons reachable while the name is typed.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);
        // An empty background together with focusability lets the popup take key input, and
        // outside touches can dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        getContentView().findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        headV = getContentView().findViewById(R.id.head);
        nameV = getContentView().findViewById(R.id.name);
        watchCount = getContentView().findViewById(R.id.watchCount);

        headV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAddPhotoBox();
            }
        });

        nameV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                watchCount.setText(s.length() +"/12");
                // Typing or pasting past the limit, for example 15 characters, cuts the text to
                // the first 12. That setText fires this callback again with length 12, and the
                // cursor is moved to the end.
                if(s.length()>12){
                    nameV.setText(s.subSequence(0, 12));
                    nameV.setSelection(nameV.getText().length());
                    Ioc.get(IDialog.class).showToastShort(context,"最多12个字");
                    watchCount.setText("12/12");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getContentView().findViewById(R.id.post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: name first, then picture. State 2 (uploaded) and state
                // 3 (edit mode) both pass.
                if(TextUtils.isEmpty(nameV.getText())){
                    Ioc.get(IDialog.class).showToastShort(context,"请输入昵称");
                    return;
                }
                if(picState == 0 ){
                    Ioc.get(IDialog.class).showToastShort(context,"请添加头像");
                    return;
                }

                if(picState == 1 ){
                    Ioc.get(IDialog.class).showToastShort(context,"头像上传中请稍候");
                    return;
                }
                // Edit mode uses the edit endpoint and adds the role id; otherwise a new role is
                // created.
                Net request = Net.url(isEditMode? API.Show.dictRoleeditRole:API.Show.dictRolecreateRole);
                if(isEditMode){
                    request.param("id" , SafeJsonUtil.getString(jo,"id"));
                }
                request.param("name" , nameV.getText().toString());
                request.param("head" , picAid);
                request.get(new Task<Result>() {
                    @Override
                    public void onResult(Result data) {
                        // On failure nothing happens, and the popup stays open with its input.
                        if(data.success()){
                            if(roleChangeCallback!=null){
                                roleChangeCallback.onChange();
                            }
                            dismiss();
                        }
                    }
                });
            }
        });

        getContentView().findViewById(R.id.addmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add-more callback runs before the popup closes; without a callback the
                // button only dismisses.
                if(addMoreRoleCallback!=null){
                    addMoreRoleCallback.onAddMore();
                }
                dismiss();
            }
        });
    }

    public void setEditMode(JSONObject jo){
        this.isEditMode = true;
        this.picUrl = SafeJsonUtil.getString(jo,"head");
        this.jo = jo;
        // State 3 lets post go through without a new upload.
        this.picState = 3;
        nameV.setText(SafeJsonUtil.getString(jo,"name"));
        nameV.setSelection(nameV.getText().length());
        headV.loadView(picUrl, R.color.transparent);
    }

    public void onClickAddPhotoBox() {
        ActionSheet sheet = new ActionSheet(getContentView().getContext());
        View view = LayoutInflater.from(getContentView().getContext()).inflate(R.layout.action_sheet_item, null);
        ((TextView)view.findViewById(R.id.name)).setTextColor(getContentView().getContext().getResources().getColor(R.color.grey_light));
        ((TextView)view.findViewById(R.id.name)).setText("添加照片");
        sheet.addItemView(view);
        sheet.setItems(new String[]{"拍照", "从相册选择"});
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer position) {
                // Position 1 starts a capture activity and position 2 the single-picture album
                // picker. Any other position does nothing, and the picked result comes back
                // through the caller's launcher.
                int p = position;
                if (1== p) {
                    // The advanced capture activity is used only when the site flag is "1" and the
                    // tab config enables it. Both capture routes ask for pictures only.
                    if("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot)&&TabConfig.getInstance().isQiniu_video()){
                        activityResultLauncher.launch(new Intent(getContentView().getContext(), ShotVideoActivity.class).putExtra("onlyPic", "true"));
                    }else {
                        activityResultLauncher.launch(new Intent(getContentView().getContext(), VideoRecordActivity.class).putExtra("onlyPic", "true"));
                    }
                } else if (2 == p) {
                   activityResultLauncher.launch(new Intent(getContentView().getContext(), PicPickAlbumActivity.class).putExtra("single", true).putExtra("iscamera", 1));
                }
            }
        });
        sheet.show(activity);
    }

    public void show(Activity activity){
        // Showing over a finishing activity's window is skipped, because that window may no longer
        // accept popups.
        if(activity!=null&&!activity.isFinishing()){
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Marks the picture as uploading so post is refused, and shows the picked image at once. It
     * then compresses the image and uploads the compressed file.
     */
    public void uploadPic(String url){
        picState = 1;
        headV.loadView(url);
        OperationHelper.compress(context, url, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                RichContent.Pic pic = new RichContent.Pic();
                pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
                    @Override
                    public void sucess(RichContent.Pic pic) {
                        // Only a successful upload makes the aid available and unlocks posting.
                        picState = 2;
                        picAid = pic.aid;
                    }

                    @Override
                    public void failed(RichContent.Pic pic) {
                        // After an upload failure, edit mode falls back to state 3 and create mode
                        // to 0, forcing a new pick. The preview is cleared.
                        picState = isEditMode ? 3:0;
                        headV.loadView("", R.color.transparent);
                    }
                });
                // The compressed file, not the original, is what gets uploaded.
                pic.url = file.getAbsolutePath();
                pic.isUpload = false;
                FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure resets the state the same way as an upload failure, but
                // shows picUrl again instead of clearing the preview.
                picState = isEditMode ? 3:0;
                headV.loadView(picUrl, R.color.transparent);
            }
        });
    }


    public void setRoleChangeCallback(RoleChangeCallback roleChangeCallback){
        this.roleChangeCallback = roleChangeCallback;
    }

    public AddMoreRoleCallback addMoreRoleCallback;
    public interface RoleChangeCallback{
        void onChange();
    }

    public void setAddMoreRoleCallback(AddMoreRoleCallback addMoreRoleCallback){
        // The add-more button is made visible only when a callback is set here.
        getContentView().findViewById(R.id.addmore).setVisibility(View.VISIBLE);
        this.addMoreRoleCallback = addMoreRoleCallback;
    }

    public interface AddMoreRoleCallback {
        void onAddMore();
    }
}
