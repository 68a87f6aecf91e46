/*
 * Edits the ContentAuthConfig passed in the content_auth_setting extra through five checkboxes,
 * and returns the edited object under the same key when the Done action is tapped. Declaring
 * originality needs the original agreement. If OriginalAgreementActivity.isAgreeOriginal is false,
 * checking that box unchecks it again and opens the agreement screen; an OK result from that
 * screen checks the box. Leaving without Done sets no result.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ContentAuthConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 内容权限设置：禁止复制、禁止下载附件、声明原创（需先同意原创协议）、原创图片、同步到个人主页
 */
public class ContentAuthSettingActivity extends MagBaseActivity {

    @BindView(R.id.forbid_copy)
    CheckBox forbidCopyV;
    @BindView(R.id.forbid_down)
    CheckBox forbidDownV;
    @BindView(R.id.declare_origin)
    CheckBox declareOriginV;
    @BindView(R.id.origin_pic)
    CheckBox originPicV;
    @BindView(R.id.sync_user_home)
    CheckBox syncUserHomeV;

    ContentAuthConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_auth_setting);
        setTitle("权限设置");
        config = getIntent().getParcelableExtra("content_auth_setting");
        // A missing extra starts from a fresh config, so the boxes show that object's defaults.
        if (config == null) config = new ContentAuthConfig();
        forbidCopyV.setText("禁止复制");
        // The forbid boxes invert the stored flags: a canCopy of 1 leaves forbidCopy unchecked,
        // and any other value checks it.
        forbidCopyV.setChecked(config.getCanCopy() != 1);
        forbidDownV.setText("禁止下载附件");
        forbidDownV.setChecked(config.getCanDown() != 1);
        declareOriginV.setText("声明原创");
        declareOriginV.setChecked(config.getIsOrigin() == 1);
        originPicV.setText("原创图片");
        originPicV.setChecked(config.getCanOriginPic() == 1);
        syncUserHomeV.setText("同步到个人主页");
        syncUserHomeV.setChecked(config.getSync_user_home() == 1);
        // The sync box is shown only when the caller passes the string "1" in show_sync_user_home.
        // While hidden it still keeps its checked state, and that state is returned on Done.
        syncUserHomeV.setVisibility("1".equals(getIntent().getStringExtra("show_sync_user_home")) ? View.VISIBLE : View.GONE);
        declareOriginV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (declareOriginV.isChecked() && !OriginalAgreementActivity.isAgreeOriginal) {
                    declareOriginV.setChecked(false);
                    startActivityForResult(new Intent(getActivity(), OriginalAgreementActivity.class), 1);
                }
            }
        });
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                config.setCanCopy(forbidCopyV.isChecked() ? 0 : 1);
                config.setCanDown(forbidDownV.isChecked() ? 0 : 1);
                // An unchecked origin or origin-picture box is written as -1, while the copy,
                // download and sync flags use 0 and 1.
                config.setIsOrigin(declareOriginV.isChecked() ? 1 : -1);
                config.setCanOriginPic(originPicV.isChecked() ? 1 : -1);
                config.setSync_user_home(syncUserHomeV.isChecked() ? 1 : 0);
                setResult(RESULT_OK, new Intent().putExtra("content_auth_setting", config));
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            declareOriginV.setChecked(true);
        }
    }
}
