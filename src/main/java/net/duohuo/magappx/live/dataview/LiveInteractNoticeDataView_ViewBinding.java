/*
 * Wires LiveInteractNoticeDataView's single text field to the view with id text in the inflated
 * layout, and fails if that view is missing or is not a TextView. unbind clears the field and the
 * target, so calling it twice throws IllegalStateException.
 */
package net.duohuo.magappx.live.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LiveInteractNoticeDataView_ViewBinding implements Unbinder {
  private LiveInteractNoticeDataView target;

  public LiveInteractNoticeDataView_ViewBinding(LiveInteractNoticeDataView target, View source) {
    this.target = target;

    target.textV = Utils.findRequiredViewAsType(source, R.id.text, "field 'textV'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveInteractNoticeDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textV = null;
  }
}
