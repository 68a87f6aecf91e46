/*
 * Attaches the fourteen views of a CommunityAdapter service chat row to a ServiceChatHolder. Most
 * fields come in pairs suffixed Other and Me: an avatar, a text view, a LinearLayout, a second
 * LinearLayout and a picture for each side. There are also the chat time text and its layout, and
 * a box with a single picture. Because every lookup is required, the row layout must contain both
 * sides and the single-picture box, even if only one is shown at a time. unbind nulls all fourteen
 * fields once and rejects a repeat.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CommunityAdapter$ServiceChatHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, after which it is null.
   */
  private CommunityAdapter.ServiceChatHolder target;

  public CommunityAdapter$ServiceChatHolder_ViewBinding(CommunityAdapter.ServiceChatHolder target,
      View source) {
    this.target = target;

    // The avatars are SimpleDraweeView, while the picture fields use FrescoImageView. A mismatch
    // between a field type and the view class in the layout fails the lookup.
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatTvOther = Utils.findRequiredViewAsType(source, R.id.chat_tv_other, "field 'chatTvOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.mailOtherLl = Utils.findRequiredViewAsType(source, R.id.mail_other_ll, "field 'mailOtherLl'", LinearLayout.class);
    target.chatTvMe = Utils.findRequiredViewAsType(source, R.id.chat_tv_me, "field 'chatTvMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.mailMeLl = Utils.findRequiredViewAsType(source, R.id.mail_me_ll, "field 'mailMeLl'", LinearLayout.class);
    target.chatPicOtherV = Utils.findRequiredViewAsType(source, R.id.chat_pic_other, "field 'chatPicOtherV'", FrescoImageView.class);
    target.chatPicMeV = Utils.findRequiredViewAsType(source, R.id.chat_pic_me, "field 'chatPicMeV'", FrescoImageView.class);
    target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
    // The time text above and its enclosing LinearLayout are bound separately, so each can be
    // handled on its own.
    target.chatTimeLayoutV = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTimeLayoutV'", LinearLayout.class);
    // This is the only untyped lookup in this binding: the box may be any View, but its id must be
    // present.
    target.assistantSinglePicBoxV = Utils.findRequiredView(source, R.id.assistant_single_pic_box, "field 'assistantSinglePicBoxV'");
    target.assistantSinglePicV = Utils.findRequiredViewAsType(source, R.id.assistant_single_pic, "field 'assistantSinglePicV'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    CommunityAdapter.ServiceChatHolder target = this.target;
    // Guards against unbinding twice. The second call finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatAvatarOther = null;
    target.chatTvOther = null;
    target.chatLlOther = null;
    target.mailOtherLl = null;
    target.chatTvMe = null;
    target.chatLlMe = null;
    target.chatAvatarMe = null;
    target.mailMeLl = null;
    target.chatPicOtherV = null;
    target.chatPicMeV = null;
    target.chatTimeV = null;
    target.chatTimeLayoutV = null;
    target.assistantSinglePicBoxV = null;
    target.assistantSinglePicV = null;
  }
}
