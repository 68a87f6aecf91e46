/*
 * Routes chat messages into conversations and reports login results to the global account's
 * callbacks and listeners. onMessage takes raw socket text and moves itself onto the main thread.
 * It then passes group notices to the account and direct messages to addMessage. addMessage
 * resolves the message, skips duplicates, stores it and notifies the push listeners. addMessage2Db
 * stores a message as read and notifies nobody. The login callback fires only once: it is cleared
 * after success or error.
 */
package net.duohuo.magapp.chat;

import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.database.DbUtil;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.model.MagRevokeMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;

/**
 * 分发长连接和拉取到的消息到会话
 */
public class MessageDispatcher {
    MagappConversationManager conversationManager;

    public MessageDispatcher(MagappConversationManager conversationManager) {
        this.conversationManager = conversationManager;
    }

    /**
     * Clears the callback after firing it, so a later connection event cannot report the same
     * login again.
     */
    public void loginSuccess() {
        MagappChatAccount account = MagappChatCore.getInstance();
        if (account.loginStateCallback != null) {
            account.loginStateCallback.onSuccess();
            account.loginStateCallback = null;
        }
    }

    /**
     * Besides the one-time callback, every connect listener is told of the disconnect with code -1
     * and is kept for later events.
     */
    public void loginError() {
        MagappChatAccount account = MagappChatCore.getInstance();
        if (account.loginStateCallback != null) {
            account.loginStateCallback.onError(-1, "connect fail");
            account.loginStateCallback = null;
        }
        for (MagappChatAccount.ConnectListener l : account.connectListenerList) {
            l.onDisconnet(-1, "connect fail");
        }
    }

    /**
     * 长连接收到的消息:群消息只是通知,再去拉取;单聊消息直接入会话。都在主线程处理,同拉取到的消息
     */
    public void onMessage(final String text) {
        // Called from another thread, it re-posts itself to the main-thread handler and returns.
        // This way the account state and listeners are touched only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MagappChatAccount.handler.post(new Runnable() {
                @Override
                public void run() {
                    onMessage(text);
                }
            });
            return;
        }
        JSONObject json = SafeJsonUtil.parseJSONObject(text);
        // Text that cannot be parsed and read receipts are dropped before any listener is told.
        if (json == null || "user_read".equals(SafeJsonUtil.getString(json, "msg_type"))) return;
        MagappChatAccount account = MagappChatCore.getInstance();
        // JSON with group_id goes to the account's group path. Any other message is stored with
        // the sender's id as the conversation id.
        if (json.containsKey("group_id")) {
            account.groupMsg(SafeJsonUtil.getString(json, "group_id"), json);
        } else {
            addMessage(SafeJsonUtil.getString(json, "from_user_id"), json);
        }
        // Message-coming listeners fire for every message that gets past the checks above, group
        // or direct, after it has been routed.
        for (MagappChatAccount.MessageComingListener l : account.messageComingListeners) {
            l.onComing();
        }
    }

    public void addMessage(String conversationId, JSONObject json) {
        // null means the JSON maps to no known message kind, so nothing is stored.
        MagappMessage message = MessageCreater.resolveMessage(json);
        if (message == null) return;
        boolean group = json.containsKey("group_id");
        // Type 2 for a group and 1 for one-to-one, the same codes as
        // Conversation.conversationType. The conversation is fetched before the revoke check so
        // that a revoke has a conversation to act on.
        MagappChatConversation conversation = conversationManager.createConversatinIfNotExist(conversationId, group ? 2 : 1);
        if (message instanceof MagRevokeMessage) {
            conversation.revokeMessageBySever((MagRevokeMessage) message);
            return;
        }
        //长连接和拉取可能送来同一条消息,已存的不再计入
        if (!TextUtils.isEmpty(message.getMsgId()) && DbUtil.getInstance().getDb().queryFrist(DbUtil.getTableNameSuffix(conversation.getMyUserid(), conversationId), Message.class, "msgId=?", message.getMsgId()) != null) {
            return;
        }
        // Stored only after the duplicate check, so the push listeners below hear about each
        // message id once.
        conversation.addMessage(message);
        MagappChatAccount account = MagappChatCore.getInstance();
        if (group) {
            for (MagappChatAccount.GroupPushListener l : account.groupPushListeners) l.onPushMessage(conversation, message);
        } else {
            for (MagappChatAccount.P2PPushListener l : account.p2PPushListeners) l.onPushMessage(conversation, message);
        }
    }

    /**
     * Unlike addMessage, this path skips revokes and the duplicate check, and notifies no
     * listener.
     */
    public void addMessage2Db(String conversationId, JSONObject json) {
        MagappMessage message = MessageCreater.resolveMessage(json);
        if (message == null || message instanceof MagRevokeMessage) return;
        // Set on the underlying bean, so the stored row carries isRead as true.
        message.getMessageBean().isRead = true;
        conversationManager.createConversatinIfNotExist(conversationId, json.containsKey("group_id") ? 2 : 1).addMessage2Db(message);
    }
}
