/*
 * Builds chat messages in two directions: a static parser turns an incoming JSON frame into a
 * typed MagappMessage wrapper, and instance builders create outgoing messages from the sender to
 * the recipient fixed at construction. The parser switches on "msg_type". Nine notice types become
 * MagSystemMessage objects with negative msg_typ codes. A "msg" frame is dispatched by "body_type"
 * to one wrapper class per kind, and @ and radar messages also register a pending record with
 * AtMessageManager or MeetTipMessageManager. Every builder fills a Message bean with the same
 * header: the current millisecond time, an id of recipient plus "#" plus that time, the
 * MagappChatCore extra map as JSON, and a JSON content body.
 */
package net.duohuo.magapp.chat.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.List;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.AtMessage;
import net.duohuo.magapp.chat.bean.MeetTipMessage;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.message.model.MagAtMessage;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagFlashPicMessage;
import net.duohuo.magapp.chat.message.model.MagGiftMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagRevokeMessage;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagWelcomeMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappLocationMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappRedPacketMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magapp.chat.message.model.MeetMessage;

/***
 * 消息创建工厂类，创建要发送的消息并解析收到的消息
 **/
public class MessageCreater {
	/**
	 * Sender id written into every outgoing message, except createWelcomeMessage, which takes its
	 * sender as a parameter.
	 */
	private String fromUserId;
	/**
	 * Recipient user id or group id; it becomes to_user_id, forms the msg id prefix, and is the
	 * conversationid in the builders that set one.
	 */
	private String toUserId;
	/**
	 * Only the value 2 is checked: it adds the "MAGAPPGROUP" prefix to generated msg ids; every
	 * other value gets the plain recipient#time form.
	 */
	private int mConversationType;

	public MessageCreater(String from_user_id,String to_user_id,int conversationType){
		fromUserId = from_user_id;
		toUserId = to_user_id;
		mConversationType = conversationType;
	}

