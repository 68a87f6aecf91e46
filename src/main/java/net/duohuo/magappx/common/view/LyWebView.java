/*
 * WebView subclass that takes part in nested scrolling, picks a user agent and query per
 * destination host, and reports page events to one optional listener. The constructor installs the
 * long-press handler, the web and chrome clients with their settings, then the nested-scrolling
 * helper and a script bridge. onTouchEvent offers vertical drags to the nested-scrolling parent
 * before the page scrolls. loadFromNet chooses among three load paths, and MagWebViewClient
 * decides for each clicked link whether to open it natively, hand it to another activity or load
 * it here. Most client callbacks go to loadingListener, which ResultLoadTask and ErrorPageRunnable
 * also use.
 */
package net.duohuo.magappx.common.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.BuildConfig;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.common.util.UrlUtils;
import net.duohuo.magappx.common.web.MallHelper;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.login.model.UserPreference;

public class LyWebView extends WebView implements NestedScrollingChild {

    public LyWebView(Context context) {
        this(context, null);
    }

    public LyWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: setNestedScrollingEnabled must follow the helper's creation because the
     * override dereferences mScrollingChildHelper. The context must be a MagBaseActivity, since it
     * is cast for the script bridge.
     */
    public LyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clickListener();
        init();
        mScrollingChildHelper = new NestedScrollingChildHelper(this);
        // 设置属性
        this.setNestedScrollingEnabled(true);
        // Page scripts reach this bridge as MagAndroidClient; getLocation is overridden with an
        // empty body, so that call from a page does nothing here.
        this.addJavascriptInterface(new WebObj((MagBaseActivity)context) {

            @JavascriptInterface
            @Override
            public void getLocation() {
            }

        }, "MagAndroidClient");
    }

    /**
     * True only when the page is scrolled fully to its top, that is scrollY 0.
     */
    public boolean isTop() {
        return getScrollY() == 0;
    }

    /**
     * Long-pressing an image or a linked image passes the hit test's image URL to RecognitionUtil
     * and consumes the press; any other target returns false so WebView's default long-press
     * handling runs.
     */
    public void clickListener() {
        setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                HitTestResult result = getHitTestResult();
                if (result.getType() == HitTestResult.IMAGE_TYPE
                        || result.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    RecognitionUtil.decode(getContext(), result.getExtra());
                    return true;
                } else {
                    return false;
                }

            }
        });
    }

    /**
     * When false, onTouchEvent skips all nested-scroll work and every touch goes straight to
     * WebView.
     */
    boolean isNestedScroll = true;

    public void isNestedScrolling(boolean is) {
        this.isNestedScroll = is;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the parent takes part of a move, that event is returned early and never reaches
        // WebView, so the page does not scroll on that move.
        if (isNestedScroll) {
            MotionEvent vtev = MotionEvent.obtain(event);
            final int actionMasked = MotionEventCompat.getActionMasked(event);
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                mNestedYOffset = 0;
            }
            vtev.offsetLocation(0, mNestedYOffset);
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    LogUtil.i("lyweb", "down");
                    mNestedYOffset = 0;
                    hasDown = true;
                    mLastMotionY = (int) event.getY();
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A MOVE with no earlier DOWN is treated as the start of a gesture: it records
                    // y, starts nested scrolling and is consumed without scrolling anything.
                    if (!hasDown) {
                        hasDown = true;
                        mLastMotionY = (int) event.getY();
                        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                        mNestedYOffset = 0;
                        return true;
                    }
                    final int y = (int) event.getY();
                    // dy is positive when the finger moves up: going from y 500 to 480 gives dy
                    // 20, which the parent is offered first.
                    int dy = mLastMotionY - y;
                    mLastMotionY = y;
                    if (dispatchNestedPreScroll(0, dy, mScrollConsumed, mScrollOffset)) {
                        // the parent's scroll moved this view, and the next event's y with it
                        mLastMotionY = y - mScrollOffset[1];
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Clearing hasDown means the next MOVE without a DOWN starts a new nested
                    // scroll.
                    hasDown = false;
                    stopNestedScroll();
                    break;
                default:
                    break;
            }

        }
        return super.onTouchEvent(event);
    }

    private int mLastMotionY;
    /**
     * Reused output arrays that the helper fills on each pre-scroll: this view's shift in the
     * window and the distances the parent consumed.
     */
    private final int[] mScrollOffset = new int[2];
    private final int[] mScrollConsumed = new int[2];
    /**
     * Offset applied to the event copy vtev; reset to zero at every gesture start.
     */
    private int mNestedYOffset = 0;
    /**
     * Set by DOWN or by the first MOVE of a gesture, cleared by UP or CANCEL.
     */
    boolean hasDown = false;

    private boolean isFirstLoad;

    /**
     * Null or empty URLs are ignored. baseUrl is set before the host checks, so it holds the
     * requested URL even when the cooperation path loads later.
     */
    public void loadFromNet(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebSettings settings = this.getSettings();
        baseUrl = UrlUtils.getBaseUrl(url);

        SiteConfig config = Ioc.get(SiteConfig.class);
        String payHost = UrlUtils.getHost(url);

        // First path: IP hosts, whitelisted hosts, URLs MallHelper accepts, and the
        // payment-content host with its subdomains get a user agent carrying the logged-in token
        // plus a themecolor query parameter.
        if (UrlUtils.isHostIP(url) || UrlUtils.isWhiteDomain(config.domainWhite, UrlUtils.getHost(url))
                || MallHelper.isMallSafeUrl(baseUrl) || "paycontent.pay.example".equals(payHost)
                || (payHost != null && payHost.endsWith(".paycontent.pay.example"))) {
            UserPreference userPreference = Ioc.get(UserPreference.class);
            // Built from defaultUserAgent each time, not from the current string, so repeated
            // loads do not stack suffixes.
            settings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(userPreference.token));
            String tourl = UrlUtils.addGetUrlParameter(url, "themecolor=" + getContext().getString(R.string.link));
            Map<String, String> additionalHttpHeaders = new HashMap<>();
            // The page currently shown becomes the Referer of the new request.
            additionalHttpHeaders.put("Referer", getUrl());
            tourl.startsWith("https://app.forum.example/");
            loadUrl(tourl, additionalHttpHeaders);
            return;
        }

        // Second path: cooperation hosts need a union token first. The method returns at once, and
        // the page loads only when the request's onResult runs, with that token in the user agent.
        if(UrlUtils.isWhiteDomain(config.domainCooperation, UrlUtils.getHost(url))){
            Net net = Net.url("https://app.forum.example/mag/cloud/cloud/getUnionToken");
            net.showProgress(false);
            // A URL with no query gets ?themecolor= and one with a query gets &themecolor=,
            // followed by the link string resource.
            String tourl = url + (url.contains("?") ? "&" : "?") + "themecolor=" + getContext().getString(R.string.link);
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    // The token is the data field of the response JSON.
                    String token = result.json().getString("data");
                    getSettings().setUserAgentString(defaultUserAgent + " " + API.getUserAgent(token));
                    Map<String, String> additionalHttpHeaders = new HashMap<>();
                    additionalHttpHeaders.put("Referer", getUrl());
                    loadUrl(tourl, additionalHttpHeaders);
                }
            });
            return;
        }

        // Third path: every other host gets the user agent with an empty token, and the URL is
        // loaded unchanged.
        settings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(""));
        Map<String, String> additionalHttpHeaders = new HashMap<>();
        additionalHttpHeaders.put("Referer", getUrl());
        loadUrl(url, additionalHttpHeaders);
    }

    /**
     * Below KitKat, automatic image loading starts off and onPageFinished turns it on, so images
     * wait for the first page to finish. Both clients are set through super, and mixed content
     * uses compatibility mode from Lollipop on.
     */
    public void init() {
        super.setWebViewClient(new MagWebViewClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getSettings().setLoadsImagesAutomatically(true);
        } else {
            getSettings().setLoadsImagesAutomatically(false);
        }
        WebSettings webSettings = getSettings();
        // Any exception from enabling plugins is printed and setup continues.
        try {
            webSettings.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Database and geolocation data are stored under the app's external files directory named
        // webview.
        String dir = FileUtil.getExternalFilesDir("webview").getPath();
        webSettings.setDatabasePath(dir);
        dir = FileUtil.getExternalFilesDir("webview").getPath();
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Captured from the settings before loadFromNet changes it; loadFromNet always appends to
        // this value.
        defaultUserAgent = webSettings.getUserAgentString();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        this.requestFocus();
        super.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                String[] permisson = {Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION};
                PermissionsChecker checker = new PermissionsChecker(getContext());
                if (checker.judgePermissions(permisson)) {
                    ActivityCompat
                            .requestPermissions((Activity) getContext(), permisson, 0);
                }
                Ioc.get(IDialog.class).showDialog(getContext(), "提示", origin + " 请求获取您的位置，是否允许？", "拒绝", "允许", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        callback.invoke(origin, which == -1, false);
                    }
                });
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (loadingListener != null) {
                    loadingListener.onReceivedTitle(view, title);
                }

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                IDialog dialog = Ioc.get(IDialog.class);
                dialog.showToastShort(getContext(), message);
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                final IDialog dialog = Ioc.get(IDialog.class);
                dialog.showDialog(getContext(), "提示", message, new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            result.confirm();
                        } else {
                            result.cancel();
                        }
                    }
                });
                return true;
            }

            // Not overrides: these match the legacy single-file chooser signatures and pass only
            // the single-Uri callback to the listener.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (loadingListener != null) {
                    loadingListener.onShowFileUploadType(uploadMsg, null);
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                if (loadingListener != null) {
                    loadingListener.onShowFileUploadType(uploadMsg, null);
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                if (loadingListener != null) {
                    loadingListener.onShowFileUploadType(uploadMsg, null);
                }
            }

            // Platforms from API 21 call this one, and only the array callback is passed on.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                if (loadingListener != null) {
                    loadingListener.onShowFileUploadType(null, filePathCallback);
                }
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress > 20) {
                    if (loadingListener != null) {
                        loadingListener.onHideCommonPlaceBg();
                    }
                }
                if (newProgress > 50) {
                    if (loadingListener != null) {
                        loadingListener.onHideProgress();
                    }
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(getContext());
                frameLayout.setLayoutParams(
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (loadingListener != null) {
                    loadingListener.onShowVideoFull(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (loadingListener != null) {
                    loadingListener.onShowVideoNormal();
                }
            }
        });
    }

    private String defaultUserAgent;

    private NestedScrollingChildHelper mScrollingChildHelper;

    /**
     * All NestedScrollingChild methods delegate to the helper, which tracks the parent found by
     * startNestedScroll.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mScrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mScrollingChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mScrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        boolean ret = mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
        return ret;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    public class MagWebViewClient extends WebViewClient {
        /**
         * Checks run in order and the first match wins: seekExp, global_thread_regular_expression,
         * homeEep, archive download, comment-bar pages, then an in-place load. Every branch
         * returns true, so WebView never loads a clicked link by itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // startsWith http also covers https; every other scheme is handed to UrlScheme.
            if (url.startsWith("http") || url.startsWith("https")) {
                SiteConfig config = Ioc.get(SiteConfig.class);
                //如果站点里有seekExp 字段，来搜索站点
                if (!TextUtils.isEmpty(config.seekExp)) {
                    // Each configured pattern needs capturing group 1. For example, a pattern
                    // tid=(\d+) that finds tid=42 in the URL opens the in-app thread page for tid
                    // 42.
                    Pattern p = Pattern.compile(config.seekExp);
                    Matcher m = p.matcher(url);
                    if (m.find()) {
                        String tid = m.group(1);
                        String tourl = "https://app.forum.example/mag/circle/v1/forum/threadViewPage?tid=" + tid;
                        UrlScheme.toUrl(getContext(), tourl);
                        return true;
                    }
                }
                //如果配置正则表达式，匹配是否是帖子，如果是走客户端
                if (!TextUtils.isEmpty(config.global_thread_regular_expression)) {
                    Pattern p = Pattern.compile(config.global_thread_regular_expression);
                    Matcher m = p.matcher(url);
                    if (m.find()) {
                        String tid = m.group(1);
                        String tourl = "https://app.forum.example/mag/circle/v1/forum/threadViewPage?tid=" + tid;
                        UrlScheme.toUrl(getContext(), tourl);
                        return true;
                    }
                }

                // 如果配置来原生页，来的话，走原生页
                if (!TextUtils.isEmpty(config.homeEep)) {
                    Pattern p = Pattern.compile(config.homeEep);
                    Matcher m = p.matcher(url);
                    if (m.find()) {
                        String id = m.group(1);
                        // Group 1 of homeEep is a user id, turned into an app-code scheme URL for
                        // the native user home.
                        String tourl = Ioc.getApplicationContext().getResources().getString(R.string.app_code)
                                + "://userHome?userId=" + id;
                        UrlScheme.toUrl(getContext(), tourl);
                        return true;
                    }
                }

                // A substring test on the whole URL: links containing these archive or package
                // names go to the system through ACTION_VIEW and are not loaded here.
                if (url.contains(".zip") || url.contains(".rar") || url.contains(".apk")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    getContext().startActivity(intent);
                    return true;
                }
                // 如果是不相同的链接
                if (findViewById(R.id.comment_bar) != null) {
                    if(!url.equals(getUrl())){

                        UrlScheme.toUrl(getContext(), url);
                        return true;
                    }
                }
                Map<String, String> additionalHttpHeaders = new HashMap<>();
                additionalHttpHeaders.put("Referer", getUrl());
                // The html_response_json=1 parameter is removed before loading, and the current
                // page is the Referer.
                view.loadUrl(UrlUtils.deleteGetUrlParameter(url, "html_response_json=1"), additionalHttpHeaders);
                if (loadingListener != null) {
                    loadingListener.onHideNaviAuthor();
                }
                return true;
            } else {
                UrlScheme.toUrl(getContext(), url);
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Turns image loading back on after the pre-KitKat setup in init; later pages keep it
            // on.
            if (!getSettings().getLoadsImagesAutomatically()) {
                getSettings().setLoadsImagesAutomatically(true);
            }
            if (loadingListener != null) {
                loadingListener.onWebPageLoadFinished();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new page shows progress and clears the previous page's share info.
            if (loadingListener != null) {
                loadingListener.onShowProgress();
                loadingListener.onClearShareInfo();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (loadingListener != null) {
                loadingListener.onShowErrorPage();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Only foreignMarket builds let the user continue past a certificate error; every
            // other build cancels the load without asking.
            if (BuildConfig.foreignMarket) {
                IDialog dialog = Ioc.get(IDialog.class);
                dialog.showDialog(getContext(), "提示", "该网站https证书存在问题,是否继续？", "停止", "继续", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            handler.proceed();
                        } else {
                            handler.cancel();
                        }
                    }
                });
            } else {
                handler.cancel();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (url.endsWith(".js")) {
                if (url.endsWith("vue-2.1.8.js")) {
                    WebResourceResponse response = new WebResourceResponse("application/x-javascript", "UTF-8",
                            getContext().getResources()
                                    .openRawResource(R.raw.vue));
                    return response;
                } else if (url.endsWith("underscore-min.js")) {
                    WebResourceResponse response = new WebResourceResponse("application/x-javascript", "UTF-8",
                            getContext().getResources()
                                    .openRawResource(R.raw.underscore));
                    return response;
                } else if (url.endsWith("jquery-1.8.0.min.js")) {
                    WebResourceResponse response = new WebResourceResponse("application/x-javascript", "UTF-8",
                            getContext().getResources()
                                    .openRawResource(R.raw.jquery));
                    return response;
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        @TargetApi(21)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url = request.getUrl().toString();
                if (url.endsWith(".js")) {
                    if (url.endsWith("vue-2.1.8.js")) {
                        WebResourceResponse response = new WebResourceResponse("application/x-javascript", "UTF-8",
                                getContext().getResources()
                                        .openRawResource(R.raw.vue));
                        return response;
                    } else if (url.endsWith("underscore-min.js")) {
                        WebResourceResponse response = new WebResourceResponse("application/x-javascript", "UTF-8",
                                getContext().getResources()
                                        .openRawResource(R.raw.underscore));
                        return response;
                    } else if (url.endsWith("jquery-1.8.0.min.js")) {
                        WebResourceResponse response = new WebResourceResponse("application/x-javascript", "UTF-8",
                                getContext().getResources()
                                        .openRawResource(R.raw.jquery));
                        return response;
                    }
                }
            }

            return super.shouldInterceptRequest(view, request);
        }
    }

    // 显示加载模块
    public interface OnLoadingListener {
        void onShowProgress();

        /**
         * Called once load progress passes 50.
         */
        void onHideProgress();

        /**
         * Called once load progress passes 20.
         */
        void onHideCommonPlaceBg();

        void onHideErrorPage();

        /**
         * Called on WebView load errors, and by ResultLoadTask and ErrorPageRunnable after failed
         * fetches.
         */
        void onShowErrorPage();

        /**
         * Called after the web client loads a clicked link in place.
         */
        void onHideNaviAuthor();

        /**
         * Exactly one argument is non-null: uploadMsg from the legacy choosers, filePathCallback
         * from onShowFileChooser.
         */
        void onShowFileUploadType(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> filePathCallback);

        void onReceivedTitle(WebView view, String title);

        void onShowVideoFull(View view, WebChromeClient.CustomViewCallback callback);

        void onShowVideoNormal();

        void onWebPageLoadFinished();

        void onClearShareInfo();
    }

    /**
     * Package-private so ResultLoadTask and ErrorPageRunnable can reach it; every caller checks
     * for null, so without a listener these events are dropped.
     */
    OnLoadingListener loadingListener;

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnShowLoadingListener(OnLoadingListener l) {
        this.loadingListener = l;
    }

    /**
     * Base of the last URL given to loadFromNet, from UrlUtils.getBaseUrl; loadFromNet also uses
     * it for the mall check.
     */
    public String baseUrl;
}
