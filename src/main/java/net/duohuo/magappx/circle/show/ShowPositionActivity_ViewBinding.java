/*
 * Assigns the ListView with id listview to ShowPositionActivity's listView field and nulls it on
 * unbind. The one-argument constructor uses the activity window's decor view as the search root.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowPositionActivity_ViewBinding implements Unbinder {
  private ShowPositionActivity target;

  public ShowPositionActivity_ViewBinding(ShowPositionActivity target) {
    // The layout holding listview must already be set on the window, otherwise the required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShowPositionActivity_ViewBinding(ShowPositionActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ShowPositionActivity target = this.target;
    // The target is nulled first, so a second call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
