/*
 * Keeps the current account's chat conversations in memory, loading them lazily from the per-user
 * conversation table and keeping that table in step on create, delete and flag changes. setAccout
 * must come first, because every table name is derived from userId. preLoadConversationList reads
 * the table once and wraps type 1 rows as P2P conversations and every other type as group
 * conversations. Create and delete methods change both the list and the database, then report to
 * the registered ConversationChangeCallback listeners. clearAccount resets the user and the
 * preload flag so the next account loads fresh.
 */
package net.duohuo.magapp.chat.conversation;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.database.DbUtil;
import net.duohuo.magapp.chat.message.MessageManager;
import net.duohuo.magapp.chat.util.MsgLog;
import net.duohuo.magappx.main.login.model.UserPreference;

public class MagappConversationManager implements IMagappConversationService {

    /**
     * Passed to DbUtil.getTableNameSuffix to select this account's conversation table; empty means
     * no account, and loading then does nothing.
     */
    public String userId = "";
    /**
     * Read only by a diagnostic log line in createConversatinIfNotExist.
     */
    private boolean hasSetUserid = false;
    List<MagappChatConversation> magappChatConversations = new ArrayList<>();
    List<ConversationChangeCallback> conversationChangeCallbacks = new ArrayList<>();
    /**
     * True once the table has been read for the current userId; clearAccount sets it back to
     * false.
     */
    public boolean isPreload = false;

    public void setAccout(String userId) {
        MsgLog.log("设置userid" + userId);
        // An empty id is still stored below, so the early returns in the loader will apply until a
        // real id is set.
        if (TextUtils.isEmpty(userId)) {
            MsgLog.getAllStackTraces();
        }
        hasSetUserid = true;
        this.userId = userId;
    }

