/*
 * Binds the activity's shareV field to the navi_action_third view and clears it on unbind. When no
 * source view is given, the view is searched for from the window's decor view.
 */
package net.duohuo.magappx.circle.payment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PaymentCircleIndexActivity_ViewBinding implements Unbinder {
  private PaymentCircleIndexActivity target;

  public PaymentCircleIndexActivity_ViewBinding(PaymentCircleIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentCircleIndexActivity_ViewBinding(PaymentCircleIndexActivity target, View source) {
    this.target = target;

    target.shareV = Utils.findRequiredViewAsType(source, R.id.navi_action_third, "field 'shareV'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentCircleIndexActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareV = null;
  }
}
