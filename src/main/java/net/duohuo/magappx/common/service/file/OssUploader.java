/*
 * Uploads pictures, audio, attachments and videos to an OSS bucket with short-lived STS
 * credentials, then registers each upload with the app server to get attachment ids and URLs.
 * uploadPic queues an item, and checkToken either fetches fresh credentials through updateToken or
 * goes straight to uploadTask. uploadTask starts one asynchronous put per queued item and empties
 * the queue. Each put's success handler calls a registration request for that type, and results
 * reach the item's own callback. Failures are also collected in failPics, which uploadTask reports
 * to uploadCallBack when it runs with an empty queue. Credentials, client and both lists are
 * shared mutable fields.
 */
package net.duohuo.magappx.common.service.file;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.view.RichContent;

public class OssUploader  implements FileUploader{

	/**
	 * Bucket, credentials and callback settings are overwritten by each successful updateToken;
	 * uploads read whatever values are current when onUpload runs.
	 */
	String bucket;

	/**
	 * Rebuilt on every credential refresh and null until the first successful updateToken.
	 */
	OSS oss;

	String accessKeyId;
	String securityToken;
	String accessKeySecret;
	String host;
	/**
	 * Both callback values are passed unchanged as OSS callback parameters on every put, so the
	 * callback response body carries the data (width, height, size, key) parsed in the success
	 * handlers.
	 */
	String callbackUrl;
	String callbackBody;

	UploadCallBack uploadCallBack;

	/**
	 * Pending queue, created lazily by uploadPic and emptied by uploadTask or by the error path of
	 * updateToken.
	 */
	List<RichContent.Pic> pics;

	@Override
	public void uploadPic(RichContent.Pic pic) {
		if(pics==null){
			pics = new ArrayList<>();
		}
		pics.add(pic);
		// While a credential request is pending, the item only joins the queue; when that request
		// completes, uploadTask drains everything queued in the meantime.
		if (!isGettingToken) {
			checkToken();
		}
	}

	/**
	 * Starts at 0, so the first checkToken always fetches credentials.
	 */
	long lastTokenTime = 0;// token获取时间
	boolean isGettingToken = false;

	public void checkToken() {
		// Credentials count as fresh for 2 * 60 * 1000 = 120000 ms after the last successful
		// fetch; a call 90 s later uploads at once, while one at 150 s fetches again first.
		if (System.currentTimeMillis() - lastTokenTime > 2 * 60 * 1000) {
			isGettingToken = true;
			updateToken(new Task() {
				@Override
				public void onResult(Object o) {
					OssUploader.this.uploadTask();
				}
			});
		}else{
			uploadTask();
		}
	}

	/**
	 * Fetches STS credentials, bucket, host and callback settings and builds a new OSS client from
	 * them; task runs once the client is ready. Both result and error clear isGettingToken so that
	 * later uploadPic calls can trigger checkToken again.
	 */
	public void updateToken(final Task task) {
		Net.url("https://app.example/core/attachment/Attachment/getOssStsInfo").showProgress(false).get(new Task<Result>() {

			@Override
			public void onError() {
				super.onError();
				// On error the flag is cleared and queued pictures are reported as failed.
				isGettingToken = false;
				for (int i = 0; i < pics.size(); i++) {
					taskFail(pics.get(i));
				}
				pics.clear();
				// With the queue now empty, uploadTask takes its empty branch and reports the
				// collected failures to uploadCallBack.
				uploadTask();
			}

			@Override
			public void onResult(Result result) {
				isGettingToken = false;
				accessKeyId = result.getData().getString("AccessKeyId");
				accessKeySecret = result.getData().getString("AccessKeySecret");
				securityToken = result.getData().getString("SecurityToken");
				bucket = result.getData().getString("bucket");
				host = result.getData().getString("host");
				callbackUrl = result.getData().getString("callbackUrl");
				callbackBody = result.getData().getString("callbackBody");
				// The same host value serves as the OSS endpoint.
				String ossHost = result.getData().getString("host");
				OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
				oss = new OSSClient(Ioc.getApplicationContext(), ossHost, credentialProvider);
				if(task!=null){
					task.onResult(null);
				}
				// Stamped only on success, so after an error the timestamp keeps its previous
				// value.
				lastTokenTime = System.currentTimeMillis();
			}
		});
	}

