/*
 * Conversation operations on the chat account. It covers listing conversations and deleting them
 * with or without their messages. It also covers creating conversations on demand, unread totals,
 * pinning, and notifying registered change callbacks.
 */
package net.duohuo.magapp.chat.conversation;

import java.util.List;

public interface IMagappConversationService {
    List<MagappChatConversation> getConversationList();

    void deleteConversation(MagappChatConversation conversation);

    void deleteConversationAndKeepMsg(MagappChatConversation conversation);

    void deleteAllConversation();

    void deleteAllConversationAndKeepMsg();

    /**
     * MessageDispatcher passes 2 for a group conversation and 1 for one-to-one, the same codes as
     * Conversation.conversationType.
     */
    MagappChatConversation createConversatinIfNotExist(String conversation_id, int conversationType);

    int getAllUnreadCount();

    void conversationStateChangeNotify(MagappChatConversation conversation);

    void addConversationNotify(MagappChatConversation conversation);

    void deleteConversationNotify(MagappChatConversation conversation);

    void deleteConversationListNotify(List<MagappChatConversation> conversations);

    void addTop(MagappChatConversation conversation);

    void removeTop(MagappChatConversation conversation);

    void addConversationChangeCallback(MagappConversationManager.ConversationChangeCallback conversationChangeCallback);

    void removeConversationChangeCallback(MagappConversationManager.ConversationChangeCallback conversationChangeCallback);
}
