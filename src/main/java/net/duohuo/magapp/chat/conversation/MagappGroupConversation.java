/*
 * Group chat conversation: it sends messages to a group as "sendMsgToGroup" requests and exposes
 * this group's @-mention records kept by AtMessageManager. sendMessage adds video (6), image (3)
 * and audio (5) messages to the conversation and hands them to UploadHelper, while every other
 * body type is sent at once and armed with a timer. sendMedia builds the same request for a media
 * message that already has its remote file, which is how an image with a remote path is sent
 * straight away.
 */
package net.duohuo.magapp.chat.conversation;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.AtMessage;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.message.AtMessageManager;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.upload.UploadHelper;

public class MagappGroupConversation extends MagappChatConversation {


    public MagappGroupConversation(String userId, Conversation conversation) {
        super(userId, conversation);
    }


    /**
     * Runs a fresh query on each call; true when at least one record is stored.
     */
    public boolean hasAtMessage() {
        return AtMessageManager.quaryAtMessage(myUserid, getConversation().conversationId).size() > 0;
    }
    public List<AtMessage> getUnreadAtMessage(){
        return AtMessageManager.quaryAtMessage(myUserid, getConversation().conversationId);

    }
    /**
     * Removes just the given record, so the other mentions in the group stay.
     */
    public void reMarkAtMessage(AtMessage atMessage){
        AtMessageManager.deleteMessage(atMessage);
    }

    @Override
    public void sendMessage(MagappMessage message, OnSendCallback onsendCallback) {

        try {
            JSONObject sendJson = new JSONObject();
            sendJson.put("method", "sendMsgToGroup");
            sendJson.put("msg_id", message.getMsgId());
            sendJson.put("content", message.getContent().toJSONString());
            sendJson.put("group_id", mConversation.conversationId);
            sendJson.put("from_user_id", getMyUserid());
            sendJson.put("time_stamp", message.getTimeStamp());
            sendJson.put("msg_type", message.getMessageType());
            sendJson.put("body_type", message.getBodyType());
            sendJson.put("ext", message.getExtra());
            // The signature is the MD5 of group id, app_code resource, the literal "dh" and the
            // session token; sendMedia repeats this exact formula.
            sendJson.put("sign", StrUtil.md5(mConversation.conversationId + Ioc.getApplicationContext().getString(R.string.app_code) + "dh" + MagappChatCore.getInstance().getToken()));

            // Replaces the msg_type set above; sendMedia has no such override.
            if (message instanceof MagSystemMessage) {
                sendJson.put("msg_type", "tribe_notice");
            }

            // Media messages are not given sendJson here; they are added first so they appear
            // while their upload runs.
            if (message.getBodyType() == 6 || message.getBodyType() == 3 || message.getBodyType() == 5) {

                if (message.getBodyType() == 6) {
                    addMessage(message);
                    UploadHelper.UploadVideo(this, (MagVideoMessage) message);
                } else if (message.getBodyType() == 3) {
                    addMessage(message);
                    // An image that already has a remote path skips the upload.
                    if (!TextUtils.isEmpty(((MagImageMessage) message).getRemotePicPath())) {
                        sendMedia(message);
                    } else {
                        UploadHelper.UploadImage(this, (MagImageMessage) message);
                    }
                } else if (message.getBodyType() == 5) {
                    addMessage(message);
                    UploadHelper.UploadAudio(this, (MagAudioMessage) message);
                }

            } else {
                // The JSON must be attached before onSend, and the message is armed with a timer
                // only after it is sent.
                message.setSendJson(sendJson);
                onSend(message);
                addMessageToTimer(message);
                // Body type 101 is sent but never added to the local message list.
                if (message.getBodyType() != 101) {
                    addMessage(message);
                }
            }
            if (onsendCallback != null) {
                onsendCallback.onSucess();
            }
        } catch (Exception e) {
            // Any exception, including a class cast when a body type does not match the message
            // class, reports failure even if the message was already added.
            if (onsendCallback != null) {
                onsendCallback.onFail();
            }
        }

    }


    @Override
    public void sendMedia(MagappMessage message) {
        JSONObject sendJson = new JSONObject();
        sendJson.put("method", "sendMsgToGroup");
        sendJson.put("msg_id", message.getMsgId());
        sendJson.put("content", message.getContent().toJSONString());
        sendJson.put("group_id", mConversation.conversationId);
        sendJson.put("from_user_id", getMyUserid());
        sendJson.put("time_stamp", message.getTimeStamp());
        sendJson.put("msg_type", message.getMessageType());
        sendJson.put("body_type", message.getBodyType());
        sendJson.put("ext", message.getExtra());
        sendJson.put("sign", StrUtil.md5(mConversation.conversationId + Ioc.getApplicationContext().getString(R.string.app_code) + "dh" + MagappChatCore.getInstance().getToken()));
        message.setSendJson(sendJson);
        onSend(message);
        addMessageToTimer(message);
    }


}
