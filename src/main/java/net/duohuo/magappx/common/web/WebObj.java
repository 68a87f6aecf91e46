package net.duohuo.magappx.common.web;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;

/**
 * The page side of a web screen ("MagAndroidClient" in JS): holds what the page reported (config,
 * share data, title) and calls the page back through jsCallBack.
 */
public class WebObj {

    public interface WebObjCapable {
        MagBizWebView getWebView();

        String getBaseUrl();

        void getLocation();

        void setRefreshAble(boolean refreshAble);
    }

    public interface DizUserCallback {
        void hideNaviAuthor();

        void showNaviAuthor();

        void followAuthorFromWeb(int is_followed);
    }

    public interface NavigationBarCallBack {
        void updateNavigationStyle(JSONObject data);

        void hideMore();

        void showMore();
    }

    public interface JsShareDataCallback {
        void onComplete(Share share);
    }

    MagBaseActivity activity;
    WebObjCapable capable;
    DizUserCallback dizUserCallback;
    NavigationBarCallBack navigationBarCallBack;

    public String mtitle;
    public JSONObject configJo;
    JSONObject commentConfigJo;
    Share share;
    boolean location;
    public JsShareDataCallback shareDataCallback;

    public WebObj(MagBaseActivity activity) {
        this(activity, null);
    }

    public WebObj(MagBaseActivity activity, WebObjCapable capable) {
        this(activity, capable, null, null);
    }

    public WebObj(MagBaseActivity activity, WebObjCapable capable, DizUserCallback dizUserCallback, NavigationBarCallBack navigationBarCallBack) {
        this.activity = activity;
        this.capable = capable;
        this.dizUserCallback = dizUserCallback;
        this.navigationBarCallBack = navigationBarCallBack;
    }

    public JSONObject getConfigJo() {
        return configJo;
    }

    public JSONObject getCommentConfigJo() {
        return commentConfigJo;
    }

    public Share getShare() {
        return share;
    }

    public void clearShareInfo() {
        share = null;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    @JavascriptInterface
    public void getLocation() {
        if (capable != null) {
            capable.getLocation();
        }
    }

    /**
     * Builds the share data from the page's html (title, description meta, first image) for a
     * share window waiting on it.
     */
    @JavascriptInterface
    public void onSharePage(String html) {
        final Share s = new Share();
        s.title = find(html, "<title[^>]*>(.*?)</title>");
        s.description = find(html, "<meta[^>]*name=[\"']description[\"'][^>]*content=[\"'](.*?)[\"']");
        s.pic = find(html, "<img[^>]*src=[\"'](.*?)[\"']");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                s.url = capable == null ? null : capable.getWebView().getUrl();
                if (TextUtils.isEmpty(s.title)) {
                    s.title = capable == null ? "" : capable.getWebView().getTitle();
                }
                share = s;
                if (shareDataCallback != null) {
                    shareDataCallback.onComplete(s);
                }
            }
        });
    }

    static String find(String html, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(html == null ? "" : html);
        return m.find() ? Html.fromHtml(m.group(1)).toString().trim() : "";
    }

    /**
     * Asks the page for its share data; a share window waiting on shareDataCallback (on a mall
     * page its share window) opens with it.
     */
    @JavascriptInterface
    public void share(String platform) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shareDataCallback == null && activity instanceof MallWebActivity) {
                    shareDataCallback = new JsShareDataCallback() {
                        @Override
                        public void onComplete(Share share) {
                            ((MallWebActivity) activity).showWindow(share);
                        }
                    };
                }
                if (capable != null) {
                    capable.getWebView().loadUrl("javascript:window.MagAndroidClient.onSharePage(document.body.innerHTML);");
                }
            }
        });
    }

    /**
     * Calls the page's function of that name with the data (JSON, string, number or nothing).
     */
    public void jsCallBack(final String name, Object data) {
        if (capable == null) {
            return;
        }
        final String arg = data == null ? "" : (data instanceof String && ((String) data).startsWith("{")) ? (String) data : JSON.toJSONString(data);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                capable.getWebView().loadUrl("javascript:if(window." + name + "){" + name + "(" + arg + ")}");
            }
        });
    }

    public boolean onHandlerRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

    public void onHandlerActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    /**
     * Content goes to the server as written; an @name stays plain text.
     */
    public static String webAddALabel(String content) {
        return content;
    }
}
