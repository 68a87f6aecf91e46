/*
 * Stores and reads one chat's history in a local database, where each table is picked by a suffix
 * built from the current user id and the peer id, so every call must pass the same pair to reach
 * the same data. Alongside full messages it keeps two bookkeeping records: ranges marked as having
 * no messages, and a log of message ids whose newest entry is the last id seen. Reads turn raw
 * Message rows into typed message objects by msg_typ and body_type. Recall rewrites a message into
 * a system notice, both in a caller's list and in storage.
 */
package net.duohuo.magapp.chat.message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.duohuo.magapp.chat.bean.EmptyMsgRange;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.bean.MessageId;
import net.duohuo.magapp.chat.database.DbUtil;
import net.duohuo.magapp.chat.message.model.MagAtMessage;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagFlashPicMessage;
import net.duohuo.magapp.chat.message.model.MagGiftMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappLocationMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappRedPacketMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magapp.chat.message.model.MeetMessage;

public class MessageManager {

    /**
     * Records a gap for this chat; loadFirstEmptyMsgRange reads it back.
     */
    public static void saveEmptyMsgRange(String myId, String chatUserId, EmptyMsgRange msgRange){
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(myId, chatUserId), msgRange);
    }

    /**
     * With beforeTime set, returns the range with the highest pkid whose endTime is at or before
     * beforeTime, so the most recently saved match wins rather than the latest endTime; with
     * beforeTime null or empty, returns the most recently saved range of any time.
     */
    public static EmptyMsgRange loadFirstEmptyMsgRange(String myId, String chatUserId, String beforeTime){
        if(!TextUtils.isEmpty(beforeTime)) {
            return DbUtil.getInstance().getDb().queryFrist(DbUtil.getTableNameSuffix(myId, chatUserId), EmptyMsgRange.class, " endTime <=? order by pkid desc", beforeTime);
        }
        return DbUtil.getInstance().getDb().queryFrist(DbUtil.getTableNameSuffix(myId, chatUserId), EmptyMsgRange.class, "  1=1  order by pkid desc");
    }

    public static List<EmptyMsgRange> loadEmptyMsgRanges(String myId, String chatUserId) {
        return DbUtil.getInstance().getDb().queryAll(DbUtil.getTableNameSuffix(myId, chatUserId), EmptyMsgRange.class);
    }

    public static void deleteEmptyMsgRange(String myId, String chatUserId, EmptyMsgRange msgRange){
        DbUtil.getInstance().getDb().delete(DbUtil.getTableNameSuffix(myId, chatUserId), msgRange);
    }

    public static void deleteAllEmptyMsgRange(String myId, String chatUserId){
        DbUtil.getInstance().getDb().deleteAll(DbUtil.getTableNameSuffix(myId, chatUserId), EmptyMsgRange.class);
    }

    /**
     * Each call saves a fresh MessageId; getLastMsgId takes the row with the highest pkid, so the
     * id saved last is the one returned.
     */
    public static void saveLastMsgId(String myId, String chatUserId, String msgId){
        MessageId id=new MessageId();
        id.msgId=msgId;
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(myId, chatUserId), id);
    }
    /**
     * Returns an empty string both when no id row exists and when the newest row holds a blank id,
     * so callers cannot tell those cases apart.
     */
    public static String getLastMsgId(String myId,String chatUserId){
        MessageId id=DbUtil.getInstance().getDb().queryFrist(DbUtil.getTableNameSuffix(myId, chatUserId),MessageId.class," 1=1 order by pkid desc");
        if(id!=null&&!TextUtils.isEmpty(id.msgId)){
            return id.msgId;
        }
        return "";
    }

    public static void saveMessageToDb(String myId, String chatUserId, MagappMessage magappMessage) {

        // Looks up by msgId first so a message already stored, for example one received twice, is
        // not saved again; the first stored copy is kept.
        Message message = DbUtil.getInstance().getDb().queryFrist(DbUtil.getTableNameSuffix(myId, chatUserId), Message.class, "msgId=? ", magappMessage.getMessageBean().msgId);
        if (message == null) {
            DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(myId, chatUserId), magappMessage.getMessageBean());
        }
    }

    /**
     * Skips the msgId check that saveMessageToDb does and saves the bean directly.
     */
    public static void updateMessageToDb(String myId, String chatUserId, MagappMessage magappMessage) {
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(myId, chatUserId), magappMessage.getMessageBean());
    }

    /**
     * page is the number of rows fetched, not a page index. It fetches the newest page rows
     * strictly older than beforeTime (or the newest overall) and flips them to oldest-first; e.g.
     * time stamps 1 to 10, beforeTime 8, page 3: the query gives 7, 6, 5 and reversal gives 5, 6,
     * 7.
     */
    public static List<MagappMessage> loadMoreMessage(String myId, String chatUserId, String beforeTime, int page) {
        List<Message> messages;
        if (!TextUtils.isEmpty(beforeTime)) {
            // Descending order with limit is what picks the rows nearest beforeTime; the reversal
            // then restores chronological order.
            messages = DbUtil.getInstance().getDb().queryList(DbUtil.getTableNameSuffix(myId, chatUserId), Message.class, " time_stamp<? order by time_stamp desc limit ?", beforeTime, page);
            Collections.reverse(messages);//逆序
        } else {
            messages = DbUtil.getInstance().getDb().queryList(DbUtil.getTableNameSuffix(myId, chatUserId), Message.class, " 1=1 order by time_stamp desc limit ?", page);
            Collections.reverse(messages);//逆序
        }

        List<MagappMessage> list = new ArrayList<MagappMessage>();
        for (int i = 0; i < messages.size(); i++) {
            Message message = messages.get(i);
            // msg_typ 1 is a user message whose class is chosen by body_type; a body_type with no
            // case leaves mMessage null and the row is skipped.
            if (message.msg_typ == 1) {
                MagappMessage mMessage = null;
                switch (message.body_type) {
                    case 1:
                        mMessage = new MagappTextMessage(message);
                        break;
                    case 2:
                        mMessage = new MagAtMessage(message);
                        break;
                    case 3:
                        mMessage = new MagImageMessage(message);
                        break;
                    case 4:
                        mMessage = new MagappLocationMessage(message);
                        break;
                    case 5:
                        mMessage = new MagAudioMessage(message);
                        break;
                    case 6:
                        mMessage = new MagVideoMessage(message);
                        break;
                    case 7:
                        mMessage = new MagappRedPacketMessage(message);
                        break;
                    case 8:
                        mMessage = new MagappCardMessage(message);
                        break;
                    case 9:
                        mMessage = new MagappShareMessage(message);
                        break;
                    case 11:
                        mMessage = new MagGiftMessage(message);
                        break;
                    case 12:
                        mMessage = new MeetMessage(message);
                        break;
                    case 14:
                        mMessage = new MagFlashPicMessage(message);
                        break;
                    default:
                        break;
                }

                if (mMessage != null) {
                    list.add(mMessage);
                }
            } else if (message.msg_typ == -1 || message.msg_typ == -2
                    || message.msg_typ == -3 || message.msg_typ == -4
                    || message.msg_typ == -7 || message.msg_typ == -6
                    || message.msg_typ == -5 || message.msg_typ == -9
                    || message.msg_typ == 10) {
                // Only the msg_typ values listed above become system notices; a row with any other
                // msg_typ is dropped, so the result may hold fewer than page items.
                list.add(new MagSystemMessage(message));
            }
        }

        return list;
    }

    /**
     * Returns a typed message only for msg_typ 1 with a body_type among these cases; for any other
     * row, or no row, returns null.
     */
    public static MagappMessage loadMessageByMsgId(String myId, String chatUserId, String msgId) {
        Message message = DbUtil.getInstance().getDb().queryFrist(DbUtil.getTableNameSuffix(myId, chatUserId), Message.class, " msgId=?", msgId);
        if (message != null && message.msg_typ == 1) {
            switch (message.body_type) {
                case 1:
                    return new MagappTextMessage(message);
                case 2:
                    return new MagAtMessage(message);
                case 3:
                    return new MagImageMessage(message);
                case 4:
                    return new MagappLocationMessage(message);
                case 5:
                    return new MagAudioMessage(message);
                case 6:
                    return new MagVideoMessage(message);
                case 7:
                    return new MagappRedPacketMessage(message);
                case 8:
                    return new MagappCardMessage(message);
                case 9:
                    return new MagappShareMessage(message);
                case 11:
                    return new MagGiftMessage(message);
                case 12:
                    return new MeetMessage(message);
            }
        }
        return null;
    }

    /**
     * Clears only Message rows for this chat; empty ranges and saved ids stay.
     */
    public static void clearAllMessage(String myId, String chatUserId) {
        DbUtil.getInstance().getDb().deleteAll(DbUtil.getTableNameSuffix(myId, chatUserId), Message.class);
    }
    public static void clearMessage(String myId, String chatUserId, MagappMessage message) {
        DbUtil.getInstance().getDb().delete(DbUtil.getTableNameSuffix(myId, chatUserId), message.getMessageBean());
    }

    /**
     * Rewrites message in place as type -6 with body type 0 and a fixed recall notice as content,
     * then wraps its bean in a MagSystemMessage.
     */
    public static void reCallMessage(String myId, String chatUserId, MagappMessage message, List<MagappMessage> messageList) {
        message.setMessageType(-6);
        message.setContent(JSON.parseObject("{\"text\":\"此消息已被撤回\"}"));
        message.setBodyType(0);

        // Built after the setters so the wrapper sees the rewritten fields.
        MagSystemMessage mMessage=new MagSystemMessage(message.getMessageBean());
        if (messageList!=null){
            // The index is taken before remove, since remove shifts later items; the notice goes
            // back at the same position. If message is not in the list (index -1), remove changes
            // nothing and no notice is inserted.
            int index = messageList.indexOf(message);
            messageList.remove(message);
            if (index>-1) {
                messageList.add(index, mMessage);
            }
        }
        // Persists the rewritten bean even when messageList is null, so a later loadMoreMessage
        // returns it as a system notice, since -6 is on its system list.
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(myId, chatUserId), message.getMessageBean());
    }
}