	/**
	 * Works both as dispatcher and as batch reporter: a non-empty queue is handed to onUpload item
	 * by item and then cleared, while an empty one triggers the batch summary.
	 */
	private void uploadTask() {
		if (pics.size() == 0) {
			if (uploadCallBack != null) {
				// Failures take precedence: if any item failed, onPicFail receives the list and
				// onUploaded is not called.
				if (failPics.size() > 0) {
					// The count is captured here because the toast runs later on the UI thread,
					// after failPics has been cleared.
					final int size = failPics.size();
					Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Ioc.get(IDialog.class).showToastShort(Ioc.getCurrentActivity(), size + "张图片上传失败");
						}
					});
					// The list is cleared as soon as this call returns, so its contents hold only
					// during the call.
					uploadCallBack.onPicFail(failPics);
					failPics.clear();
				} else {
					uploadCallBack.onUploaded();
				}
			}
		} else {
			// Each onUpload only starts an asynchronous put, so this loop returns at once and the
			// queue is cleared before any result arrives.
			for (int i = 0; i < pics.size(); i++) {
				onUpload(pics.get(i));
			}
			pics.clear();
		}
	}

	/**
	 * Collects items whose upload or registration failed, through taskFail, until uploadTask
	 * reports and clears them.
	 */
	List<RichContent.Pic> failPics = new ArrayList<RichContent.Pic>();

	/**
	 * Chooses the object key from the type flags, checked in the order isFlashPic, isPic, isAudio,
	 * isAttachment, with video as the fallback.
	 */
	private void onUpload(final RichContent.Pic pic) {
		String obextKey = "";
		if (pic.isFlashPic) {
			// A .gif name or GIF content forces the .gif extension; otherwise
			// PhotoUtil.getPicSuffix supplies it.
			if (pic.url.toLowerCase().endsWith(".gif") || PhotoUtil.isGifFile(new File(pic.url))) {
				// Keys are built as prefix + yyyyMMdd folder + "/" + current millis + a random
				// 0–999 + "_" + another random 0–999 + extension; millis 123456 with randoms 42
				// and 7 gives 12345642_7.gif.
				obextKey = "chat/flashpic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + ".gif";
			} else {
				obextKey = "chat/flashpic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + PhotoUtil.getPicSuffix(pic.url);
			}
		}else{
			if (pic.isPic) {
				if (pic.url.toLowerCase().endsWith(".gif") || PhotoUtil.isGifFile(new File(pic.url))) {
					obextKey = (pic.isChat ? "chat/" : "") + "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + ".gif";
				} else {
					obextKey = (pic.isChat ? "chat/" : "") + "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + PhotoUtil.getPicSuffix(pic.url);
				}
			} else if (pic.isAudio) {
				// Audio with moduleType 1 goes under comment/audio/ and never gets the chat/
				// prefix.
				if(pic.moduleType == 1){
					obextKey = "comment/audio/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + ".amr";
				}
				else{
					obextKey = (pic.isChat ? "chat/" : "") + "audio/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + ".amr";
				}
			}
			else if (pic.isAttachment) {
				// The attachment extension comes from FileUtil.getFileType with a dot added in
				// front.
				obextKey = "attach/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + "." + FileUtil.getFileType(pic.url);
			}
			else {
				// Any item with none of the flags above is uploaded as video under video/ with
				// .mp4.
				obextKey = (pic.isChat ? "chat/" : "") + "video/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + ".mp4";
			}
		}

		// Stored on the item so the registration requests can send the key.
		pic.uploadkey = obextKey;
		// 构造上传请求
		PutObjectRequest put ;
		// URI items upload from their content URI; otherwise pictures, audio and attachments use
		// url as a file path, and videos use videoFile.
		if(pic.isUri){
			put = new PutObjectRequest(bucket, pic.uploadkey, pic.uri);
		}else {
			put = new PutObjectRequest(bucket, pic.uploadkey,
					pic.isPic || pic.isAudio ||pic.isAttachment ? pic.url : pic.videoFile.getAbsolutePath());
		}

		// 配置回调地址、回调body
		put.setCallbackParam(new HashMap<String, String>() {
			{
				put("callbackUrl", callbackUrl);
				put("callbackBody", callbackBody);
			}
		});

		// 异步发送请求
		oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
			@Override
			public void onSuccess(PutObjectRequest request, PutObjectResult result) {
				// Pictures take width, height and size from the OSS callback response and register
				// through getAid; videos take the uploaded key from that response and go on to
				// upload the thumbnail.
				if (pic.isPic) {
					JSONObject jobj = JSONObject.parseObject(result.getServerCallbackReturnBody());
					jobj = jobj.getJSONObject("data");
					pic.width = jobj.getInteger("width");
					pic.height = jobj.getInteger("height");
					pic.size = jobj.getInteger("size");
					getAid(pic);
				}
				else if(pic.isAudio){
					getAudioUrl(pic);
				}
				else if(pic.isAttachment){
					setAttachMentAid(pic);
				}
				else{
					JSONObject jobj = JSONObject.parseObject(result.getServerCallbackReturnBody());
					jobj = jobj.getJSONObject("data");
					beginVideothumb(jobj.getString("key"), pic);
				}
			}

			@Override
			public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
				// Either branch hands the item to taskFail, which notifies its callback and counts
				// it in failPics.
				if (!pic.isPic) {
					taskFail(pic);
				} else {
					taskFail(pic);
				}
			}
		});
	}

	private void getAudioUrl(final RichContent.Pic pic) {
		Net net = Net.url("https://app.example/core/attachment/attachment/uploadOssAudioNew");
		net.showProgress(false);
		net.param("audio_key", pic.uploadkey);
		net.post(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				// On success the item gets its aid and URL and is marked uploaded; a failed result
				// goes to taskFail.
				if (result.success()) {
					pic.aid = SafeJsonUtil.getString(result.json(), "audio_aid");
					pic.audio_url = SafeJsonUtil.getString(result.json(), "audio_url");
					pic.isUpload = true;
					if (pic.callback != null) {
						// Audio reports success only when a non-empty audio_url is returned.
						if(!TextUtils.isEmpty(pic.audio_url)){
							pic.callback.sucess(pic);
						}
					}
				} else {
					taskFail(pic);
				}
			}
		});
	}

	/**
	 * pic.size is not filled from the OSS response for attachments, so it sends whatever value the
	 * item already carries.
	 */
	private void setAttachMentAid(final RichContent.Pic pic) {
		Net net = Net.url("https://app.example/core/attachment/attachment/uploadOssAttach");
		net.showProgress(false);
		net.param("attach_key", pic.uploadkey);
		net.param("attach_size", pic.size);
		net.post(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					pic.attachment_url = SafeJsonUtil.getString(result.json(), "attach_url");
					pic.attachmentAid = SafeJsonUtil.getString(result.json(), "attach_aid");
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
	 * Sends the key, dimensions and size from the OSS callback plus the item's time_stamp and
	 * location; on success it stores aid and url and marks the item uploaded.
	 */
	private void getAid(final RichContent.Pic pic) {
		Net net = Net.url("https://app.example/core/attachment/attachment/uploadOssPicNew");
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
					String aid = result.getData().getString("aid");
					pic.aid = aid;
					pic.isUpload = true;
					pic.pic_url = result.getData().getString("url");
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
	 * Notifies the item's own callback at once and queues the item in failPics for the next batch
	 * summary in uploadTask.
	 */
	private void taskFail(RichContent.Pic pic) {
		if (pic.callback != null) {
			pic.callback.failed(pic);
		}
		failPics.add(pic);
	}

	/**
	 * Second stage for videos: uploads thumbFile as a .jpg under (chat/)pic/ with the same key
	 * scheme, then registers the video and thumbnail together. A failure here notifies only the
	 * item's callback and does not add the item to failPics.
	 */
	private void beginVideothumb(final String videoKey, final RichContent.Pic pic) {
		final String key = (pic.isChat ? "chat/" : "") + "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + ".jpg";
		// 构造上传请求
		PutObjectRequest put = new PutObjectRequest(bucket, key, pic.thumbFile.getAbsolutePath());

		// 配置回调地址、回调body
		put.setCallbackParam(new HashMap<String, String>() {
			{
				put("callbackUrl", callbackUrl);
				put("callbackBody", callbackBody);
			}
		});

		// 异步发送请求
		oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
			@Override
			public void onSuccess(PutObjectRequest request, PutObjectResult result) {
				JSONObject jobj = JSONObject.parseObject(result.getServerCallbackReturnBody());
				jobj = jobj.getJSONObject("data");
				pic.width = jobj.getInteger("width");
				pic.height = jobj.getInteger("height");
				// Width and height are stored as ints on the item but forwarded as the strings
				// returned by OSS.
				getVideoAid(pic, videoKey, key, jobj.getString("width"), jobj.getString("height"), jobj.getString("size"));
			}
			@Override
			public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
				if (pic.callback != null) {
					pic.callback.failed(pic);
				}
			}
		});
	}

	/**
	 * Each returned field is copied only when present, so absent keys leave earlier values such as
	 * pic_url untouched. A failed result notifies the item's callback without adding the item to
	 * failPics.
	 */
	private void getVideoAid(final RichContent.Pic pic, String videoKey, String picKey, String picWidth, String picHeight, String picSize) {
		Net net = Net.url("https://app.example/core/attachment/Attachment/uploadOssVideoNew");
		net.showProgress(false);
		net.param("video_key", videoKey);
		net.param("pic_key", picKey);
		net.param("pic_width", picWidth);
		net.param("pic_height", picHeight);
		net.param("pic_size", picSize);
		net.post(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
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

					pic.isUpload = true;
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
}
