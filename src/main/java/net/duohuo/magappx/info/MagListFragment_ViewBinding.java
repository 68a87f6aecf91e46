/*
 * Binds MagListFragment's listView field to the MagListView with id listview under source; a
 * missing or wrongly typed view fails the lookup. unbind clears the field and throws on a repeated
 * call.
 */
package net.duohuo.magappx.info;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class MagListFragment_ViewBinding implements Unbinder {
  private MagListFragment target;

  public MagListFragment_ViewBinding(final MagListFragment target, View source) {
    this.target = target;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    MagListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
