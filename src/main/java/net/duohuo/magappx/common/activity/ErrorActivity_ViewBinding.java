/*
 * Butter Knife binding that assigns the activity's tipV from the view with id tip, and clears it
 * on unbind.
 */
package net.duohuo.magappx.common.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ErrorActivity_ViewBinding implements Unbinder {
  private ErrorActivity target;

  public ErrorActivity_ViewBinding(ErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorActivity_ViewBinding(ErrorActivity target, View source) {
    this.target = target;

    // Throws when the layout has no tip view, or when that view is not a TextView.
    target.tipV = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipV'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorActivity target = this.target;
    // target is nulled right after, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipV = null;
  }
}