	/**
	 * 创建收到的消息
	 * 
	 * @param object
	 * @return
	 */
	public static MagappMessage resolveMessage(JSONObject object) {
		// Stays null, and null is returned, when msg_type is missing or unrecognised, or when a
		// "msg" frame has a body_type with no branch below, such as 10 or 13.
		MagappMessage message = null;
		String typ = SafeJsonUtil.getString(object, "msg_type");
		// All nine notice types share one path that yields a MagSystemMessage with no sender,
		// recipient or conversationid set; the chain below gives each type its own code from -1 to
		// -9.
		if("user_close".equals(typ) || "user_black".equals(typ) || "group_user_black".equals(typ) || "group_close".equals(typ)
        || "tribe_notice".equals(typ) || "card_received".equals(typ) || "redpack_received".equals(typ) || "group_user_remove".equals(typ)
        || "meet_tip".equals(typ)) {
			Message magappMessage = new Message();
			
			magappMessage.isRead = false;
			magappMessage.time_stamp = SafeJsonUtil.getString(object, "time_stamp");
			// Received messages get msgState 1, while most outgoing builders start at 0.
			magappMessage.msgState = 1;
			if("user_close".equals(typ)){
				magappMessage.msg_typ = -1;
			} else if("user_black".equals(typ)){
			    magappMessage.msg_typ = -2;
            } else if("group_user_black".equals(typ)){
                magappMessage.msg_typ = -3;
            } else if("group_close".equals(typ)){
                magappMessage.msg_typ = -4;
            } else if("redpack_received".equals(typ)){
                magappMessage.msg_typ = -5;
            } else if("card_received".equals(typ)){
                magappMessage.msg_typ = -6;
            } else if("tribe_notice".equals(typ)){
                magappMessage.msg_typ = -7;
            } else if("group_user_remove".equals(typ)){
                magappMessage.msg_typ = -8;
            } else if("meet_tip".equals(typ)){
                magappMessage.msg_typ = -9;
            }

			magappMessage.msgId = SafeJsonUtil.getString(object, "msg_id");

			// The stored timestamp is derived from msg_id through MagappChatAccount.getTimestemp,
			// so it replaces the raw "time_stamp" value read above.
			magappMessage.time_stamp = MagappChatAccount.getTimestemp(SafeJsonUtil.getString(object, "msg_id"));

			
			JSONObject content = new JSONObject();
			// A "msg" key takes priority over "content"; containsKey tests only presence, so a
			// frame holding "msg": null still takes this branch.
			if(object.containsKey("msg")){
				content.put("text", SafeJsonUtil.getString(object, "msg"));
			}else{
				content.put("text", SafeJsonUtil.getString(object, "content"));
			}
			// Only these three notice types copy a "link" into the content; the other six carry
			// just "text".
			if("redpack_received".equals(typ) || "card_received".equals(typ) || "meet_tip".equals(typ)) {
			  content.put("link", SafeJsonUtil.getString(object, "link"));
      }
			magappMessage.content = content.toJSONString();
			message = new MagSystemMessage(magappMessage);
		} else if ("msg".equals(typ)) {
			// body_type selects the wrapper class and is copied onto the bean, while msg_typ is
			// always 1 for chat frames.
			int messageType = SafeJsonUtil.getInteger(object, "body_type");
			Message magappMessage = new Message();
			magappMessage.from_user_id = SafeJsonUtil.getString(object, "from_user_id");
            // Group frames use group_id as both recipient and conversation. Direct frames key the
            // conversation by the sender, so messages from one person gather under that person's
            // id.
            if(object.containsKey("group_id")) {
                magappMessage.to_user_id = SafeJsonUtil.getString(object, "group_id");
                magappMessage.conversationid = magappMessage.to_user_id;
            } else {
                magappMessage.to_user_id = SafeJsonUtil.getString(object, "to_user_id");
                magappMessage.conversationid = magappMessage.from_user_id;
            }
			magappMessage.isRead = false;
			magappMessage.time_stamp = MagappChatAccount.getTimestemp(SafeJsonUtil.getString(object, "msg_id"));

			
			magappMessage.msgId = SafeJsonUtil.getString(object, "msg_id");
			magappMessage.msgState = 1;
			magappMessage.msg_typ = 1;
			// Both extra and content are kept as JSON strings, re-serialised from the nested
			// objects of the frame.
			magappMessage.extra = SafeJsonUtil.getJSONObject(object, "extra").toJSONString();
			magappMessage.content = SafeJsonUtil.getJSONObject(object, "content").toJSONString();
			if (messageType == 1) {
				magappMessage.body_type = 1;
				message = new MagappTextMessage(magappMessage);
			}else if (messageType == 2) {
        magappMessage.body_type = 2;
        message = new MagAtMessage(magappMessage);
        boolean isAnt = false;
        // The content just stored is parsed again to find out whether the current user is
        // mentioned; an is_at_all flag of true marks a mention without checking the list.
        JSONObject content1 = JSON.parseObject(magappMessage.content);
        if (!SafeJsonUtil.getBoolean(content1, "is_at_all")){
          // at_members is itself a JSON string inside content, which is how createAtMessage writes
          // it, so it needs a second parse. Example: "[\"12\",\"34\"]" with current user "34"
          // matches on the second pass, and the loop then breaks.
          JSONArray at_members = SafeJsonUtil.parseJSONArray(SafeJsonUtil.getString(content1, "at_members"));
          for (int i = 0; i< at_members.size() ; i++) {
              if (MagappChatCore.getInstance().getUserid().equals(SafeJsonUtil.getString(at_members,""+ i))){
                  isAnt = true;
                  break;
              }
          }
        }
        else {
          isAnt = true;
        }
        // One unread AtMessage is stored per matched frame, keyed by to_user_id. For group frames
        // that is the group id, so the record belongs to the group conversation.
        if(isAnt) {
            AtMessage atMessage = new AtMessage();
            atMessage.conversatid = magappMessage.to_user_id;
            atMessage.isRead = false;
            atMessage.msgId = magappMessage.msgId;
            atMessage.to_user_id = MagappChatCore.getInstance().getUserid();
            AtMessageManager.addMessage(atMessage);
        }
      } else if (messageType == 3) {
				magappMessage.body_type = 3; // 图片
				message = new MagImageMessage(magappMessage);
			} else if (messageType == 4) {
				magappMessage.body_type = 4; // 位置
				message = new MagappLocationMessage(magappMessage);
			} else if (messageType == 5) {
				magappMessage.body_type = 5; // 语音
				message = new MagAudioMessage(magappMessage);
			} else if (messageType == 6) {
				magappMessage.body_type = 6; //视频
				message = new MagVideoMessage(magappMessage);
			} else if (messageType == 7) {
				magappMessage.body_type = 7; // 红包
				message = new MagappRedPacketMessage(magappMessage);
			} else if (messageType == 8) {
				magappMessage.body_type = 8; //卡券
				message = new MagappCardMessage(magappMessage);
			} else if (messageType == 9) {
				magappMessage.body_type = 9; //分享
				message = new MagappShareMessage(magappMessage);
			} else if (messageType == 11) {
				magappMessage.body_type = 11; //礼物
				message = new MagGiftMessage(magappMessage);
			} else if (messageType == 12) {
			  magappMessage.body_type = 12; //雷达
				message = new MeetMessage(magappMessage);
				//保存一条没有处理过的未读消息提示
        MeetTipMessage meetTipMessage = new MeetTipMessage();
        meetTipMessage.conversatid = magappMessage.conversationid;
        meetTipMessage.isRead = false;
        meetTipMessage.msgId = magappMessage.msgId;
        meetTipMessage.to_user_id = MagappChatCore.getInstance().getUserid();
        MeetTipMessageManager.addMessage(meetTipMessage);
      } else if (messageType == 14) {
			  magappMessage.body_type = 14; // 阅后即焚图片
				message = new MagFlashPicMessage(magappMessage);
			} else if (messageType == 101) {
			  magappMessage.body_type = 101; // 撤回
				message = new MagRevokeMessage(magappMessage);
			}
		}
		
		// Callers must handle null for frames that matched no branch.
		return message;
	}

