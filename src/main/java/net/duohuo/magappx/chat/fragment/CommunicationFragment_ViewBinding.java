/*
 * Looks up the friend list view in the inflated layout and assigns it to the fragment's
 * friendListView, throwing if it is missing or not a MagListView. unbind nulls the field, and a
 * second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.chat.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class CommunicationFragment_ViewBinding implements Unbinder {
  private CommunicationFragment target;

  public CommunicationFragment_ViewBinding(CommunicationFragment target, View source) {
    this.target = target;

    target.friendListView = Utils.findRequiredViewAsType(source, R.id.friend_listView, "field 'friendListView'", MagListView.class);
  }

  @Override
  public void unbind() {
    CommunicationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendListView = null;
  }
}