    /**
     * Synchronized so two threads cannot both pass the isPreload check and add every row twice.
     * With an empty userId it returns without setting isPreload, so a call after setAccout still
     * loads.
     */
    public synchronized void preLoadConversationList() {

        if (isPreload) {
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        List<Conversation> conversations = DbUtil.getInstance().getDb().queryAll(DbUtil.getTableNameSuffix(userId), Conversation.class);
        for (int i = 0; i < conversations.size(); i++) {
            MagappChatConversation magappChatConversation;
            // Type 1 is wrapped as a P2P conversation; any other value, not just one group value,
            // becomes a group conversation.
            if (conversations.get(i).conversationType == 1) {
                magappChatConversation = new MagappP2PConversation(userId, conversations.get(i));
            } else {
                magappChatConversation = new MagappGroupConversation(userId, conversations.get(i));
            }
            magappChatConversations.add(magappChatConversation);
        }
        isPreload = true;

    }


    @Override
    public List<MagappChatConversation> getConversationList() {
        // Returns the live list, not a copy, so callers see later additions and removals.
        if (!isPreload) {
            preLoadConversationList();
        }
        return magappChatConversations;
    }

    @Override
    public void deleteConversation(MagappChatConversation conversation) {
        // Order: in-memory messages, list entry, this conversation's message table (named from
        // MagappChatCore's user id), the conversation row, empty message ranges, then listeners.
        conversation.clearAllMessage();
        magappChatConversations.remove(conversation);
        DbUtil.getInstance().getDb().deleteAll(DbUtil.getTableNameSuffix(MagappChatCore.getInstance().getUserid(), conversation.getConversation().conversationId), Message.class);
        DbUtil.getInstance().getDb().delete(DbUtil.getTableNameSuffix(userId), conversation.getConversation());
        MessageManager.deleteAllEmptyMsgRange(MagappChatCore.getInstance().getUserid(), conversation.getConversation().conversationId);
        deleteConversationNotify(conversation);
    }

    @Override
    public void deleteConversationAndKeepMsg(MagappChatConversation conversation) {
        // Only the list entry and the conversation row go; the message table is left untouched.
        magappChatConversations.remove(conversation);
        DbUtil.getInstance().getDb().delete(DbUtil.getTableNameSuffix(userId), conversation.getConversation());
        deleteConversationNotify(conversation);
    }

    @Override
    public void deleteAllConversation() {
        // Reads the table rather than the list, so conversations saved but never loaded also lose
        // their messages.
        List<Conversation> conversations = DbUtil.getInstance().getDb().queryAll(DbUtil.getTableNameSuffix(userId), Conversation.class);
        for (int i = 0; i < conversations.size(); i++) {
            DbUtil.getInstance().getDb().deleteAll(DbUtil.getTableNameSuffix(MagappChatCore.getInstance().getUserid(), conversations.get(i).conversationId), Message.class);
        }
        DbUtil.getInstance().getDb().deleteAll(DbUtil.getTableNameSuffix(userId), Conversation.class);
        // The copy is taken before clear() so listeners get the removed conversations and not an
        // empty list.
        List<MagappChatConversation> deleteConversations = new ArrayList<>();
        deleteConversations.addAll(magappChatConversations);
        magappChatConversations.clear();
        deleteConversationListNotify(deleteConversations);

    }

    @Override
    public void deleteAllConversationAndKeepMsg() {

        DbUtil.getInstance().getDb().deleteAll(DbUtil.getTableNameSuffix(userId), Conversation.class);
        List<MagappChatConversation> deleteConversations = new ArrayList<>();
        deleteConversations.addAll(magappChatConversations);
        magappChatConversations.clear();
        deleteConversationListNotify(deleteConversations);

    }

    /**
     * Linear search of the loaded list only: it does not trigger a load and returns null on no
     * match of both id and type.
     */
    public MagappChatConversation getConversation(String conversation_id, int conversationType) {
        for (int i = 0; i < magappChatConversations.size(); i++) {
            MagappChatConversation magappChatConversation = magappChatConversations.get(i);
            if (magappChatConversation.getConversation().conversationId.equals(conversation_id) && magappChatConversation.getConversation().conversationType == conversationType) {
                return magappChatConversation;
            }
        }
        return null;
    }


    @Override
    public synchronized MagappChatConversation createConversatinIfNotExist(String conversation_id, int conversationType) {
        if (!isPreload) {
            preLoadConversationList();
        }
        for (int i = 0; i < magappChatConversations.size(); i++) {
            MagappChatConversation sysChatConversationList = magappChatConversations.get(i);
            if (sysChatConversationList.getConversation().conversationId.equals(conversation_id) && sysChatConversationList.getConversation().conversationType == conversationType) {
                return sysChatConversationList;
            }
        }


        // With an empty userId the load above returned early, so the list is empty and a search
        // alone would always miss.
        if (TextUtils.isEmpty(userId)) {
            try {
                // Any exception here is swallowed, so userId can still be empty afterwards.
                userId = MagappChatAccount.user_prefix + Ioc.get(UserPreference.class).userId;
                MsgLog.getAllStackTraces();
                MsgLog.log("userid 为空  ，这里会导致会话列表重复  :(  ");
                MsgLog.log(hasSetUserid + " 已经设置userid");
                MsgLog.uploadMsg();

            } catch (Exception e) {
            }
            // isPreload is still false here because the earlier call returned early, so this call
            // does the actual read.
            preLoadConversationList();
            MagappChatConversation loaded = getConversation(conversation_id, conversationType);
            if (loaded != null) {
                return loaded;
            }
        }
        //没有就添加一个
        Conversation conversation = DbUtil.getInstance().getDb().queryFrist(DbUtil.getTableNameSuffix(userId), Conversation.class, "conversationId=? and conversationType =?", conversation_id, conversationType);
        if (conversation == null) {
            conversation = new Conversation();
            conversation.conversationId = conversation_id;
            conversation.conversationType = conversationType;
            conversation.time_stamp = System.currentTimeMillis();
            DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(userId), conversation);
        }
        MagappChatConversation newC;
        if (conversation.conversationType == 1) {
            newC = new MagappP2PConversation(userId, conversation);
        } else {
            newC = new MagappGroupConversation(userId, conversation);
        }
        magappChatConversations.add(newC);
        addConversationNotify(newC);

        return newC;

    }


