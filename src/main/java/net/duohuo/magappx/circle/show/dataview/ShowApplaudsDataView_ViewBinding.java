/*
 * Binds ShowApplaudsDataView's applauds text and applaud_more_icon image, and routes clicks on
 * that icon to onSwich through a debouncing listener. The icon is found once as a plain view and
 * then cast to ImageView, so one reference serves both the field and the listener. unbind clears
 * both fields, detaches the listener, and throws if it is called again.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowApplaudsDataView_ViewBinding implements Unbinder {
  private ShowApplaudsDataView target;

  /**
   * This reference lets unbind remove the listener after target.applaudMoreV has been cleared.
   */
  private View view7f0800d2;

  public ShowApplaudsDataView_ViewBinding(ShowApplaudsDataView target, View source) {
    this.target = target;

    View view;
    target.applaudsV = Utils.findRequiredViewAsType(source, R.id.applauds, "field 'applaudsV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applaud_more_icon, "field 'applaudMoreV' and method 'onSwich'");
    target.applaudMoreV = Utils.castView(view, R.id.applaud_more_icon, "field 'applaudMoreV'", ImageView.class);
    view7f0800d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwich();
      }
    });
  }

  @Override
  public void unbind() {
    ShowApplaudsDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applaudsV = null;
    target.applaudMoreV = null;

    view7f0800d2.setOnClickListener(null);
    view7f0800d2 = null;
  }
}