	/**
	 * 构建文本消息
	 * 
	 * @param text
	 * @return
	 */
	public MagappTextMessage createTextMessage(String text) {
		// content holds only "text", which is the same key resolveMessage writes for notices.
		JSONObject data = new JSONObject();
		data.put("text", text);

		Message message = new Message();
		message.from_user_id = fromUserId;
		message.to_user_id =  toUserId;
		message.conversationid = toUserId;
		message.isRead = true;
		// The millisecond time is taken once and reused in the id. Example: recipient "88" at time
		// 1234 gives "MAGAPPGROUP88#1234" for conversation type 2 and "88#1234" otherwise; two
		// messages to one recipient in the same millisecond get the same id.
		message.time_stamp = ""+ System.currentTimeMillis();

        if(mConversationType == 2){
            message.msgId = "MAGAPPGROUP"+ toUserId+"#"+message.time_stamp;
        }else {
            message.msgId = toUserId+"#"+message.time_stamp;
        }
		// Outgoing messages start with msgState 0 and isRead true, unlike the msgState 1 and
		// isRead false that resolveMessage sets on received ones.
		message.msgState =0;
		message.msg_typ = 1;
		message.body_type =1;
        // Snapshot of MagappChatCore's extra map at build time, serialised to a JSON string.
        message.extra = JSON.toJSONString( MagappChatCore.getInstance().getExtraMap());
		message.content = data.toJSONString();

		return new MagappTextMessage(message);
	}

  /**
   * 构建@消息
   *
   * @param text
   * @return
   */
  public MagAtMessage createAtMessage(String text, boolean is_at_all, List<String> at_members) {
    // The same text as createTextMessage plus the mention flag and list; body_type 2 routes it to
    // the @ branch of resolveMessage on the receiving side.
    JSONObject data = new JSONObject();
    data.put("text", text);
    data.put("is_at_all", is_at_all);
    // The member list is serialised to a string before being put in content, so it travels as a
    // quoted JSON string, e.g. ["12","34"] becomes "[\"12\",\"34\"]", and readers must parse it
    // twice.
    data.put("at_members", JSON.toJSONString(at_members));

    Message message = new Message();
    message.from_user_id = fromUserId;
    message.to_user_id =  toUserId;
    message.conversationid = toUserId;
    message.isRead = true;
    message.time_stamp = ""+ System.currentTimeMillis();

    if (mConversationType == 2) {
      message.msgId = "MAGAPPGROUP" + toUserId + "#" + message.time_stamp;
    } else {
      message.msgId = toUserId + "#" + message.time_stamp;
    }
    message.msgState =0;
    message.msg_typ = 1;
    message.body_type =2;
    message.extra = JSON.toJSONString( MagappChatCore.getInstance().getExtraMap());
    message.content = data.toJSONString();

    return new MagAtMessage(message);
  }
	/**
	 * 构建地址消息
	 * 
	 * @param latitude
	 * @param longitude
	 * @param title
	 * @param detail
	 * @return
	 */
	public MagappLocationMessage createLocationMessage(double latitude,
			double longitude, String title, String detail) {
		// The coordinates are stored as numbers; title and detail are stored under location_name
		// and detail_address.
		JSONObject data = new JSONObject();
		data.put("latitude", latitude);
		data.put("longitude", longitude);
		data.put("location_name", title);
		data.put("detail_address", detail);
		// A fixed summary line goes in "text", as it does in every builder for a non-text kind.
		data.put("text", "发送了一个定位");

		Message message = new Message();
		message.from_user_id = fromUserId;
		message.to_user_id =  toUserId;
		message.conversationid = toUserId;
		message.isRead = true;
		message.time_stamp = ""+ System.currentTimeMillis();

        if(mConversationType == 2){
            message.msgId = "MAGAPPGROUP"+ toUserId+"#"+message.time_stamp;
        }else {
            message.msgId = toUserId+"#"+message.time_stamp;
        }
		message.msgState =0;
		message.msg_typ = 1;
		message.body_type =4;
        message.extra = JSON.toJSONString( MagappChatCore.getInstance().getExtraMap());
		message.content = data.toJSONString();

		return new MagappLocationMessage(message);
	}

