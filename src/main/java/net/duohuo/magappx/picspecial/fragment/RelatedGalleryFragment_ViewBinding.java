/*
 * Finds the list and placeholder views of RelatedGalleryFragment under a root view and assigns
 * them to its fields. unbind clears both fields and throws if it is called again after the binding
 * was already cleared.
 */
package net.duohuo.magappx.picspecial.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class RelatedGalleryFragment_ViewBinding implements Unbinder {
  private RelatedGalleryFragment target;

  public RelatedGalleryFragment_ViewBinding(RelatedGalleryFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.defaultView = Utils.findRequiredView(source, R.id.default_view, "field 'defaultView'");
  }

  @Override
  public void unbind() {
    RelatedGalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.defaultView = null;
  }
}
