/*
 * Connects a LocationHolder to nineteen views of one chat row and later releases them. The
 * constructor resolves each id in the source view and assigns the typed view to the holder field
 * named in its quoted description. unbind nulls every one of those fields. The target field is the
 * only state: it is set at construction and cleared on the first unbind, which makes later unbind
 * calls fail.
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

public class ChatMsgAdapter$LocationHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it before releasing the views.
   */
  private ChatMsgAdapter.LocationHolder target;

  /**
   * All nineteen lookups are required and typed. A missing id, or a view of another class, makes
   * ButterKnife throw IllegalStateException naming the quoted field. The layout must hold both the
   * me-side and the other-side map views.
   */
  public ChatMsgAdapter$LocationHolder_ViewBinding(ChatMsgAdapter.LocationHolder target,
      View source) {
    this.target = target;

    target.chatMapOther = Utils.findRequiredViewAsType(source, R.id.chat_map_other, "field 'chatMapOther'", FrescoImageView.class);
    target.chatMapLocationOther = Utils.findRequiredViewAsType(source, R.id.chat_map_location_other, "field 'chatMapLocationOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", FrescoImageView.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", FrescoImageView.class);
    target.chatMapMe = Utils.findRequiredViewAsType(source, R.id.chat_map_me, "field 'chatMapMe'", FrescoImageView.class);
    target.chatMapLocationMe = Utils.findRequiredViewAsType(source, R.id.chat_map_location_me, "field 'chatMapLocationMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatLocationMeLl = Utils.findRequiredViewAsType(source, R.id.chat_location_me_ll, "field 'chatLocationMeLl'", LinearLayout.class);
    target.chatLocationOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_location_other_ll, "field 'chatLocationOtherLl'", LinearLayout.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
    // The field name differs from the id here; any error message quotes the field name, not the
    // id.
    target.chatMapTitleMe = Utils.findRequiredViewAsType(source, R.id.chat_map_location_title_me, "field 'chatMapTitleMe'", TextView.class);
    target.chatMapTitleOther = Utils.findRequiredViewAsType(source, R.id.chat_map_location_title_other, "field 'chatMapTitleOther'", TextView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    target.headPendantOther = Utils.findRequiredViewAsType(source, R.id.head_pendant_other, "field 'headPendantOther'", FrescoImageView.class);
    target.headPendantMe = Utils.findRequiredViewAsType(source, R.id.head_pendant_me, "field 'headPendantMe'", FrescoImageView.class);
    target.read_state = Utils.findRequiredViewAsType(source, R.id.item_read_state, "field 'read_state'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatMsgAdapter.LocationHolder target = this.target;
    // A second unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field list must match the constructor so that no view stays referenced by the holder after
    // unbind.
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
    target.headPendantOther = null;
    target.headPendantMe = null;
    target.read_state = null;
  }
}
