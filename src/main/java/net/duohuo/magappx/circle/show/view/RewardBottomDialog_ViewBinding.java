/*
 * Binds the dialog's popLayout field to the LinearLayout with id pop_layout when constructed, and
 * clears it in unbind.
 */
package net.duohuo.magappx.circle.show.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RewardBottomDialog_ViewBinding implements Unbinder {
  private RewardBottomDialog target;

  public RewardBottomDialog_ViewBinding(RewardBottomDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if pop_layout is missing from source or is not a LinearLayout.
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RewardBottomDialog target = this.target;
    // unbind may run once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popLayout = null;
  }
}
