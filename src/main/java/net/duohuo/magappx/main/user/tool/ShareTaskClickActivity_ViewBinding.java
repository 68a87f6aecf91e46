/*
 * Finds the required listview in the given root and stores it as the activity's listView. unbind
 * nulls that field and the stored target.
 */
package net.duohuo.magappx.main.user.tool;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShareTaskClickActivity_ViewBinding implements Unbinder {
  private ShareTaskClickActivity target;

  public ShareTaskClickActivity_ViewBinding(final ShareTaskClickActivity target, View source) {
    this.target = target;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    ShareTaskClickActivity target = this.target;
    // Calling unbind twice throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
