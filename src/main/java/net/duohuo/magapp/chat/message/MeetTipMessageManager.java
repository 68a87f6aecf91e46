/*
 * Static save, query and delete for tip rows in the shared chat database. Rows are keyed by
 * recipient and conversation.
 */
package net.duohuo.magapp.chat.message;

import java.util.List;

import net.duohuo.magapp.chat.bean.MeetTipMessage;
import net.duohuo.magapp.chat.database.DbUtil;

public class MeetTipMessageManager {
    public static void addMessage(MeetTipMessage message) {
        DbUtil.getInstance().getDb().save(message);
    }

    public static List<MeetTipMessage> quaryMeetTipMessage(String myUserid, String conversationId) {
        return DbUtil.getInstance().getDb().queryList(MeetTipMessage.class, "to_user_id=? and conversatid=?", myUserid, conversationId);
    }

    public static void deleteAllMeetTipMessage(String myUserid, String conversationId) {
        // Removes every tip row for that user and conversation in one call, not one row at a time.
        DbUtil.getInstance().getDb().delete(MeetTipMessage.class, "to_user_id=? and conversatid=?", myUserid, conversationId);
    }
}
