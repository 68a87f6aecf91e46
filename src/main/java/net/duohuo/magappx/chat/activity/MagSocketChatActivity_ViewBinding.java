/*
 * Connects MagSocketChatActivity to its layout. The constructor finds the input field and the chat
 * list and stores them in the activity's fields. It then gives seven views debounced click
 * listeners, and each listener calls one no-argument activity method. Each clickable view is kept
 * in its own field so unbind can detach its listener later. unbind nulls the two activity fields
 * and every listener, and a second call throws IllegalStateException.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.view.MagChatListView;

public class MagSocketChatActivity_ViewBinding implements Unbinder {
  private MagSocketChatActivity target;

  private View view2131231076;

  private View view2131231096;

  private View view2131230802;

  private View view2131231506;

  private View view2131230771;

  private View view2131230762;

  private View view2131231361;

  /**
   * The window's decor view is the search root, so the activity's content view must already be
   * set; findRequiredView throws when an id is not found.
   */
  public MagSocketChatActivity_ViewBinding(MagSocketChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MagSocketChatActivity_ViewBinding(final MagSocketChatActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the target member and end up in the exception message when a
    // view is missing or has the wrong type.
    target.etInputV = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInputV'", EditText.class);
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagChatListView.class);
    // The single local view is reused; each view is saved to its field before the next lookup
    // overwrites the local. DebouncingOnClickListener suppresses rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.video, "method 'onVideo'");
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideo();
      }
    });
    // This id comes from net.duohuo.core.R, not from the app's own R class.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.image, "method 'onImage'");
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'sendMessage'");
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareClick, "method 'shareClick'");
    view2131231506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    // The clear_all view is routed to onNotify.
    view = Utils.findRequiredView(source, R.id.clear_all, "method 'onNotify'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotify();
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message, "method 'onAtMessage'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAtMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.refreshok, "method 'onrefreshOk'");
    view2131231361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrefreshOk();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated unbind fails
    // fast instead of clearing twice.
    MagSocketChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputV = null;
    target.listV = null;

    // Detaching the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131231506.setOnClickListener(null);
    view2131231506 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
  }
}
