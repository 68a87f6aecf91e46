/*
 * Routes a link string to a screen: app-scheme links open a mapped activity or fragment host, web
 * links open an in-app web activity unless their host is on the configured domain blacklist, and
 * other schemes launch an outside app. The public toUrl rewrites a few web paths, then toLink
 * turns web URLs into app pages using the rule table loaded by initJson. It records the result in
 * the shared static preLink, splits off the query with getParamMap and may wait for login before
 * the private toUrl dispatches. The web and outside-app branches launch preLink itself, so it must
 * be set before dispatch.
 */
package net.duohuo.magappx;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.haodanku.sdk.Hdk;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import net.duohuo.alibctrade.AlibcTradeUtil;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.activity.WebFragment;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.util.UrlUtils;
import net.duohuo.magappx.common.web.CommonWebActivity;
import net.duohuo.magappx.common.web.MallHelper;
import net.duohuo.magappx.common.web.MallWebActivity;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.login.UserApi;

import org.apache.commons.lang3.StringUtils;

public class UrlScheme {

    /**
     * Read from resources when the class is first loaded, so the Ioc application context must
     * already be set by then; every app-scheme test and rewrite below compares against appcode +
     * "://".
     */
    public static String appcode = Ioc.getApplicationContext().getResources().getString(R.string.app_code);

    /**
     * Last link handed to toLink after rewriting; the private toUrl reads it for web and
     * outside-app launches, so those get the full original query rather than the one rebuilt from
     * the Bundle.
     */
    private static String preLink = "";


    /**
     * Entry point; an empty URL or a null context does nothing. Links whose host is openapp try
     * another app first and fall back to an in-app link; all others get path rewrites and go to
     * toLink.
     */
    public static void toUrl(final Context context, String url){

        if(TextUtils.isEmpty(url) || context == null){
            return;
        }
        // The whole link is URL-decoded and the first match of scheme=(.*?)& becomes the target
        // URI. If no installed activity resolves it, the text after the first link= is routed
        // instead. A missing match or any launch failure throws into the catch, and the call ends
        // with no navigation.
        if("openapp".equals(Uri.parse(url).getHost())){
            try {
                String urldecode = URLDecoder.decode(url);
                List<String> scheme = TextFaceUtil.getSubUtil(urldecode,"scheme=(.*?)&");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme.get(0)));
                List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                boolean canOpen = resolveInfos.size() > 0;
                if (canOpen) {
                    context.startActivity(intent);
                } else {
                    String[] urlParams =  urldecode.split("link=");
                    if (urlParams != null && urlParams.length > 1) {
                        if (!TextUtils.isEmpty(urlParams[1])) {
                            toLink(context,urlParams[1]);
                        }
                    }
                }
            }catch (Exception e){
                //ignore
            }

