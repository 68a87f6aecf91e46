/*
 * Binds ChatApplyActivity's list field to the listview view, taken either from the window's decor
 * view or from a given source view, and clears it again in unbind, which may be called only once.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ChatApplyActivity_ViewBinding implements Unbinder {
  private ChatApplyActivity target;

  public ChatApplyActivity_ViewBinding(ChatApplyActivity target) {
    // The source defaults to the decor view, so this must run after setContentView has placed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChatApplyActivity_ViewBinding(ChatApplyActivity target, View source) {
    this.target = target;

    target.listSlideView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listSlideView'", MagListView.class);
  }

  @Override
  public void unbind() {
    ChatApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSlideView = null;
  }
}
