/*
 * Assigns the circle header's four view fields from the source layout and attaches a click
 * listener on R.id.item that forwards to moreClick. The listener is a DebouncingOnClickListener,
 * so rapid repeated taps are filtered before they reach moreClick. unbind nulls the fields and
 * detaches the listener, and a second call throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowDetailHeadCircleDataView_ViewBinding implements Unbinder {
  private ShowDetailHeadCircleDataView target;

  private View itemV;

  public ShowDetailHeadCircleDataView_ViewBinding(final ShowDetailHeadCircleDataView target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.connectV = Utils.findRequiredViewAsType(source, R.id.connect, "field 'connectV'", TextView.class);
    target.boxV = Utils.findRequiredView(source, R.id.circle_box, "field 'boxV'");
    itemV = Utils.findRequiredView(source, R.id.item, "method 'moreClick'");
    itemV.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowDetailHeadCircleDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.titleV = null;
    target.connectV = null;
    target.boxV = null;

    // The listener is removed before itemV is dropped, so the view no longer holds the listener
    // that captured the target.
    itemV.setOnClickListener(null);
    itemV = null;
  }
}
