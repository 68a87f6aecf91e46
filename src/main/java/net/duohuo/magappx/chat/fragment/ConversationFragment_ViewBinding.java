/*
 * Connects ConversationFragment's listView field to the ListSlideView with id list inside the
 * given view, and clears it on unbind. The binding holds the fragment until unbind, which may run
 * only once.
 */
package net.duohuo.magappx.chat.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.view.ListSlideView;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has the wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListSlideView.class);
  }

  @Override
  public void unbind() {
    ConversationFragment target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
