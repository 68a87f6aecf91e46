/*
 * Receives a push whose "body" extra is a JSON string, with title, text, img and an extra object
 * under its own body key, and turns it into an in-app broadcast or a system notification.
 * onMessage first drops pushes that need a newer build. It then rewrites the link for interaction
 * codes and picks the notification channel, and finally branches on whether the app is in the
 * background. In the background, an img URL is fetched through the Fresco image pipeline and
 * sendNotification runs from whichever image callback fires; with no img it runs at once. Pushes
 * flagged addToHistory are also saved as a PushRecordBean in either branch.
 */
package net.duohuo.magappx;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.umeng.message.UmengMessageService;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.PushRecordBean;
import net.duohuo.magappx.main.WelcomeActivity;

public class MyPushIntentService extends UmengMessageService {


    @Override
    public void onMessage(Context context, Intent intent) {
        String ummessage = intent.getStringExtra("body");
        // The raw string stays in ummessage and is passed on unchanged, both in the foreground
        // broadcast and in the notification bundle.
        JSONObject body = JSON.parseObject(ummessage).getJSONObject("body");
        JSONObject extra = body.getJSONObject("extra");
        try{
            //如果当前版本低于要求升级的版本，则不推送
            String supportVersion = extra.getString("supportversion");
            // Versions compare part by part as numbers, so "3.10.0" is higher than "3.9.5"; a push
            // whose required version is higher than this build is skipped.
            if(!TextUtils.isEmpty(supportVersion) && compareVersion(supportVersion, getResources().getString(R.string.build_version)) > 0){
                // Returning here also skips the history record at the end.
                return ;
            }


            // The bundle's parameters come from the link as the server sent it; only its "link"
            // entry is later overwritten with the rewritten link.
            Bundle linkbundle = UrlScheme.getParamMap(extra.getString("link"));
            String link = extra.getString("link");
            //是否是互动推送，用于选择通知渠道
            boolean isInteractPush = false;
            // Codes applaud, comment and at replace the link with a NotifyActivity link that
            // carries the code and a title. The code focus keeps the server link. All four mark
            // the push as an interaction, which sendNotification uses to pick the interact
            // channel; any other code changes nothing.
            if(extra.containsKey("code")){
                if("applaud".equals(SafeJsonUtil.getString(extra,"code"))){
                    link = UrlScheme.appcode+"://NotifyActivity?code="+SafeJsonUtil.getString(extra,"code")+"&title=点赞";
                    isInteractPush=true;
                }else if("comment".equals(SafeJsonUtil.getString(extra,"code"))){
                    link = UrlScheme.appcode+"://NotifyActivity?code="+SafeJsonUtil.getString(extra,"code")+"&title=评论";
                    isInteractPush=true;

                }
                else if("at".equals(SafeJsonUtil.getString(extra,"code"))){
                    link = UrlScheme.appcode+"://NotifyActivity?code="+SafeJsonUtil.getString(extra,"code")+"&title=@我的";
                    isInteractPush=true;

                }else if("focus".equals(SafeJsonUtil.getString(extra,"code"))){
                    isInteractPush=true;
                }
            }
            //应用在前台时通过广播的形式传递过来消息
            if (!AppUtil.isAppRunningBackground(context)) {
                Intent intent1 = new Intent();
                intent1.putExtra("link", link);
                intent1.putExtra("msg", body.toJSONString());
                intent1.putExtra("ummessage", ummessage);
                // The action is the package name plus "push", and setPackage keeps the broadcast
                // inside this app; its link, msg and ummessage extras are the ones NotifyReceiver
                // reads.
                intent1.setAction(getPackageName() + "push");
                intent1.setPackage(getPackageName());
                this.sendBroadcast(intent1);
            } else {
                //应用在后台时，推送采用通知的方式
                linkbundle.putString("ummessage", ummessage);
                linkbundle.putString("link", link);

                if(TextUtils.isEmpty(body.getString("img"))){
                    sendNotification(context,null,body,linkbundle,isInteractPush);
                }else{
                    ImageRequest request = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(body.getString("img")))
                            .build();
                    // isInteractPush is reassigned above, so the anonymous subscriber needs this
                    // final copy.
                    final boolean finalIsInteractPush = isInteractPush;
                    ImagePipeline imagePipeline = ImagePipelineFactory.getInstance().getImagePipeline();
                    DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, null);
                    // Each of the three callbacks posts a notification, so a failed or cancelled
                    // image load still yields a text-only one; the executor runs them on the UI
                    // thread.
                    dataSource.subscribe(new BaseBitmapDataSubscriber() {
                        @Override
                        public void onNewResultImpl(Bitmap bitmap) {
                            if(bitmap == null || bitmap.isRecycled()){
                                sendNotification(context,null,body,linkbundle,finalIsInteractPush);
                            }else{
                                sendNotification(context,bitmap,body,linkbundle,finalIsInteractPush);

                            }
                        }

                        @Override
                        public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                            super.onCancellation(dataSource);
                            sendNotification(context,null,body,linkbundle,finalIsInteractPush);

                        }

                        @Override
                        public void onFailureImpl(DataSource dataSource) {
                            sendNotification(context,null,body,linkbundle,finalIsInteractPush);

                        }
                    }, UiThreadImmediateExecutorService.getInstance());
                }
            }
            // This runs in both branches, and before any image arrives, because the fetch is
            // asynchronous. The saved link is the rewritten one, and the timestamp is the time of
            // receipt.
            if(extra.getIntValue("addToHistory") == 1){
                DhDB db = Ioc.get(DhDB.class);
                PushRecordBean bean = new PushRecordBean();
                bean.setTitle(body.getString("title"));
                bean.setLink(link);
                bean.setText(body.getString("text"));
                bean.setTimestamp(System.currentTimeMillis());
                db.save(bean);
            }
        }catch (Exception e){

        }



    }

    /**
     * Takes the first five characters, drops the dots and parses the rest: "3.9.5" gives 395, and
     * "3.10.0" gives 310 (from "3.10."). Input shorter than five characters, or non-numeric input,
     * gives 0.
     */
    public static int getBuildVersion(String version) {
        try {
            return Integer.parseInt(version.substring(0, 5).replace(".", ""));
        } catch (Exception e) {
        }

        return 0;
    }

    /**
     * Compares dotted versions part by part; missing parts count as 0 and non-numeric text gives
     * 0, which never blocks a push.
     */
    private static int compareVersion(String a, String b) {
        try {
            String[] pa = a.trim().split("\\.");
            String[] pb = b.trim().split("\\.");
            // Example: "3.10.0" against "3.9.5" is equal at index 0, then 10 > 9 at index 1
            // returns 1; "3.9" against "3.9.0" pads the missing part with 0 and ends equal,
            // returning 0.
            for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
                int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
                int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
                if (x != y) {
                    return x < y ? -1 : 1;
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }


    /**
     * Both branches post under id 10086, so a new push notification replaces the previous one
     * instead of stacking. The bitmap is checked again because callers pass null for text-only
     * notifications. The channel is AppUtil.interact for interaction pushes and the default push
     * channel otherwise.
     */
    public void sendNotification(Context context,Bitmap bitmap,JSONObject body,Bundle linkbundle,boolean isInteractPush) {
        if (bitmap == null || bitmap.isRecycled()) {
            Notification notification = AppUtil.notify(context, R.drawable.android_um_push_icon, body.getString("title"),
                    body.getString("text"), WelcomeActivity.class, linkbundle,isInteractPush? AppUtil.interact:AppUtil.default_push_channelId);
            Ioc.get(NotificationManager.class).notify(10086, notification);
        } else {
            Notification notification = AppUtil.notify(context, bitmap, R.drawable.android_um_push_icon, body.getString("title"),
                    body.getString("text"), WelcomeActivity.class, linkbundle,isInteractPush? AppUtil.interact:AppUtil.default_push_channelId);
            Ioc.get(NotificationManager.class).notify(10086, notification);

        }
    }
}
