/*
 * Binds the activity's showTopV field to the LinearLayout with id R.id.show_top. The one-argument
 * constructor searches the window's decor view, so the layout must already be set. Unbind nulls
 * the field, and a second unbind throws.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowInfoActivity_ViewBinding implements Unbinder {
  private ShowInfoActivity target;

  public ShowInfoActivity_ViewBinding(ShowInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowInfoActivity_ViewBinding(ShowInfoActivity target, View source) {
    this.target = target;

    target.showTopV = Utils.findRequiredViewAsType(source, R.id.show_top, "field 'showTopV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTopV = null;
  }
}