	/**
	 * 创建卡券消息
	 * 
	 * @param id
	 * @param des
	 * @param link
	 * @param typ
	 * @param typ_text
	 * @return
	 */
	public MagappCardMessage createCardMessage(String id, String des,
			String link, int typ, String typ_text) {
		// The typ argument is stored under "num", and typ_text under "type_text"; these keys must
		// match what the card view reads.
		JSONObject data = new JSONObject();
		data.put("id", id);
		data.put("des", des);
		data.put("link", link);
		data.put("num", typ);
		data.put("type_text", typ_text);
		data.put("text", "发送了一张卡券");

		Message message = new Message();
		message.from_user_id = fromUserId;
		message.to_user_id =  toUserId;
		message.conversationid = toUserId;
		message.isRead = true;
		message.time_stamp = ""+ System.currentTimeMillis();

        if(mConversationType == 2){
            message.msgId = "MAGAPPGROUP"+ toUserId+"#"+message.time_stamp;
        }else {
            message.msgId = toUserId+"#"+message.time_stamp;
        }
		message.msgState =0;
		message.msg_typ = 1;
		// body_type 8 matches the card branch of resolveMessage.
		message.body_type =8;
        message.extra = JSON.toJSONString( MagappChatCore.getInstance().getExtraMap());
		message.content = data.toJSONString();

		return new MagappCardMessage(message);
	}

	/**
	 * 创建红包消息
	 * @param id
	 * @param des
	 * @param link
	 * @param key
	 * @param typ_text
	 * @return
	 */
	public MagappRedPacketMessage createRedPacketMessage(String id,
			String des, String link, String key, String typ_text) {
		// Red packet content holds the packet id, description, link, key and type text; body_type
		// 7 matches the red-packet branch of resolveMessage.
		JSONObject data = new JSONObject();
		data.put("id", id);
		data.put("des", des);
		data.put("link", link);
		data.put("key", key);
		data.put("type_text", typ_text);
		data.put("text", "发送了一个红包");

		Message message = new Message();
		message.from_user_id = fromUserId;
		message.to_user_id =  toUserId;
		message.conversationid = toUserId;
		message.isRead = true;
		message.time_stamp = ""+ System.currentTimeMillis();

        if(mConversationType == 2){
            message.msgId = "MAGAPPGROUP"+ toUserId+"#"+message.time_stamp;
        }else {
            message.msgId = toUserId+"#"+message.time_stamp;
        }
		message.msgState =0;
		message.msg_typ = 1;
		message.body_type =7;
        message.extra = JSON.toJSONString( MagappChatCore.getInstance().getExtraMap());
		message.content = data.toJSONString();

		return new MagappRedPacketMessage(message);
	}

