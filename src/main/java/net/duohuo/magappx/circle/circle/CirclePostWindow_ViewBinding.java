/*
 * Connects CirclePostWindow's grid field and close-button click to views found in the source view,
 * and undoes both in unbind. It keeps its own reference to the close view because unbind must
 * remove that listener. A DebouncingOnClickListener is used, so repeated taps in quick succession
 * call onClose once.
 */
package net.duohuo.magappx.circle.circle;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CirclePostWindow_ViewBinding implements Unbinder {
  private CirclePostWindow target;

  /**
   * Held only so unbind can remove the click listener and let go of the view.
   */
  private View view7f080f17;

  public CirclePostWindow_ViewBinding(final CirclePostWindow target, View source) {
    this.target = target;

    target.gridV = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridV'", GridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    view7f080f17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    CirclePostWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.gridV = null;

    view7f080f17.setOnClickListener(null);
    view7f080f17 = null;
  }
}
