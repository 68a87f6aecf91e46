/*
 * Click handlers for the rows of a chat message list, built around one ChatView host, its
 * ChatMsgAdapter and one conversation. Every listener except the two head and gift handlers reads
 * the clicked view's tag as a position in msgAdapter.getMessageList(), casts that message to the
 * type the row shows, and then opens a viewer, plays audio, shows a popup or goes to a URL. The
 * two voice listeners share the animation and audioMessage fields, so a new click stops the
 * animation that is running. setGroupInfor supplies isManager and group_id, which the red packet,
 * card and other-head handlers read; until it is called they stay false and "".
 */
package net.duohuo.magappx.openimui.adaptre;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagFlashPicMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappLocationMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappRedPacketMessage;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.chat.activity.FlashPicAcitivity;
import net.duohuo.magappx.chat.util.audio.MediaPlayerManager;
import net.duohuo.magappx.chat.view.dialog.BottomGroupPanelDialog;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.CommentRedPacketPopupWindow;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.tool.RedPackOpenActivity;
import net.duohuo.magappx.main.user.tool.TicketOpenActivity;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class ChatViewOnItemClickManager {

	/**
	 * Host screen, used as the Context for every Intent and for startActivity, transitions, toasts
	 * and the player manager.
	 */
	public ChatView mActivity;
	/**
	 * Source of the message list that view tags index into; its isGroup flag picks the group or
	 * one-to-one branch in the red packet, card and head handlers.
	 */
	public ChatMsgAdapter msgAdapter;
	/**
	 * Only the flash picture callback uses this, to write the destroyed state back to storage.
	 */
	MagappChatConversation conversation;
	public ChatViewOnItemClickManager(ChatView activity,ChatMsgAdapter msgAdapter,MagappChatConversation conversation){
		this.mActivity=activity;
		this.msgAdapter=msgAdapter;
		this.conversation=conversation;
	}

	/** 群组信息 */
	private boolean isManager = false;
	/**
	 * Starts empty and stays empty unless setGroupInfor is called; it is copied into the red
	 * packet and card info maps and passed to the group panel.
	 */
	private String group_id = "";

	/**
	 * The only place that writes isManager and group_id, so call it before group clicks can
	 * happen.
	 */
	public void setGroupInfor(boolean isMer, String id) {
		this.isManager = isMer;
		this.group_id = id;
	}
	
	/**
	 * Opens a pager over every image message (body type 3) in list order, starting at the one
	 * clicked. Example: positions 0 text, 1 image, 2 image, with position 2 clicked, gives two
	 * URLs and index 1.
	 */
	public OnClickListener imageClick =new OnClickListener() {
		@Override
		public void onClick(View v) {
			Integer p=(Integer) v.getTag();
			List<String> imagestring=new ArrayList<String>();
			int currentPageIndex = 0;
			List<MagappMessage> messageList = msgAdapter.getMessageList();
			for (int i = 0; i< messageList.size();i++) {
				MagappMessage msg=msgAdapter.getMessageList().get(i);
				if(msg.getBodyType()==3){
					MagImageMessage im=(MagImageMessage) msg;
					if(im.getFromUserId().equals(MagappChatCore.getInstance().getUserid()) && new File(im.getLocalPicPath()).exists()){
						imagestring.add("file://" + im.getLocalPicPath());//加载本地地址
						// currentPageIndex changes only when the clicked position is an image
						// message, so otherwise the pager opens at 0.
						if (i == p.intValue()) {
							currentPageIndex = imagestring.size() - 1;
						}
					} else {
						imagestring.add(im.getRemotePicPath());//加载远程地址图片
						if (i == p.intValue()) {
							currentPageIndex = imagestring.size() - 1;
						}
					}
				}
			}
			// The array is sized to the list, so toArray fills it and returns it.
			String[] dd=new String[imagestring.size()];
			Intent photoIntent = new Intent(mActivity,
					PhotoPagerActivity.class);
			photoIntent.putExtra("pics", imagestring.toArray(dd));
			photoIntent.putExtra("index",currentPageIndex);
			photoIntent.putExtra("fromChat", "fromChat");
			mActivity.startActivity(photoIntent);
			mActivity.overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
		}
	};
	
	/**闪图*/
	public OnClickListener flashPicClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Sets a callback for when the flash picture expires, then opens FlashPicAcitivity
			// with a local or remote URL. The callback is a static field, so each click replaces
			// the previous one.
			int position=(int) v.getTag();	//当前位置
			final MagFlashPicMessage flashMessage = (MagFlashPicMessage)msgAdapter.getMessageList().get(position);
			//设置回调
			FlashPicAcitivity.flashPicDestoryCallback=new FlashPicAcitivity.FlashPicDestoryCallback() {
				
				@Override
				public void callback() {	
					//当时间到，更新数据库
					String fromId=MagappChatAccount.user_prefix+Ioc.get(UserPreference.class).getUserId();
					// The destroyed flag is true only when the sender equals the current user's id
					// with user_prefix in front of it.
					flashMessage.setDestory(fromId.equals(flashMessage.getFromUserId()));
					// The message is stored first and then the list is redrawn, so the row shows
					// the stored state.
					conversation.upMessage2Db(flashMessage);
					//通知更新
					msgAdapter.notifyDataSetChanged();
				}
			};
			
			// The same rule as for images: local path only for the user's own messages with an
			// existing file.
			if(flashMessage.getFromUserId().equals(MagappChatCore.getInstance().getUserid()) && new File(flashMessage.getLocalPicPath()).exists()){
				//加载本地图片
				Intent intent=new Intent(mActivity, FlashPicAcitivity.class);
				intent.putExtra("url", flashMessage.getLocalPicPath());
				mActivity.startActivity(intent);
				mActivity.overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
			}  else {
				//加载远程图片
				Intent intent=new Intent(mActivity, FlashPicAcitivity.class);
				intent.putExtra("url", flashMessage.getRemotePicPath());
				mActivity.startActivity(intent);
				mActivity.overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
			}
		}
		
	};
	/**视频*/
	public OnClickListener videoClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The position comes from the tag and is cast to MagVideoMessage; the site config then
			// decides between a cover-only view and the video player.
			int position =(int) v.getTag();
			MagVideoMessage videoMessage = (MagVideoMessage) msgAdapter.getMessageList().get(position);
			
			//视频关闭
			if(Ioc.get(SiteConfig.class).isVideoClose()){
				// When video is turned off, only the cover image is shown in the photo pager, and
				// the method returns before the video branch. No transition is set here.
				String[] imgs=new String[]{
						videoMessage.getRemotePicPath()
				};
				Intent photoIntent = new Intent(mActivity,
						PhotoPagerActivity.class);
				photoIntent.putExtra("pics", imgs);
				photoIntent.putExtra("index", 0);
				photoIntent.putExtra("fromChat", "fromChat");
				mActivity.startActivity(photoIntent);
				return;
			}
				
			//视频开启
			if(videoMessage.getFromUserId().equals(MagappChatCore.getInstance().getUserid()) && new File(videoMessage.getlocalVideoPath()).exists()){
				//加载本地视频
				Intent intent=new Intent(mActivity, VideoPicActivity.class);
				// The local video and local cover are sent only when the current user sent the
				// video and the local file exists; otherwise both remote paths are used.
				intent.putExtra("url", videoMessage.getlocalVideoPath());
				intent.putExtra("urlPic", videoMessage.getLocalPicPath());
				mActivity.startActivity(intent);
				mActivity.overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
			} else{
				//加载远程视频
				Intent intent=new Intent(mActivity, VideoPicActivity.class);
				intent.putExtra("url", videoMessage.getRemoteVideoPath());
				intent.putExtra("urlPic", videoMessage.getRemotePicPath());
				mActivity.startActivity(intent);
				mActivity.overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
			}
			
		}
	};
	
	//音频处理
	private AnimationDrawable animation;
	//当前播放的语音消息
	private MagAudioMessage audioMessage;
	
	/**语音*/
	public OnClickListener myViceClick = new OnClickListener() {
		// Plays the user's own voice message. It stops the animation and playing flag of any
		// earlier voice click, starts this row's animation, then plays the local file, or
		// downloads it first and then plays it.
		@Override
		public void onClick(View v) {
			int position = (int) v.getTag();
			ImageView ani = (ImageView) v.findViewById(R.id.chat_voice_play_me_ani);
			// The drawable is reset before getDrawable, so the cast below gets this resource's
			// animation rather than a stopped frame.
			ani.setImageResource(R.drawable.voice_play_me);
			
			//如果正在播放的话，先停掉再开新的，播音
			if (animation != null) {
				// stopVoiceAnimation also goes back to frame 0, so the earlier row shows its
				// resting icon.
				stopVoiceAnimation(animation);
			}
			
			//如果有点击的对象，设置不在播放
			if (audioMessage != null) {
				// Clears the flag on the message that was playing before, so two rows are never
				// marked as playing together.
				audioMessage.setPlaying(false);
			}
			
			//开启新的播放
			animation = (AnimationDrawable) ani.getDrawable();
			animation.start();
			//获取要播放的对象地址
			audioMessage = (MagAudioMessage) msgAdapter.getMessageList().get(position);
			//改变播放状态
			audioMessage.setPlaying(true);
			// If the recorded file is still on the device, it plays with no download.
			File localAudio = new File(audioMessage.getLocalAudioPath());
			//检测本地是否含有次语音文件
			if (localAudio.exists()) {
				//判断路径是否存在
				if (TextUtils.isEmpty(localAudio.getAbsolutePath())) {
					return;
				}else {
					mActivity.getPlayerManager();
					// The completion listener reads the animation and audioMessage fields when
					// playback ends, not values saved at click time, so after a later click it
					// stops the newer animation and clears the newer message.
					MediaPlayerManager.playSound(localAudio.getAbsolutePath(),new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							//停止播放动画
							stopVoiceAnimation(animation);
							//改变播放状态
							audioMessage.setPlaying(false);
							msgAdapter.notifyDataSetChanged();
						}
					});
				}
			}else {
				//获取md5码
				final String mp4Md5Name = StrUtil.md5(audioMessage.getLocalAudioPath());
				final File remoteAudio = new File(FileUtil.getExternalFilesDir("audio") + "/" + mp4Md5Name);
				// Playback starts in onResult, after the download has been written to
				// remoteAudio's path.
				Net.url(audioMessage.getRemoteAudioPath()).download(remoteAudio.getAbsolutePath(),new Task() {
					public void onResult(Object de) {
						//判断路径是否为空
						if (TextUtils.isEmpty(remoteAudio.getAbsolutePath())) {
							return;
						}
						//下载下来的
						mActivity.getPlayerManager();
						MediaPlayerManager.playSound(remoteAudio.getAbsolutePath(),new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								//停止动画
								stopVoiceAnimation(animation);
								//改变播放状态
								audioMessage.setPlaying(false);
								//刷新列表
								msgAdapter.notifyDataSetChanged();
							}
						});
					}
				});
			}
		}
	};
	
	/**语音*/
	public OnClickListener otherViceClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			// Same flow as myViceClick for messages from others, with a different animation view
			// and drawable.
			int position = (int) v.getTag();
			ImageView ani = (ImageView) v.findViewById(R.id.chat_voice_play_other_ani);
			ani.setImageResource(R.drawable.voice_play_other);
			
			//如果正在播放的话，先停掉再开新的，播音
			if (animation != null) {
				stopVoiceAnimation(animation);
			}
			
			//如果有点击的对象，设置不在播放
			if (audioMessage != null) {
				audioMessage.setPlaying(false);
			}
			
			//开启新的播放
			animation = (AnimationDrawable) ani.getDrawable();
			animation.start();
			
			//获取要播放的对象地址
			audioMessage = (MagAudioMessage) msgAdapter.getMessageList().get(position);
			// Marks the voice message as heard in memory through the "hassee" extra. Nothing here
			// writes it to the conversation.
			audioMessage.addExtra("hassee", "1");
			
			//改变播放状态
			audioMessage.setPlaying(true);
			//获取md5码
			final String mp4Md5Name = StrUtil.md5(audioMessage.getRemoteAudioPath());
			final File remoteAudio = new File(FileUtil.getExternalFilesDir("audio") + "/" + mp4Md5Name);
			//检测本地是否含有次语音文件
			if (remoteAudio.exists()) {
				//判断路径是否存在
				if (TextUtils.isEmpty(remoteAudio.getAbsolutePath())) {
					return;
				}
				mActivity.getPlayerManager();
				MediaPlayerManager.playSound(remoteAudio.getAbsolutePath(),new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						//停止播放动画
						stopVoiceAnimation(animation);
						//改变播放状态
						audioMessage.setPlaying(false);
						msgAdapter.notifyDataSetChanged();
					}
				});
			}else {
				// On a cache miss, the file is downloaded to the cache path and played when the
				// download finishes.
				Net.url(audioMessage.getRemoteAudioPath()).download(remoteAudio.getAbsolutePath(),new Task() {
					public void onResult(Object de) {
						//判断路径是否为空
						if (TextUtils.isEmpty(remoteAudio.getAbsolutePath())) {
							return;
						}
						//下载下来的
						mActivity.getPlayerManager();
						MediaPlayerManager.playSound(remoteAudio.getAbsolutePath(),new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								//停止动画
								stopVoiceAnimation(animation);
								//改变播放状态
								audioMessage.setPlaying(false);
								//刷新列表
								msgAdapter.notifyDataSetChanged();
							}
						});
					}
				});
			}
		}
	};
	
	/**
	 * Stops the current field animation and rewinds it to frame 0, then makes the given drawable
	 * current and starts it. The argument must not be null, because start is called on it.
	 */
	public void playVoiceAnimation(AnimationDrawable animation) {
		AnimationDrawable animation2 = this.animation;
		if (animation2 != null) {
			animation2.stop();
			animation2.selectDrawable(0);
		}
		this.animation = animation;
		this.animation.start();
	}

	/**
	 * The argument must not be null. Going back to frame 0 leaves the icon at its first frame, not
	 * at the frame where it stopped.
	 */
	public void stopVoiceAnimation(AnimationDrawable animation) {
		animation.stop();
		animation.selectDrawable(0);
	}

	/**定位*/
	public OnClickListener localClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			
			int position=(int) v.getTag();
			// Reads coordinates and name once; the action sheet callback below uses these final
			// copies later.
			final MagappLocationMessage msg = (MagappLocationMessage) msgAdapter.getMessageList().get(position);
			final double latitude=msg.getLatitude();
			final double longitude=msg.getLongitude();
			final String title=msg.getLocationName();
			
			//配置了谷歌地图key时让用户选择地图
			if(!TextUtils.isEmpty(mActivity.getResources().getString(R.string.googleMapKey))){
				
				// Shown only when the googleMapKey string resource is not empty. Option 0 opens
				// the external maps app; any other choice opens ChatMapActivity read-only.
				final ActionSheet dialog2 = new ActionSheet(mActivity);
				dialog2.setItems(new String[]{"谷歌地图","百度地图"});
				dialog2.show(mActivity);
				dialog2.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
					@Override
					public void onAction(Integer de) {
						if(de==0){
							//谷歌地图
							openGoogleMap(latitude,longitude,title);
						}else{
							Intent intent = new Intent(mActivity, ChatMapActivity.class);
							intent.putExtra("latitude", latitude);
							intent.putExtra("longitude", longitude);
							intent.putExtra("title", title);
							intent.putExtra("des", msg.getDetailAddress());
							// isWatching true opens ChatMapActivity to view the shared spot.
							intent.putExtra("isWatching", true);
							mActivity.startActivity(intent);
						}
					}
				});
					
			}else{
				//百度地图
				Intent intent = new Intent(mActivity, ChatMapActivity.class);
				// With no key set, the user gets no choice and ChatMapActivity opens directly with
				// the same extras.
				intent.putExtra("latitude", latitude);
				intent.putExtra("longitude", longitude);
				intent.putExtra("title", title);
				intent.putExtra("des", msg.getDetailAddress());
				intent.putExtra("isWatching", true);
				mActivity.startActivity(intent);
			}
		}
	};
	
	/**
	 * Builds a geo URI from the numbers and title. For example, 31.2, 121.5 and "Park" give
	 * geo:31.2,121.5?q=Park. setPackage sends it only to pkName's app; if that app is not
	 * installed, a toast is shown.
	 */
	private void openGoogleMap(double latitude, double longitude,String title) {
		String pkName="com.google.android.apps.maps";
        if (isAvilible(mActivity,pkName)) {
                Uri gmmIntentUri = Uri.parse("geo:"+latitude+","+longitude+"?q="+title);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                mActivity.startActivity(mapIntent);
                
        } else {
        	mActivity.showToast("您尚未安装谷歌地图或地图版本过低");
        }
	}
	
	/**
	 * 通过包命判断是否存在该应用
	 * 
	 * @param context
	 * @param packageName
	 * 
	 * @return:true 存在 false 不存在
	 */

	public static boolean isAvilible(Context context, String packageName) {
		// Collects the package names of all installed packages and checks them with contains; a
		// null list gives false.
		final PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		List<String> pName = new ArrayList<String>();
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}
		return pName.contains(packageName);
	}

	
	/**红包*/
	public OnClickListener redPackClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			
			// Builds the info map for the red packet popup. Sender head and name come from the
			// contact lookup; if none is found, they fall back to an empty head and the raw sender
			// id.
			final int position = (int) v.getTag();
			final MagappRedPacketMessage msg = (MagappRedPacketMessage)msgAdapter.getMessageList().get(position);
			//组装信息
			Map<String, Object> infos = new HashMap<String, Object>();
			Contact contact=MagappChatCore.getInstance().getContactManager().getContact(msg.getFromUserId(), 1);
			if(contact!=null){
				infos.put("user_head",contact.head);
				infos.put("user_name", contact.showName);
	    	}else{
	    		infos.put("user_head","");
				infos.put("user_name", msg.getFromUserId());
	    	}
			infos.put("des", msg.getDes());
			infos.put("link",msg.getLink());
			infos.put("id",msg.getId());
			infos.put("key", msg.getKey());
			infos.put("type", msg.getTypeText());
			infos.put("user_id", msg.getFromUserId());
			// Concatenating with "" puts the message id in the map as a string.
			infos.put("msgId", msg.getMsgId()+"");
			infos.put("big_cover_id_url", msg.getBigCoverUrl());
			infos.put("group_id", group_id);
			
			// In a group, an opened packet ("hassee" equals "1") goes to the web page and an
			// unopened one shows the popup. In a one-to-one chat, the user's own packet always
			// goes to the web page, and another person's follows the same opened/unopened rule.
			if(msgAdapter.isGroup){  //如果是群组
				//如果已拆
				if("1".equals(msg.getExtraValue("hassee"))){
					//进入web页面
					UrlScheme.toUrl(mActivity,"https://app.magsite.example/mag/operative/v1/redPacket/redpacket?id="+msg.getId());
				}else{
					//打开窗口
					JSONObject jsonObj = new JSONObject(infos);
					// The info map is wrapped in a JSONObject for the popup; the popup's open
					// callback is set after show.
					CommentRedPacketPopupWindow popWindow =  new CommentRedPacketPopupWindow(mActivity,jsonObj, 0);
					popWindow.show(mActivity);
					//回调
					popWindow.setOnopenCallback(new CommentRedPacketPopupWindow.OnopenCallback() {
						@Override
						public void onOpen() {
							
							// Marks the packet as opened in memory, so the next click goes to the
							// web page. notifyItemChanged redraws only this row.
							msg.addExtra("hassee", "1");
							
							msgAdapter.notifyItemChanged(position);
						}
					});
				}
			}else{   //单聊
				//是自己的红包，进入web页面
				if(msg.getFromUserId().equals(MagappChatCore.getInstance().getUserid())){
					//进入领取红包界面
					UrlScheme.toUrl(mActivity,"https://app.magsite.example/mag/operative/v1/redPacket/redpacket?id="+msg.getId());
				}else{  //不是自己的红包
					//如果已拆，进入web页面
					if("1".equals(msg.getExtraValue("hassee"))){
						UrlScheme.toUrl(mActivity,"https://app.magsite.example/mag/operative/v1/redPacket/redpacket?id="+msg.getId());
					}else{
						//窗口展示
						JSONObject jsonObj = new JSONObject(infos);
						CommentRedPacketPopupWindow popWindow =  new CommentRedPacketPopupWindow(mActivity,jsonObj, 0);
						popWindow.show(mActivity);
						//回调
						popWindow.setOnopenCallback(new CommentRedPacketPopupWindow.OnopenCallback() {
							@Override
							public void onOpen() {
								// Same marking as the group branch, for a packet from another
								// person.
								msg.addExtra("hassee", "1");
								msgAdapter.notifyItemChanged(position);
							}
						});
					}
				}
			}
		}
	};
	
	
	/**名片*/
	public OnClickListener cardClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			
			// Same decision table as redPackClick, but an unopened card starts TicketOpenActivity
			// with request code 6 instead of a popup.
			final int position = (int) v.getTag();
			final MagappCardMessage msg = (MagappCardMessage) msgAdapter.getMessageList().get(position);
			Intent intent=new Intent(mActivity, TicketOpenActivity.class);
			Map<String, Object> infos = new HashMap<String, Object>();
			infos.put("des", msg.getDes());
			infos.put("id", msg.getId());
			infos.put("user_id", msg.getFromUserId());
			infos.put("group_id", group_id);
			// The contact lookup and fallback are the same as in redPackClick.
			Contact contact=MagappChatCore.getInstance().getContactManager().getContact(msg.getFromUserId(), 1);
			if(contact!=null){
				infos.put("user_head",contact.head);
				infos.put("user_name", contact.showName);
	    	}else{
	    		infos.put("user_head","");
				infos.put("user_name", msg.getFromUserId());
	    	}
			infos.put("link", msg.getLink());
			infos.put("num", msg.getNum());
			infos.put("type_text",msg.getTypeText());
			infos.put("msgId", msg.getMsgId()+"");
			if(msgAdapter.isGroup){  //是群聊
				//如果是领取过的，就进入web页面
				if("1".equals(msg.getExtraValue("hassee"))){
					//进入名片web页面
					UrlScheme.toUrl(mActivity,"https://app.magsite.example/mag/user/v1/card/receiveCardView?id="+msg.getId());
				}else{
					//回调
					RedPackOpenActivity.onCallBack = new RedPackOpenActivity.OnopenCallback() {
						@Override
						public void onOpen() {
							msg.addExtra("hassee", "1");
						}
					};
					// The map goes to the activity as a JSON string in the "infos" extra.
					intent.putExtra("infos", new JSONObject(infos).toString());
					mActivity.startActivityForResult(intent, 6);
					mActivity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
				}
				
			}else{  //是单聊
				// The user's own card always opens the web view, whatever its received state.
				if(msg.getFromUserId().equals(MagappChatCore.getInstance().getUserid())){  //是自己的名片
					//进入名片web页面
					UrlScheme.toUrl(mActivity,"https://app.magsite.example/mag/user/v1/card/receiveCardView?id="+msg.getId());
				}else{  //其他人的名片  
					if("1".equals(msg.getExtraValue("hassee"))){  //已领取，进入web
						UrlScheme.toUrl(mActivity,"https://app.magsite.example/mag/user/v1/card/receiveCardView?id="+msg.getId());
					}else{
						//回调
						RedPackOpenActivity.onCallBack = new RedPackOpenActivity.OnopenCallback() {
							@Override
							public void onOpen() {
								msg.addExtra("hassee", "1");
							}
						};
						intent.putExtra("infos", new JSONObject(infos).toString());
						mActivity.startActivityForResult(intent, 6);
						mActivity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
					}
				}
			}
		}
	};
	
	
	/**点击他人的头像的Onclick*/
	public OnClickListener otherHeadClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			
			int position = (int) v.getTag();
			MagappMessage msg = msgAdapter.getMessageList().get(position);
			// Acts only when the sender id is longer than user_prefix. For example, with a
			// 4-character prefix and id "abcd123", the user id passed on is "123".
			if (msg.getFromUserId().length() > MagappChatCore.user_prefix.length()) {
				// Group managers get the member management panel; everyone else goes to the
				// sender's home page.
				if(isManager && msgAdapter.isGroup){
					 /** 弹出群管理面板 **/
					Contact contact=MagappChatCore.getInstance().getContactManager().getContact(msg.getFromUserId(), 1);
					// The panel shows the contact's display name, or the raw prefixed id if no
					// contact is found.
					BottomGroupPanelDialog panel=new BottomGroupPanelDialog(mActivity,msg.getFromUserId(),msg.getConversationId(),group_id,contact!=null?contact.showName:msg.getFromUserId(),isManager);
					panel.show();
				}else{
					UrlSchemeProxy
					.userHome(mActivity)
					.userId(
							msg.getFromUserId().substring(MagappChatCore.user_prefix.length())).go();
				}
			}
		}
	};
	
	
	/** 点击自己头像后跳转到个人中心 */
	public OnClickListener myHeadClick = new OnClickListener() {
		@Override
		public void onClick(View v) {

			
			// The id comes from the login preference, not from the view tag, and is turned into a
			// string by concatenating with "".
			String id = Ioc.get(UserPreference.class).getUserId() + "";
			UrlSchemeProxy
				.userHome(mActivity)
				.userId(
						id).go();
		}
	};
	
	/**点击通知消息*/
	public OnClickListener onTipClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			
			int position = (int) v.getTag();
			// The target URL is the "link" field of the message content, read with SafeJsonUtil.
			MagappMessage msg = msgAdapter.getMessageList().get(position);
			UrlScheme.toUrl(mActivity, SafeJsonUtil.getString(msg.getContent(),"link"));
		}
	};
	
	
	/**点击礼物*/
	public OnClickListener giftClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// No message data is read; the host activity handles the gift action.
			mActivity.setGiftAction();
		}
	};
}
