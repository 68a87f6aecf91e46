/*
 * Binds the list view of CircleSortActivity and clears it in unbind.
 */
package net.duohuo.magappx.circle.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class CircleSortActivity_ViewBinding implements Unbinder {
  private CircleSortActivity target;

  @UiThread
  public CircleSortActivity_ViewBinding(CircleSortActivity target) {
    // Without a source view, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSortActivity_ViewBinding(CircleSortActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSortActivity target = this.target;
    // unbind works once; a second call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.listView = null;
  }
}