	/**
	 * 创建分享消息
	 * 
	 * @param type
	 * @param title
	 * @param des
	 * @param pic_url
	 * @param tag_url
	 * @param type_text
	 * @param link
	 * @return
	 */
	public MagappShareMessage createShareMessage(String type, String title,
			String des, String pic_url, String tag_url, String type_text,
			String link) {
		// Share fields are stored under the parameter names as given, with a fixed "text" summary.
		JSONObject data = new JSONObject();
		data.put("type", type);
		data.put("title", title);
		data.put("des", des);
		data.put("pic_url", pic_url);
		data.put("tag_url", tag_url);
		data.put("type_text", type_text);
		data.put("link", link);
		data.put("text", "发送了一个分享");

		Message message = new Message();
		message.from_user_id = fromUserId;
		message.to_user_id =  toUserId;
		// This builder sets no conversationid, and neither do the video, image, flash, face,
		// audio, system, welcome, gift and revoke builders after it.
		message.isRead = true;
		message.time_stamp = ""+ System.currentTimeMillis();

        if(mConversationType == 2){
            message.msgId = "MAGAPPGROUP"+ toUserId+"#"+message.time_stamp;
        }else {
            message.msgId = toUserId+"#"+message.time_stamp;
        }
		message.msgState =0;
		message.msg_typ = 1;
		message.body_type =9;
        message.extra = JSON.toJSONString( MagappChatCore.getInstance().getExtraMap());
		message.content = data.toJSONString();

		return new MagappShareMessage(message);
	}

	/**
	 * 创建视频消息
	 * 
	 * @param videoFile
	 * @param picFile
	 * @param duration
	 * @param videoSize
	 * @param width
	 * @param height
	 * @return
	 */
	public MagVideoMessage createVideoMessage(File videoFile, File picFile,
			int duration, int videoSize, int width, int height) {
		JSONObject data = new JSONObject();
		// Both files are turned into absolute local paths right away, so neither argument may be
		// null.
		data.put("localVideoPath", videoFile.getAbsolutePath());
		data.put("localPicPath", picFile.getAbsolutePath());
		data.put("duration", duration);
		// The size goes under the key "videSize" exactly as written; code that reads it must use
		// the same key.
		data.put("videSize", videoSize);
		data.put("width", width);
		data.put("height", height);
		data.put("text", "发送了一段视频");

		Message message = new Message();
		message.from_user_id = fromUserId;
		message.to_user_id =  toUserId;
		message.isRead = true;
		message.time_stamp = ""+ System.currentTimeMillis();

        if(mConversationType == 2){
            message.msgId = "MAGAPPGROUP"+ toUserId+"#"+message.time_stamp;
        }else {
            message.msgId = toUserId+"#"+message.time_stamp;
        }
		message.msgState =0;
		message.msg_typ = 1;
		message.body_type =6;
        message.extra = JSON.toJSONString( MagappChatCore.getInstance().getExtraMap());
		message.content = data.toJSONString();

		return new MagVideoMessage(message);
	}

	/**
	 * 创建图片消息
	 * 
	 * @param picFile
	 * @param width
	 * @param height
	 * @return
	 */
	public MagImageMessage createImageMessage(File picFile, int width, int height) {
		JSONObject data = new JSONObject();
		// Only the local absolute path and the dimensions are stored; no remote address is in the
		// content.
		data.put("localPicPath", picFile.getAbsolutePath());
		data.put("width", width);
		data.put("height", height);
		data.put("text", "发送了一张图片");

		Message message = new Message();
		message.from_user_id = fromUserId;
		message.to_user_id =  toUserId;
		message.isRead = true;
		message.time_stamp = ""+ System.currentTimeMillis();

        if(mConversationType == 2){
            message.msgId = "MAGAPPGROUP"+ toUserId+"#"+message.time_stamp;
        }else {
            message.msgId = toUserId+"#"+message.time_stamp;
        }
		message.msgState =0;
		message.msg_typ = 1;
		message.body_type =3;
        message.extra = JSON.toJSONString( MagappChatCore.getInstance().getExtraMap());
		message.content = data.toJSONString();

		return new MagImageMessage(message);
	}

