/*
 * Wraps Android runtime-permission checks for one Activity. Each check method tests the current
 * grant state and returns true only when nothing is missing. Otherwise it shows an explanation
 * dialog through IDialog, returns false at once, and sends the actual request later from the
 * dialog's click callback, so callers must act on the permission result rather than on the return
 * value. Camera, capture, phone-state and audio checks also read per-permission "first request"
 * flags in CacheUtils: a set flag leads to explain-and-request, a cleared one to a redirect to
 * system settings. reset() sets those flags again every 48 hours, and onRequestPermissionsResult
 * forwards results for REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS to an IPermissionCallback.
 */
package net.duohuo.magappx.common.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;

public class PermissionChecker {

    /**
     * The only request code that onRequestPermissionsResult forwards to its callback. The methods
     * that request with 100, 4001 or a caller-supplied code must have their results handled
     * elsewhere.
     */
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    /**
     * The Activity used by addPermission, the dialogs and the settings redirect. The second branch
     * of each camera check uses this field, not its own activity argument.
     */
    private Activity mActivity;

    /**
     * These are CacheUtils boolean keys read with a default of true, so a missing key counts as
     * "first request". reset() sets every key here except firstRequestImage back to true.
     */
    public static final String firstRequestImage="firstRequestImage";

    public static final String firstRequestStorage="firstRequestStorage";

    public static final String firstRequestCamera="firstRequestCamera";

    public static final String firstRequestCapture="firstRequestCapture";

    public static final String firstRequestAudio="firstRequestAudio";

    public static final String firstRequestLocation="firstRequestLocation";

    public static final String firstRequestLocationFragment="firstRequestLocationFragment";

    public static final String firstRequestReadPhoneState = "firstRequestReadPhoneState";

    /**
     * 每隔48小时重置一下权限请求
     */
    public static void reset(){
        // 48*60*60*1000 = 172,800,000 ms, which still fits in an int. The flags are reset only
        // when more time than that has passed since the stored requestPermissionTime.
        if((System.currentTimeMillis() - Ioc.get(AppPreference.class).requestPermissionTime>48*60*60*1000)){
            LogUtil.d("zexu","permission reset");

            // A true flag makes the next check of that permission show the explanation and request
            // it again, instead of pointing the user to the settings page.
            CacheUtils.putBoolean(Ioc.getApplicationContext(),firstRequestCamera , true);
            CacheUtils.putBoolean(Ioc.getApplicationContext(),firstRequestCapture , true);

            CacheUtils.putBoolean(Ioc.getApplicationContext(),firstRequestStorage , true);
            CacheUtils.putBoolean(Ioc.getApplicationContext(),firstRequestAudio , true);

            CacheUtils.putBoolean(Ioc.getApplicationContext(),firstRequestLocation , true);
            CacheUtils.putBoolean(Ioc.getApplicationContext(),firstRequestLocationFragment , true);
            CacheUtils.putBoolean(Ioc.getApplicationContext(),firstRequestReadPhoneState , true);
            // Storing the new time and committing it makes the next reset wait another 48 hours.
            Ioc.get(AppPreference.class).requestPermissionTime = System.currentTimeMillis();
            Ioc.get(AppPreference.class).commit();
        }
    }
    public PermissionChecker(Activity activity) {
        mActivity = activity;
    }

