/*
 * Binds JobsInfoListFragment's listview to the MagListView with id listview found under source,
 * failing when that view is absent or not a MagListView. unbind nulls the field and rejects a
 * second call.
 */
package net.duohuo.magappx.info;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class JobsInfoListFragment_ViewBinding implements Unbinder {
  private JobsInfoListFragment target;

  public JobsInfoListFragment_ViewBinding(final JobsInfoListFragment target, View source) {
    this.target = target;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
  }

  @Override
  public void unbind() {
    JobsInfoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
