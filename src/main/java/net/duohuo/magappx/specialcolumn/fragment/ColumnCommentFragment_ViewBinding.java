/*
 * Binds a ColumnCommentFragment to its layout: the constructor finds the list view and the
 * empty-state ViewStub by id and assigns them to the fragment's fields, and unbind clears both. A
 * missing or mistyped view makes the constructor throw.
 */
package net.duohuo.magappx.specialcolumn.fragment;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ColumnCommentFragment_ViewBinding implements Unbinder {
  private ColumnCommentFragment target;

  @UiThread
  public ColumnCommentFragment_ViewBinding(ColumnCommentFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    ColumnCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any second unbind call hits the check above and throws.
    this.target = null;

    target.listView = null;
    target.stub = null;
  }
}
