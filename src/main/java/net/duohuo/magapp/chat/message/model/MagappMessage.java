/*
 * Wraps a stored Message row. Content and extra are JSON strings on that row, and every read
 * parses them again. Writers change a parsed copy and serialize it back into the row, so the row
 * stays the only source of truth. addExtra also saves the row when it already exists in a
 * conversation table. sendJson is the payload that MessageSender writes to the socket.
 */
package net.duohuo.magapp.chat.message.model;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.database.DbUtil;

/**
 * 消息基类,包装数据库中的Message,内容(content)和扩展(extra)存为json字符串
 */
public class MagappMessage {
    protected Message bean;
    /**
     * What MessageSender serializes and sends. It stays in memory and is not written to the row.
     */
    JSONObject sendJson;

    public MagappMessage(Message bean) {
        this.bean = bean;
    }

    public Message getMessageBean() {
        return bean;
    }

    public JSONObject getSendJson() {
        return sendJson;
    }

    public void setSendJson(JSONObject sendJson) {
        this.sendJson = sendJson;
    }

    public String getMsgId() {
        return bean.msgId;
    }

    public void setMsgId(String msgId) {
        bean.msgId = msgId;
    }

    public int getMsgState() {
        return bean.msgState;
    }

    public void setMsgState(int msgState) {
        bean.msgState = msgState;
    }

    public int getMessageType() {
        return bean.msg_typ;
    }

    public void setMessageType(int type) {
        bean.msg_typ = type;
    }

    public int getBodyType() {
        return bean.body_type;
    }

    public void setBodyType(int bodyType) {
        bean.body_type = bodyType;
    }

    public String getTimeStamp() {
        return bean.time_stamp;
    }

    public String getFromUserId() {
        return bean.from_user_id;
    }

    public String getToUserId() {
        return bean.to_user_id;
    }

    public String getConversationId() {
        return bean.conversationid;
    }

    public boolean isRead() {
        return bean.isRead;
    }

    /**
     * Returns a new object on every call, so changing it does nothing until setContent stores it.
     * Missing or invalid content gives an empty object.
     */
    public JSONObject getContent() {
        JSONObject content = SafeJsonUtil.parseJSONObject(bean.content);
        return content == null ? new JSONObject() : content;
    }

    /**
     * content must not be null. The whole content string is replaced, not merged.
     */
    public void setContent(JSONObject content) {
        bean.content = content.toJSONString();
    }

    public String getText() {
        return SafeJsonUtil.getString(getContent(), "text");
    }

    /**
     * Like getContent, it returns a freshly parsed copy, or an empty object when extra is missing
     * or invalid.
     */
    public JSONObject getExtra() {
        JSONObject extra = SafeJsonUtil.parseJSONObject(bean.extra);
        return extra == null ? new JSONObject() : extra;
    }

    public String getExtraValue(String key) {
        return SafeJsonUtil.getString(getExtra(), key);
    }

    /**
     * 本地扩展字段(如已读"hassee"),存回数据库
     */
    public void addExtra(String key, String value) {
        // Reads, changes and writes back, so keys already in extra are kept.
        JSONObject extra = getExtra();
        extra.put(key, value);
        bean.extra = extra.toJSONString();
        // Saves only a row that already has a nonzero pkId and a conversation id. The table is the
        // current user's id plus the conversation id, the same suffix the dispatcher uses.
        if (bean.pkId != 0 && bean.conversationid != null) {
            DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(MagappChatCore.getInstance().getUserid(), bean.conversationid), bean);
        }
    }

    protected String content(String key) {
        return SafeJsonUtil.getString(getContent(), key);
    }

    /**
     * Parses the content, sets one key and stores the whole object again. For example, with
     * content {"text":"hi"}, putContent("url", "u") gives {"text":"hi","url":"u"}.
     */
    protected void putContent(String key, Object value) {
        JSONObject content = getContent();
        content.put(key, value);
        setContent(content);
    }
}