  /**
   * 创建阅后即焚图片消息
   *
   * @param picFile
   * @param width
   * @param height
   * @return
   */
  public MagFlashPicMessage createFlashPicMessage(File picFile, int width, int height) {
    // The content layout is the same as createImageMessage; only body_type 14 and the wrapper
    // class differ, which selects the burn-after-reading branch in resolveMessage.
    JSONObject data = new JSONObject();
    data.put("localPicPath", picFile.getAbsolutePath());
    data.put("width", width);
    data.put("height", height);
    data.put("text", "发送了一张图片");

    Message message = new Message();
    message.from_user_id = fromUserId;
    message.to_user_id =  toUserId;
    message.isRead = true;
    message.time_stamp = ""+ System.currentTimeMillis();

    if(mConversationType == 2){
      message.msgId = "MAGAPPGROUP"+ toUserId+"#"+message.time_stamp;
    }else {
      message.msgId = toUserId+"#"+message.time_stamp;
    }
    message.msgState =0;
    message.msg_typ = 1;
    message.body_type =14; //阅后即焚的标识
    message.extra = JSON.toJSONString( MagappChatCore.getInstance().getExtraMap());
    message.content = data.toJSONString();

    return new MagFlashPicMessage(message);
  }
	/**
	 * 创建表情消息
	 * 
	 * @param picFile
	 * @param width
	 * @param height
	 * @return
	 */
	public MagImageMessage createFaceMessage(String picFile, int width, int height,String emotion_id ,String emotion_group_id,String panel_icon) {
		// Unlike createImageMessage, no local path is stored. The picture string is set on the
		// wrapper as a remote path, and the emotion ids plus panel_icon, placed in "text", make up
		// the content.
		JSONObject data = new JSONObject();
		data.put("width", width);
		data.put("height", height);
		data.put("emotion_id", emotion_id);
        data.put("emotion_group_id", emotion_group_id);
		data.put("text", panel_icon);

		Message message = new Message();
		message.from_user_id = fromUserId;
		message.to_user_id =  toUserId;
		message.isRead = true;
		message.time_stamp = ""+ System.currentTimeMillis();

        if(mConversationType == 2){
            message.msgId = "MAGAPPGROUP"+ toUserId +"#"+message.time_stamp;
        }else {
            message.msgId =  toUserId+"#"+message.time_stamp;
        }
		message.msgState =0;
		message.msg_typ = 1;
		// A face uses body_type 3, the image type, so resolveMessage reads it back as a
		// MagImageMessage.
		message.body_type =3;
        message.extra = JSON.toJSONString( MagappChatCore.getInstance().getExtraMap());
		message.content = data.toJSONString();
		MagImageMessage chattingImageMessage = new MagImageMessage(message) ;
		chattingImageMessage.setRemotePicPath(picFile);
		return chattingImageMessage;
	}

	/**
	 * 创建语音消息
	 * 
	 * @param audioFile
	 * @param duration
	 * @return
	 */
	public MagAudioMessage createAudioMessage(File audioFile, int duration) {
		JSONObject data = new JSONObject();
		// The audio file becomes an absolute local path, with the duration as given.
		data.put("localAudioPath", audioFile.getAbsolutePath());
		data.put("duration", duration);
		data.put("text", "发送了一段语音");

		Message message = new Message();
		message.from_user_id = fromUserId;
		message.to_user_id =  toUserId;
		message.isRead = true;
		message.time_stamp = ""+ System.currentTimeMillis();
        if(mConversationType == 2){
            message.msgId = "MAGAPPGROUP"+ toUserId+"#"+message.time_stamp;
        }else {
            message.msgId =  toUserId+"#"+message.time_stamp;
        }
		message.msgState =0;
		message.msg_typ = 1;
		message.body_type =5;
        message.extra = JSON.toJSONString( MagappChatCore.getInstance().getExtraMap());
		message.content = data.toJSONString();

		return new MagAudioMessage(message);
	}

	/**
	 * 创建已读消息
	 */
	public JSONObject createReadMessage() {
		// Returns a raw outgoing frame rather than a Message wrapper. It carries the
		// "sendMsgToUser" method and "user_read" type, with the sender and recipient ids fixed at
		// construction.
		JSONObject readData = new JSONObject();

        readData.put("from_user_id", fromUserId);
		readData.put("method", "sendMsgToUser");
		readData.put("msg_type", "user_read");
        readData.put("to_user_id", toUserId);

		// The read frame's msg_id follows the same recipient#time scheme, including the group
		// prefix for conversation type 2.
		String timestemp = System.currentTimeMillis()+"";
		readData.put("time_stamp",timestemp );
        if (mConversationType == 2){
            readData.put("msg_id", "MAGAPPGROUP"+toUserId + "#" +timestemp);
        } else {
            readData.put("msg_id", toUserId + "#" + timestemp);
        }
		return readData;
	}

