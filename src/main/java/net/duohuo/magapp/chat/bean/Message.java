/*
 * Database entity for one chat message, stored through annotated columns. Integer constants code
 * the kind of body, a second group of notice codes, and the send state held in msgState.
 * getTimeStamp turns the text timestamp column into a number.
 */
package net.duohuo.magapp.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity
public class Message {
    /**
     * Body type codes are not contiguous (12, then 14, 30, 101 and 404), so any code that switches
     * on them must match exact values, not ranges.
     */
    public static final int BODY_TYPE_TEXT = 1;
    public static final int BODY_TYPE_AT = 2;
    public static final int BODY_TYPE_IMG = 3;
    public static final int BODY_TYPE_LOCATION = 4;
    public static final int BODY_TYPE_VOICE = 5;
    public static final int BODY_TYPE_VIDEO = 6;
    public static final int BODY_TYPE_RED_PACKET = 7;
    public static final int BODY_TYPE_CARD = 8;
    public static final int BODY_TYPE_SHARE = 9;
    public static final int BODY_TYPE_SYSTEM = 10;
    public static final int BODY_TYPE_GIFT = 11;//礼物
    public static final int BODY_TYPE_MEET = 12;//约局
    public static final int BODY_TYPE_REVOKE = 101;//撤回
    public static final int BODY_TYPE_FLASH_PIC = 14;//闪图
    public static final int BOSY_TYPE_WELCOME = 30;//欢迎入群
    public static final int BODY_TYPE_UNSUPPORT = 404;//未支持的格式

    /**
     * MSG is the only positive code in this group; the others run from -1 down to -9.
     */
    public  static final int MSG=1;
    public static final int USER_CLOSE = -1;//账号封禁
    public static final int USER_BLACK = -2;//被拉入好友黑名单
    public static final int GROUP_USER_BLACK = -3;//被拉入群聊黑名单
    public static final int GROUP_CLOSE = -4;//群被解散
    public static final int REDPACK_RECEIVED = -5;//已领取
    public static final int CARD_RECEIVED = -6;//已接收
    public static final int TRIBE_NOTICE = -7;//群通知
    public static final int GROUP_USER_Remove = -8;//群成员移除
    public static final int MEET_TIP = -9;//约友tip

    /**
     * SEND_FAIL and USER_CLOSE are both -1, so a value can only be read correctly when you know
     * which field it came from.
     */
    public static final int  SENDING = 0;
    public static final int  SEND_FAIL = -1;
    public  static final  int SEND_SUCCESS = 1;

    /**
     * Primary key column for the stored row.
     */
    @Column(pk = true)
    public long pkId;
    @Column
    public String conversationid;
    @Column
    public int body_type;
    @Column
    public int msg_typ;
    @Column
    public String from_user_id;
    @Column
    public String to_user_id;
    @Column
    public String content;
    @Column
    public String msgId;
    /**
     * Stored as text; read it through getTimeStamp to get a number.
     */
    @Column
    public String time_stamp;
    @Column
    public boolean hasSend;
    @Column
    public boolean isRead;
    @Column
    public int msgState;
    @Column
    public String extra;//扩展字段
    /**
     * Any parse failure, including null or text such as "abc", falls back to the current time. The
     * result is therefore never null, and a broken timestamp shows up as "now".
     */
    public Long getTimeStamp(){
        try{
            return Long.parseLong(time_stamp);
        }catch (Exception exception){
            return System.currentTimeMillis();
        }

    }
}
