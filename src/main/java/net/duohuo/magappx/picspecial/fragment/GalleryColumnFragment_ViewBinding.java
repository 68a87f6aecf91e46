/*
 * Sets the column fragment's listview field from the view with id listview in the given root, and
 * nulls it again when unbind is called.
 */
package net.duohuo.magappx.picspecial.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class GalleryColumnFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind.
   */
  private GalleryColumnFragment target;

  public GalleryColumnFragment_ViewBinding(final GalleryColumnFragment target, View source) {
    this.target = target;
    // Fails with an error naming the field if no MagListView with this id is found.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
  }

  @Override
  public void unbind() {
    GalleryColumnFragment target = this.target;
    // Calling unbind twice throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
