/*
 * Binds the fourteen view fields of MagSocketChatActivity.TicketHolder to views found by ID under
 * a row's source view, and nulls them on unbind. It has the same shape as the red packet holder
 * but uses ticket IDs. That means two time views; an _other side with avatar, name, title, type
 * and two containers; a message-state image; and a _me side with the same parts but no name view.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class MagSocketChatActivity$TicketHolder_ViewBinding implements Unbinder {
  private MagSocketChatActivity.TicketHolder target;

  /**
   * Each lookup is required and typed, so a missing ID or a mismatched view class makes the
   * constructor throw IllegalStateException naming the field.
   */
  public MagSocketChatActivity$TicketHolder_ViewBinding(MagSocketChatActivity.TicketHolder target,
      View source) {
    this.target = target;

    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    target.chatTicketTitleOther = Utils.findRequiredViewAsType(source, R.id.chat_ticket_title_other, "field 'chatTicketTitleOther'", TextView.class);
    target.chatTicketTypeOther = Utils.findRequiredViewAsType(source, R.id.chat_ticket_type_other, "field 'chatTicketTypeOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.chatTicketOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_ticket_other_ll, "field 'chatTicketOtherLl'", LinearLayout.class);
    // Here itemMsgState is bound between the two sides, while the red packet holder binds it last.
    // The order has no effect because each lookup is independent.
    target.itemMsgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'itemMsgState'", ImageView.class);
    target.chatTicketTitleMe = Utils.findRequiredViewAsType(source, R.id.chat_ticket_title_me, "field 'chatTicketTitleMe'", TextView.class);
    target.chatTicketTypeMe = Utils.findRequiredViewAsType(source, R.id.chat_ticket_type_me, "field 'chatTicketTypeMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.chatTicketMeLl = Utils.findRequiredViewAsType(source, R.id.chat_ticket_me_ll, "field 'chatTicketMeLl'", LinearLayout.class);
  }

  /**
   * The holder reference is cleared before the fields, so only the first unbind succeeds and any
   * later call throws.
   */
  @Override
  public void unbind() {
    MagSocketChatActivity.TicketHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatTimeTv = null;
    target.chatTime = null;
    target.chatAvatarOther = null;
    target.chatOtherName = null;
    target.chatTicketTitleOther = null;
    target.chatTicketTypeOther = null;
    target.chatLlOther = null;
    target.chatTicketOtherLl = null;
    target.itemMsgState = null;
    target.chatTicketTitleMe = null;
    target.chatTicketTypeMe = null;
    target.chatLlMe = null;
    target.chatAvatarMe = null;
    target.chatTicketMeLl = null;
  }
}