	/**
	 * 创建系统消息
	 * 
	 * @param text
	 * @return
	 */
	public MagSystemMessage createSystmeMessage(String text) {
		JSONObject data = new JSONObject();
		data.put("text", text);

		Message message = new Message();
		message.from_user_id = fromUserId;
		message.to_user_id =  toUserId;
		message.isRead = true;
		message.time_stamp = ""+ System.currentTimeMillis();

        if(mConversationType == 2){
            message.msgId = "MAGAPPGROUP"+ toUserId+"#"+message.time_stamp;
        }else {
            message.msgId = toUserId+"#"+message.time_stamp;
        }
		message.msgState =0;
		// msg_typ -7 is the code resolveMessage gives to received "tribe_notice" frames, and
		// body_type -100 appears in none of its chat branches.
		message.msg_typ = -7;
		message.body_type =-100;
        message.extra = JSON.toJSONString( MagappChatCore.getInstance().getExtraMap());
		message.content = data.toJSONString();

		return new MagSystemMessage(message);
	}

	/**
	 * 创建欢迎消息
	 *
	 * @param text
	 * @return
	 */
	public MagWelcomeMessage createWelcomeMessage(String text,String from_user_id,String nickname,String avatar) {
		JSONObject data = new JSONObject();
		data.put("text", text);
		data.put("userid", from_user_id);
		data.put("name", nickname);
		data.put("faceUrl",avatar);

		Message message = new Message();
		// The sender comes from the parameter, not from fromUserId, and the same id is also copied
		// into content as "userid" with the name and avatar.
		message.from_user_id = from_user_id;
		message.to_user_id =  toUserId;
		message.isRead = true;
		message.time_stamp = ""+ System.currentTimeMillis();

        if(mConversationType == 2){
            message.msgId = "MAGAPPGROUP"+ toUserId+"#"+message.time_stamp;
        }else {
            message.msgId = toUserId+"#"+message.time_stamp;
        }
		// A welcome starts with msgState 1, like received messages and unlike most outgoing
		// builders.
		message.msgState =1;

		message.msg_typ = 1;

		// body_type 30 has no branch in resolveMessage, so a frame with this type would parse to
		// null.
		message.body_type =30;
        message.extra = JSON.toJSONString( MagappChatCore.getInstance().getExtraMap());
		message.content = data.toJSONString();

		return new MagWelcomeMessage(message);
	}


  /**
   * 创建礼物消息
   */
  public MagGiftMessage createGiftMessage(String giftName,String giftPic,String giftId,String giftDes) {
    JSONObject data = new JSONObject();
    data.put("giftPic",giftPic);
    data.put("giftDes",giftDes);
    data.put("giftId",giftId);
    data.put("giftName",giftName);
    data.put("text","发送了一个礼物");



    Message message = new Message();
    message.from_user_id = fromUserId;
    message.to_user_id =  toUserId;
    message.isRead = true;
    message.time_stamp = ""+ System.currentTimeMillis();

    if(mConversationType == 2){
      message.msgId = "MAGAPPGROUP"+ toUserId+"#"+message.time_stamp;
    }else {
      message.msgId = toUserId+"#"+message.time_stamp;
    }
    // A gift also starts with msgState 1, like the welcome message.
    message.msgState =1;

    message.msg_typ = 1;

    // body_type 11 matches the gift branch of resolveMessage.
    message.body_type =11;
    message.extra = JSON.toJSONString( MagappChatCore.getInstance().getExtraMap());
    message.content = data.toJSONString();

    return new MagGiftMessage(message);
  }

  /**
   * content holds only the revoked message's id under "revoke_id". The new message gets its own
   * fresh id, and body_type 101 matches the revoke branch of resolveMessage.
   */
  public MagRevokeMessage creatRevokeMessage(MagappMessage revokeMessage) {
    JSONObject data = new JSONObject();
    data.put("revoke_id",revokeMessage.getMsgId());

    Message message = new Message();
    message.from_user_id = fromUserId;
    message.to_user_id =  toUserId;
    message.isRead = true;
    message.time_stamp = ""+ System.currentTimeMillis();

    if(mConversationType == 2){
      message.msgId = "MAGAPPGROUP"+ toUserId+"#"+message.time_stamp;
    }else {
      message.msgId = toUserId+"#"+message.time_stamp;
    }
    message.msgState =0;
    message.msg_typ = 1;
    message.body_type =101;
    message.extra = JSON.toJSONString( MagappChatCore.getInstance().getExtraMap());
    message.content = data.toJSONString();

    return new MagRevokeMessage(message);
  }
}
