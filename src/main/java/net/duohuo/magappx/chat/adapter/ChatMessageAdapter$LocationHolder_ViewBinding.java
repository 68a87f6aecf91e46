/*
 * Wires a location message row by finding sixteen views in the row's root and assigning them to
 * the holder, then nulling them in unbind. Each side of the conversation has its own map image,
 * location text, title, bubble and outer container. Avatars, the time strip, the sender name and
 * the send-state icon complete the set. The constructor runs once per binding, and unbind throws
 * if repeated.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class ChatMessageAdapter$LocationHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.LocationHolder target;

  public ChatMessageAdapter$LocationHolder_ViewBinding(ChatMessageAdapter.LocationHolder target,
      View source) {
    this.target = target;

    // A view that is missing or of the wrong class for its id makes the lookup throw
    // IllegalStateException, with the quoted field name in the message.
    target.chatMapOther = Utils.findRequiredViewAsType(source, R.id.chat_map_other, "field 'chatMapOther'", SimpleDraweeView.class);
    target.chatMapLocationOther = Utils.findRequiredViewAsType(source, R.id.chat_map_location_other, "field 'chatMapLocationOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatMapMe = Utils.findRequiredViewAsType(source, R.id.chat_map_me, "field 'chatMapMe'", SimpleDraweeView.class);
    target.chatMapLocationMe = Utils.findRequiredViewAsType(source, R.id.chat_map_location_me, "field 'chatMapLocationMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatLocationMeLl = Utils.findRequiredViewAsType(source, R.id.chat_location_me_ll, "field 'chatLocationMeLl'", LinearLayout.class);
    target.chatLocationOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_location_other_ll, "field 'chatLocationOtherLl'", LinearLayout.class);
    // The time, state and name ids here match those bound by the text, picture and audio holders,
    // so those rows share these views under the same ids.
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
    target.chatMapTitleMe = Utils.findRequiredViewAsType(source, R.id.chat_map_location_title_me, "field 'chatMapTitleMe'", TextView.class);
    target.chatMapTitleOther = Utils.findRequiredViewAsType(source, R.id.chat_map_location_title_other, "field 'chatMapTitleOther'", TextView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatMessageAdapter.LocationHolder target = this.target;
    // Throws when an earlier unbind already cleared target, since the member is nulled just after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here so the holder keeps no reference to this
    // row's views.
    target.chatMapOther = null;
    target.chatMapLocationOther = null;
    target.chatLlOther = null;
    target.chatAvatarMe = null;
    target.chatAvatarOther = null;
    target.chatMapMe = null;
    target.chatMapLocationMe = null;
    target.chatLlMe = null;
    target.chatLocationMeLl = null;
    target.chatLocationOtherLl = null;
    target.chatTime = null;
    target.chatTimeTv = null;
    target.msgState = null;
    target.chatMapTitleMe = null;
    target.chatMapTitleOther = null;
    target.chatOtherName = null;
  }
}
