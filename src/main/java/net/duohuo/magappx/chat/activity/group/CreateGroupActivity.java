/*
 * Collects a name, a description and an icon for a new chat group and submits a creation request.
 * onCreate sends users who are not logged in to the login screen and finishes; otherwise it sets
 * up a ChatPicUpLoad whose success callback stores the uploaded picture in pic. Tapping the icon
 * offers camera or gallery, and the picked image comes back through onActivityResult, which passes
 * it to the uploader along with the preview ImageView. Submitting requires a non-empty name and an
 * uploaded icon, posts name, des and the picture's aid, and on success opens SendApplyActivity and
 * closes this screen. If a permission request is denied, a dialog offers a shortcut to the app's
 * settings page.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.activity.SendApplyActivity;
import net.duohuo.magappx.chat.view.ChatPicUpLoad;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;

public class CreateGroupActivity extends MagBaseActivity {
    @BindView(R.id.et_group_name)
    EditText etGroupNameV;
    @BindView(R.id.tv_group_name_number)
    TextView tvGroupNameNumberV;
    @BindView(R.id.et_introduce)
    EditText etIntroduceV;
    @BindView(R.id.tv_introduce_number)
    TextView tvGroupIntroduceNumberV;
    @BindView(R.id.pic_upload_pick_pic)
    ImageView pickV;
    @BindView(R.id.tips)
    TextView tipsV;
    @Extra
    String createMax;
    @Extra
    String groupsCount;
    private  String picTemp;
    private ChatPicUpLoad picUpload;
    private RichContent.Pic pic;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        if (!UserApi.checkLogin()) {
            UrlSchemeProxy.login(this).go();
            finish();
            // Returning right after finish() stops the rest of onCreate, including setContentView,
            // from running for a logged-out user.
            return;
        }
        setContentView(R.layout.activity_setup_group);
        picUpload = new ChatPicUpLoad(this);
        // pic stays null until an upload succeeds, and sendClick checks exactly that; a failed
        // upload leaves any earlier picture in place.
        picUpload.setUploadCallBack(new ChatPicUpLoad.UploadCallback() {
            @Override
            public void onSucess(RichContent.Pic pic) {
                CreateGroupActivity.this.pic = pic;
            }

            @Override
            public void onFail() {

            }
        });
        setTitle("创建群组");
        getNavigator().setNaviBackTitle("取消").setIconNaviBackVisible(View.INVISIBLE);
        // Both extras are concatenated as they are, so a null field prints as "null".
        tipsV.setText("您一共可以创建"+createMax+"个群组，当前已创建"+groupsCount+"个");
    }

    @OnClick(R.id.pic_upload_pick_pic)
    public void picUploadClick() {
        ActionSheet actionSheet = new ActionSheet(getActivity());
        actionSheet.setItems(new String[]{"拍照", "从手机相册选择"});
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer action) {
                // Index 0 is the first item (camera) and 1 is the second (album); any other value
                // does nothing.
                switch (action) {
                    case 0:
                        picUpload.getPicFromCamera();
                        break;
                    case 1:
                        picUpload.getPicFromPhoto();
                        break;
                }
            }
        });
        actionSheet.show(getActivity());
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled; results for other codes stop after the superclass
        // call.
        if (requestCode == 100) {
            boolean isNotRefuse = true;
            // A single denied entry counts as a refusal, while an empty grantResults array counts
            // as granted because the loop never runs.
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    isNotRefuse = false;
                    break;
                }
            }
            if (!isNotRefuse) {
                IDialog idialog = Ioc.get(IDialog.class);
                String appName = Ioc.getApplicationContext().getString(com.qq.e.R.string.app_name);
                idialog.showDialog(getActivity(), "权限申请", "在设置-应用-" + appName + "-权限中开启获取拍照的权限,以正常使用建群功能", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Opens this app's details page in the system settings, where its
                            // permissions can be changed.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            // startActivity can throw if no activity handles the intent; in that
                            // case the error is only printed.
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                return;
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks return early, so the uploader only sees results with
        // RESULT_OK.
        if(resultCode != RESULT_OK){
            return;
        }
        if(picUpload != null){
            picUpload.onActivityResult(requestCode, requestCode, data, pickV );
        }
    }
    @OnClick(R.id.text_right)
    public void sendClick() {
        // A name made only of spaces passes this check, because TextUtils.isEmpty tests length
        // only.
        if (TextUtils.isEmpty(etGroupNameV.getText().toString())) {
            showToast("群名称不可为空");
            return;
        }
        if (pic == null) {
            showToast("请选择群图标");
            return;
        }
        Net request = Net.url(API.Chat.createGroup);
        request.param("name", etGroupNameV.getText().toString());
        request.param("des", etIntroduceV.getText().toString());
        request.param("pic", pic.aid);
        // Only a successful result leaves this screen; on failure the activity stays open with its
        // input kept.
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    Intent intent=new Intent(CreateGroupActivity.this,SendApplyActivity.class);
                    intent.putExtra("content","创建群组申请已发送");
                    intent.putExtra("des","请耐心等待管理员审核通过");
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @OnTextChanged(R.id.et_group_name)
    public void etGroupNameTextChange(CharSequence sequence){
        // Shows the length against a fixed 12, so 5 characters give "5/12"; this code only
        // displays the limit and does not cap the input.
        tvGroupNameNumberV.setText(sequence.length()+"/"+12);
    }

    @OnTextChanged(R.id.et_introduce)
    public void etGroupIntroduceTextChange(CharSequence sequence){
        // The same kind of counter for the description, shown against 300, for example "42/300".
        tvGroupIntroduceNumberV.setText(sequence.length()+"/"+300);
    }

}
