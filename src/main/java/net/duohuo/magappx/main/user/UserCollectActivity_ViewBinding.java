/*
 * Binds UserCollectActivity's list view and resolves the grey background colour through
 * ContextCompat, using the view's context. unbind nulls only the list field, because the colour is
 * a plain int, and throws on a second call.
 */
package net.duohuo.magappx.main.user;

import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class UserCollectActivity_ViewBinding implements Unbinder {
  private UserCollectActivity target;

  public UserCollectActivity_ViewBinding(UserCollectActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UserCollectActivity_ViewBinding(UserCollectActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.grey_bg = ContextCompat.getColor(source.getContext(), R.color.grey_bg);
  }

  @Override
  public void unbind() {
    UserCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
