/*
 * Wraps one conversation of any of five kinds (chat, notification, service account, push or
 * letter) behind one interface, so the message list can show, pin and sort them together. The type
 * code set at construction decides which held bean each accessor reads, and each constructor fills
 * only the bean matching its argument. Pinning stores the current time as a top value. That value
 * is kept in the local database for notification and service beans, in shared preferences for push
 * and letter beans, and through the chat core's conversation service for chats. compareTo orders
 * by top value, then by latest time, both descending.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class ConversationWrapper implements Comparable<ConversationWrapper>{
    //0 聊天
    public static final int CHAT_TYPE = 0;
    //1 通知
    public static final int Notify_TYPE = 1;
    //2 服务号
    public static final int Service_TYPE = 2;
    //3 推送
    public static final int Push_TYPE = 3;
    //4 回复
    public static final int Letter_TYPE = 4;
    /**
     * A value outside 0..4 matches no branch, so top and time read as 0, the name reads as empty,
     * and addTop/clearTop do nothing.
     */
    private int conversationType = -1;

    private MagappChatConversation conversation;
    private NotifyConversation notifyConversation;
    private ServiceStateBean stateBean;
    private PushConversationBean pushConversationBean;
    private LetterConversationBean letterConversationBean;

    public int getConversationType() {
        return conversationType;
    }

    /**
     * Each pin stores the current millisecond time, so the most recently pinned conversation has
     * the largest top value and sorts first. For push and letter, only the time is written to
     * shared preferences, and the manager reads it back whenever it recreates those beans.
     */
    public void addTop() {
        if (conversationType == Notify_TYPE) {
            notifyConversation.isTop = System.currentTimeMillis();
            Ioc.get(DhDB.class).save(notifyConversation);
        } else if (conversationType == Service_TYPE) {
            stateBean.isTop = System.currentTimeMillis();
            Ioc.get(DhDB.class).save(stateBean);
        } else if (conversationType == CHAT_TYPE) {
            MagappChatCore.getInstance().getConversationService().addTop(conversation);
        } else if (conversationType == Push_TYPE) {
            pushConversationBean.isTop = System.currentTimeMillis();
            Ioc.get(SharedPreferencesUtil.class).setPushConversationTopTime(pushConversationBean.isTop);
        } else if (conversationType == Letter_TYPE) {
            letterConversationBean.isTop = System.currentTimeMillis();
            Ioc.get(SharedPreferencesUtil.class).setLetterConversationTopTime(letterConversationBean.isTop);
        }
    }

    /**
     * 0 is the unpinned value, the same default the beans start with, so a cleared conversation
     * sorts by time among the other unpinned ones.
     */
    public void clearTop() {
        if (conversationType == Notify_TYPE) {
            notifyConversation.isTop =  0L;
            Ioc.get(DhDB.class).save(notifyConversation);
        } else if (conversationType == Service_TYPE) {
            stateBean.isTop = 0L;
            Ioc.get(DhDB.class).save(stateBean);
        } else if (conversationType == CHAT_TYPE) {
            MagappChatCore.getInstance().getConversationService().removeTop(conversation);
        } else if (conversationType == Push_TYPE) {
            pushConversationBean.isTop = 0L;
            Ioc.get(SharedPreferencesUtil.class).setPushConversationTopTime(0);
        } else if (conversationType == Letter_TYPE) {
            letterConversationBean.isTop = 0L;
            Ioc.get(SharedPreferencesUtil.class).setLetterConversationTopTime(0);
        }
    }

    /**
     * Returns the millisecond pin time, or 0 when not pinned. Chats take theirs from the chat
     * conversation object.
     */
    public Long getTop() {
        if (conversationType == Notify_TYPE) {
            return notifyConversation.isTop;
        } else if (conversationType == Service_TYPE) {
            return stateBean.isTop;
        } else if (conversationType == CHAT_TYPE) {
            return conversation.getTop();
        } else if (conversationType == Push_TYPE) {
            return pushConversationBean.isTop;
        } else if (conversationType == Letter_TYPE) {
            return letterConversationBean.isTop;
        } else
            return 0l;
    }

    /**
     * Brings every kind to milliseconds for sorting. A notification create_time of "100" parses to
     * 100 and returns 100000, and service last_time is scaled the same way. Push and letter return
     * their time field unchanged. A parse failure or a null bean is caught and yields 0.
     */
    public Long getTime() {
        try {
            if (conversationType == Notify_TYPE) {
                LogUtil.i("zjy", "notify" + Long.parseLong(notifyConversation.getCreate_time()));
                return Long.parseLong(notifyConversation.getCreate_time()) * 1000;
            } else if (conversationType == Service_TYPE) {
                LogUtil.i("zjy", "servic" + stateBean.getLast_time());
                // last_time is the assistant message's create_time, in seconds.
                return stateBean.getLast_time() * 1000;
            } else if (conversationType == CHAT_TYPE) {
                LogUtil.i("zjy", "chatty" + conversation.getConversation().time_stamp);
                // The later of the last message time and the draft time wins, so a draft saved
                // after the last message decides where the chat sorts.
                return Math.max(conversation.getConversation().time_stamp, conversation.getDraftTimeStamp());
            } else if (conversationType == Push_TYPE) {
                return pushConversationBean.time;
            } else if (conversationType == Letter_TYPE) {
                return letterConversationBean.time;
            } else
                return 0l;
        } catch (Exception e) {
        }
        return 0l;
    }

    /**
     * Push and letter kinds have no branch and always get an empty name. A chat name comes from
     * the contact manager, asked with kind 2 when the conversation type is 2 and with 1 otherwise.
     * A missing contact or any exception gives an empty string.
     */
    public String getName() {
        try {
            if (conversationType == Notify_TYPE) {
                return notifyConversation.getName();
            } else if (conversationType == Service_TYPE) {
                return stateBean.getName();
            } else if (conversationType == CHAT_TYPE) {
                Contact dhContact = MagappChatCore.getInstance().getContactManager().getContact(conversation.getConversation().conversationId,conversation.getConversationType() == 2 ? 2 : 1);
                if (dhContact != null) {
                    return dhContact.showName;
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * The caller must pass the type code that matches the bean, because every accessor dispatches
     * on the type alone.
     */
    public ConversationWrapper(int type, MagappChatConversation conversation) {
        this.conversationType = type;
        this.conversation = conversation;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public MagappChatConversation getMagappConversation() {
        return conversation;
    }

    public void setMagappConversation(MagappChatConversation conversation) {
        this.conversation = conversation;
    }

    public PushConversationBean getPushConversationBean() {
        return pushConversationBean;
    }

    public LetterConversationBean getLetterConversationBean() {
        return letterConversationBean;
    }

    public ServiceStateBean getStateBean() {
        return stateBean;
    }

    public void setStateBean(ServiceStateBean stateBean) {
        this.stateBean = stateBean;
    }

    public NotifyConversation getNotifyConversation() {
        return notifyConversation;
    }

    public void setNotifyConversation(NotifyConversation notifyCenterBean) {
        this.notifyConversation = notifyCenterBean;
    }

    /**
     * 排序策略 1、按置顶时间倒序排列 2、置顶时间相同则按最新消息的时间倒序排列
     */
    @Override
    public int compareTo(ConversationWrapper o) {
        // Higher top first: top 5000 against 0 returns -1, so this wrapper sorts earlier. When the
        // tops match, time 2000 against 1000 also returns -1, so the newer conversation comes
        // first.
        if (getTop() < o.getTop()) {
            return 1;
        } else if (getTop() == o.getTop()) {
            if (getTime() < o.getTime()) {
                return 1;
            } else if (getTime() > o.getTime()) {
                return -1;
            }else{
                return  0;
            }
        } else {
            return -1;
        }
    }

    public ConversationWrapper(int type, PushConversationBean pushConversationBean) {
        this.conversationType = type;
        this.pushConversationBean = pushConversationBean;
    }

    public ConversationWrapper(int type, LetterConversationBean letterConversationBean) {
        this.conversationType = type;
        this.letterConversationBean = letterConversationBean;
    }

    public ConversationWrapper(int type, NotifyConversation notifyCenterBean) {
        this.conversationType = type;
        this.notifyConversation = notifyCenterBean;
    }

    public ConversationWrapper(int type, ServiceStateBean stateBean) {
        this.conversationType = type;
        this.stateBean = stateBean;
    }

}
