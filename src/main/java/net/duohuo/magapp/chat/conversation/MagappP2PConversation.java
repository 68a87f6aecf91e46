/*
 * One-to-one chat conversation: it sends messages to another user as "sendMsgToUser" requests and
 * exposes this chat's meet-tip records kept by MeetTipMessageManager. sendMessage adds video (6),
 * image (3), flash picture (14) and audio (5) messages to the conversation and hands them to
 * UploadHelper, while every other body type is sent at once, armed with a timer and added.
 * sendMedia builds the same request for a media message that already has its remote file, which is
 * how an image with a remote path is sent straight away. Unlike the group version, no body type is
 * left out of the local list and no msg_type is overridden.
 */
package net.duohuo.magapp.chat.conversation;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.MeetTipMessage;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.message.MeetTipMessageManager;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagFlashPicMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.upload.UploadHelper;

public class MagappP2PConversation extends MagappChatConversation {


    public MagappP2PConversation(String myUserid, Conversation conversation) {
        super(myUserid, conversation);
    }


    /**
     * Runs a fresh query on each call; true when at least one meet-tip record exists for this
     * user.
     */
    public boolean hasMeetTipMessage() {
        return MeetTipMessageManager.quaryMeetTipMessage(myUserid, getConversation().conversationId).size() > 0;
    }

    /**
     * Returns the meet-tip records stored for this conversation, the same query as
     * hasMeetTipMessage.
     */
    public List<MeetTipMessage> getUnreadAtMessage() {
        return MeetTipMessageManager.quaryMeetTipMessage(myUserid, getConversation().conversationId);

    }

    /**
     * Deletes every meet-tip record for this conversation at once, unlike the group version, which
     * removes one record.
     */
    public void reMarkMeetTipMessage() {
        MeetTipMessageManager.deleteAllMeetTipMessage(myUserid,getConversation().conversationId);
    }


    @Override
    public void sendMessage(MagappMessage message, OnSendCallback onSendCallback) {

        try {
            JSONObject sendJson = new JSONObject();
            sendJson.put("method", "sendMsgToUser");
            sendJson.put("msg_id", message.getMsgId());
            sendJson.put("content", message.getContent().toJSONString());
            // In a P2P conversation the conversation id is the other user's id.
            sendJson.put("to_user_id", mConversation.conversationId);
            sendJson.put("from_user_id", getMyUserid());
            sendJson.put("time_stamp", message.getTimeStamp());
            sendJson.put("msg_type", message.getMessageType());
            sendJson.put("body_type", message.getBodyType());
            sendJson.put("ext", message.getExtra());
            // The signature is the MD5 of the peer id, app_code resource, the literal "dh" and the
            // session token; sendMedia repeats this exact formula.
            sendJson.put("sign", StrUtil.md5(mConversation.conversationId + Ioc.getApplicationContext().getString(R.string.app_code) + "dh" + MagappChatCore.getInstance().getToken()));
            // Media types get no sendJson here; each is added first so it appears while its upload
            // runs.
            if (message.getBodyType() == 6 || message.getBodyType() == 3 || message.getBodyType() == 5|| message.getBodyType() == 14) {
                if (message.getBodyType() == 6) {
                    addMessage(message);
                    UploadHelper.UploadVideo(this, (MagVideoMessage) message);
                } else if (message.getBodyType() == 3) {
                    addMessage(message);
                    // An image that already has a remote path skips the upload.
                    if(!TextUtils.isEmpty(((MagImageMessage) message).getRemotePicPath())){
                        sendMedia(message);
                    }else {
                        UploadHelper.UploadImage(this, (MagImageMessage) message);
                    }
                }else if (message.getBodyType() == 14) {
                    addMessage(message);
                    // Flash pictures (14) have their own upload path, which only this class uses.
                    UploadHelper.UploadFlashImage(this, (MagFlashPicMessage) message);
                } else if (message.getBodyType() == 5) {
                    addMessage(message);
                    UploadHelper.UploadAudio(this, (MagAudioMessage) message);
                }
            } else {
                // The JSON must be attached before onSend; every non-media message, with no
                // exception, is then timed and added.
                message.setSendJson(sendJson);
                onSend(message);
                addMessageToTimer(message);
                addMessage(message);
            }
            if (onSendCallback != null) {
                onSendCallback.onSucess();
            }
        } catch (Exception e) {
            // Any exception, including a class cast when a body type does not match the message
            // class, reports failure even if the message was already added.
            if (onSendCallback != null) {
                onSendCallback.onFail();
            }
        }

    }


    @Override
    public void sendMedia(MagappMessage message) {
        JSONObject sendJson = new JSONObject();
        sendJson.put("method", "sendMsgToUser");
        sendJson.put("msg_id", message.getMsgId());
        sendJson.put("content", message.getContent().toJSONString());
        sendJson.put("to_user_id", mConversation.conversationId);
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
