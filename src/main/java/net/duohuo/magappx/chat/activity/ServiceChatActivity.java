/*
 * Runs a one-to-one service chat. It loads a page of messages from the server, sorts them oldest
 * first and scrolls to the newest after each successful load. Typed text, or the aid of an
 * uploaded picture, is posted to the chat endpoint, and the list is reloaded half a second after
 * the server replies. The isShowFace flag keeps the emoji panel and the soft keyboard in turn:
 * opening one hides the other. The send and more buttons swap visibility depending on whether the
 * input has text.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.chat.dataview.ServiceChatDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;

public class ServiceChatActivity extends MagBaseActivity implements DataPage.DataBuilder,DataPage.OnLoadSuccessCallBack {
	private DataPageAdapter adapter;

	@BindView(R.id.mail_chat_lv)
	MagListView mailChatLv;
	@BindView(R.id.mail_chat_et)
	EditText mailChatEt;
	@BindView(R.id.chat_ll_bottom)
	LinearLayout chatLlBottom;
	@BindView(R.id.chat_face)
	ImageView chatFace;
	@BindView(R.id.chat_bottom_send)
	TextView chatBottomSend;
	@BindView(R.id.chat_more)
	ImageView chatMoreV;
	@BindView(R.id.facelayout)
	FaceLayout facelayout;
	
	@Extra(name = "name")
	String name;
	
	FileUploader fileUploader;
	/**
	 * True means the next tap on the face button opens the emoji panel; each tap flips it.
	 */
	boolean isShowFace = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_chat);
		initView();
		initAdapter();
	}
	
	@OnClick(R.id.chat_face) void onFaceClick() {
		if (isShowFace) {  
			facelayout.show();
			isShowFace = false;
			IUtil.hideSoftInput(mailChatEt);
		} else {
			facelayout.hide();
			isShowFace = true;
			IUtil.showSoftInput(mailChatEt);
		}
	}
	
	@OnClick(R.id.chat_bottom_send) void onSendClick() {
		facelayout.hide();
		IUtil.hideSoftInput(mailChatEt);
		String editText = mailChatEt.getText().toString();
		// Empty input is ignored. The field is cleared as soon as the request is queued, not when
		// the server answers.
		if (!TextUtils.isEmpty(editText)) {
			sendMessage(editText, false);
			mailChatEt.setText("");
		}
	}
	
	@OnClick(R.id.chat_more)
	public void onChatMoreClick(){
		Intent intent = new Intent(this, PicPickAlbumActivity.class);
		intent.putExtra("single", true);
		intent.putExtra("iscamera", 1);
		// 4098 is the request code that onActivityResult checks; the extras ask the picker for a
		// single image, with the camera option enabled.
		startActivityForResult(intent, 4098);
		facelayout.hide();
		IUtil.hideSoftInput(mailChatEt);
	}
	
	
	private void initView(){
		// Attaches the input to the emoji panel so that picked faces go into this field.
		facelayout.bindContentView(mailChatEt);
		mailChatEt.addTextChangedListener(new TextWatcher() {
			   @Override
			   public void onTextChanged(CharSequence s, int start, int before, int count) {
			       // With any text the send button shows and the more button hides; an empty field
			       // reverses this, so only one of them is visible at a time.
			       boolean hasText = s.length() > 0;
			       chatBottomSend.setVisibility(hasText?View.VISIBLE:View.GONE);
			       chatMoreV.setVisibility(hasText ? View.GONE:View.VISIBLE);
			   }
			   
			   @Override
			   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			   }
			   
			   @Override
			   public void afterTextChanged(Editable s) {
			   }
			});
	}

	private void initAdapter() {
		// The title comes from the "name" extra.
		getNavigator().setTitle(name);
		adapter = new DataPageAdapter(this, "https://app.service.example/mag/user/v1/UserNotify/cmsServiceChatPage", ServiceChatBean.class, ServiceChatDataView.class);
		// The builder and the load callback are attached before next() starts the first load, so
		// that page is both sorted and scrolled.
		adapter.setDataBuilder(this);
		adapter.addOnLoadSuccessCallBack(this);
		adapter.cache();
		// Sends the value 100 as the "step" parameter on each page request.
		adapter.param("step", 100);
		adapter.next();
		mailChatLv.setAdapter(adapter);
	}
	
	@Override
	public List buildList(Result result, int statics) {
		List<ServiceChatBean> data = JSON.parseArray(result.getList().toJSONString(), ServiceChatBean.class);
		
		// Sorts in ascending order of create_time. For times 5 and 3, compare(5, 3) returns 1, so
		// the message at 3 is placed first and the newest message ends up last.
		Collections.sort(data, new Comparator<ServiceChatBean>() {

			@Override
			public int compare(ServiceChatBean first, ServiceChatBean second) {
				if(second.getCreate_time() == first.getCreate_time()) {
					return 0;
				} else if(second.getCreate_time() < first.getCreate_time()) {
					return 1;
				}
				return -1;
			}
		});
		
		return data;
	}
	
	@Override
	public void onLoadSuccess(Task task, int type) {
		// Scrolls to the bottom only when the load succeeded.
		if (task.getResult().success()) {
			moveToLast();
		}
	}
	
	private void moveToLast() {
		mailChatLv.setSelection(adapter.getCount()-1); 
	}
	
	private void sendMessage(String message, final boolean isPic) {
		Net net = Net.url("https://app.service.example/mag/user/v1/UserNotify/cmsServiceChat");
		// The is_pic flag is sent only for pictures; for those, message holds the upload's aid
		// instead of text.
		if (isPic) {
			net.param("is_pic", true);
		}
		net.param("message", message);
		net.post(new Task() {
			@Override
			public void onResult(Object data) {
				Log.e("sendResult", data.toString());
				// Waits 500 ms after the server replies, then reloads the whole list so the sent
				// message shows up.
				new Handler().postDelayed(new Runnable(){
				    public void run() {
				    	adapter.refresh();
				    }
				 }, 500);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores any result that is not a successful return from the image picker with data.
		if (resultCode != RESULT_OK || requestCode != 4098 || data == null) {
			return;
		}
		// The picker returns its choice as a JSON array of paths; only the first path is used.
		String path = JSONArray.parseArray(data.getStringExtra("result")).getString(0);
		File imgFile = new File(path);
		SimpleDateFormat df = null;
		String key = null;
		// A file counts as a GIF if its path ends in .gif or if its content is detected as GIF.
		if (imgFile.getAbsolutePath().toLowerCase().endsWith(".gif")|| PhotoUtil.isGifFile(imgFile)) {
			df = new SimpleDateFormat("yyyyMMdd");
			key = df.format(new Date()) + "/" + System.currentTimeMillis()
					+ (Math.random() + "").substring(3) + (Math.random() + "").substring(3) + ".gif";
		} else {
			df = new SimpleDateFormat("yyyyMMdd");
			key = df.format(new Date()) + "/" + System.currentTimeMillis()
					+ (Math.random() + "").substring(3) + (Math.random() + "").substring(3) + ".jpg";
		}	
		RichContent.Pic pic = new RichContent.Pic();
		pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {

			@Override
			public void sucess(RichContent.Pic pic) {
				// Serializes the uploaded pic to JSON, reads its "aid" field and posts that value
				// as a picture message.
				String content = JSON.parseObject(JSON.toJSONString(pic)).getString("aid");
				sendMessage(content, true);
			}

			@Override
			public void failed(RichContent.Pic pic) {
				
			}
		});
		// Marks the pic as not yet uploaded and points it at the local file, so the uploader sends
		// it from that path.
		pic.isUpload = false;
		pic.url = path;
		// The uploader is kept in a field for as long as the activity lives.
		fileUploader = FileUploaderUtil.getFileUploader("1", pic);
		fileUploader.uploadPic(pic);
	}

}
