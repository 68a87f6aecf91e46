/*
 * Hosts a MagBizWebView in an activity and reacts to its page events. A page start shows a thin
 * progress bar animated toward 80% of the display width, plus a first-load placeholder animation;
 * progress above 50 finishes the bar and hides it. Back and finish walk the web history before
 * closing. File inputs from the page are held in two pending callback fields and routed through an
 * action sheet to the gallery, a document chooser or the camera; onActivityResult answers them. A
 * WebObj bridge set through addWebObj must exist before resume, pause, destroy, title, permission
 * or activity-result calls arrive, because those methods call it directly.
 */
package net.duohuo.magappx.common.web;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindColor;

import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.util.CjslCompatUtil;
import net.duohuo.webview.CustomViewCallbackWrapper;
import net.duohuo.webview.FileChooserParamsWrapper;
import net.duohuo.webview.ValueCallbackWrapper;

/**
 * 通用的webview
 */
public class BaseWebActivity extends MagBaseActivity implements MagBizWebView.WebViewEventCallback, WebObj.WebObjCapable, WebObj.DizUserCallback, WebObj.NavigationBarCallBack {

    /**
     * Bound in setContentView, so a subclass must call setContentView with a layout that holds
     * R.id.webView before anything else touches it.
     */
    protected MagBizWebView webView;

    /**
     * Every URL passed to loadUrl is appended in order and never removed. finish and onBackPressed
     * only look at the last entry, to close straight away when it contains "error.html".
     */
    public ArrayList<String> loadHistoryUrls = new ArrayList<>();

    /**
     * Looked up lazily on the first onShowProgress. Its width is set through progressAnim as a
     * fraction of the display width.
     */
    private View webProgressView;
    /**
     * Looked up and hidden on the first onShowLoading. onShowErrorPage shows it again, and the
     * refresh button hides it once an active network reports itself available.
     */
    private View placeHolderBgV;

    /**
     * Pending callback for the single-Uri chooser path, set by openFileChooser. A later request
     * overwrites it.
     */
    private ValueCallbackWrapper<Uri> mUploadMessage;
    /**
     * Pending callback for the Uri-array chooser path, set in onShowFileChooser. Both callbacks
     * are cleared after each answer so that no result is delivered twice.
     */
    private ValueCallbackWrapper<Uri[]> mFilePathCallback;
    private PicUpload picUpload;
    /**
     * These three request codes let onActivityResult tell its cases apart: gallery pick, camera
     * capture, and the intent built from FileChooserParams.
     */
    private static final int file_chooser_result_code = 0x1003;
    private static final int file_chooser_camera = 0x1006;
    private static final int file_chooser_camera_up_android5 = 0x1007;
    /**
     * Absolute path of the file the camera writes into. For file_chooser_camera, onActivityResult
     * builds the result from this path instead of from the returned intent.
     */
    String picTemp;

    /**
     * A non-null value means a full-screen view is attached to the decor view; finish closes it
     * before doing anything else.
     */
    View customView;
    CustomViewCallbackWrapper customViewCallback;

    protected WebObj webobj;

    /**
     * Limits the loading animation in onShowLoading to the first page start of this activity.
     */
    private boolean firstExecute = true;

    @BindColor(R.color.navigator_bg)
    int navigatorBg;

