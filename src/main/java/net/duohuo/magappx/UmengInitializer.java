/*
 * Runs one-time, app-wide setup of analytics, push, social sharing, maps, location, ads, speech
 * and commerce SDKs, using string resources and config held in the Ioc container. init is the only
 * entry point and runs its steps in a fixed order. ConfigService, SiteConfig and UserPreference
 * must already be resolvable through Ioc when it runs. Optional features start only when their
 * resource string or config value is non-empty. It also installs two static hooks on
 * AdnetCustomDataView, which ad views call long after init returns.
 */
package net.duohuo.magappx;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.haodanku.sdk.Hdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import net.duohuo.alibctrade.AlibcTradeUtil;
import net.duohuo.cloudad.CloudAdUtil;
import net.duohuo.core.ITongdunOperation;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Instance;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.dataview.AdnetCustomDataView;
import net.duohuo.magapp.R;
import net.duohuo.magapp.onlinevoice.CreateVoiceUtil;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.util.StatisticsReport;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.BlackListActivity;
import net.duohuo.webview.AbstractBizWebView;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UmengInitializer {

    /**
     * Takes the Application so every SDK gets a context that lives as long as the process. The
     * push token arrives asynchronously, so init can return before StatisticsReport.deviceToken is
     * set.
     */
    public static void init(Application application){

        // Configures the common Umeng SDK with the app key and push secret before the analytics,
        // push and share calls below.
        UMConfigure.init(application, application.getResources().getString(R.string.um_appkey), "Channel ID",
                UMConfigure.DEVICE_TYPE_PHONE, application.getResources().getString(R.string.um_smg_secret));

        // Selects the analytics page-tracking mode before any page events are recorded.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);

        // 获取消息推送代理示例
        try {
            // Push setup is wrapped so that an exception from the push SDK stops only push
            // registration, and the rest of init still runs.
            PushAgent mPushAgent = PushAgent.getInstance(application);
            mPushAgent.register(new IUmengRegisterCallback() {

                @Override
                public void onSuccess(String deviceToken) {
                    // Kept in a static field so StatisticsReport can attach the token to later
                    // reports. A failed registration leaves the field unchanged.
                    StatisticsReport.deviceToken = deviceToken;
                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
            // Incoming push messages are routed to MyPushIntentService.
            mPushAgent.setPushIntentServiceClass(MyPushIntentService.class);
        } catch (Exception e) {

        }

        // Each vendor push channel is registered only when its id resource is non-empty, so a
        // build leaves out a channel by blanking that string.
        if(!TextUtils.isEmpty(application.getString(R.string.huaweiid))){
            HuaWeiRegister.register(application);
        }
        if(!TextUtils.isEmpty(application.getString(R.string.xiaomiid))){
            MiPushRegistar.register(application, application.getString(R.string.xiaomiid), application.getString(R.string.xiaomikey));
        }
        if(!TextUtils.isEmpty(application.getString(R.string.meizuid))){
            MeizuRegister.register(application, application.getString(R.string.meizuid), application.getString(R.string.meizuid));
        }
        if(!TextUtils.isEmpty(application.getString(R.string.oppokey))){
            OppoRegister.register(application, application.getString(R.string.oppokey), application.getString(R.string.opposecret));
        }
        if(!TextUtils.isEmpty(application.getString(R.string.vivoid))){
            VivoRegister.register(application);
        }

        // Each share platform gets its app id and secret plus a file-provider authority built from
        // the package name. For example, package com.example.app gives
        // com.example.app.fileprovider.
        PlatformConfig.setWeixin(application.getResources().getString(R.string.wx_appid), application.getResources().getString(R.string.wx_secret));
        PlatformConfig.setWXFileProvider(application.getPackageName()+".fileprovider");

        PlatformConfig.setSinaWeibo(application.getResources().getString(R.string.sina_appid), application.getResources().getString(R.string.sina_secret),"http://www.baidu.com");
        PlatformConfig.setSinaFileProvider(application.getPackageName()+".fileprovider");

        PlatformConfig.setQQZone(application.getResources().getString(R.string.qq_appid), application.getResources().getString(R.string.qq_secret));
        PlatformConfig.setQQFileProvider(application.getPackageName()+".fileprovider");

        // Obtains the share API instance with the application context once all platform settings
        // above are in place.
        UMShareAPI.get(application);

        MobclickAgent.setScenarioType(application, MobclickAgent.EScenarioType.E_UM_NORMAL);

        // Prepares the web view environment before any AbstractBizWebView is created.
        AbstractBizWebView.initX5Env(application);

        // Privacy consent is set for the map SDK and the location client before initialize runs.
        SDKInitializer.setAgreePrivacy(application, true);
        SDKInitializer.initialize(application);
        LocationClient.setAgreePrivacy(true);
        // Both branches bind MyTongdunOperation as the singleton ITongdunOperation, so a lookup
        // elsewhere resolves even without a partner key. Only the init call depends on the key
        // being present. Exceptions are printed and swallowed.
        try {
            if(!TextUtils.isEmpty(application.getString(R.string.android_partner_key))){
                Ioc.bind(MyTongdunOperation.class).to(ITongdunOperation.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
                Ioc.get(ITongdunOperation.class).init(application);
            }else{
                Ioc.bind(MyTongdunOperation.class).to(ITongdunOperation.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cloud ads start only when ConfigService yields a media id. A null or empty id skips
        // CloudAdUtil.init.
        String mediaId = Ioc.get(ConfigService.class).loadCloudAdIdByType("media_id");
        if(!TextUtils.isEmpty(mediaId)){
            CloudAdUtil.init(application, mediaId);
        }

        // Speech synthesis starts only when its resource is non-empty. The value is passed with a
        // leading equals sign added.
        if(!TextUtils.isEmpty(application.getResources().getString(R.string.xunfei))){
            CreateVoiceUtil.initVoice(application, "="+application.getResources().getString(R.string.xunfei));
        }

        // Hdk starts only when SiteConfig has a non-empty kdhAppKey. Inside that branch
        // useDefaultKdhAppKey is false, so the configured key is the one passed. The result
        // callback ignores its outcome.
        boolean useDefaultKdhAppKey = TextUtils.isEmpty(Ioc.get(SiteConfig.class).kdhAppKey);

        if(!useDefaultKdhAppKey){
            Hdk.init(application, useDefaultKdhAppKey ? "YOUR_KDH_APP_KEY" : Ioc.get(SiteConfig.class).kdhAppKey, new Hdk.InitCallback() {
                @Override
                public void onResult(int i2, String s) {
                }
            }, true);
        }

        // Ad views look up ad ids by type through ConfigService on every call, not from values
        // read once here.
        AdnetCustomDataView.cloudAdIdByType = new AdnetCustomDataView.CloudAdIdByType(){
            @Override
            public String getId(String type) {
                return Ioc.get(ConfigService.class).loadCloudAdIdByType(type);
            }
        };

        // This hook builds an action sheet and leaves the actual closing of the ad to the listener
        // the caller passes in.
        AdnetCustomDataView.closecallback = new AdnetCustomDataView.Closecallback() {
            @Override
            public void onClick(Context context, View.OnClickListener onClickListener) {
                ActionSheet sheet = new ActionSheet(context);
                SiteConfig config = Ioc.get(SiteConfig.class);
                // The extra item is added only when global_cloud_ad_close_open is exactly the
                // string "1". Any other value, including null, shows only the plain close item.
                if("1".equals(config.global_cloud_ad_close_open)){
                    View view = LayoutInflater.from(context).inflate(R.layout.action_sheet_item, null);
                    TextView textView = (TextView) view.findViewById(R.id.name);
                    textView.setText(config.global_cloud_ad_close_txt);
                    textView.setTextColor(Color.parseColor("#FF3B30"));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A logged-in user with cloud_ad_close_open set closes the ad at once.
                            // Other logged-in users get a dialog built from the des,
                            // right_button_txt and link fields of the cloud_ad_close_config JSON.
                            // Logged-out users are sent to login, whose callback does nothing. The
                            // sheet is dismissed in every case.
                            if(UserApi.checkLogin()){
                                if(Ioc.get(UserPreference.class).cloud_ad_close_open){
                                    onClickListener.onClick(null);
                                }else{
                                    JSONObject jo = SafeJsonUtil.parseJSONObject(Ioc.get(UserPreference.class).cloud_ad_close_config);
                                    Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", SafeJsonUtil.getString(jo,"des"), "取消", SafeJsonUtil.getString(jo,"right_button_txt"), new DialogCallBack() {
                                        @Override
                                        public void onClick(int which) {
                                            // Only the positive button opens the configured link;
                                            // cancel just closes the dialog.
                                            if(which == DialogInterface.BUTTON_POSITIVE){
                                                String link = SafeJsonUtil.getString(jo,"link");
                                                UrlScheme.toUrl(Ioc.getCurrentActivity(), link);
                                            }
                                        }
                                    });
                                }
                            }else{
                                UserApi.afterLogin(Ioc.getCurrentActivity(), new UserApi.LoginCallBack() {
                                    @Override
                                    public void onLogin() {

                                    }
                                });
                            }
                            sheet.dismiss();
                        }
                    });
                    sheet.addItemView(view);
                }
                // The plain close item is always added last, so the sheet shows one or two items.
                View view = LayoutInflater.from(context).inflate(R.layout.action_sheet_item, null);
                TextView textView = (TextView) view.findViewById(R.id.name);
                textView.setText("关闭此条广告");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes null as the view, so the caller's listener must not rely on its
                        // argument.
                        onClickListener.onClick(null);
                        sheet.dismiss();
                    }
                });
                sheet.addItemView(view);
                sheet.show(Ioc.getCurrentActivity());
            }

            @Override
            public boolean withoutAd() {
                // Ads are suppressed entirely while the user's cloud_ad_close_open preference is
                // true.
                if(Ioc.get(UserPreference.class).cloud_ad_close_open){
                    return true;
                }else{
                    return false;
                }
            }
        };

        // The final steps start the trade SDK, reset permission-check state and load the block
        // list, after all other SDK setup.
        AlibcTradeUtil.init(application);

        PermissionChecker.reset();

        BlackListActivity.initBlackList();

    }

}
