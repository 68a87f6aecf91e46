/*
 * Binds UserPhotoAlbumFragment's listView to the required R.id.listview view, cast to MagListView,
 * and nulls it on unbind. A missing or mistyped view fails at bind time, and unbind throws if
 * called again.
 */
package net.duohuo.magappx.main.user.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class UserPhotoAlbumFragment_ViewBinding implements Unbinder {
  private UserPhotoAlbumFragment target;

  public UserPhotoAlbumFragment_ViewBinding(final UserPhotoAlbumFragment target, View source) {
    this.target = target;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    UserPhotoAlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
