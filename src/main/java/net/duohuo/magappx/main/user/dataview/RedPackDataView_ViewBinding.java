/*
 * Binds RedPackDataView's text and marker views and routes taps on its row layout to onClick. The
 * clicked view is kept in a field so unbind can detach the listener. unbind may run once only.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RedPackDataView_ViewBinding implements Unbinder {
  private RedPackDataView target;

  /**
   * Held only so unbind can remove the click listener set below.
   */
  private View view2131232362;

  public RedPackDataView_ViewBinding(final RedPackDataView target, View source) {
    this.target = target;

    View view;
    target.textV = Utils.findRequiredViewAsType(source, R.id.text, "field 'textV'", TextView.class);
    target.imgV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.img, "field 'imgV'", ImageView.class);
    view = Utils.findRequiredView(source, com.haodanku.sdk.R.id.layout, "method 'onClick'");
    view2131232362 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so rapid double taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RedPackDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textV = null;
    target.imgV = null;

    // Removing the listener drops the anonymous class's reference to the target that has just been
    // unbound.
    view2131232362.setOnClickListener(null);
    view2131232362 = null;
  }
}
