/*
 * Binds AllCouponActivity's list view and two colours. The list is looked up by id under the
 * window decor view, or a given root, and must exist. Both colours are resolved from resources.
 * unbind clears the view reference once and throws if called a second time.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class AllCouponActivity_ViewBinding implements Unbinder {
  private AllCouponActivity target;

  @UiThread
  public AllCouponActivity_ViewBinding(AllCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCouponActivity_ViewBinding(AllCouponActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    Context context = source.getContext();
    // Colours are resolved once at bind time as plain ints, and unbind does not reset them.
    target.grey_bg = ContextCompat.getColor(context, R.color.grey_bg);
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    AllCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
