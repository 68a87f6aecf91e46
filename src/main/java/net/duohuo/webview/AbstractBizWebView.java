/*
 * Extends the Tencent X5 WebView with a fixed set of settings and hands its browser events to
 * abstract hooks that a subclass implements. Each constructor runs init and then clickListener.
 * init sets the page settings and storage paths, then installs the inner MagWebViewClient for
 * navigation events and an anonymous WebChromeClient for dialogs, windows, file choosers, progress
 * and fullscreen video. Both clients wrap SDK objects such as JsResult, ValueCallback and
 * SslErrorHandler in wrapper types before calling the subclass. clickListener sends image long
 * presses and downloads elsewhere. The static initX5Env prepares the X5 core and is not tied to
 * any instance.
 */
package net.duohuo.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.HashMap;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;

public abstract class AbstractBizWebView extends WebView {
    protected String baseUrl;
    /**
     * The user agent the SDK reports once init has run, kept so a subclass can extend it after
     * replacing the agent through setUserAgentString.
     */
    protected String defaultUserAgent;

    public AbstractBizWebView(Context context) {
        // Passes a null attribute set to the two-argument constructor, so this path also runs init
        // and clickListener.
        this(context, null);
    }

    public AbstractBizWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        clickListener();
    }

    public AbstractBizWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        clickListener();
    }

    private void init() {
        setWebViewClient(new MagWebViewClient());
        // On KitKat and later, images load at once. On older versions they start off, and
        // onPageStarted turns them back on as soon as the first page begins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getSettings().setLoadsImagesAutomatically(true);
        } else {
            getSettings().setLoadsImagesAutomatically(false);
        }

        WebSettings settings = getSettings();
        // The try keeps an exception from setPluginState from stopping the rest of init.
        try {
            settings.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The value comes from the platform android.webkit settings and is passed to the X5
            // settings object.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Remote debugging of page contents is switched on only when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);//启用支持javascript
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true); // 开启本地DOM存储
        settings.setDatabaseEnabled(true); //H5的数据库

        // getExternalFilesDir creates the directory if needed. The web database, the app cache and
        // the geolocation database all use this same path.
        String dbPath = getExternalFilesDir("webview").getPath();
        settings.setDatabasePath(dbPath);

        // 1024 * 1024 * 8 gives 8,388,608 bytes.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);  //设置缓冲大小，我设的是8M
        String appCacheDir = getExternalFilesDir("webview").getPath();
        settings.setAppCachePath(appCacheDir);

        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setCacheMode(-1);
        // Read after the settings above, so it holds the SDK's own agent before any override.
        defaultUserAgent = settings.getUserAgentString();

        //启用地理定位
        settings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        settings.setGeolocationDatabasePath(dbPath);



        requestFocus();

        setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Calls the subclass hook first and then asks the user. Only a which of -1 grants
                // the location. The last argument, false, means the answer is not kept for later
                // requests.
                AbstractBizWebView.this.onGeolocationPermissionsShowPrompt();
                Ioc.get(IDialog.class).showDialog(getContext(), "提示", origin + " 请求获取您的位置，是否允许？", "拒绝", "允许", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        callback.invoke(origin, which == -1, false);
                    }
                });
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                AbstractBizWebView.this.onReceivedTitle(s);
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                // The alert is confirmed at once, so the page's script goes on without waiting for
                // the subclass. Returning true suppresses the SDK's own dialog.
                AbstractBizWebView.this.onJsAlert(s1);
                jsResult.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                // The page's script waits until the subclass confirms or cancels the wrapped
                // result.
                AbstractBizWebView.this.onJsConfirm(s1, new JsResultWrapper(jsResult));
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
                AbstractBizWebView.this.openFileChooser(new ValueCallbackWrapper<>(valueCallback), s, s1);
            }

            @Override
            public boolean onCreateWindow(WebView webView, boolean b, boolean b1, Message message) {
                // A throwaway view is handed to the window transport. Its first navigation is
                // caught, passed to onCreateWindow(url) and never loaded. So a popup reaches the
                // subclass only as a URL.
                WebView newWebView = new WebView(webView.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        AbstractBizWebView.this.onCreateWindow(url);
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) message.obj;
                transport.setWebView(newWebView);
                // Sending the message gives the new view back to the SDK. Without it, the popup
                // request is never completed.
                message.sendToTarget();
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true claims the chooser, so the subclass must deliver a value,
                // possibly null, through the wrapper.
                AbstractBizWebView.this.onShowFileChooser(new ValueCallbackWrapper<Uri[]>(valueCallback), new FileChooserParamsWrapper(fileChooserParams));
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                AbstractBizWebView.this.onProgressChanged(i);
            }

            @Override
            public View getVideoLoadingProgressView() {

                // An empty full-size frame, so no loading indicator shows while a video prepares.
                FrameLayout frameLayout = new FrameLayout(AbstractBizWebView.this.getContext());
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

                // The wrapped callback lets the subclass end fullscreen when it needs to.
                AbstractBizWebView.this.onShowCustomView(view, new CustomViewCallbackWrapper(customViewCallback));

            }

            @Override
            public void onHideCustomView() {
                AbstractBizWebView.this.onHideCustomView();
            }
        });
    }

    /*---------------------------------回调 -----------------------------*/
    protected abstract void onGeolocationPermissionsShowPrompt();

    protected abstract void onReceivedTitle(String s);

    protected abstract void onJsAlert(String message);

    protected abstract void onJsConfirm(String message, JsResultWrapper result);

    protected abstract void openFileChooser(ValueCallbackWrapper<Uri> valueCallback, String s, String s1);

    protected abstract void onCreateWindow(String url);

    protected abstract void onShowFileChooser(ValueCallbackWrapper<Uri[]> valueCallback, FileChooserParamsWrapper fileChooserParams);

    protected abstract void onProgressChanged(int progress);

    //视频全屏播放，进入全屏模式
    protected abstract void onShowCustomView(View view, CustomViewCallbackWrapper customViewCallback);
    //退出全屏模式
    protected abstract void onHideCustomView();

    protected abstract WebResourceResponseSon shouldInterceptRequest(String url);

    protected abstract boolean shouldOverrideUrlLoading(String url, boolean isClick);

    protected abstract void onPageFinished();

    protected abstract void onPageStarted(String url);

    protected abstract void onReceivedError(int i, String s, String s1);

    protected abstract void onReceivedSslError(SslErrorHandlerWrapper sslErrorHandler);

    public abstract void onResClickRecognit(String extra);

    public void rewriteScrollTo(int x, int y) {
        // The extension exists only when the X5 core is loaded. Without it, nothing scrolls.
        if (getX5WebViewExtension() != null) {
            getX5WebViewExtension().scrollTo(x, y);
        }
    }

    public void goBackIndex() {
        // Jumps back to the first history entry. For example, with five entries and the current
        // page last, it steps by -(5 - 1) = -4 and lands on entry 0.
        WebBackForwardList webBackForwardList = copyBackForwardList();
        if (webBackForwardList != null) {
            goBackOrForward(-(webBackForwardList.getSize() - 1));
        }
    }



    public class MagWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // The second argument is true only when the view reports no hit-test result. The
            // subclass's return value decides whether the SDK skips loading the URL.
            return AbstractBizWebView.this.shouldOverrideUrlLoading(s, webView.getHitTestResult() == null);

        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            AbstractBizWebView.this.onPageFinished();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Turns image loading back on for pre-KitKat devices, where init left it off.
            if (!getSettings().getLoadsImagesAutomatically()) {
                getSettings().setLoadsImagesAutomatically(true);
            }
            AbstractBizWebView.this.onPageStarted(url);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            AbstractBizWebView.this.onReceivedError(errorCode, description, failingUrl);

        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            AbstractBizWebView.this.onReceivedSslError(new SslErrorHandlerWrapper(sslErrorHandler));
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            // A non-null response from the subclass is served in place of the network. A null
            // falls back to normal loading.
            WebResourceResponseSon webResourceResponse = AbstractBizWebView.this.shouldInterceptRequest(url);

            if (webResourceResponse != null) {
                return webResourceResponse;
            } else {
                return super.shouldInterceptRequest(view, url);
            }
        }
    }

    private void clickListener() {
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press on an image, or on an image inside a link, passes the hit-test
                // extra to the subclass and consumes the event. Any other target returns false, so
                // default handling runs.
                HitTestResult hitTestResult = getHitTestResult();
                if (hitTestResult.getType() == HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 获取图片
                    onResClickRecognit(hitTestResult.getExtra());
                    return true;
                }
                return false;
            }
        });

        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                // The download URL is opened with an ACTION_VIEW intent. Any exception, for
                // example when no activity can handle it, is swallowed, so the download is dropped
                // silently.
                try {
                    Uri uri = Uri.parse(s);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                } catch (Exception e) {

                }

            }
        });

    }

    /*-------------------------------------内部工具-----------------------------------*/


    protected void setUserAgentString(String userAgent) {
        // Replaces the agent for later requests. defaultUserAgent still holds the value captured
        // in init.
        getSettings().setUserAgentString(userAgent);
    }

    /**
     * Builds base/duohuo/name, creating both levels. The base is the app's external files
     * directory when storage is mounted, otherwise the internal cache directory. For example,
     * "webview" gives …/duohuo/webview.
     */
    public File getExternalFilesDir(String name) {
        File dir = null;
        File cache = null;
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cache = getContext().getCacheDir();
            dir = new File(cache, "/duohuo");
        } else {
            dir = new File(getContext().getExternalFilesDir(null).getAbsolutePath() +
                    "/duohuo");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File dir2 = new File(dir.getAbsolutePath() + "/" + name);
        if (!dir2.exists()) {
            dir2.mkdirs();
        }
        return dir2;
    }

    public static void initX5Env(Context context) {
        // The TBS settings are applied before initX5Environment, so they are in place when the
        // core starts loading.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        com.tencent.smtt.sdk.QbSdk.initTbsSettings(map);

        // Both callbacks only log, so nothing here waits for or reacts to the result.
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.d("QbSdk", " onViewInitFinished is " + arg0
                        + "   版本：" + QbSdk.getTbsVersion(context));
            }

            @Override
            public void onCoreInitFinished() {
                Log.d("QbSdk", " onCoreInitFinished");

            }
        });
    }

}
