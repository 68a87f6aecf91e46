/*
 * Binds the fragment's listView field to the MagListView with id listview in the given root, and
 * nulls it again in unbind.
 */
package net.duohuo.magappx.circle.show.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowTopicNewFragment_ViewBinding implements Unbinder {
  private ShowTopicNewFragment target;

  public ShowTopicNewFragment_ViewBinding(ShowTopicNewFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if listview is absent from source or is not a MagListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    ShowTopicNewFragment target = this.target;
    // After the first unbind target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