            return;
        }
        // Show pages of type 3 are redirected to the article view path; info pages switch to
        // infoView and get mag_hide_progress=1 added through UrlUtils.
        if (url.contains("wapShowView") && url.contains("show_type=3")) {
            url = url.replace("wapShowView", "showArticleView");
        }
        if (url.contains("wapInfoView")) {
            url = url.replace("wapInfoView", "infoView");
            url = UrlUtils.addGetUrlParameter(url, "mag_hide_progress=1");
        }
        toLink(context, url);

    }


    /**
     * Rewrites the link, splits it into page and parameters, and dispatches now or after login.
     */
    private static void toLink(Context context, String url){
        if (url.indexOf("userSubscribeCollections") != -1) {
            url += "?mySubCollect=true";
        }
        try {
            // A pagejump host ends routing here with no screen opened; a parse error is ignored
            // and routing continues.
            Uri uri = Uri.parse(url);
            if ("pagejump".equals(uri.getHost())){
                return;
            }else {
                String api = uri.getHost();
            }
        }catch (Exception e){
            //ignore
        }
        url = wapToNativeRule(context, url);
        url = url.replace("magdemoappInfo","magapp");
        // Stored before dispatch because the private toUrl launches web and outside-app links from
        // preLink, not from the split pageUrl and params.
        preLink = url;
        final String pageUrl = StringUtils.substringBefore(preLink, "?");
        //参数
        final Bundle params = getParamMap(preLink);
        // 登录拦截
        if (params.containsKey("needlogin") && "1".equals(params.get("needlogin"))) {
            // With needlogin=1, dispatch moves into the UserApi.afterLogin callback with the same
            // pageUrl and params. The context must be an Activity; otherwise the cast throws, is
            // caught, and nothing opens.
            try {
                UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        toUrl(context,pageUrl,params);
                    }
                });
            } catch (Exception e) {
                //ignore
            }

            return;
        }

        toUrl(context,pageUrl,params);

    }


    /**
     * Dispatches a page URL without its query plus its parameters: app-scheme pages go to the
     * posting screens or the page map, and everything else is rebuilt into a full URL and opened
     * as a web or outside-app link.
     */
    private static void toUrl(final Context context, String url, final Bundle params){

        if (url.startsWith("magapp://")) {
            url = url.replace("magapp://", appcode + "://");
        }
        if (url.startsWith(appcode + "://")) {
            final String pageName = url.replace(appcode + "://", "");
            // Posting pages need a signed-in user; otherwise the login page opens instead. A
            // non-empty fid selects ThreadPostActivity and an empty or absent one selects
            // ShowPostActivity; both receive all params plus jumpTo=true.
            if ("threadPost".equals(pageName) || "showPost".equals(pageName)) {
                if (UserApi.checkLogin()) {
                    String fid = params.containsKey("fid") ? params.getString("fid") : "";
                    if (params.containsKey("circle_id")) {
                        String circleId = params.getString("circle_id");
                    } else if (params.containsKey("circleId")) {
                        String circleId = params.getString("circleId");
                    }
                    if (params.containsKey("name")) {
                        String name = params.getString("name");
                    } else if (params.containsKey("circleTitle")) {
                        String name = params.getString("circleTitle");
                    }
                    if (TextUtils.isEmpty(fid)) {
                        params.putString("jumpTo", "true");
                        Intent intent = new Intent(context, ShowPostActivity.class);
                        intent.putExtras(params);
                        context.startActivity(intent);
                    } else {
                        params.putString("jumpTo", "true");
                        Intent intent = new Intent(context, ThreadPostActivity.class);
                        intent.putExtras(params);
                        context.startActivity(intent);
                    }

                } else {
                    UrlSchemeProxy.login(context).go();
                }
            }else{
                toActivityOrFragment(pageName, params, context, url);
            }
        }else{
            // The query is rebuilt from the Bundle only to classify the link and take its host;
            // the launches below use preLink.
            url = buildLink(url, params);
            url = API.fixUrl(url);
            if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("HTTPS://") || url.startsWith("HTTP://")) {
                String host = UrlUtils.getHost(url);
                List<JSONObject> domainBlackList = Ioc.get(SiteConfig.class).domainBlackList;
                // isBlackList returns the tip text of a matching entry, which serves both as the
                // blocked flag and as the error page message.
                String dialogContent = isBlackList(domainBlackList, host);
                boolean isBlack = dialogContent != null;
                if (isBlack) {
                    UrlSchemeProxy.errorPage(context).errorTips(dialogContent).go();
                }
                else if (MallHelper.isMallStyle(url)) {
                    Intent intent = new Intent(context, MallWebActivity.class);
                    intent.putExtra("url", API.fixUrl(preLink));
                    context.startActivity(intent);
                    // The bottom-in transition is applied to the current foreground activity only
                    // when MallHelper reports a first open.
                    if (MallHelper.isFirstOpen()) {
                        Ioc.get(ActivityManager.class).getCurrentActivity().
                                overridePendingTransition(R.anim.push_bottom_in, R.anim.alpha_out);

                    }
                }else {
                    Intent intent = new Intent(context, CommonWebActivity.class);
                    intent.putExtra("url", API.fixUrl(preLink));// fix api
                    context.startActivity(intent);
                }
            } else {
                try {
                    if (StringUtils.startsWith(preLink, "intent://")) {
                        Intent intent = Intent.parseUri(preLink, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                        context.startActivity(intent);
                    }else {
                        final Uri uri = Uri.parse(preLink);

                        // alipays links launch directly with no prompt; every other scheme waits
                        // for the user to allow leaving the app.
                        if (preLink.startsWith("alipays")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            context.startActivity(intent);
                            return;
                        }

                        // The prompt names the app found in scheme2app by the exact,
                        // case-sensitive scheme string, or a generic label when the scheme is not
                        // listed.
                        String appName = UrlScheme.scheme2app.get(uri.getScheme()) == null ? "其他应用" : UrlScheme.scheme2app.get(uri.getScheme());
                        Ioc.get(IDialog.class).showDialog(context, "提示",
                                "即将离开"+ context.getResources().getString(R.string.app_name)+"，唤起" + appName,
                                "取消",
                                "允许", new DialogCallBack() {
                                    @Override
                                    public void onClick(int which) {
                                        // Only the positive (allow) button launches; cancelling
                                        // leaves the user where they are.
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            try {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_VIEW);
                                                intent.setData(uri);
                                                context.startActivity(intent);
                                            }catch (Exception e2){
                                                //ignore
                                            }
                                        }
                                    }
                                });
                    }
                }catch (Exception e){
                    //ignore
                }
            }
        }
    }



    /**
     * Appends ? and then each param as key=URL-encoded value followed by &, so a trailing & is
     * always left. Example: page with a="1 2" gives page?a=1+2&, and an empty Bundle gives page?.
     * Values are read with getString, so every entry must be a string.
     */
    private static String buildLink(String url, Bundle params){
        url += "?";
        Set<String> keys = params.keySet();
        for (String key : keys) {
            url += key + "=" + URLEncoder.encode(params.getString(key)) + "&";
        }
        return url;
    }



    /**
     * Resolves an app page name in order: the special handlers in jumpIntercept, then the activity
     * map, then the fragment map hosted by FragmentDisplayActivity, and finally a default web page
     * when nothing matches.
     */
    private static void toActivityOrFragment(String pageName, Bundle params, Context context, String url) {
        if (jumpIntercept(pageName, params, context, url)) {
             return;
        }

        // 页面是否需要授权
        boolean authorize = AppAbilitySplit.judgeUrl(pageName);
        // The AppAbilitySplit result goes as the authorize extra to activity and fragment targets.
        // Activities get the params as extras, while fragment hosts get the rebuilt link in url
        // instead.
        Class activityClass = UrlSchemeProxy.urlToActivity(pageName);
        if (activityClass != null) {
            Intent intent = new Intent(context,  activityClass);
            if (params != null) {
                intent.putExtras(params);
            }
            intent.putExtra("authorize", authorize);
            context.startActivity(intent);
            return;
        }

        Class fragmentClass = UrlSchemeProxy.urlToFragment(pageName);
        if (fragmentClass != null) {
            Intent intent = new Intent(context,  FragmentDisplayActivity.class);
            url = buildLink(url, params);
            intent.putExtra("url", url);
            intent.putExtra("authorize", authorize);
            context.startActivity(intent);
        }
        else {
            // Unknown page names fall back to a fixed default web page, and their params are
            // dropped.
            String defaultContentUrl = "https://app.portal.example/mag/index/v1/index/defaultWap";
            Intent intent = new Intent(context, CommonWebActivity.class);
            intent.putExtra("url", defaultContentUrl);
            context.startActivity(intent);
        }
    }

    /**
     * Handles page names that start outside SDKs rather than an app screen. Returns true when the
     * name was handled so the caller stops, and false for every other name.
     */
    private static boolean jumpIntercept(String pageName, final Bundle params, Context context, String url) {
        if ("wxMiniProgram".equals(pageName)) {
            // Opens the released build of the WeChat mini program named by gh_id, at path, or at
            // its home page when path is absent.
            IWXAPI api = WXAPIFactory.createWXAPI(context, context.getResources().getString(R.string.wx_appid));
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = params.getString("gh_id");
            req.path = params.getString("path", "");                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
            return true;
        }
        else if ("hdkIndexPage".equals(pageName)) {
            Hdk.openIndexPage();
            return true;
        }
        else if ("hdkPage".equals(pageName)) {
            // pageType must parse to a positive int to open that nav page; zero, negative, missing
            // or non-numeric values all open the index page. Example: pageType=3 calls jumpNav(3),
            // while pageType=abc throws and falls back.
            try {
                String pageType = params.getString("pageType");
                int type = Integer.parseInt(pageType);
                if (type > 0) {
                    Hdk.jumpNav(type);
                }
                else {
                    Hdk.openIndexPage();
                }
            } catch (Exception e) {
                Hdk.openIndexPage();
            }
            return true;
        }
        else if ("alibcTradePage".equals(pageName)) {
            String atrdeUrl = params.getString("atradeUrl");
            AlibcTradeUtil.jump(atrdeUrl);
            return true;
        }
        return false;
    }

    /**
     * Creates the mapped fragment by reflection, so the class needs an accessible no-argument
     * constructor; the params become its arguments. Returns null when the page has no fragment
     * mapping or instantiation fails.
     */
    private static Fragment urlToFragment(String pageName, Bundle params) {
        Class fragmentClass = UrlSchemeProxy.urlToFragment(pageName);
        if (fragmentClass == null) {
            return null;
        }
        Fragment fragment = null;
        try {
            fragment = (Fragment) fragmentClass.newInstance();
            fragment.setArguments(params);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }


    /**
     * Builds a Fragment for embedding a link rather than starting a screen: app-scheme links use
     * the fragment map, and other links become a WebFragment holding the full URL. It skips
     * wapToNativeRule, login checks and jumpIntercept, and an app page with no fragment mapping
     * yields null.
     */
    public static Fragment urlToFragment(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.indexOf("userSubscribeCollections") != -1) {
            url += "?mySubCollect=true";
        }
        if (url.startsWith("magapp://")) {
            url = url.replace("magapp://", appcode + "://");
        }
        String pageName = StringUtils.substringBefore(url, "?");
        Bundle params = getParamMap(url);
        if (pageName.startsWith(appcode + "://")) {
            pageName = pageName.replace(appcode + "://", "");
            Fragment fragment = urlToFragment(pageName, params);
            return fragment;
        }
        else {
            WebFragment webFragment = new WebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            webFragment.setArguments(bundle);
            return webFragment;
        }
    }

    /**
     * Parses the query after the first ? into a Bundle of decoded strings. Pairs without a value
     * are skipped, and a value containing = is rejoined: x=1&y=a%26b=c gives x="1" and y="a&b=c".
     * A link with no ? gives an empty Bundle, and a repeated key keeps its last value.
     */
    public static Bundle getParamMap(String preLink) {
        String query = StringUtils.substringAfter(preLink, "?");
        Bundle bundle = new Bundle();
        String[] paramPairs = query.split("&");
        for (int i = 0; i < paramPairs.length; i++) {
            String paramPair = paramPairs[i];
            if (TextUtils.isEmpty(paramPair)) {
                continue;
            }
            String[] params = paramPair.split("=");
            if (params != null && params.length > 1) {
                bundle.putString(params[0], URLDecoder.decode(StringUtils.join(params, "=", 1, params.length)));
            }
        }
        return bundle;
    }

    /**
     * Rule table from the assets file, keyed by a URL fragment; it stays null until initJson
     * succeeds.
     */
    private static JSONObject wapJson;


    /**
     * Loads wap_to_native_page_rule.json from assets into wapJson, joining its lines without
     * separators before parsing. Any read or parse failure is swallowed and keeps the previous
     * value, so rewriting stays off if the table never loaded.
     */
    public static void initJson() {
        try {
            InputStream jsonstream = Ioc.getApplicationContext().getAssets().open("wap_to_native_page_rule.json");
            if(jsonstream != null) {
                Scanner scanner = new Scanner(jsonstream);
                StringBuffer jsonStringBuffer = new StringBuffer();
                while (scanner.hasNext()) {
                    jsonStringBuffer.append(scanner.nextLine());
                }
                jsonstream.close();
                scanner.close();
                wapJson = JSON.parseObject(jsonStringBuffer.toString());
            }
        }catch (Exception e){
        }
    }


    public static String wapToNativeRule(Context context, String url) {
        if (wapJson == null) {
            return url;
        }
        if (url.startsWith(appcode + "://")) {//本地规则，不用处理
            return url;
        }else if (url.contains("forum/threadWapPage")){
            return url.replaceAll("forum/threadWapPage", "forum/threadViewPage");
        }
        for (Map.Entry<String, Object> k2V : wapJson.entrySet()) {
            if (k2V.getValue() != null && url.contains(k2V.getKey())) {
                JSONObject ruleJson = (JSONObject) k2V.getValue();
                url = appcode + "://" + ruleJson.getString("pagename") + "?" + refactorParams(StringUtils.substringAfter(url, "?"), ruleJson);
                return url;
            }
        }
        return url;
    }

    /**
     * Splits params on & and =, renames each key that the rules object maps, and URL-decodes
     * values, keeping the raw text if decoding throws. Pairs without a value are dropped, a later
     * duplicate key overwrites an earlier one, and only the text between the first and second = is
     * kept, so a=b=c yields a=b.
     */
    public static String refactorParams(String params, JSONObject rules) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        String[] paramPairs = params.split("&");
        for (int i = 0; i < paramPairs.length; i++) {
            String paramPair = paramPairs[i];
            if (TextUtils.isEmpty(paramPair)) {
                continue;
            }
            String[] param = paramPair.split("=");
            if (rules.containsKey(param[0])) {
                param[0] = rules.getString(param[0]);
            }
            if (param != null && param.length > 1) {
                String value = param[1];
                try {
                    value = URLDecoder.decode(value);
                } catch (Exception e) {
                    //ignore
                }
                paramsMap.put(param[0], value);
            }
        }
        return encodeUrl(paramsMap);
    }

    /**
     * Joins entries as trimmed key=UTF-8-encoded value, each followed by &, and skips null values.
     * Order follows the map's key iteration, which for the HashMap from refactorParams is not the
     * original query order. A null or empty map gives an empty string.
     */
    private static String encodeUrl(Map<String, Object> param) {
        if (param == null || param.size() == 0) {
            return "";
        }
        StringBuilder paramStrBuilder = new StringBuilder();
        Set<String> sets = param.keySet();
        for (String key : sets) {
            if (param.get(key) == null){
                continue;
            }
            try {
                paramStrBuilder.append(key.trim()).append("=").append(URLEncoder.encode(param.get(key).toString(), "utf8")).append("&");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return paramStrBuilder.toString();
    }


    private static final String sign = "openapp";

    // scheme 对应的应用名称，用于唤起其他应用时的提示
    private static HashMap<String, String> scheme2app = new HashMap<>();

    static {
        // Lookups use the exact scheme string, so variant spellings of one app's scheme each need
        // their own key.
        scheme2app.put("tbopen", "淘宝");

        scheme2app.put("snssdk1128", "抖音");

        scheme2app.put("snssdk141", "今日头条");

        scheme2app.put("kwai", "快手");

        scheme2app.put("pinduoduo", "拼多多");

        scheme2app.put("imeituan", "美团");

        scheme2app.put("meituanwaimai", "美团外卖");

        scheme2app.put("eleme", "饿了么");

        scheme2app.put("CtripWireless", "携程");

        scheme2app.put("AliTrip", "飞猪");

        scheme2app.put("wechat", "微信");

        scheme2app.put("weixin", "微信");

        scheme2app.put("sinaweibo", "微博");
    }

    /**
     * Returns the client_tip_text of the first entry whose url occurs in the host, ignoring case,
     * or null when none matches or the inputs are empty. A wildcard entry keeps only the text
     * after *., so *.d.e matches x.d.e and also d.e itself; an entry with an empty url, or with
     * nothing after *., is skipped.
     */
    public static String isBlackList(List<JSONObject> domainBlackList, String host) {
        if (domainBlackList != null && domainBlackList.size() > 0
                && !TextUtils.isEmpty(host)) {
            String blackUrl;
            for (int i = 0, length = domainBlackList.size(); i < length; i++) {
                blackUrl = domainBlackList.get(i).getString("url");
                if (TextUtils.isEmpty(blackUrl)) {
                    continue;
                }
                if (blackUrl.contains("*")) {
                    blackUrl = StringUtils.substringAfter(blackUrl, "*.");
                    if (TextUtils.isEmpty(blackUrl)) {
                        continue;
                    }
                }
                if (host.toLowerCase().contains(blackUrl.toLowerCase())) {
                    return domainBlackList.get(i).getString("client_tip_text");
                }
            }
        }
        return null;
    }


}
