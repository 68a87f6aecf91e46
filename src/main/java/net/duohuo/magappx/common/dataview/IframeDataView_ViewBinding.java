/*
 * Fills IframeDataView's webView from the inflated layout and clears it again on unbind, which may
 * run only once.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.MagBizWebView;

/**
 * Binds IframeDataView's webView.
 */
public class IframeDataView_ViewBinding implements Unbinder {
  private IframeDataView target;

  public IframeDataView_ViewBinding(IframeDataView target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MagBizWebView.class);
  }

  @Override
  public void unbind() {
    IframeDataView target = this.target;
    // A repeated unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
