/*
 * Builds and holds the wrapper list the message screen shows. Notification and service-account
 * entries come from JSON, chat entries from chat conversation objects, and the single push and
 * letter entries from flags. Each add method first checks its in-memory list, so a repeat updates
 * rather than duplicates, then merges with the row saved in the local database and saves changes
 * back. Wrappers are appended in call order and never sorted here. Search runs as backUpList, then
 * any number of fiter calls against the backup, then reback, and clearAll leaves the backup
 * untouched.
 */
package net.duohuo.magappx.chat.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class ConversationWrapperManager {

    /**
     * getConversationWrappers returns this list itself, so later adds, filters and clears show
     * through to the caller.
     */
    List<ConversationWrapper> conversationWrappers = new ArrayList<>();
    /**
     * Holds the full list while a search is active; reback empties it again.
     */
    List<ConversationWrapper> backupConversationWrappers = new ArrayList<>();
    /**
     * These mirror lists exist only to detect repeats: by code for notifications, by id for
     * service accounts, and by equality for chats.
     */
    List<NotifyConversation> notifyConversations = new ArrayList<>();
    List<ServiceStateBean> serviceStateBeens = new ArrayList<>();
    List<MagappChatConversation> magappChatConversations = new ArrayList<>();
    /**
     * At most one push entry and one letter entry exist; null means not added yet.
     */
    PushConversationBean pushConversationBean;
    LetterConversationBean letterConversationBean;

    /**
     * 获取包装后的消息集合
     *
     * @return
     */
    public List<ConversationWrapper> getConversationWrappers() {
        return conversationWrappers;
    }

    public List<MagappChatConversation> getMagappChatConversation() {
        return magappChatConversations;
    }


    /**
     * 添加通知消息会话
     *
     * @param object
     */
    public void addNotifyConversationIfNotExist(JSONObject object) {
        // Codes outside the six known ones are dropped before anything is listed or saved.
        if (!isStandardNotifyConversation(object)) {
            return;
        }
        String code = SafeJsonUtil.getString(object, "code");
        //检测集合是否已包含目标消息
        for (int i = 0; i < notifyConversations.size(); i++) {
            NotifyConversation temp_notifyBean = notifyConversations.get(i);
            // Already listed: content, count and time are refreshed and saved only when the
            // payload has content, so a payload without content keeps the old values. No second
            // entry is ever added.
            if (temp_notifyBean.getCode().equals(code)) {
                if (!TextUtils.isEmpty(SafeJsonUtil.getString(object, "content"))) {
                    temp_notifyBean.setContent(SafeJsonUtil.getString(object, "content"));
                    temp_notifyBean.setCount(SafeJsonUtil.getInteger(object, "count"));
                    temp_notifyBean.setCreate_time(SafeJsonUtil.getString(object, "create_time"));
                    Ioc.get(DhDB.class).save(temp_notifyBean);
                }
                return;
            }
        }
        // Not yet listed: the saved row is preferred, so its count and pin time survive, and only
        // content and time are copied in, and only when content is present.
        NotifyConversation notfy_level_one = SafeJsonUtil.parseBean(object.toJSONString(), NotifyConversation.class);
        NotifyConversation temp_notifyConversation = Ioc.get(DhDB.class).queryFrist(NotifyConversation.class, "code=?", code);
        if (temp_notifyConversation != null) {
            if (!TextUtils.isEmpty(notfy_level_one.getContent())) {
                temp_notifyConversation.setContent(notfy_level_one.getContent());
                temp_notifyConversation.setCreate_time(notfy_level_one.getCreate_time());
                Ioc.get(DhDB.class).save(temp_notifyConversation);
            }
            notifyConversations.add(temp_notifyConversation);
            ConversationWrapper wrapper = new ConversationWrapper(ConversationWrapper.Notify_TYPE, temp_notifyConversation);
            conversationWrappers.add(wrapper);
        } else {
            // With no saved row, the parsed bean is listed and saved as a new row; a null parse
            // result adds nothing.
            if (notfy_level_one != null) {
                notifyConversations.add(notfy_level_one);
                ConversationWrapper wrapper = new ConversationWrapper(ConversationWrapper.Notify_TYPE, notfy_level_one);
                conversationWrappers.add(wrapper);
                Ioc.get(DhDB.class).save(notfy_level_one);
            }
        }
    }

    /**
     * 更新通知消息会话的数量与内容
     *
     * @param object
     */
    public void addNotifyConversationCountForHeadStyle(JSONObject object) {
        if (!isStandardNotifyConversation(object)) {
            return;
        }
        String code = SafeJsonUtil.getString(object, "code");
        NotifyConversation notfy_level_one = SafeJsonUtil.parseBean(object.toJSONString(), NotifyConversation.class);
        NotifyConversation temp_notifyConversation = Ioc.get(DhDB.class).queryFrist(NotifyConversation.class, "code=?", code);
        if (temp_notifyConversation != null) {
            if (!TextUtils.isEmpty(notfy_level_one.getContent())) {
                temp_notifyConversation.setContent(notfy_level_one.getContent());
            }
            temp_notifyConversation.setCount(SafeJsonUtil.getInteger(object, "count"));
            temp_notifyConversation.setCreate_time(notfy_level_one.getCreate_time());
            Ioc.get(DhDB.class).save(temp_notifyConversation);
        } else {
            if (notfy_level_one != null) {
                Ioc.get(DhDB.class).save(notfy_level_one);
            }
        }
    }

    /**
     * 判断notify消息类型是否为标准类型
     *
     * @param object
     */
    private boolean isStandardNotifyConversation(JSONObject object) {
        String code = SafeJsonUtil.getString(object, "code");
        // NotifyConversation has a display name for each of these six codes but an icon for only
        // five of them.
        if ("at".equals(code) || "focus".equals(code) || "applaud".equals(code) || "comment".equals(code) || "chat".equals(code) || "job".equals(code)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 添加服务号会话
     *
     * @param object
     */
    public void addServiceStateBeanIfNotExist(JSONObject object) {
        // The server id keys both the in-memory check and the saved row; an empty id is ignored.
        String assistant_id = SafeJsonUtil.getString(object, "id");
        if (TextUtils.isEmpty(assistant_id)) {
            return;
        }
        //检测list集合是否已存在目标服务号
        for (int i = 0; i < serviceStateBeens.size(); i++) {
            ServiceStateBean temp_serviceStateBean = serviceStateBeens.get(i);
            if (assistant_id.equals(temp_serviceStateBean.getId())) {
                temp_serviceStateBean.setPic_url(SafeJsonUtil.getString(object, "pic_url"));
                temp_serviceStateBean.setName(SafeJsonUtil.getString(object, "name"));
                temp_serviceStateBean.setType(SafeJsonUtil.getString(object, "type"));
                temp_serviceStateBean.setMenu(SafeJsonUtil.getString(object, "menu"));
                // The newest stored assistant message for this id supplies the last time; without
                // one the old last time stays. Changes in this branch stay in memory and are not
                // saved.
                CommunityDbBean dbBean = Ioc.get(DhDB.class).queryFrist(CommunityDbBean.class, "assistant_id = ? order by create_time desc  ", assistant_id);
                if(dbBean != null){
                    temp_serviceStateBean.setLast_time(dbBean.create_time);
                }
                return;
            }
        }
        // Same merge as for notifications: a saved row keeps its pin time while its profile fields
        // and last time are refreshed and saved back.
        ServiceStateBean service_level_one = SafeJsonUtil.parseBean(object.toJSONString(), ServiceStateBean.class);
        ServiceStateBean temp_ServiceStateBean = Ioc.get(DhDB.class).queryFrist(ServiceStateBean.class, "id=?", assistant_id);
        CommunityDbBean dbBean = Ioc.get(DhDB.class).queryFrist(CommunityDbBean.class, "assistant_id = ? order by create_time desc  ", assistant_id);
        if (temp_ServiceStateBean != null) {
            if (service_level_one != null) {
                temp_ServiceStateBean.setPic_url(SafeJsonUtil.getString(object, "pic_url"));
                temp_ServiceStateBean.setName(SafeJsonUtil.getString(object, "name"));
                temp_ServiceStateBean.setType(SafeJsonUtil.getString(object, "type"));
                temp_ServiceStateBean.setMenu(SafeJsonUtil.getString(object, "menu"));
                if(dbBean != null){
                    temp_ServiceStateBean.setLast_time(dbBean.create_time);
                }
                Ioc.get(DhDB.class).save(temp_ServiceStateBean);
            }
            serviceStateBeens.add(temp_ServiceStateBean);
            ConversationWrapper wrapper = new ConversationWrapper(ConversationWrapper.Service_TYPE, temp_ServiceStateBean);
            conversationWrappers.add(wrapper);
        } else {
            if (service_level_one != null) {
                serviceStateBeens.add(service_level_one);
                ConversationWrapper wrapper = new ConversationWrapper(ConversationWrapper.Service_TYPE, service_level_one);
                // Setting last time after building the wrapper still shows through, because the
                // wrapper holds this same bean.
                if(dbBean != null){
                    service_level_one.setLast_time(dbBean.create_time);
                }
                conversationWrappers.add(wrapper);
                Ioc.get(DhDB.class).save(service_level_one);
            }
        }
    }

    /**
     * 获取通知会话的未读消息总数
     *
     * @return
     */
    public static int getNotifyConversationMsgCount() {
        // Sums the counts of every saved notification row, whether or not it is listed. If an
        // exception occurs, the sum reached so far is returned, which is 0 if the query itself
        // fails.
        int count = 0;
        List<NotifyConversation> list = null;
        try {
            list = Ioc.get(DhDB.class).queryAll(NotifyConversation.class);
            for (int i = 0; i < list.size(); i++) {
                count += list.get(i).getCount();
            }
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * The backup list is not cleared, so a later reback would restore the wrappers held before
     * this call.
     */
    public void clearAll() {
        conversationWrappers.clear();
        notifyConversations.clear();
        serviceStateBeens.clear();
        magappChatConversations.clear();
        pushConversationBean = null;
        letterConversationBean = null;
    }

    /**
     * Only chat wrappers are removed, collected first so the list is not changed while being
     * walked; other kinds keep their order.
     */
    public void clearAllMagappChatConversation() {
        magappChatConversations.clear();
        List<ConversationWrapper> wrappersToRemove = new ArrayList<>();
        for (int i = 0; i < conversationWrappers.size(); i++) {
            ConversationWrapper wrapper = conversationWrappers.get(i);
            if (wrapper.getConversationType() == ConversationWrapper.CHAT_TYPE) {
                wrappersToRemove.add(wrapper);
            }
        }
        conversationWrappers.removeAll(wrappersToRemove);
    }

    /**
     * Repeats are found with the conversation's equals, so adding the same object twice yields one
     * wrapper.
     */
    public void addMagappChatConversationIfNotExist(MagappChatConversation magappChatConversation) {
        if (magappChatConversation != null) {
            if (!magappChatConversations.contains(magappChatConversation)) {
                magappChatConversations.add(magappChatConversation);
                ConversationWrapper wrapper = new ConversationWrapper(ConversationWrapper.CHAT_TYPE, magappChatConversation);
                conversationWrappers.add(wrapper);
            }
        }
    }

    /**
     * false does nothing. The first true call creates the entry with its pin time read back from
     * shared preferences, and later calls keep that entry.
     */
    public void addPushConversationBeanIfNotExist(boolean isAdd) {
        if (isAdd) {
            if (pushConversationBean == null) {
                pushConversationBean = new PushConversationBean();
                pushConversationBean.isTop = Ioc.get(SharedPreferencesUtil.class).getPushConversationTopTime();
                ConversationWrapper wrapper = new ConversationWrapper(ConversationWrapper.Push_TYPE, pushConversationBean);
                conversationWrappers.add(wrapper);
            }
        }
    }

    /**
     * The red-dot flag is updated on every true call, even when the entry already exists.
     */
    public void addLetterConversationBeanIfNotExist(boolean isAdd, boolean isShowRedDot) {
        if (isAdd) {
            if (letterConversationBean == null) {
                letterConversationBean = new LetterConversationBean();
                letterConversationBean.isTop = Ioc.get(SharedPreferencesUtil.class).getLetterConversationTopTime();
                ConversationWrapper wrapper = new ConversationWrapper(ConversationWrapper.Letter_TYPE, letterConversationBean);
                conversationWrappers.add(wrapper);
            }
            letterConversationBean.hasLetter = isShowRedDot;
        }
    }

    /**
     * Moves every shown wrapper into the backup and empties the shown list; this must run before
     * fiter, which reads only the backup.
     */
    public void backUpList() {
        backupConversationWrappers.clear();
        backupConversationWrappers.addAll(conversationWrappers);
        conversationWrappers.clear();
    }

    /**
     * Matches by substring of getName against the backup, so push and letter entries, whose names
     * are empty, appear only for an empty key.
     */
    public void fiter(String key) {
        conversationWrappers.clear();
        for (int i = 0; i < backupConversationWrappers.size(); i++) {
            if (backupConversationWrappers.get(i).getName().contains(key)) {
                conversationWrappers.add(backupConversationWrappers.get(i));
            }
        }
    }

    /**
     * Restores the full list in its order at backUpList time and empties the backup.
     */
    public void reback() {
        conversationWrappers.clear();
        conversationWrappers.addAll(backupConversationWrappers);
        backupConversationWrappers.clear();
    }
}
