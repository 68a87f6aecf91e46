/*
 * Assigns LinearRecommendDataView's title and more fields from views found in a source view;
 * unbind sets them to null again and throws if called twice.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LinearRecommendDataView_ViewBinding implements Unbinder {
  private LinearRecommendDataView target;

  @UiThread
  public LinearRecommendDataView_ViewBinding(LinearRecommendDataView target, View source) {
    this.target = target;

    // Here R.id.title resolves through the imported butterknife.R, while the more view uses the
    // app's own R class.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.moreV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.more, "field 'moreV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LinearRecommendDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.moreV = null;
  }
}
