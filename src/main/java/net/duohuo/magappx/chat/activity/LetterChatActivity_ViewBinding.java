/*
 * Connects LetterChatActivity's list, text field and send button to views looked up by ID, and
 * forwards send-button clicks through a DebouncingOnClickListener to target.onClick. The
 * one-argument constructor uses the window's decor view as the lookup root. unbind clears the
 * three fields and the click listener, and calling it a second time throws IllegalStateException.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class LetterChatActivity_ViewBinding implements Unbinder {
  private LetterChatActivity target;

  private View chatBottomSendView;

  public LetterChatActivity_ViewBinding(LetterChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LetterChatActivity_ViewBinding(final LetterChatActivity target, View source) {
    this.target = target;

    View view;
    target.mailChatLv = Utils.findRequiredViewAsType(source, R.id.mail_chat_lv, "field 'mailChatLv'", MagListView.class);
    target.mailChatEt = Utils.findRequiredViewAsType(source, R.id.mail_chat_et, "field 'mailChatEt'", EditText.class);
    // The send button is found as a plain view and cast separately, so a failed lookup names both
    // the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.chat_bottom_send, "field 'chatBottomSend' and method 'onClick'");
    target.chatBottomSend = Utils.castView(view, R.id.chat_bottom_send, "field 'chatBottomSend'", TextView.class);
    // Kept so that unbind can still remove the listener after the target's field has been nulled.
    chatBottomSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LetterChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mailChatLv = null;
    target.mailChatEt = null;
    target.chatBottomSend = null;

    chatBottomSendView.setOnClickListener(null);
    chatBottomSendView = null;
  }
}
