/*
 * Binds the fragment's paged role grid by id into mRecyclerView and clears that field on unbind. A
 * second unbind throws IllegalStateException because the first one nulls target.
 */
package net.duohuo.magappx.circle.show.story;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;

public class RoleGroupFragment_ViewBinding implements Unbinder {
  private RoleGroupFragment target;

  @UiThread
  public RoleGroupFragment_ViewBinding(RoleGroupFragment target, View source) {
    this.target = target;

    // A required lookup: if the layout lacks a MagScollerRecyclerView with this id, binding fails
    // here with an exception.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", MagScollerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
