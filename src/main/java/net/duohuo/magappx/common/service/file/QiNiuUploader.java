/*
 * Uploads queued rich-content items (pictures, flash pictures, audio, attachments and videos) to
 * Qiniu storage, then registers each stored key with the app server, which returns the ids and
 * URLs that are written back onto the item. uploadPic queues an item and calls checkToken.
 * checkToken refreshes the shared upload token when it is more than two minutes old and then runs
 * uploadTask, which starts one upload per queued item and empties the queue. Each finished upload
 * goes to a type-specific registration request, and videos first upload a thumbnail. Failures
 * reach the item's own callback, and some are also collected in failPics, which uploadTask reports
 * to uploadCallBack once it runs with nothing queued.
 */
package net.duohuo.magappx.common.service.file;

import android.text.TextUtils;
import android.widget.Toast;

import com.qiniu.android.common.AutoZone;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.http.UrlConverter;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.view.RichContent;

import org.json.JSONObject;

public class QiNiuUploader implements FileUploader {

    SiteConfig siteConfig;
    /**
     * Epoch milliseconds of the last successful token fetch; starting at 0 makes the first
     * checkToken always fetch.
     */
    long lastTokenTime = 0;

    /**
     * The three arrays line up by index: a configured URL containing httpZones[i] or httpsZones[i]
     * selects zones[i].
     */
    String[] httpZones = new String[]{"http://upload.qiniu.com","http://upload-z1.qiniu.com","http://upload-z2.qiniu.com","http://upload-na0.qiniu.com"};
    String[] httpsZones = new String[]{"https://upload.qbox.me","https://upload-z1.qbox.me","https://upload-z2.qbox.me","https://upload-na0.qbox.me"};
    Zone[] zones = new Zone[]{FixedZone.zone0,FixedZone.zone1,FixedZone.zone2,FixedZone.zoneNa0};
    String configZoneStr = "";
    boolean isHttpZone = false;
    Zone configZone = null;
    /**
     * True while a token request is in flight, so uploadPic only queues and the pending request's
     * onResult drains the queue.
     */
    boolean isGettingToken = false;
    /**
     * Items passed to taskFail, held until uploadTask runs with an empty queue, which reports and
     * clears them.
     */
    List<RichContent.Pic> failPics = new ArrayList<>();

    /**
     * Static, so every instance uploads with the most recently fetched token.
     */
    static String token;
    /**
     * Null until the first token request succeeds; onUpload and beginVideothumb build their
     * UploadManager from it.
     */
    Configuration config;
    UploadCallBack uploadCallBack;

    @Override
    public void uploadPic(RichContent.Pic pic) {
        // The queue is created on first use.
        if (pics == null) {
            pics = new ArrayList<>();
        }
        pics.add(pic);
        // Calling checkToken during a fetch would start a second token request, so the item just
        // waits in pics.
        if(!isGettingToken) {
            checkToken();
        }
    }

    public void checkToken() {
        // 2 * 60 * 1000 = 120000 ms. A token fetched 90 s ago is reused, while one fetched 130 s
        // ago is replaced before anything uploads.
        if (System.currentTimeMillis() - lastTokenTime > 2 * 60 * 1000L) {
            isGettingToken = true;
            updateToken(new Task<Object>(){
                @Override
                public void onResult(Object object) {
                    uploadTask();
                }
            });
        } else {
            uploadTask();
        }
    }

    /**
     * Items waiting for uploadTask; it is filled by uploadPic and cleared after each drain.
     */
    List<RichContent.Pic> pics;

