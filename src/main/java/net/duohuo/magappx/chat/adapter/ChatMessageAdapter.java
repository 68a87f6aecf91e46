/*
 * Groups static holder classes for chat message rows and contains no adapter logic itself. Each
 * holder keeps view references for one kind of row. The paired fields suffixed Me and Other keep
 * two layouts in the same row. The fields are package-private, have no initializers and stay null
 * until the code that fills them assigns them.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 旧版聊天消息列表的各类消息行(由各自的_ViewBinding填充)
 */
public class ChatMessageAdapter {

    /**
     * Holds a single layout reference, for announcement rows.
     */
    public static class AnnouncementHolder {
        LinearLayout chatItemAnnouncement;
    }

    /**
     * The holder with the most fields. It pairs avatar, length, bubble, layout and play-animation
     * views for both sides, plus time, state and name views. chatVoiceProgressOther exists only
     * for the Other side.
     */
    public static class AudioHolder {
        SimpleDraweeView chatAvatarOther;
        ProgressBar chatVoiceProgressOther;
        TextView chatVoiceLengthOther;
        RelativeLayout chatVoiceOther;
        SimpleDraweeView chatAvatarMe;
        TextView chatVoiceLengthMe;
        RelativeLayout chatVoiceMe;
        View chatVoiceCircle;
        LinearLayout chatAudioMeLl;
        LinearLayout chatAudioOtherLl;
        LinearLayout chatTime;
        TextView chatTimeTv;
        ImageView msgState;
        TextView chatOtherName;
        ImageView chatVoicePlayMeAni;
        ImageView chatVoicePlayOtherAni;
    }

    /**
     * Has the same two field names and types as RedPacketNoticeHolder, so code filling one can
     * fill the other the same way.
     */
    public static class BlackNoticeHolder {
        TextView chatRedPacketNoticeTv;
        LinearLayout chatRedPacket;
    }

    /**
     * Besides paired map image, address and title views, it keeps both an outer chatLl and an
     * inner chatLocation layout per side.
     */
    public static class LocationHolder {
        SimpleDraweeView chatMapOther;
        TextView chatMapLocationOther;
        LinearLayout chatLlOther;
        SimpleDraweeView chatAvatarMe;
        SimpleDraweeView chatAvatarOther;
        SimpleDraweeView chatMapMe;
        TextView chatMapLocationMe;
        LinearLayout chatLlMe;
        LinearLayout chatLocationMeLl;
        LinearLayout chatLocationOtherLl;
        LinearLayout chatTime;
        TextView chatTimeTv;
        ImageView msgState;
        TextView chatMapTitleMe;
        TextView chatMapTitleOther;
        TextView chatOtherName;
    }

    /**
     * The plain text row: paired text, bubble layout, avatar and row layout, plus time, state and
     * name views.
     */
    public static class MsgHolder {
        TextView chatTvOther;
        LinearLayout chatLlOther;
        TextView chatTvMe;
        LinearLayout chatLlMe;
        SimpleDraweeView chatAvatarOther;
        SimpleDraweeView chatAvatarMe;
        LinearLayout chatMsgMeLl;
        LinearLayout chatMsgOtherLl;
        LinearLayout chatTime;
        TextView chatTimeTv;
        ImageView msgState;
        TextView chatOtherName;
    }

    /**
     * Only a text view and its container, with no avatar or state.
     */
    public static class NoticeHolder {
        TextView chatNoticeTv;
        LinearLayout chatNotice;
    }

    /**
     * Paired picture and avatar views, with time, state and name views shared across both sides.
     */
    public static class PicHolder {
        SimpleDraweeView chatAvatarOther;
        SimpleDraweeView chatAvatarMe;
        SimpleDraweeView chatPicOther;
        SimpleDraweeView chatPicMe;
        LinearLayout chatPicMeLl;
        LinearLayout chatPicOtherLl;
        LinearLayout chatTime;
        TextView chatTimeTv;
        ImageView msgState;
        TextView chatOtherName;
    }

    /**
     * Unlike the other holders, its state image field is named itemMsgState, not msgState.
     */
    public static class RedPacketHolder {
        TextView chatTimeTv;
        LinearLayout chatTime;
        SimpleDraweeView chatAvatarOther;
        TextView chatOtherName;
        TextView chatRedPacketTitleOther;
        TextView chatRedPacketTypeOther;
        LinearLayout chatLlOther;
        LinearLayout chatRedPacketOtherLl;
        TextView chatRedPacketTitleMe;
        TextView chatRedPacketTypeMe;
        LinearLayout chatLlMe;
        SimpleDraweeView chatAvatarMe;
        LinearLayout chatRedPacketMeLl;
        ImageView itemMsgState;
    }

    /**
     * Its field names and types match BlackNoticeHolder exactly.
     */
    public static class RedPacketNoticeHolder {
        TextView chatRedPacketNoticeTv;
        LinearLayout chatRedPacket;
    }
}
