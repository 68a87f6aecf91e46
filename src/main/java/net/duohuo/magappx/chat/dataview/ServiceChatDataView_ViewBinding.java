/*
 * Binds the chat row's avatars, texts, containers and picture views into a ServiceChatDataView,
 * and wires both picture views to its picClick. The picture views are also kept in private fields,
 * so unbind can remove their click listeners after clearing the target's fields. For that reason
 * unbind needs a completed constructor and can run only once.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ServiceChatDataView_ViewBinding implements Unbinder {
  private ServiceChatDataView target;

  /**
   * Kept apart from the target's field so the listener can still be detached after the target's
   * fields are nulled.
   */
  private View chatPicOtherView;

  private View chatPicMeView;

  public ServiceChatDataView_ViewBinding(final ServiceChatDataView target, View source) {
    this.target = target;

    View view;
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatTvOther = Utils.findRequiredViewAsType(source, R.id.chat_tv_other, "field 'chatTvOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.mailOtherLl = Utils.findRequiredViewAsType(source, R.id.mail_other_ll, "field 'mailOtherLl'", LinearLayout.class);
    target.chatTvMe = Utils.findRequiredViewAsType(source, R.id.chat_tv_me, "field 'chatTvMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.mailMeLl = Utils.findRequiredViewAsType(source, R.id.mail_me_ll, "field 'mailMeLl'", LinearLayout.class);
    // One findRequiredView followed by castView serves both the field and the click handler. The
    // error text names both uses, so a missing id reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.chat_pic_other, "field 'chatPicOtherV' and method 'picClick'");
    target.chatPicOtherV = Utils.castView(view, R.id.chat_pic_other, "field 'chatPicOtherV'", FrescoImageView.class);
    chatPicOtherView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a quick double tap calls picClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_pic_me, "field 'chatPicMeV' and method 'picClick'");
    target.chatPicMeV = Utils.castView(view, R.id.chat_pic_me, "field 'chatPicMeV'", FrescoImageView.class);
    chatPicMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceChatDataView target = this.target;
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

    // The anonymous listeners capture target, so detaching them drops the link from the picture
    // views back to the data view.
    chatPicOtherView.setOnClickListener(null);
    chatPicOtherView = null;
    chatPicMeView.setOnClickListener(null);
    chatPicMeView = null;
  }
}