    @Override
    public int getAllUnreadCount() {
        // Counts only conversations whose isNotice() is true, and only those already loaded.
        // Example: unread counts 3 and 5, with the second not counted by isNotice(), gives 3.
        int allUnreadCount = 0;
        for (MagappChatConversation conversation : magappChatConversations) {
            if (conversation.isNotice()) {
                allUnreadCount = allUnreadCount + conversation.getUnReadNum();
            }
        }
        return allUnreadCount;
    }

    public void clearAccount() {
        MsgLog.getAllStackTraces();
        // Touches no database rows; the stored conversations stay for the next load of this
        // account.
        userId = "";
        isPreload = false;
        // Listeners get the live list and are called before clear(), so they see its contents only
        // during the callback.
        deleteConversationListNotify(magappChatConversations);
        magappChatConversations.clear();
    }


    @Override
    public void conversationStateChangeNotify(MagappChatConversation conversation) {
        // Each registered callback is called in registration order on the calling thread.
        for (int i = 0; i < conversationChangeCallbacks.size(); i++) {
            ConversationChangeCallback callback = conversationChangeCallbacks.get(i);
            callback.conversationStateChange(conversation);
        }
    }

    @Override
    public void addConversationNotify(MagappChatConversation conversation) {
        for (int i = 0; i < conversationChangeCallbacks.size(); i++) {
            ConversationChangeCallback callback = conversationChangeCallbacks.get(i);
            callback.addConversation(conversation);
        }
    }

    @Override
    public void deleteConversationNotify(MagappChatConversation conversation) {
        for (int i = 0; i < conversationChangeCallbacks.size(); i++) {
            ConversationChangeCallback callback = conversationChangeCallbacks.get(i);
            callback.deleteConversation(conversation);
        }
    }

    @Override
    public void deleteConversationListNotify(List<MagappChatConversation> conversations) {
        for (int i = 0; i < conversationChangeCallbacks.size(); i++) {
            ConversationChangeCallback callback = conversationChangeCallbacks.get(i);
            callback.deleteConversationList(conversations);
        }
    }

    @Override
    public void addTop(MagappChatConversation conversation) {
        // A current time in milliseconds marks the conversation as on top; removeTop writes 0 to
        // undo it.
        conversation.getConversation().isTop = System.currentTimeMillis();
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(userId), conversation.getConversation());
    }

    @Override
    public void removeTop(MagappChatConversation conversation) {
        conversation.getConversation().isTop = 0;
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(userId), conversation.getConversation());
    }

    public void setNotice(MagappChatConversation conversation) {
        // Stored as 1 here and 0 in clearNotice, and saved at once.
        conversation.getConversation().isNotice = 1;
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(userId), conversation.getConversation());
    }

    public void clearNotice(MagappChatConversation conversation) {
        conversation.getConversation().isNotice = 0;
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(userId), conversation.getConversation());
    }

    public void addConversationChangeCallback(ConversationChangeCallback conversationChangeCallback) {
        // No duplicate check: a callback added twice is notified twice.
        conversationChangeCallbacks.add(conversationChangeCallback);
    }

    public void removeConversationChangeCallback(ConversationChangeCallback conversationChangeCallback) {
        conversationChangeCallbacks.remove(conversationChangeCallback);
    }

    /**
     * Receives every list change made through the notify methods above.
     */
    public interface ConversationChangeCallback {
        void conversationStateChange(MagappChatConversation conversation);

        void addConversation(MagappChatConversation conversation);

        void deleteConversation(MagappChatConversation conversation);

        void deleteConversationList(List<MagappChatConversation> conversations);

    }

}
