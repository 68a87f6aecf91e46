/*
 * Connects the page's JavaScript in a BaseWebActivity to native photo, video and file picking and
 * uploading. The public methods launch a camera, album, video recorder, file picker,
 * identity-video or face-recognition screen with startActivityForResult. The results come back
 * only when the host activity passes them to onActivityResult, which sends each photo to
 * compressPhoto and then uploadPic, each video to uploadVideo, and each file to an attachment
 * upload. Every item gets a key: it goes to JS first in a "...Preview" callback with a small
 * base64 image, then again in a "...Success" or "...Fail" callback from the uploader, so the page
 * can match the two. picTemp and photoInfoObj hold state from launch to result and from
 * compression to upload.
 */
package net.duohuo.magappx.common.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.attachment.activity.FileOperationActivity;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.findpeople.AvatarIdentifyVideoActivity;
import net.duohuo.magappx.main.user.RecognizeUserFaceActivity;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

import top.zibin.luban.OnCompressListener;

public class PicUpload {
    /**
     * Request codes passed to startActivityForResult; onActivityResult compares requestCode
     * against them to decide how a result is handled. The file picker uses the literal 4160 both
     * when it launches and when its result is checked.
     */
    private static final int code_image_came = 0x1001;
    private static final int code_image_pick = 0x1002;
    private static final int code_image_came_video = 0x1035;//录制视频
    private static final int code_avatar_identify = 0x1036;
    private static final int code_recognized_user_face = 0x1037;

    /**
     * Source types stored in Pic.fromType. In the callbacks, 1 selects the camera-named JS
     * callbacks, 3 selects the identifyVideo ones in uploadVideo, and any other value selects the
     * picPick ones.
     */
    private static final int type_avatar_identify = 3;
    private static final int type_camera = 1;
    private static final int type_photos = 2;



    BaseWebActivity activity;
    /**
     * Absolute path the camera app is asked to write to; getPicFromCamera sets it and the
     * code_image_came branch of onActivityResult compresses it.
     */
    String picTemp;

    /**
     * Read once from the activity at construction; every JS callback in this class goes through
     * it.
     */
    WebObj webObj;

    /**
     * EXIF data of the photo whose compressed file uploadPic is about to upload; compressPhoto
     * stores it when that photo's compression succeeds.
     */
    JSONObject photoInfoObj;

    String token;

    boolean isUpload = false;

    /**
     * activity.webobj is copied here, so it must already be set when this object is built.
     */
    public PicUpload(BaseWebActivity activity) {
        this.activity = activity;
        this.webObj = activity.webobj;
    }


    //    拍照上传
    public void getPicFromCamera() {
        // When the check fails the method returns without launching anything, and no JS callback
        // is sent.
        if (!new PermissionChecker(activity).hasCameraPermission(activity)) {
            return;
        }

        File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The same file name is used for every capture, so each new photo overwrites the last one
        // and only one capture can be pending at a time.
        File photoFile = new File(dir, "default_image.jpg");
        Uri imageUri = FileProvider.getUriForFile(activity, "net.duohuo.magapp.lingnan19.fileprovider", photoFile);
        picTemp = photoFile.getAbsolutePath();
        Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

        // Each app that can handle the capture intent gets write permission on the URI, so
        // whichever camera the user picks can save into this app's private pictures directory.
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(i, code_image_came);
    }


