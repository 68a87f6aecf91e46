/*
 * Finds the MagListView under the listview id in source and assigns it to ForumTopListFragment's
 * listview field. unbind nulls the stored target before clearing the field, so a repeated unbind
 * sees null and throws IllegalStateException instead of clearing twice.
 */
package net.duohuo.magappx.circle.forum;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ForumTopListFragment_ViewBinding implements Unbinder {
  private ForumTopListFragment target;

  public ForumTopListFragment_ViewBinding(ForumTopListFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
  }

  @Override
  public void unbind() {
    ForumTopListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