    @BindColor(R.color.white)
    int white;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * Hides the loading image and stops its frame animation. It then animates the bar from its
     * current fraction up to the full display width in 100 ms and sets it GONE when the animation
     * ends.
     */
    public void finishProgress() {
        ImageView loadingView = findViewById(R.id.list_empty_image);
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingView.getDrawable();
            if (null != animationDrawable) {
                animationDrawable.stop();
            }
        }
        // onProgressChanged calls this on every update above 50, so a running hide animation must
        // not be restarted.
        if (hideAnimator != null) {
            return;
        }
        if (webProgressView != null) {
            if (webProgressView.getVisibility() == View.GONE) {
                return;
            }
            // Cancelling the show animation stops both animators from writing the width at the
            // same time.
            if (showAnimator != null) {
                showAnimator.cancel();
                showAnimator = null;
            }
            hideAnimator = ObjectAnimator.ofFloat(progressAnim, "width", aniWidth, 1).setDuration(100);
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    webProgressView.setVisibility(View.GONE);
                    // Clearing the field lets the next page's bar be hidden again.
                    hideAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            hideAnimator.start();
        }

    }

    /**
     * Current bar width as a fraction from 0 to 1, written by setWidth, so the hide animation
     * starts where the show animation left off.
     */
    float aniWidth = 0;
    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;
    /**
     * ObjectAnimator finds setWidth by reflection from the property name "width". For example, a
     * value of 0.5 on a display 1080 px wide sets the bar to 540 px.
     */
    Object progressAnim = new Object() {
        public void setWidth(float w) {
            aniWidth = w;
            ViewGroup.LayoutParams params = webProgressView.getLayoutParams();
            params.width = (int) (w * IUtil.getDisplayWidth());
            webProgressView.setLayoutParams(params);
        }
    };


    /**
     * webview 加载Url
     *
     * @param url
     */
    public void loadUrl(String url) {
        // The URL is recorded before loading, so the error-page check in finish sees the latest
        // requested URL.
        loadHistoryUrls.add(url);
        webView.loadFromNet(url);
    }

    @Override
    public void setContentView(int layoutResID) {
        // After the layout is inflated, the web view is found, this activity becomes its event
        // callback, and initView wires the refresh button.
        super.setContentView(layoutResID);
        webView = (MagBizWebView) findViewById(R.id.webView);
        webView.setWebViewEventCallback(this);
        initView();
    }

    private void initView() {
        View btnRefresh = findViewById(R.id.btn_refresh);
        if (null != btnRefresh) {
            btnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reload runs regardless of network state; the placeholder is only hidden when
                    // the active network reports itself available.
                    webView.reload();
                    ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo netinfo = cm.getActiveNetworkInfo();
                    if (netinfo != null && netinfo.isAvailable()) {
                        placeHolderBgV.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public MagBizWebView getWebView() {
        return webView;
    }

    @Override
    public String getBaseUrl() {
        return webView.getBaseUrl();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The bridge gets the first chance and returns true when it has consumed the result.
        if (webobj.onHandlerRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }
        // Request code 0 with every permission granted reloads the page so it can retry. Otherwise
        // the first denied entry opens a dialog that leads to the app settings screen.
        if (requestCode == 0 && hasAllPermissionsGranted(grantResults)) {
            webView.reload();
        } else {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    final IDialog dialog = Ioc.get(IDialog.class);
                    String appName = Ioc.getApplicationContext().getString(R.string.app_name);
                    dialog.showDialog(getActivity(), "权限申请", "在设置-应用-" + appName + "-权限中开启获取位置的权限后刷新页面,以正常使用" + appName, new DialogCallBack() {
                        @Override
                        public void onClick(int choice) {
                            if (choice == DialogInterface.BUTTON_POSITIVE) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                                startActivity(intent);
                            }
                        }
                    });
                    // Returning after the first denial keeps it to one dialog per result.
                    return;
                }
            }
        }
    }

    /**
     * Returns true for an empty array, since no entry is denied. For example, {GRANTED, DENIED}
     * gives false.
     */
    public static boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void showCustomView(View view, CustomViewCallbackWrapper callbakc) {
        // While one view is showing, a new request is rejected by reporting it hidden at once.
        if (customView != null) {
            callbakc.onCustomViewHidden();
            return;
        }
        // Sensor orientation lets the full-screen content rotate; hideCustomView sets portrait
        // again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        ((FrameLayout) getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        customView = view;
        customView.setBackgroundResource(android.R.color.black);
        this.customViewCallback = callbakc;
    }

    private void hideCustomView() {
        // Portrait is restored even when no custom view is shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (customView == null) {
            return;
        }
        ((FrameLayout) getWindow().getDecorView()).removeView(customView);
        customView = null;
        // Telling the callback lets the web content leave full-screen mode.
        customViewCallback.onCustomViewHidden();
    }

    @Override
    public void finish() {
        // The order is: close full-screen, close at once on an error page, step back in web
        // history, and otherwise blank the page and close.
        if (customView != null) {
            hideCustomView();
            return;
        }
        if (loadHistoryUrls.size() > 0 && loadHistoryUrls.get(loadHistoryUrls.size() - 1).contains("error.html")) {
            super.finish();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            webViewGoback();
        } else {
            // The page is replaced with empty HTML before the activity closes.
            webView.loadData("", "text/html", "utf8");
            super.finish();
        }
    }

    /**
     * Empty hook, run after each history step back, for subclasses.
     */
    public void webViewGoback() {

    }

    @Override
    public void onBackPressed() {
        // Same error-page check as finish. super.onBackPressed normally ends in finish, which then
        // runs the overridden sequence.
        if (loadHistoryUrls.size() > 0 && loadHistoryUrls.get(loadHistoryUrls.size() - 1).contains("error.html")) {
            super.onBackPressed();
            return;
        }
        webView.copyBackForwardList();
        if (webView.canGoBack()) {
            webView.goBack();
            webViewGoback();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Calls Activity.finish directly, skipping the history walk and the custom-view handling
     * above.
     */
    public void closeWin() {
        super.finish();
    }

    public void addWebObj(WebObj webObj) {
        // The bridge is stored and exposed to page scripts under the name MagAndroidClient.
        this.webobj = webObj;
        webView.addJavascriptInterface(webObj, "MagAndroidClient");
        new CjslCompatUtil().compatKYW(this, webView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bridge sees every result first, but unlike permission results it cannot stop the
        // handling below.
        webobj.onHandlerActivityResult(requestCode, resultCode, data);
        // A cancel or failure on any of the three chooser codes sends null to both pending
        // callbacks, so the page's file input can be used again. It then clears them.
        if (resultCode != RESULT_OK && (requestCode == file_chooser_result_code || requestCode == file_chooser_camera || requestCode == file_chooser_camera_up_android5)) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            if (mFilePathCallback != null) {
                // An exception is swallowed so that the fields below are still cleared.
                try {
                    mFilePathCallback.onReceiveValue(null);
                } catch (Exception e) {

                }
            }
            mUploadMessage = null;
            mFilePathCallback = null;
            return;
        }

        // parseResult pulls the chosen Uris out of the returned intent. This code then falls to
        // the final else, so an existing PicUpload also receives it.
        if (resultCode == RESULT_OK && requestCode == file_chooser_camera_up_android5) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(result);
                }
                mFilePathCallback = null;
            }
        }
        // Gallery pick: a single Uri goes to whichever callback is pending. Both are cleared even
        // when the intent carries no Uri.
        if (resultCode == RESULT_OK && requestCode == file_chooser_result_code) {
            Uri result = data.getData();
            if (result != null) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                }
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[]{result});
                }
            }
            mUploadMessage = null;
            mFilePathCallback = null;
        } else if (resultCode == RESULT_OK && requestCode == file_chooser_camera) {
            // Camera result: uses a file Uri built from picTemp, not the content Uri that was
            // given to the camera app.
            Uri result = Uri.fromFile(new File(picTemp));
            if (result != null) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                }
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[]{result});
                }
            }
            mUploadMessage = null;
            mFilePathCallback = null;
        } else {
            // Any other request code is passed on to PicUpload, only if picUpload() has already
            // created it.
            if (picUpload != null) {
                picUpload.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Created on first use and reused afterwards, so every later result reaches the same instance.
     */
    public PicUpload picUpload() {
        if (picUpload == null) {
            picUpload = new PicUpload(this);
        }
        return picUpload;
    }

    CommentBar commentBar;

    public CommentBar commentBar() {
        // Created on first use. The bar is added to activity_root, pinned to its bottom and below
        // ll_web_box. Then ll_web_box's bottom is constrained to comment_bar so the two views do
        // not overlap.
        if (commentBar == null) {
            View cBarRoot = LayoutInflater.from(this).inflate(R.layout.include_comment_bar, null);
            commentBar = new CommentBar(this, cBarRoot);

            ViewGroup clRoot = findViewById(R.id.activity_root);
            clRoot.addView(cBarRoot, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT) {{
                bottomToBottom = R.id.activity_root;
                topToBottom = R.id.ll_web_box;
            }});

            View llContainer = findViewById(R.id.ll_web_box);
            if (null != llContainer) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llContainer.getLayoutParams();
                params.bottomToTop = R.id.comment_bar;
                llContainer.setLayoutParams(params);
            }
        }
        return commentBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the page script that it became visible; the two methods below send the matching
        // disappear and destroy events.
        webobj.jsCallBack("pageAppear", "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        webobj.jsCallBack("pageDisappear", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The destroy event is sent before the web view is torn down.
        webobj.jsCallBack("pageDestroy", "");
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Set when an action-sheet item is picked, so the dismiss that follows does not cancel the
     * pending callbacks. Every dismiss resets it to false.
     */
    boolean hasSelect = false;

    /**
     * Action sheet with index 0 for the camera and index 1 for the gallery; its result is handled
     * in onActivityResult.
     */
    public void showFileUploadType() {
        ActionSheet actionSheet = new ActionSheet(getActivity()) {
            @Override
            public void dismiss() {
                super.dismiss();
                // Dismissed without a pick: null goes to the pending callbacks, so the page is not
                // left waiting for a file.
                if (!hasSelect && (mUploadMessage != null || mFilePathCallback != null)) {
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                    }
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                    }
                    mUploadMessage = null;
                    mFilePathCallback = null;
                }
                hasSelect = false;
            }
        };
        actionSheet.setItems(new String[]{"拍照", "从手机相册选择"});
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer action) {
                hasSelect = true;
                switch (action) {
                    case 1:
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        getActivity().startActivityForResult(Intent.createChooser(i,
                                "完成操作需要使用"), file_chooser_result_code);
                        break;
                    case 0:
                        PermissionChecker permissionChecker = new PermissionChecker(getActivity());
                        if (!permissionChecker.hasCameraPermission(getActivity())) {
                            return;
                        }
                        // Photos go to an app-specific external pictures folder named take_photo,
                        // with file names from the current time in milliseconds.
                        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        File file = new File(dir, System.currentTimeMillis() + ".jpg");
                        // A FileProvider content Uri is needed to hand the file to another app.
                        Uri photoURI = FileProvider.getUriForFile(getActivity(), "net.duohuo.magapp.lingnan19.fileprovider", file);

                        picTemp = file.getAbsolutePath();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        //授予所有相机应用写入输出文件的权限
                        List<ResolveInfo> resInfoList = getPackageManager()
                                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        // Every app that can handle the capture intent gets write access to the
                        // Uri, since the system may pick any of them.
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }

                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(intent, file_chooser_camera);
                        break;
                }
            }
        });
        actionSheet.show(getActivity());
    }

    /**
     * Resets the bar to zero, cancels any earlier show animation, and animates toward 0.8 of the
     * display width over 1000 ms. For example, on a display 1080 px wide it grows to 864 px, and
     * finishProgress completes it.
     */
    @Override
    public void onShowProgress() {
        if (webProgressView == null) {
            webProgressView = findViewById(R.id.web_progress);
        }
        if (webProgressView == null) {
            return;
        }
        aniWidth = 0;
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        webProgressView.setVisibility(View.VISIBLE);
        showAnimator = ObjectAnimator.ofFloat(progressAnim, "width", aniWidth, 0.8f).setDuration(1000);
        showAnimator.start();
    }

    @Override
    public void onShowLoading() {
        // The web view is resumed before the loading state is shown.
        webView.onResume();
        // Only the first call looks up the placeholder; it hides it here.
        if (placeHolderBgV == null) {
            placeHolderBgV = findViewById(R.id.placeholder_bg);
            placeHolderBgV.setVisibility(View.GONE);
        }
        ImageView loadingView = findViewById(R.id.list_empty_image);
        if (loadingView != null) {
            if (firstExecute) {
                loadingView.setVisibility(View.VISIBLE);
                // The resource value picks the animation: "2" uses loading_2 and "3" uses
                // loading_3. Any other value shows the image without starting an animation.
                String s = getResources().getString(R.string.web_placeholder_count);
                if ("2".equals(s) || "3".equals(s)) {
                    loadingView.setImageResource("2".equals(s) ? R.drawable.loading_2 : R.drawable.loading_3);
                    AnimationDrawable animationDrawable = (AnimationDrawable) loadingView.getDrawable();
                    animationDrawable.start();
                }
                firstExecute = false;
            }
        }
    }

    @Override
    public void onShowErrorPage() {
        placeHolderBgV.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(String title) {
        if (TextUtils.isEmpty(webobj.mtitle)) {
            if (title.startsWith("http")) {
                return;
            }
            if (webView.getUrl().equals("http://" + title) || webView.getUrl().equals("https://" + title)) {
                return;
            }
            setTitle(title);
        }
    }

    @Override
    public void openFileChooser(ValueCallbackWrapper<Uri> file, String acceptType, String capture) {
        mUploadMessage = file;
        showFileUploadType();
    }

    @Override
    public void onShowFileChooser(final ValueCallbackWrapper<Uri[]> filePathCallback, final FileChooserParamsWrapper fileChooserParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Intent intent = fileChooserParams.createIntent();
            if (intent.resolveActivity(getPackageManager()) == null) {
                intent.setType("*/*");
            }
            if (intent.resolveActivity(getPackageManager()) != null) {
                mFilePathCallback = filePathCallback;
                final String type = intent.getType();
                // With capture enabled, image and video types go straight to the camera; any other
                // type opens the built intent.
                if (fileChooserParams.isCaptureEnabled()) {
                    if (type.indexOf("image") != -1) {
                        actionCamera("image");
                    } else if (type.indexOf("video") != -1) {
                        actionCamera("video");
                    } else {
                        getActivity().startActivityForResult(intent, file_chooser_camera_up_android5);
                    }
                } else {
                    // Image or video types without capture get a sheet with shoot or pick from a
                    // file manager; other types open the intent directly.
                    if (type.indexOf("image") != -1 || type.indexOf("video") != -1) {
                        ActionSheet actionSheet = new ActionSheet(getActivity()) {
                            @Override
                            public void dismiss() {
                                super.dismiss();
                                if (!hasSelect && (mUploadMessage != null || mFilePathCallback != null)) {
                                    if (mUploadMessage != null) {
                                        mUploadMessage.onReceiveValue(null);
                                    }
                                    if (mFilePathCallback != null) {
                                        mFilePathCallback.onReceiveValue(null);
                                    }
                                    mUploadMessage = null;
                                    mFilePathCallback = null;
                                }
                                hasSelect = false;
                            }
                        };
                        actionSheet.setItems(new String[]{"拍摄", "从文件管理器选择"});
                        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                            @Override
                            public void onAction(Integer action) {
                                hasSelect = true;
                                switch (action) {
                                    case 0:
                                        if (type.indexOf("image") != -1) {
                                            actionCamera("image");
                                            return;
                                        }
                                        if (type.indexOf("video") != -1) {
                                            actionCamera("video");
                                            return;
                                        }
                                        break;
                                    case 1:
                                        getActivity().startActivityForResult(intent, file_chooser_camera_up_android5);
                                        break;
                                }
                            }
                        });
                        actionSheet.show(getActivity());
                    } else {
                        getActivity().startActivityForResult(intent, file_chooser_camera_up_android5);
                    }
                }
            }
        }
    }

    /**
     * Without camera permission, both pending callbacks get null and are cleared. Video uses an
     * .mp4 file with ACTION_VIDEO_CAPTURE, and anything else uses a .jpg with
     * ACTION_IMAGE_CAPTURE. Both use file_chooser_camera, so the result is read back through
     * picTemp.
     */
    private void actionCamera(String mimeType) {
        PermissionChecker permissionChecker = new PermissionChecker(getActivity());
        if (!permissionChecker.hasCameraPermission(getActivity())) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mUploadMessage = null;
            mFilePathCallback = null;
            return;
        }
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }


        File file = new File(dir, System.currentTimeMillis() + (mimeType.equals("video") ? ".mp4" : ".jpg"));
        Uri photoURI = FileProvider.getUriForFile(getActivity(), "net.duohuo.magapp.lingnan19.fileprovider", file);

        picTemp = file.getAbsolutePath();
        Intent intent = new Intent(mimeType.equals("video") ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        //授予所有相机应用写入输出文件的权限
        List<ResolveInfo> resInfoList = getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(intent, file_chooser_camera);
    }

    @Override
    public void onProgressChanged(int progress) {
        // Above 20 the loading image is hidden; above 50 the bar starts to finish. For example,
        // progress 30 hides only the image.
        if (progress > 20) {
            ImageView loadingView = findViewById(R.id.list_empty_image);
            if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                loadingView.setVisibility(View.GONE);
            }
        }

        if (progress > 50) {
            finishProgress();
        }
    }

    @Override
    public void onPageFinished() {
        // Routes the event to a hook that subclasses override.
        onWebPageLoadFinished();
    }

    public void onWebPageLoadFinished() {
    }

    @Override
    public void onPageStarted(String url) {
        // Share info from the previous page is cleared. The bar is skipped for an empty URL or one
        // containing mag_hide_progress=1, but the loading step always runs.
        webobj.clearShareInfo();
        if (!TextUtils.isEmpty(url) && !url.contains("mag_hide_progress=1")) {
            onShowProgress();
        }
        onShowLoading();
    }

    @Override
    public void onHideCustomView() {
        hideCustomView();
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallbackWrapper callback) {
        showCustomView(view, callback);
    }

    /**
     * Navigation and author callbacks from the bridge do nothing here; subclasses override the
     * ones they need.
     */
    @Override
    public void updateNavigationStyle(JSONObject data) {

    }

    @Override
    public void setRefreshAble(boolean refreshAble) {

    }

    @Override
    public void hideMore() {

    }

    @Override
    public void showMore() {

    }

    @Override
    public void getLocation() {

    }

    @Override
    public void hideNaviAuthor() {

    }

    @Override
    public void showNaviAuthor() {

    }

    @Override
    public void followAuthorFromWeb(int is_followed) {

    }

    /**
     * One-time flag, so the constraint change below is applied only once.
     */
    private boolean updateWebView = true;

    /**
     * The first call with isPure true pins ll_web_box's top to activity_root's top. Later calls do
     * nothing, and isPure false never undoes the change.
     */
    public void updateWebViewLayout(boolean isPure) {
        if (updateWebView && isPure) {
            View llContainer = findViewById(R.id.ll_web_box);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llContainer.getLayoutParams();
            params.topToTop = R.id.activity_root;
            llContainer.setLayoutParams(params);
            updateWebView = false;
        }
    }

}
