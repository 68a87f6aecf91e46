/*
 * Binds WebTabFragment's web view, tab navibar, plain navigation bar and refresh layout from the
 * inflated view. The web view id is read from a different R class than the other three. unbind
 * clears the four fields and may be called only once.
 */
package net.duohuo.magappx.common.web;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.umeng.R;

import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.common.view.NavibarView;

public class WebTabFragment_ViewBinding implements Unbinder {
  private WebTabFragment target;

  public WebTabFragment_ViewBinding(WebTabFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MagBizWebView.class);
    target.navibarView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.normalNaviV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.navigator_bar, "field 'normalNaviV'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WebTabFragment target = this.target;
    // A second unbind fails here because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.navibarView = null;
    target.normalNaviV = null;
    target.swipeRefreshLayout = null;
  }
}