    private void updateToken(final Task task) {
        if (siteConfig == null) {
            siteConfig = Ioc.get(SiteConfig.class);
        }
        configZoneStr = siteConfig.qiNiuUploadUrl;
        if(configZoneStr!=null) {
            for (int i = 0; i < httpZones.length; i++) {
                if (configZoneStr.contains(httpZones[i])) {
                    configZone = zones[i];
                    isHttpZone = true;
                    break;
                }
            }
            if(!isHttpZone){
                for(int i=0;i<httpsZones.length;i++){
                    if(configZoneStr.contains(httpsZones[i])){
                        configZone = zones[i];
                        break;
                    }
                }
            }
        }

        // With no configured URL or no match, AutoZone leaves region lookup to the SDK.
        if(configZone == null){
            configZone = new AutoZone();
        }

        Net.url("https://app.forum.example/core/attachment/attachment/getQiNiuToken").showProgress(false).get(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                // On error, the flag is cleared and the queued pics are reported as failed.
                isGettingToken = false;
                for (int i = 0; i < pics.size(); i++) {
                    taskFail(pics.get(i));
                }
                pics.clear();
            }

            @Override
            public void onResult(Result result) {
                isGettingToken = false;
                // The token is the response's "data" string, and its fetch time starts the
                // two-minute reuse window.
                token = result.json().getString("data");
                lastTokenTime = System.currentTimeMillis();
                // The upload configuration is rebuilt with every new token. Every UploadManager
                // created in onUpload and beginVideothumb uses it. An http:// upload URL uploads
                // over http, and the upload hosts follow Net's host switch like the app's own.
                config = new Configuration.Builder()
                        .zone(configZone).useHttps(!isHttpZone).urlConverter(new UrlConverter() {
                            @Override
                            public String convert(String url) {
                                return Net.urlChange == null ? url : Net.urlChange.onChange(url);
                            }
                        }).build();
                // The task passed by checkToken runs uploadTask here, after config and token are
                // in place.
                if(task!=null){
                    task.onResult(null);
                }
            }
        });
    }

    private void uploadTask() {
        // Every onUpload only starts an asynchronous upload, so the queue can be cleared right
        // after the loop; results come back later through each item's completion handler.
        if (pics.size() > 0) {
            for(int i=0;i<pics.size();i++) {
                onUpload(pics.get(i));
            }
            pics.clear();
        } else {
            // This branch runs only when checkToken is called with nothing queued, which makes it
            // the point where a batch is finished.
            if (uploadCallBack != null) {//回调完成事件 某些上传失败的任务回调失败
                if(failPics.size()>0){
                    // The count is captured before failPics is cleared, because the toast runs
                    // later on the UI thread.
                    final int size = failPics.size();
                    Ioc.getCurrentActivity().runOnUiThread(new Runnable(){

                        @Override
                        public void run() {
                            Ioc.get(IDialog.class).showToastShort(Ioc.getCurrentActivity(),size+"张图片上传失败");
                        }
                    });
                    uploadCallBack.onPicFail(failPics);
                    failPics.clear();
                }else{
                    uploadCallBack.onUploaded();
                }

            }
        }
    }

    private void onUpload(final RichContent.Pic pic) {

        // A fresh UploadManager is built for each item from the config of the latest token.
        UploadManager uploadManager = new UploadManager(config);
        // Each key has the form prefix/yyyyMMdd/<millis><r1>_<r2><extension>, where r1 and r2 are
        // Math.random() * 1000 truncated, so 0.4219 gives 421, in the range 0 to 999.
        String key = null;
        // The branches are checked in order, so a flash picture goes under chat/flashpic/ even if
        // isChat or isPic is also set.
        if(pic.isFlashPic){
            // GIFs are detected by extension or by file content and always get ".gif". Other
            // pictures take the suffix from PhotoUtil.getPicSuffix.
            if(pic.url.toLowerCase().endsWith(".gif")||PhotoUtil.isGifFile(new File(pic.url))){
                key = "chat/flashpic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + ((int) (Math.random() * 1000)) + "_" + ((int) (Math.random() * 1000)) + ".gif";
            }else {
                key = "chat/flashpic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + ((int) (Math.random() * 1000)) + "_" + ((int) (Math.random() * 1000))+PhotoUtil.getPicSuffix(pic.url);
            }
        }else if (pic.isPic) {
            if(pic.url.toLowerCase().endsWith(".gif")|| PhotoUtil.isGifFile(new File(pic.url))){
                key = (pic.isChat ? "chat/" : "") + "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + ((int) (Math.random() * 1000)) + "_" + ((int) (Math.random() * 1000)) + ".gif";
            }else {
                key = (pic.isChat ? "chat/" : "") + "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + ((int) (Math.random() * 1000)) + "_" + ((int) (Math.random() * 1000))+PhotoUtil.getPicSuffix(pic.url);
            }
        } else if (pic.isAudio) {
            // Audio with moduleType 1 goes under comment/audio/ without the chat prefix.
            if (pic.moduleType == 1) {
                key = "comment/audio/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + ((int) (Math.random() * 1000)) + "_" + ((int) (Math.random() * 1000))+".amr";
            } else {
                key = (pic.isChat ? "chat/" : "") + "audio/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + ((int) (Math.random() * 1000)) + "_" + ((int) (Math.random() * 1000)) + ".amr";
            }
        }else if (pic.isAttachment){
            // The attachment's extension comes from FileUtil.getFileType, with the dot added here.
            key = "attach/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + ((int) (Math.random() * 1000)) + "_" + ((int) (Math.random() * 1000))+"."+ FileUtil.getFileType(pic.url);
        }else {
            // Any item matching none of the flags above is treated as a video and stored with
            // .mp4.
            key = (pic.isChat ? "chat/" : "") + "video/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + ((int) (Math.random() * 1000)) + "_" + ((int) (Math.random() * 1000)) + ".mp4";
        }
        final String finalKey = key;
        // The cancellation signals below compare this key with pic.uploadkey. Starting another
        // upload for the same item gives it a new key, which cancels the older upload that is
        // still in flight.
        pic.uploadkey = finalKey;
        UpCompletionHandler callBack = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // A cancelled upload ends here with no success, failure or failPics entry.
                if(info.isCancelled()){//取消上传
                    return;
                }
                // After a successful upload, the item is registered with the server by type:
                // pictures, audio, attachments, and everything else as video through the thumbnail
                // step.
                if (info.isOK()) {
                    LogUtil.i("zmh","suceess");
                    if (pic.isPic) {
                        try {
                            // Width, height and size are read from the "data" object of the
                            // storage response and then forwarded to getAid.
                            JSONObject data = response.getJSONObject("data");
                            pic.width = data.getInt("w");
                            pic.height = data.getInt("h");
                            pic.size = data.getInt("size");
                            getAid(pic);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if(pic.isAudio){
                        getAudioUrl(pic);
                    }else if(pic.isAttachment){
                        setAttachMentAid(pic);
                    }else {
                        beginVideothumb(key, pic);
                    }

                } else {
                    LogUtil.i("zmh","fail");
                    // HTTP 413 sets customErrorMsg and shows a toast for pictures and for every
                    // non-audio item; audio gets no message.
                    if(info.statusCode==413){//上传文件太大
                        if(pic.isPic){
                            pic.customErrorMsg = "图片太大了";
                            Toast.makeText(Ioc.getApplicationContext(),pic.customErrorMsg,Toast.LENGTH_SHORT).show();
                        }else if(!pic.isAudio){
                            pic.customErrorMsg = "视频太大了";
                            Toast.makeText(Ioc.getApplicationContext(),pic.customErrorMsg,Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Only pictures are passed to taskFail from this handler.
                    if (pic.isPic) {
                        taskFail(pic);
                    }
                }
            }
        };
        // Items backed by a content Uri are uploaded as bytes from readUri. Pictures, audio and
        // attachments otherwise upload pic.url, and videos upload videoFile.
        if (pic.isUri) {
            uploadManager.put(readUri(pic.uri), pic.uploadkey, token, callBack, new UploadOptions(null, null, false, null, new UpCancellationSignal(){
                @Override
                public boolean isCancelled() {
                    return !finalKey.equals(pic.uploadkey);
                }
            }));
        } else {
            String filePath = (pic.isPic||pic.isAudio||pic.isAttachment) ? pic.url : pic.videoFile.getAbsolutePath();
            uploadManager.put(filePath, pic.uploadkey, token, callBack, new UploadOptions(null, null, false, null, new UpCancellationSignal(){
                @Override
                public boolean isCancelled() {
                    return !finalKey.equals(pic.uploadkey);
                }
            }));
        }
    }

    /**
     * 上传附件
     */
    private void setAttachMentAid(final RichContent.Pic pic) {
        // Registers the stored attachment key and size, then fills in the attachment URL and aid
        // from the response.
        Net attachMent = Net.url("https://app.forum.example/core/attachment/attachment/uploadQiNiuAttach");
        attachMent.showProgress(false);
        attachMent.param("attach_key", pic.uploadkey);
        attachMent.param("attach_size",pic.size);
        attachMent.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    pic.attachment_url = SafeJsonUtil.getString(result.json(),"attach_url");
                    pic.attachmentAid = SafeJsonUtil.getString(result.json(),"attach_aid");
                    if (pic.callback != null) {
                        pic.callback.sucess(pic);
                    }
                } else {
                    taskFail(pic);
                }
            }
        });

    }

    /**
     * Registers an uploaded audio key and takes audio_url and audio_aid from the response.
     */
    private void getAudioUrl(final RichContent.Pic pic){
        Net audio = Net.url("https://app.forum.example/core/attachment/attachment/uploadQiNiuAudioNew");
        audio.showProgress(false);
        audio.param("audio_key", pic.uploadkey);
        audio.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    pic.audio_url =SafeJsonUtil.getString(result.json(),"audio_url");
                    pic.aid =SafeJsonUtil.getString(result.json(),"audio_aid");
                    pic.isUpload = true;
                    // Success is reported only when a non-empty audio_url came back; the item is
                    // still marked uploaded.
                    if(pic.callback!=null&&!TextUtils.isEmpty(pic.audio_url)){
                        pic.callback.sucess(pic);
                    }
                } else {
                    taskFail(pic);
                }
            }
        });
    }

    /**
     * Sends the stored key, the dimensions and size from the storage response, and the item's
     * time_stamp, latitude and longitude.
     */
    private void getAid(final RichContent.Pic pic) {
        Net net = Net.url("https://app.forum.example/core/attachment/attachment/uploadQiNiuPicNew");
        net.showProgress(false);
        net.param("key", pic.uploadkey);
        net.param("width", pic.width);
        net.param("height", pic.height);
        net.param("size", pic.size);
        net.param("time_stamp", pic.time_stamp);
        net.param("latitude", pic.latitude);
        net.param("longitude", pic.longitude);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The aid and URL are read from the result's data object.
                    String aid = result.getData().getString("aid");
                    pic.aid = aid;
                    pic.pic_url =result.getData().getString("url");
                    pic.isUpload =true;
                    if (pic.callback != null) {
                        pic.callback.sucess(pic);

                    }
                } else {
                    taskFail(pic);
                }
            }
        });
    }

    /**
     * The item's callback hears about the failure at once, and the same item is also queued for
     * the batch report in uploadTask.
     */
    private void taskFail(RichContent.Pic pic) {
        if (pic.callback != null) {
            pic.callback.failed(pic);
        }
        failPics.add(pic);
    }

    /**
     * The video thumbnail is uploaded under its own .jpg pic key to the video's zone. It reuses
     * the token fetched for the video.
     */
    private void beginVideothumb(final String videoKey, final RichContent.Pic pic) {
        UploadManager uploadManager = new UploadManager(config);
        final String pic_key = (pic.isChat ? "chat/" : "") + "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + ((int) (Math.random() * 1000)) + "_" + ((int) (Math.random() * 1000)) + ".jpg";
        // Unlike onUpload, no UploadOptions are passed, so this thumbnail upload has no
        // cancellation signal.
        uploadManager.put(pic.thumbFile, pic_key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        JSONObject jo = response.getJSONObject("data");
                        pic.width = jo.getInt("w");
                        pic.height = jo.getInt("h");
                        // Width, height and size are passed on as strings through optString.
                        getVideoAid(pic, videoKey, pic_key, jo.optString("w"), jo.optString("h"), jo.optString("size"));

                    } catch (Exception e) {

                    }

                } else {
                    // A failed thumbnail goes only to the item's callback, not to failPics.
                    if (pic.callback != null) {
                        pic.callback.failed(pic);
                    }
                }
            }
        }, null);
    }

    /**
     * Registers the video key and its thumbnail key in one request.
     */
    private void getVideoAid(final RichContent.Pic pic, String videoKey, String pic_key, String pic_width, String pic_height, String pic_size) {
        Net net = Net.url("https://app.forum.example/core/attachment/Attachment/uploadQiNiuVideoNew");
        net.showProgress(false);
        net.param("video_key", videoKey);
        net.param("pic_key", pic_key);
        net.param("pic_width", pic_width);
        net.param("pic_height", pic_height);
        net.param("pic_size", pic_size);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Each field is copied only when present, so an absent one keeps the item's
                    // earlier value.
                    if (result.json().containsKey("video_aid")) {
                        pic.videoAid = result.json().getString("video_aid");
                    }
                    if (result.json().containsKey("pic_aid")) {
                        pic.thumbAid = result.json().getString("pic_aid");
                    }
                    if (result.json().containsKey("video_url")) {
                        pic.video_url = result.json().getString("video_url");
                    }
                    if (result.json().containsKey("pic_url")) {
                        pic.pic_url = result.json().getString("pic_url");
                    }
                    pic.isUpload =true;
                    if (pic.callback != null) {
                        pic.callback.sucess(pic);
                    }
                } else {
                    if (pic.callback != null) {
                        pic.callback.failed(pic);
                    }
                }
            }
        });
    }

    /**
     * The served Qiniu SDK puts bytes, not a content Uri, so the Uri is read first; null when it
     * cannot be read, which the SDK reports as a failed upload.
     */
    private static byte[] readUri(android.net.Uri uri) {
        // try-with-resources closes the stream. A null stream or a read error lands in the catch
        // block.
        try (java.io.InputStream in = Ioc.getApplicationContext().getContentResolver().openInputStream(uri)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream. A 20000-byte source is copied as 8192 + 8192 +
            // 3616 bytes before that.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
