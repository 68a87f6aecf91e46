package net.duohuo.magappx.common.web;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.util.LocationCmp;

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

    /**
     * The screen asks for the location permission (and sets location once it is held); the page
     * then gets getLocationSuccess with lat and lng, or getLocationFail.
     */
    @JavascriptInterface
    public void getLocation() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (capable != null) {
                    capable.getLocation();
                }
                if (location) {
                    answerLocation();
                }
            }
        });
    }

    void answerLocation() {
        Ioc.get(LocationCmp.class).getLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    jsCallBack("getLocationFail", "");
                    return;
                }
                JSONObject jo = new JSONObject();
                jo.put("lat", bdLocation.getLatitude());
                jo.put("lng", bdLocation.getLongitude());
                jsCallBack("getLocationSuccess", jo);
            }
        });
    }

    /**
     * The page's config (type, author, share and manage data...), read by the screen's share and
     * voice controls.
     */
    @JavascriptInterface
    public void config(String json) {
        configJo = SafeJsonUtil.parseJSONObject(json);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof CommonWebActivity) {
                    ((CommonWebActivity) activity).initVoice();
                }
            }
        });
    }

    /**
     * A title the page sets wins over its html title.
     */
    @JavascriptInterface
    public void setTitle(final String title) {
        mtitle = title;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setTitle(title);
            }
        });
    }

    @JavascriptInterface
    public void commentConfig(String json) {
        commentConfigJo = SafeJsonUtil.parseJSONObject(json);
    }

    /**
     * Shows the screen's comment bar; each key of the json names the CommentBar method that takes
     * its value (hint, replyCount, applaud, totalPage...).
     */
    @JavascriptInterface
    public void commentBar(final String json) {
        if (!(activity instanceof BaseWebActivity)) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommentBar bar = ((BaseWebActivity) activity).commentBar();
                JSONObject jo = SafeJsonUtil.parseJSONObject(json);
                for (Method method : CommentBar.class.getMethods()) {
                    if (jo != null && jo.containsKey(method.getName()) && method.getParameterTypes().length == 1) {
                        try {
                            method.invoke(bar, jo.getObject(method.getName(), method.getParameterTypes()[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Picture upload for the page: type 1 the camera, 2 the album (limit, loaderVideo), otherwise
     * the choice of both; PicUpload calls the page back with the previews and the uploaded files.
     */
    @JavascriptInterface
    public void picUpload(final String json) {
        if (!(activity instanceof BaseWebActivity)) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jo = SafeJsonUtil.parseJSONObject(json);
                PicUpload upload = ((BaseWebActivity) activity).picUpload();
                int type = SafeJsonUtil.getInteger(jo, "type");
                if (type == 1) {
                    upload.getPicFromCamera();
                } else if (type == 2) {
                    upload.getPicFromPhoto(SafeJsonUtil.getInteger(jo, "limit"), SafeJsonUtil.getBoolean(jo, "loaderVideo"));
                } else {
                    upload.onPickPic();
                }
            }
        });
    }

    @JavascriptInterface
    public void setRefreshAble(final boolean refreshAble) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (capable != null) {
                    capable.setRefreshAble(refreshAble);
                }
            }
        });
    }

    @JavascriptInterface
    public void showNaviAuthor() {
        onDizUser(0, 1);
    }

    @JavascriptInterface
    public void hideNaviAuthor() {
        onDizUser(0, 0);
    }

    @JavascriptInterface
    public void followAuthorFromWeb(int isFollowed) {
        onDizUser(1, isFollowed);
    }

    /**
     * what 0: the author in the navigation bar shown (value 1) or hidden; 1: the author followed
     * (value 1) or not.
     */
    void onDizUser(final int what, final int value) {
        if (dizUserCallback == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (what == 1) {
                    dizUserCallback.followAuthorFromWeb(value);
                } else if (value == 1) {
                    dizUserCallback.showNaviAuthor();
                } else {
                    dizUserCallback.hideNaviAuthor();
                }
            }
        });
    }

    @JavascriptInterface
    public void updateNavigationStyle(final String json) {
        onNavigationBar(SafeJsonUtil.parseJSONObject(json), true);
    }

    @JavascriptInterface
    public void hideMore() {
        onNavigationBar(null, false);
    }

    @JavascriptInterface
    public void showMore() {
        onNavigationBar(null, true);
    }

    /**
     * After each load the screen hands in the page body: a page marked mag_hide_more has no
     * top-right more button.
     */
    @JavascriptInterface
    public void checkRightByinnerHTML(String html) {
        onNavigationBar(null, html == null || !html.contains("mag_hide_more"));
    }

    void onNavigationBar(final JSONObject style, final boolean showMore) {
        if (navigationBarCallBack == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (style != null) {
                    navigationBarCallBack.updateNavigationStyle(style);
                } else if (showMore) {
                    navigationBarCallBack.showMore();
                } else {
                    navigationBarCallBack.hideMore();
                }
            }
        });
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
     * Asks the page for its share data; a share window waiting on shareDataCallback (on a mall or
     * common web page its share window) opens with it.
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
                if (shareDataCallback == null && activity instanceof CommonWebActivity) {
                    shareDataCallback = new JsShareDataCallback() {
                        @Override
                        public void onComplete(Share share) {
                            ((CommonWebActivity) activity).showWindow(share, true);
                        }
                    };
                }
                if (capable != null) {
                    capable.getWebView().loadUrl("javascript:window.MagAndroidClient.onSharePage(document.documentElement.outerHTML);");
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

    /**
     * The location permission asked for the page (request 4000): granted, the page gets its
     * location.
     */
    public boolean onHandlerRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 4000) {
            return false;
        }
        location = BaseWebActivity.hasAllPermissionsGranted(grantResults);
        if (location) {
            answerLocation();
        } else {
            jsCallBack("getLocationFail", "");
        }
        return true;
    }

    public void onHandlerActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    /**
     * Each "@name " of the content becomes a link to that user's home, as the server keeps it; its
     * quotes are single, so it stays valid inside the thread's JSON content as well as in plain text.
     */
    public static String webAddALabel(String content) {
        return content == null ? null : content.replaceAll("@([^：\\n\\s<]+)\\s", "<a href='magapp://userHome?username=$1'>@$1</a> ");
    }
}
