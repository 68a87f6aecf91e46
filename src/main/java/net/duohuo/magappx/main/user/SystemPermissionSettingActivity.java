/*
 * Shows a permission-tip screen whose caption names the app. Tapping the go-to-settings row opens
 * the system's application details page for this package, where the user can grant permissions.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class SystemPermissionSettingActivity extends MagBaseActivity{

    @BindView(R.id.tv_permission_tip)
    TextView tvPermissionTipV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_permission_setting);
        setTitle("系统权限管理");

        // The app name is passed as a format argument, not as the format, so any percent sign in
        // it prints literally.
        tvPermissionTipV.setText(String.format("-------- %s可能需要你的上述权限 --------", getString(R.string.app_name)));
    }

    @OnClick(R.id.ll_go_setting)
    public void onClickLLGoSetting() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Uri.fromParts builds a package-scheme URI for this app, which the details-settings
        // action uses to pick which app to show.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // resolveActivity returns null when no activity handles the intent; the tap then does
        // nothing instead of throwing ActivityNotFoundException.
        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivity(intent);
        }
    }

}
