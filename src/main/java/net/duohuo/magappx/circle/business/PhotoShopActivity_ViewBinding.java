/*
 * Binds the activity's gridView to the view with id gridview; ButterKnife's Utils throws if that
 * view is missing or not a GridView. unbind clears the field again.
 */
package net.duohuo.magappx.circle.business;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PhotoShopActivity_ViewBinding implements Unbinder {
  private PhotoShopActivity target;

  public PhotoShopActivity_ViewBinding(PhotoShopActivity target) {
    // Without an explicit root view, the lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoShopActivity_ViewBinding(PhotoShopActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    PhotoShopActivity target = this.target;
    // unbind works once: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
