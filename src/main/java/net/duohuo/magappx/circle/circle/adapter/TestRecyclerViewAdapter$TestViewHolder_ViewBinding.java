/*
 * Binds the holder's item field to the big_pic_list view in the inflated row and clears it on
 * unbind. The binder keeps the holder only from construction until the first unbind call.
 */
package net.duohuo.magappx.circle.circle.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class TestRecyclerViewAdapter$TestViewHolder_ViewBinding implements Unbinder {
  private TestRecyclerViewAdapter.TestViewHolder target;

  public TestRecyclerViewAdapter$TestViewHolder_ViewBinding(TestRecyclerViewAdapter.TestViewHolder target,
      View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.big_pic_list, "field 'item'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TestRecyclerViewAdapter.TestViewHolder target = this.target;
    // A second unbind fails fast here instead of nulling fields on a holder that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
  }
}
