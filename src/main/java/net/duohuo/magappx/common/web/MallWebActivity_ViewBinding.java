/*
 * Binds the mall activity's close text, refresh layout, more action and home icon by id from the
 * window's decor view, or from a given root. unbind clears these fields. The parent binding
 * handles the shared web views. A lookup fails at bind time if a required view is missing or has
 * the wrong type.
 */
package net.duohuo.magappx.common.web;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MallWebActivity_ViewBinding extends BaseWebActivity_ViewBinding {
  private MallWebActivity target;

  public MallWebActivity_ViewBinding(MallWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallWebActivity_ViewBinding(MallWebActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.naviCloseText = Utils.findRequiredView(source, R.id.navi_close_text, "field 'naviCloseText'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.naviActionV = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV'");
    target.naviHomeV = Utils.findRequiredViewAsType(source, R.id.navi_home, "field 'naviHomeV'", ImageView.class);
  }

  @Override
  public void unbind() {
    MallWebActivity target = this.target;
    // A second unbind throws because target is cleared on the first call. The parent's fields are
    // released after these.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naviCloseText = null;
    target.swipeRefreshLayout = null;
    target.naviActionV = null;
    target.naviHomeV = null;

    super.unbind();
  }
}
