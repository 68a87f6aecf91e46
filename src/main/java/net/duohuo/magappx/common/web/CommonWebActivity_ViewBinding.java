/*
 * Binds the web activity's navigator, title, back, follow, refresh and secondary action views to
 * its fields, and looks up two colours for it. The constructor reads each view by id from the
 * given root. The one-argument form uses the window's decor view as that root. unbind clears the
 * same view fields so the activity no longer holds them.
 */
package net.duohuo.magappx.common.web;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CommonWebActivity_ViewBinding extends BaseWebActivity_ViewBinding {
  private CommonWebActivity target;

  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    // The parent binding runs first, so its fields are already bound before the fields here are
    // assigned.
    super(target, source.getContext());

    this.target = target;

    // Each required lookup fails at bind time if the layout has no view with that id, or if the
    // view is not of the stated class.
    target.icons = Utils.findRequiredViewAsType(source, R.id.icons, "field 'icons'", FrescoImageView.class);
    target.textBack = Utils.findRequiredViewAsType(source, R.id.navi_back_text, "field 'textBack'", TextView.class);
    target.naviCloseText = Utils.findRequiredView(source, R.id.navi_close_text, "field 'naviCloseText'");
    target.textAttention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'textAttention'", TextView.class);
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    target.iconNaviBack = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBack'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.naviActionV = Utils.findRequiredView(source, R.id.navi_action_second, "field 'naviActionV'");

    // Colours are resolved once here through ContextCompat, so the activity stores plain int
    // values. unbind leaves these values as they are.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.navigatorBg = ContextCompat.getColor(context, R.color.navigator_bg);
  }

  @Override
  public void unbind() {
    CommonWebActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icons = null;
    target.textBack = null;
    target.naviCloseText = null;
    target.textAttention = null;
    target.naviTitle = null;
    target.iconNaviBack = null;
    target.swipeRefreshLayout = null;
    target.naviActionV = null;

    // The parent's fields are cleared last, after this class has released its own.
    super.unbind();
  }
}
