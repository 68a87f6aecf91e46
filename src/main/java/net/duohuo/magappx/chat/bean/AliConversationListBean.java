/*
 * One conversation-list entry that is either a service account, backed by stateBean, or a chat
 * conversation. The service flag picks which object getTime() reads, so that object must be set.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.magapp.chat.conversation.MagappChatConversation;

/**
 * 会话列表项:聊天会话或服务号
 */
public class AliConversationListBean {
    private boolean service;
    private MagappChatConversation conversation;
    private ServiceStateBean stateBean;

    public boolean isService() {
        return service;
    }

    public void setService(boolean service) {
        this.service = service;
    }

    public MagappChatConversation getConversation() {
        return conversation;
    }

    public void setConversation(MagappChatConversation conversation) {
        this.conversation = conversation;
    }

    public ServiceStateBean getStateBean() {
        return stateBean;
    }

    public void setStateBean(ServiceStateBean stateBean) {
        this.stateBean = stateBean;
    }

    public long getTime() {
        // Service last_time is multiplied by 1000, e.g. 1500 gives 1500000; chat entries return
        // time_stamp unchanged.
        return service ? stateBean.getLast_time() * 1000 : conversation.getConversation().time_stamp;
    }
}
