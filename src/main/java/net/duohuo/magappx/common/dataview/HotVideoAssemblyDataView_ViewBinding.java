/*
 * Assigns HotVideoAssemblyDataView's recyclerview field from the view with id recyclerview inside
 * a source view, failing if that view is missing or is not a RecyclerView; unbind clears the field
 * again.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class HotVideoAssemblyDataView_ViewBinding implements Unbinder {
  private HotVideoAssemblyDataView target;

  public HotVideoAssemblyDataView_ViewBinding(HotVideoAssemblyDataView target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotVideoAssemblyDataView target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