    /**
     * 录制视频
     */
    public void getVideoPicFromCamera() {
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        // The advanced shooter is used only when the site flag is exactly the string "1" and
        // TabConfig.isQiniu_video() is true. Both branches return under code_image_came_video,
        // which carries a "result" JSON array and a "mediatype" extra.
        if ("1".equals(siteConfig.global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()) {
            UrlSchemeProxy.seniorShortVideo(activity).uploadType("1").goForResult(code_image_came_video);
        } else {
            UrlSchemeProxy.videoRecord(activity).uploadType("1").goForResult(code_image_came_video);
        }
    }

    /**
     * Opens the album picker with neither a limit nor the loaderVideo extra; the result returns
     * under code_image_pick.
     */
    public void getPicFromPhoto() {

        Intent i = new Intent(activity, PicPickAlbumActivity.class);
        activity.startActivityForResult(i, code_image_pick);
    }

    public void getPicFromPhoto(int limit, boolean loaderVideo) {
        Intent i = new Intent(activity, PicPickAlbumActivity.class);
        // A limit of zero or less leaves the extra out.
        if (limit > 0) {
            i.putExtra("limit", limit);
        }
        if (loaderVideo) {
            i.putExtra("loaderVideo", "1");
        }
        activity.startActivityForResult(i, code_image_pick);
    }

    /**
     * The config is passed as a JSON string. The picked files return under request code 4160 and
     * are uploaded one at a time in onActivityResult.
     */
    public void filePick(JSONObject config) {
        Intent intent = new Intent(activity, FileOperationActivity.class);
        intent.putExtra("attachConfigJo", config.toJSONString());
        activity.startActivityForResult(intent, 4160);
    }

    public void onPickPic() {
        String[] items = new String[]{"拍照", "从手机选择"};
        ActionSheet actionSheet1 = new ActionSheet(activity);
        actionSheet1.setItems(items);
        actionSheet1.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object object) {
                // The sheet reports the tapped index: 0 is the first item (camera), 1 is the
                // second (album), and any other value does nothing.
                int which = (int) object;
                if (which == 1) {
                    getPicFromPhoto();
                } else if (which == 0) {
                    getPicFromCamera();
                }
            }
        });
        actionSheet1.show(activity);
    }

    /**
     * Sends a base64 preview to JS, then hands the file to the uploader along with the EXIF data
     * in photoInfoObj. If bitmapToString returns an empty string, for example because the file
     * cannot be decoded, the user sees a toast and the page gets no callback for this photo.
     */
    private void uploadPic(final File file, final int type) {
        String base64Str = bitmapToString(file);
        if (TextUtils.isEmpty(base64Str)) {
            showToast("一张图片异常,上传失败");
            return;
        }
        final String pic = "data:image/jpg;base64," + base64Str;

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        if (file.getAbsolutePath().toLowerCase().endsWith(".gif") || PhotoUtil.isGifFile(file)) {
            String userid = format.format(new Date());
            String timestamp = System.currentTimeMillis() + "";
            int rand = (int) (Math.random() * 9000 + 100);
            int rand2 = (int) (Math.random() * 9000 + 100);
        } else {
            String userid = format.format(new Date());
            String timestamp = System.currentTimeMillis() + "";
            int rand = (int) (Math.random() * 9000 + 100);
            int rand2 = (int) (Math.random() * 9000 + 100);
        }
        final org.json.JSONObject callRes = new org.json.JSONObject();
        // The key is the current millisecond time plus a random 0–999 added as a number, then "_"
        // and another random 0–999. For example, time 1700000000000 with randoms 42 and 7 gives
        // "1700000000042_7". The same key reaches JS in the preview and returns in the uploader
        // callbacks.
        final String key = System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000);
        try {
            callRes.put("key", key);
            callRes.put("data", pic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //发送至js 本地base64图
        webObj.jsCallBack(type == 1 ? "cameraPreview" : "picPickPreview", callRes);
        //上传实际的
        RichContent.Pic picc = new RichContent.Pic();
        // Both callbacks choose the camera or picPick name from the fromType echoed back in the
        // serialized Pic, not from the type argument. On success, pic_url is copied into url
        // before serialization so the page finds the address under url. On failure, the message
        // falls back to a fixed network-error text when customErrorMsg is empty.
        picc.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                pic.url = pic.pic_url;
                JSONObject result = JSON.parseObject(JSON.toJSONString(pic));
                webObj.jsCallBack(result.getIntValue("fromType") == 1 ? "cameraSuccess" : "picPickSuccess", result);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                JSONObject result = JSON.parseObject(JSON.toJSONString(pic));
                result.put("msg", TextUtils.isEmpty(pic.customErrorMsg) ? "网络异常" : pic.customErrorMsg);
                webObj.jsCallBack(result.getIntValue("fromType") == 1 ? "cameraFail" : "picPickFail", result);
            }
        });

        picc.isUpload = false;
        picc.url = file.getAbsolutePath();
        //把exif的信息 日期和经纬度加入
        if(photoInfoObj != null && photoInfoObj.size() > 0)
        {

            // photoInfoObj was set in compressPhoto's onSuccess just before this call, so it
            // belongs to this photo. A null or empty object leaves the Pic's time and location
            // unset.
            picc.time_stamp = photoInfoObj.getString("date");
            picc.latitude = photoInfoObj.getString("latitude");
            picc.longitude = photoInfoObj.getString("longitude");
        }
        picc.key = key;
        // fromType travels with the Pic so the callbacks above can pick the JS callback names.
        picc.fromType = type;

        // The "1" argument and the Pic select the uploader; the outcome is reported only through
        // the MediaUploadCallback set above.
        FileUploaderUtil.getFileUploader("1", picc).uploadPic(picc);
    }


    /**
     * Uses a frame of the video as its thumbnail and sends it to JS as a preview, then uploads the
     * video with the thumbnail through the same uploader. If no frame can be grabbed or saved,
     * thumbFile stays unset and no preview is sent, but the upload still runs.
     */
    public void uploadVideo(final File videoFile, final int type) {
        Bitmap bitmap = PhotoUtil.getVideoAtTime(videoFile.getAbsolutePath());
        String file = "";
        if (bitmap != null) {
            file = ImageUtil.saveBitmapFile(bitmap);
        }

        //获取视频第一帧的截图作为缩略图
        RichContent.Pic picc = new RichContent.Pic();

        org.json.JSONObject callRes = new org.json.JSONObject();
        final String key = System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000);


        if (!TextUtils.isEmpty(file)) {
            picc.thumbFile = new File(file);
            String pic = "data:image/jpg;base64," + bitmapToString(picc.thumbFile);

            try {
                callRes.put("key", key);
                callRes.put("data", pic);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String callName = "picPickPreview";
            // Callback names depend on type: 1 gives cameraPreview, type_avatar_identify (3) gives
            // identifyVideoPreview, and anything else gives picPickPreview. The success and
            // failure callbacks follow the same mapping.
            if (type == 1) {
                callName = "cameraPreview";
            }else if (type == type_avatar_identify) {
                callName = "identifyVideoPreview";
            }
            //发送至js 本地base64图
            webObj.jsCallBack(callName, callRes);
        }
        // On success, only selected fields go to JS: key, thumbnail aid and url, and video_aid and
        // video_url. On failure, the whole Pic is serialized, as in uploadPic.
        picc.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                String callName = "picPickSuccess";
                if (pic.fromType == 1) {
                    callName = "cameraSuccess";
                }else if (pic.fromType == type_avatar_identify) {
                    callName = "identifyVideoSuccess";
                }
                pic.url = pic.pic_url;
                JSONObject result = new JSONObject();
                result.put("key", pic.key);
                result.put("aid", pic.thumbAid);
                result.put("url", pic.pic_url);
                result.put("video_aid", pic.videoAid);
                result.put("video_url", pic.video_url);
                webObj.jsCallBack(callName, result);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                JSONObject result = JSON.parseObject(JSON.toJSONString(pic));
                String callName = "picPickFail";
                int fromType = result.getIntValue("fromType");
                if (fromType == 1) {
                    callName = "cameraFail";
                }else if (fromType == type_avatar_identify) {
                    callName = "identifyVideoFail";
                }
                result.put("msg", TextUtils.isEmpty(pic.customErrorMsg) ? "网络异常" : pic.customErrorMsg);
                webObj.jsCallBack(callName, result);
            }
        });
        picc.key = key;
        picc.fromType = type;
        picc.isUpload = false;
        // Unlike uploadPic, isPic is false and videoFile is set, while url is left unset.
        picc.isPic = false;
        picc.videoFile = videoFile;
        FileUploaderUtil.getFileUploader("1", picc).uploadPic(picc);
    }

    /**
     * 图片上传失败的回调
     */
    private void uploadFail(final String key, final int type) {
        org.json.JSONObject callRes = new org.json.JSONObject();
        try {
            callRes.put("key", key);
            callRes.put("msg", "网络异常");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webObj.jsCallBack(type == 1 ? "cameraFail" : "picPickFail", callRes);
        isUpload = false;
    }


    /**
     * Routes a result by request code; -1 equals Activity.RESULT_OK. The pickers return a JSON
     * array string under "result". When "mediatype" is 2, only the first entry is uploaded, as a
     * video. Otherwise each path in the array is compressed and uploaded as a photo, each with its
     * own key.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == code_image_came_video) {
            if (resultCode != -1) {
                return;
            }

            // Any exception here is swallowed, including a null Intent or an unparsable "result",
            // and the page gets no callback.
            try {
                String resultData = data.getStringExtra("result");
                JSONArray jsonArray = new JSONArray(resultData);
                if(data.getIntExtra("mediatype",1)==2) {
                    String filePath = jsonArray.getString(0);
                    uploadVideo(new File(filePath),type_camera);
                }else{
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String filePath=jsonArray.getString(i);
                        compressPhoto(filePath,type_camera);
                    }
                }
            }catch (Exception e){
            }

        } else if (requestCode == code_image_came) {
            if (resultCode != -1) {
                return;
            }
            // picTemp is empty when this instance never launched the camera, so there is no file
            // to compress.
            if (StringUtils.isEmpty(picTemp)) {
                showToast("文件不存在");
                return;
            }
            try {
                compressPhoto(picTemp,type_camera);
            } catch (Exception e) {
                showToast("拍照出现异常");
            }
        } else if (requestCode == code_image_pick) {
            //选择图片回调
            if (resultCode != -1) {
                return;
            }
            try {
                String resultData = data.getStringExtra("result");
                JSONArray jsonArray = new JSONArray(resultData);
                if(data.getIntExtra("mediatype",1)==2) {
                    String url=jsonArray.getString(0);
                    uploadVideo(new File(url),type_photos);
                }else{
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String filePath=jsonArray.getString(i);
                        compressPhoto(filePath,type_photos);
                    }
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }else if (requestCode == code_avatar_identify) {
            //视频认证
            try {
                // resultCode is not checked here. A null Intent throws inside the try and is
                // ignored, and only mediatype 2 (video) leads to an upload, with
                // type_avatar_identify.
                String resultData = data.getStringExtra("result");
                JSONArray jsonArray = new JSONArray(resultData);
                if(data.getIntExtra("mediatype",1)==2) {
                    String url=jsonArray.getString(0);
                    uploadVideo(new File(url),type_avatar_identify);
                }
            }catch (Exception e){
            }
        }else if (requestCode == code_recognized_user_face) {
            // The "result" string is passed to JS unchanged. Any other result code, including a
            // cancel, sends the fail callback with an empty string.
            if (resultCode == Activity.RESULT_OK) {
                String resultData = data.getStringExtra("result");
                webObj.jsCallBack("recognizeUserFaceSuccess", resultData);
            }else{
                webObj.jsCallBack("recognizeUserFaceFail", "");
            }
        }else if(requestCode == 4160){
            // A cancelled picker returns no data, so nothing is sent to JS.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // For each attachment, a preview goes to JS with name, size, file_type and the
            // attachment's id as key, and then the upload starts. The callbacks capture jo, so
            // success and failure report that same id as key.
            com.alibaba.fastjson.JSONArray attachList = SafeJsonUtil.parseJSONArray(data.getStringExtra("result"));
            for(int j = 0; j<attachList.size();j++) {
                final JSONObject jo = SafeJsonUtil.getJSONObjectFromArray(attachList, j);
                JSONObject res = new JSONObject();
                res.put("name", SafeJsonUtil.getString(jo,"name"));
                res.put("size", SafeJsonUtil.getString(jo,"size"));
                res.put("file_type", SafeJsonUtil.getString(jo,"file_type"));
                res.put("key", SafeJsonUtil.getString(jo,"id"));
                webObj.jsCallBack("filePickPreview", res);
                // file_type in jo is replaced by the fileType value after the preview has been
                // sent. The success callback therefore reports the fileType value, while the
                // preview reported the original file_type.
                jo.put("file_type", SafeJsonUtil.getString(jo,"fileType"));
                RichContent.Pic pic = new RichContent.Pic();
                pic.isChat = true;
                pic.url = SafeJsonUtil.getString(jo, "path");
                pic.isUpload = false;
                pic.isPic = false;
                pic.isAudio = false;
                pic.isAttachment = true;
                // Both url and uri are built from "path"; the "uri" flag marks which form applies.
                pic.isUri = SafeJsonUtil.getBoolean(jo, "uri");
                pic.uri = Uri.parse(SafeJsonUtil.getString(jo, "path"));

                pic.size = SafeJsonUtil.getLong(jo, "size");
                pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
                    @Override
                    public void sucess(RichContent.Pic pic) {
                        JSONObject res = new JSONObject();
                        res.put("name", SafeJsonUtil.getString(jo,"name"));
                        res.put("size", SafeJsonUtil.getString(jo,"size"));
                        res.put("file_type", SafeJsonUtil.getString(jo,"file_type"));
                        res.put("aid", pic.attachmentAid);
                        res.put("url", pic.attachment_url);
                        res.put("key", SafeJsonUtil.getString(jo,"id"));
                        webObj.jsCallBack("filePickSuccess", res);
                    }

                    @Override
                    public void failed(RichContent.Pic pic) {
                        JSONObject res = new JSONObject();
                        res.put("key", SafeJsonUtil.getString(jo,"id"));
                        webObj.jsCallBack("filePickFail", res);
                    }
                });
                FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
            }

        }

    }

    //压缩照片后上传
    public void compressPhoto(String filePath, final int type) {
        //取到全部信息 压缩完成后放到字段里
        final JSONObject info = PhotoUtil.getPhotoInfo(filePath);
        // EXIF is read from the original file before compression. onSuccess stores it in the
        // shared photoInfoObj right before calling uploadPic, which reads it. When compression
        // fails, nothing is uploaded and JS gets no callback.
        OperationHelper.compress(activity, filePath, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                photoInfoObj = info;
                uploadPic(file,type);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * The dialog service is looked up from Ioc on each call.
     */
    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(activity, msg);
    }

    /**
     * 将图片压缩并转换成base64字符串
     *
     * @param file
     * @return
     */
    private String bitmapToString(File file) {
        // Returns "" when PhotoUtil.getLocalImage(file, 100, 100) gives null, and uploadPic and
        // uploadVideo prepend the data URI prefix to the result. Otherwise the bitmap is written
        // as PNG and encoded as base64 with NO_WRAP, so the string has no line breaks inside the
        // data URI.
        String result = "";

        Bitmap bitmap = PhotoUtil.getLocalImage(file, 100, 100);
        if (bitmap == null)
            return result;
        ImageUtil.zoomBitmap(bitmap, 50, 50);


        StringBuffer sb = new StringBuffer();
        ByteArrayOutputStream baos = null;
        try {

            baos = new ByteArrayOutputStream();
            //压缩图片
            bitmap.compress(Bitmap.CompressFormat.PNG, 30, baos);
            baos.flush();
            baos.close();
            byte[] bitmapBytes = baos.toByteArray();
            sb.append(Base64.encodeToString(bitmapBytes, Base64.NO_WRAP));
        } catch (IOException e) {
            e.printStackTrace();
        }
        result = sb.toString();
        return result;
    }


    /**
     * 视频认证
     * @param json*/

    public void startIdentifyVideo(String json) {
        // min_time and max_time from the JSON go to the recording screen as extras. Its result
        // returns under code_avatar_identify and is uploaded with type 3, which triggers the
        // identifyVideo callbacks.
        JSONObject config = SafeJsonUtil.parseJSONObject(json);
        Intent intent = new Intent(activity, AvatarIdentifyVideoActivity.class);
        intent.putExtra("min_time", SafeJsonUtil.getInteger(config,"min_time"));
        intent.putExtra("max_time", SafeJsonUtil.getInteger(config,"max_time"));
        activity.startActivityForResult(intent, code_avatar_identify);
    }

    /**
     * 认证看脸识别活体
     */

    public void startRecognizeUserFace(){
        // Its result is handled in the code_recognized_user_face branch, which sends
        // recognizeUserFaceSuccess or recognizeUserFaceFail to JS.
        Intent intent = new Intent(activity, RecognizeUserFaceActivity.class);
        activity.startActivityForResult(intent, code_recognized_user_face);
    }

}
