/*
 * Binds ColumnContentListDataView's container field and routes debounced clicks on the more view
 * to toMore; unbind clears both and throws if called twice.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haodanku.sdk.R;

public class ColumnContentListDataView_ViewBinding implements Unbinder {
  private ColumnContentListDataView target;

  private View moreView;

  public ColumnContentListDataView_ViewBinding(final ColumnContentListDataView target,
      View source) {
    this.target = target;

    View view;
    // The container id resolves through the same R class the view's annotation uses, while the
    // more id comes from the app's R.
    target.containerV = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerV'", LinearLayout.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.more, "method 'toMore'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore();
      }
    });
  }

  @Override
  public void unbind() {
    ColumnContentListDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerV = null;

    // Detaching the listener drops its reference to the target.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