    /**
     * Used only by onRequestPermissionsResult. For example, {GRANTED, DENIED} returns false, and
     * an empty array returns false rather than true.
     */
    private boolean verifyPermissions(int[] grantResults) {
        // At least one result must be checked.
        if(grantResults.length < 1){
            return false;
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;

    }

    /**
     * Requests the camera permission directly, with no dialog and no flag check. Below API 23,
     * addPermission reports it as granted, so no request is made and true is returned.
     */
    public boolean isCameraPermissionOK() {
        boolean result = true;

        List<String> permissionsList = new ArrayList<>();
        List<String> permissionsNeeded = new ArrayList<String>();

        // Only a label. The size of permissionsNeeded decides whether a request is made, and
        // permissionsList holds the real permission names.
        String cameraPermn = "CAMERA";//相机
        if (!addPermission(permissionsList, Manifest.permission.CAMERA)) {
            permissionsNeeded.add(cameraPermn);

        }
        if (permissionsNeeded.size() > 0) {
            // camera permissions have not been granted, request them directly
            mActivity.requestPermissions(permissionsList.toArray
                    (new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            result = false;
        }

        return result;
    }

    /**
     * Below API 23 this always returns true. While firstRequestCamera is set, the tip dialog is
     * shown even when CAMERA is already granted, and the method returns true in that case. Once
     * the flag is cleared, a missing CAMERA permission leads to a dialog that can open this app's
     * system settings and then finishes mActivity.
     */
    public boolean hasCameraPermission(final Activity activity ){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Declared final because the dialog callback reads it after this method has returned.
            final List<String> permissionsList = new ArrayList<>();
            if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.CAMERA);
            }
            if(CacheUtils.getBoolean(activity,firstRequestCamera , true)){
                Ioc.get(IDialog.class).showDialog(activity, "提示", activity.getResources().getString(R.string.camera_permission_tip), "", "我知道了",
                        new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                if (permissionsList.size()>0){
                                    ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[0]), 100);
                                }
                                // The flag is cleared only inside the click callback, so the tip
                                // keeps reappearing until the user actually clicks it.
                                CacheUtils.putBoolean(activity,firstRequestCamera,false);
                            }
                        });
                // Returns false only when CAMERA is missing. An already-granted camera still
                // returns true after the tip has been queued.
                if (permissionsList.size()!=0){
                    return false;
                }
            }else{
                if (permissionsList.size()!=0){
                    //不是首次申请，且无权限，弹提示跳到设置页面
                    Ioc.get(IDialog.class).showDialog(mActivity, "权限申请",
                            "在设置-应用-"+mActivity.getString(R.string.app_name) + "-权限中开启获取拍照的权限,以正常使用此功能", new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    // A -1 button value opens the app-details settings screen.
                                    // Every other value skips straight to finishing the activity.
                                    if (which == -1) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // Builds a "package:<name>" URI, which the app-details
                                        // settings action uses to pick this app.
                                        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                                        intent.setData(uri);
                                        try {
                                            mActivity.startActivity(intent);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                    // Runs on every click, so the calling screen closes whether or
                                    // not the settings page opened.
                                    mActivity.finish();

                                }
                            });
                    return false;
                }
            }

        }
        return  true;
    }

    /**
     * Same flow as hasCameraPermission, but keyed on firstRequestCapture, so the two entry points
     * track their first request separately.
     */
    public boolean hasCameraPermissionforCapture(final Activity activity ){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> permissionsList = new ArrayList<>();
            if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.CAMERA);
            }
            if(CacheUtils.getBoolean(activity,firstRequestCapture , true)){
                Ioc.get(IDialog.class).showDialog(activity, "提示", activity.getResources().getString(R.string.camera_permission_tip), "", "我知道了",
                        new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                if (permissionsList.size()>0){
                                    ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[0]), 100);
                                }
                                CacheUtils.putBoolean(activity,firstRequestCapture,false);
                            }
                        });
                if (permissionsList.size()!=0){
                    return false;
                }
            }else{
                if (permissionsList.size()!=0){
                    //不是首次申请，且无权限，弹提示跳到设置页面
                    Ioc.get(IDialog.class).showDialog(mActivity, "权限申请",
                            "在设置-应用-"+mActivity.getString(R.string.app_name) + "-权限中开启获取拍照的权限,以正常使用此功能", new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    if (which == -1) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                                        intent.setData(uri);
                                        try {
                                            mActivity.startActivity(intent);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                    mActivity.finish();

                                }
                            });
                    return false;
                }
            }

        }
        return  true;
    }

    /**
     * Unlike the camera checks, the tip appears only when READ_PHONE_STATE is missing. The request
     * uses code 4001, so onRequestPermissionsResult here does not forward its result.
     */
    public boolean hasReadPhonePermission(final Activity activity ){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsList = new ArrayList<>();
            if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissionsList.size()!=0){
                if(CacheUtils.getBoolean(activity,firstRequestReadPhoneState , true)){
                    Ioc.get(IDialog.class).showDialog(activity, "提示", activity.getResources().getString(R.string.readphonestate_permission_tip), "", "我知道了",
                            new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[0]), 4001);
                                    // Clearing the flag on click means a later denial leads to the
                                    // settings dialog instead of another request.
                                    CacheUtils.putBoolean(activity,firstRequestReadPhoneState,false);
                                }
                            });
                }else{
                    //不是首次申请，且无权限，弹提示跳到设置页面
                    Ioc.get(IDialog.class).showDialog(mActivity, "权限申请",
                            "在设置-应用-"+mActivity.getString(R.string.app_name) + "-权限中开启获取电话权限,以正常使用此功能", new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    if (which == -1) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                                        intent.setData(uri);
                                        try {
                                            mActivity.startActivity(intent);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                    mActivity.finish();

                                }
                            });
                }

                // Returns false as soon as either dialog has been queued, before the user
                // responds.
                return false;
            }

        }
        return  true;
    }
    /**
     * Same first-request and settings flow as hasReadPhonePermission, using firstRequestAudio and
     * code 100. Here the settings dialog leaves the activity open after the click.
     */
    public boolean hasAudioPermission(final Activity activity ){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsList = new ArrayList<>();
            if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissionsList.size()!=0){
                if(CacheUtils.getBoolean(activity,firstRequestAudio , true)){
                    Ioc.get(IDialog.class).showDialog(activity, "提示", activity.getResources().getString(R.string.audio_permission_tip), "", "我知道了",
                            new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[0]), 100);
                                    CacheUtils.putBoolean(activity,firstRequestAudio,false);
                                }
                            });
                }else{
                    //不是首次申请，且无权限，弹提示跳到设置页面
                    Ioc.get(IDialog.class).showDialog(mActivity, "权限申请",
                            "在设置-应用-"+mActivity.getString(R.string.app_name) + "-权限中开启获取录音的权限,以正常使用录音功能", new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    if (which == -1) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                                        intent.setData(uri);
                                        try {
                                            mActivity.startActivity(intent);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                }

                return false;
            }

        }
        return  true;
    }
    /**
     * Checks WRITE_EXTERNAL_STORAGE only below API 33. It uses no first-request flag, so the tip
     * and request repeat on every call while the permission is missing.
     */
    public boolean isStoragePermissionOK() {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsList = new ArrayList<>();
            List<String> permissionsNeeded = new ArrayList<String>();

            // On API 33 and above, returns true before checking anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return result;
            }

            String fileStoragePermn = "存储权限";//文件存储权限
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsNeeded.add(fileStoragePermn);
            }

            if (permissionsNeeded.size() > 0) {
                Ioc.get(IDialog.class).showDialog(mActivity, "提示", mActivity.getResources().getString(R.string.storage_permission_tip), "", "我知道了",
                        new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                // Requests with REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS, so the
                                // result reaches the callback given to onRequestPermissionsResult.
                                mActivity.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                            }
                        });
                result = false;
            }

        }

        return result;
    }

    /**
     * On API 33+ it checks READ_MEDIA_IMAGES and READ_MEDIA_VIDEO separately. If only video is
     * missing, permissionsList holds just READ_MEDIA_VIDEO, and only that is requested. Below 33
     * it checks WRITE_EXTERNAL_STORAGE.
     */
    public boolean isPhotoAlbumPermissionOK() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsList = new ArrayList<>();
            List<String> permissionsNeeded = new ArrayList<String>();

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                String permissionsImage = "图片权限";
                if (!addPermission(permissionsList, Manifest.permission.READ_MEDIA_IMAGES)) {
                    permissionsNeeded.add(permissionsImage);
                }
                String permissionsVideo = "视频权限";
                if (!addPermission(permissionsList, Manifest.permission.READ_MEDIA_VIDEO)) {
                    permissionsNeeded.add(permissionsVideo);
                }

            }else{
                String fileStoragePermn = "存储权限";//文件存储权限
                if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionsNeeded.add(fileStoragePermn);
                }
            }

            if (permissionsNeeded.size() > 0) {

                // The tip text is chosen by SDK level, so it matches the permissions being
                // requested.
                Ioc.get(IDialog.class).showDialog(mActivity, "提示", mActivity.getResources().getString(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU?R.string.storage_permission_tip_above33:R.string.storage_permission_tip), "", "我知道了",
                        new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                mActivity.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                            }
                        });
                return false;
            }



        }

        return  true;
    }

    /**
     * Checks READ_MEDIA_AUDIO on API 33+ and WRITE_EXTERNAL_STORAGE below that. The dialog text is
     * built inline, naming audio or storage to match.
     */
    public boolean isAudioMediaPermissionOK() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsList = new ArrayList<>();
            List<String> permissionsNeeded = new ArrayList<String>();

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                String permissions= "音频权限";
                if (!addPermission(permissionsList, Manifest.permission.READ_MEDIA_AUDIO)) {
                    permissionsNeeded.add(permissions);
                }

            }else{
                String fileStoragePermn = "存储权限";//文件存储权限
                if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionsNeeded.add(fileStoragePermn);
                }
            }

            if (permissionsNeeded.size() > 0) {

                Ioc.get(IDialog.class).showDialog(mActivity, "提示", "为了确保功能正常使用，需要申请手机" + (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU?"音频":"存储")+"权限", "", "我知道了",
                        new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                mActivity.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                            }
                        });

                return false;
            }



        }

        return  true;
    }

    /**
     * Checks only READ_MEDIA_IMAGES on API 33+, without video. The grant check and the dialog use
     * mActivity, but the request goes through the fragment, so the result arrives in that
     * Fragment's onRequestPermissionsResult.
     */
    public boolean isImagePermissionOK(Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsList = new ArrayList<>();
            List<String> permissionsNeeded = new ArrayList<String>();

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                String permissions= "图片视频权限";
                if (!addPermission(permissionsList, Manifest.permission.READ_MEDIA_IMAGES)) {
                    permissionsNeeded.add(permissions);
                }

            }else{
                String fileStoragePermn = "存储权限";//文件存储权限
                if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionsNeeded.add(fileStoragePermn);
                }
            }

            if (permissionsNeeded.size() > 0) {

                Ioc.get(IDialog.class).showDialog(mActivity, "提示", mActivity.getResources().getString(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU?R.string.storage_permission_tip_above33:R.string.storage_permission_tip), "", "我知道了",
                        new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                fragment.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                            }
                        });
                return false;
            }



        }

        return  true;
    }

    /**
     * Requests both FINE and COARSE location if either is missing, using the caller's requestCode.
     * That result is forwarded by onRequestPermissionsResult only if the code equals 124. No
     * first-request flag is used, so the tip shows on every call while location is missing.
     */
    public boolean hasLocationPermission(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsList = new ArrayList<>();
            if(ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(mActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (permissionsList.size()!=0){
                Ioc.get(IDialog.class).showDialog(mActivity, "提示", mActivity.getResources().getString(R.string.location_permission_tip), "", "我知道了",
                        new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                ActivityCompat.requestPermissions(mActivity, permissionsList.toArray(new String[0]), requestCode);
                            }
                        });
                return false;
            }

        }
        return  true;
    }

    /**
     * Returns true without checking when mActivity is null. Otherwise it follows the same flow as
     * the single-argument overload, with the request routed through the fragment.
     */
    public boolean hasLocationPermission(int requestCode, final Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mActivity!=null) {
            final List<String> permissionsList = new ArrayList<>();
            if(ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(mActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (permissionsList.size()!=0){
                Ioc.get(IDialog.class).showDialog(mActivity, "提示", mActivity.getResources().getString(R.string.location_permission_tip), "", "我知道了",
                        new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                // Checked at click time because the fragment may have been
                                // detached while the dialog was open. In that case the request
                                // falls back to the activity.
                                if (fragment != null && fragment.isAdded()) {
                                    fragment.requestPermissions(permissionsList.toArray(new String[0]), requestCode);
                                } else {
                                    mActivity.requestPermissions(permissionsList.toArray(new String[0]), requestCode);
                                }
                            }
                        });
                return false;
            }

        }
        return  true;
    }

    /**
     * A plain framework AlertDialog. Its Cancel button has a null listener, so it only dismisses
     * the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(mActivity)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Returns true when the permission is granted or the SDK is below 23. Otherwise it appends the
     * permission and returns false, which keeps permissionsList in step with the callers'
     * permissionsNeeded. The lint suppression covers Activity.checkSelfPermission, which needs API
     * 23 and is guarded by the SDK check.
     */
    @SuppressLint("NewApi")
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                return false;
            }
        }
        return true;
    }


    /**
     * Meant to be called from the host's own onRequestPermissionsResult. Other request codes are
     * ignored, and a null callback is allowed. An interrupted request with empty arrays ends in
     * onDenied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, IPermissionCallback callback) {
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            // Note: It is possible that the permissions request interaction
            // with the user is interrupted. In this case you will receive empty permissions
            // and results arrays which should be treated as a cancellation.
            if (verifyPermissions(grantResults)) {
                // permission was granted
                if (callback != null) {
                    callback.onGranted();
                }
            } else if (callback != null) {
                // permission denied
                callback.onDenied();
            }
        }
    }

    /**
     * Receives exactly one of the two calls for each result that carries
     * REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS.
     */
    public interface IPermissionCallback {
        void onGranted();

        void onDenied();
    }
}
