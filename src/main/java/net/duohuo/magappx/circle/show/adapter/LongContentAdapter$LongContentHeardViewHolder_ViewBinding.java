/*
 * Binds the four header views of the long-content list by id when constructed, and clears them
 * again on unbind. Each required-view lookup fails with an error naming the field if the layout
 * lacks that id.
 */
package net.duohuo.magappx.circle.show.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class LongContentAdapter$LongContentHeardViewHolder_ViewBinding implements Unbinder {
  private LongContentAdapter.LongContentHeardViewHolder target;

  public LongContentAdapter$LongContentHeardViewHolder_ViewBinding(
      LongContentAdapter.LongContentHeardViewHolder target, View source) {
    this.target = target;

    target.showToastV = Utils.findRequiredViewAsType(source, R.id.show_toast, "field 'showToastV'", TextView.class);
    target.sortBox = Utils.findRequiredViewAsType(source, R.id.sort_box, "field 'sortBox'", LinearLayout.class);
    target.typeLineV = Utils.findRequiredView(source, R.id.blank, "field 'typeLineV'");
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", EditText.class);
  }

  @Override
  public void unbind() {
    LongContentAdapter.LongContentHeardViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once;
    // the holder fields are nulled after target is detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showToastV = null;
    target.sortBox = null;
    target.typeLineV = null;
    target.titleV = null;
  }
}
