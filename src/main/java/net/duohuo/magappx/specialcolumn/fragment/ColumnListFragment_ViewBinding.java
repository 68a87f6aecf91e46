/*
 * Binds a ColumnListFragment to its layout: the constructor looks up the RecyclerView and the
 * empty view by id and stores them in the fragment's fields, and unbind nulls them. A second
 * unbind throws.
 */
package net.duohuo.magappx.specialcolumn.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;

public class ColumnListFragment_ViewBinding implements Unbinder {
  private ColumnListFragment target;

  @UiThread
  public ColumnListFragment_ViewBinding(ColumnListFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MagScollerRecyclerView.class);
    // Stored as a plain View without a type check, because the fragment uses only visibility calls
    // on it.
    target.emptyV = Utils.findRequiredView(source, R.id.listview_empty, "field 'emptyV'");
  }

  @Override
  public void unbind() {
    ColumnListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.emptyV = null;
  }
}
