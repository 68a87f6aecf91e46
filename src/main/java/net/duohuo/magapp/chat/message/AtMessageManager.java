/*
 * Static save, query and delete for @-mention rows in the shared chat database.
 */
package net.duohuo.magapp.chat.message;

import java.util.List;

import net.duohuo.magapp.chat.bean.AtMessage;
import net.duohuo.magapp.chat.database.DbUtil;

public class AtMessageManager {
    public static void addMessage(AtMessage message) {
        DbUtil.getInstance().getDb().save(message);
    }

    public static List<AtMessage> quaryAtMessage(String myUserid, String conversationId) {
        // Finds the rows for one recipient in one conversation. The recipient comes first in the
        // arguments, then the conversation.
        return DbUtil.getInstance().getDb().queryList(AtMessage.class, "to_user_id=? and conversatid=?", myUserid, conversationId);
    }

    public static void deleteMessage(AtMessage message) {
        DbUtil.getInstance().getDb().delete(message);
    }
}
