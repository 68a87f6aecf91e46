/*
 * Fills the thirteen view fields of a PicHolder from one item view and nulls them all when unbind
 * is called. Avatar, picture, pendant and container views come in Other and Me pairs. Both sides
 * are looked up on every bind, so the layout behind source must define every id even if only one
 * side is shown.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ChatMsgAdapter$PicHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is null once unbind has run, which is how a repeat call is
     * detected.
     */
    private ChatMsgAdapter.PicHolder target;

    /**
     * source must be the root of the inflated item layout. A missing id, or a view of another
     * class, makes the lookup throw. A layout edit that drops or retypes one of these ids
     * therefore fails at bind time, not later when the field is used.
     */
    public ChatMsgAdapter$PicHolder_ViewBinding(ChatMsgAdapter.PicHolder target, View source) {
        this.target = target;
        target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", FrescoImageView.class);
        target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", FrescoImageView.class);
        target.chatPicOther = Utils.findRequiredViewAsType(source, R.id.chat_pic_other, "field 'chatPicOther'", FrescoImageView.class);
        target.chatPicMe = Utils.findRequiredViewAsType(source, R.id.chat_pic_me, "field 'chatPicMe'", FrescoImageView.class);
        target.chatPicMeLl = Utils.findRequiredViewAsType(source, R.id.chat_pic_me_ll, "field 'chatPicMeLl'", LinearLayout.class);
        target.chatPicOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_pic_other_ll, "field 'chatPicOtherLl'", LinearLayout.class);
        // chatTime holds the LinearLayout around the time text, and chatTimeTv holds the text
        // itself. Both need their own ids.
        target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
        target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
        target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
        target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
        target.headPendantOther = Utils.findRequiredViewAsType(source, R.id.head_pendant_other, "field 'headPendantOther'", FrescoImageView.class);
        target.headPendantMe = Utils.findRequiredViewAsType(source, R.id.head_pendant_me, "field 'headPendantMe'", FrescoImageView.class);
        target.read_state = Utils.findRequiredViewAsType(source, R.id.item_read_state, "field 'read_state'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatMsgAdapter.PicHolder target = this.target;
        // The target is dropped before the fields are nulled, through the local copy. A second
        // unbind then finds null and throws instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field set in the constructor is nulled here. After this the holder keeps no
        // reference to views of the item.
        target.chatAvatarOther = null;
        target.chatAvatarMe = null;
        target.chatPicOther = null;
        target.chatPicMe = null;
        target.chatPicMeLl = null;
        target.chatPicOtherLl = null;
        target.chatTime = null;
        target.chatTimeTv = null;
        target.msgState = null;
        target.chatOtherName = null;
        target.headPendantOther = null;
        target.headPendantMe = null;
        target.read_state = null;
    }
}
