/*
 * Connects RollingNoticeDataView's three view fields to views found by id under a given root, and
 * clears them again on unbind. Each lookup is required, so a missing id fails as soon as the
 * binding is created.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RollingNoticeDataView_ViewBinding implements Unbinder {
  private RollingNoticeDataView target;

  public RollingNoticeDataView_ViewBinding(RollingNoticeDataView target, View source) {
    this.target = target;

    target.adline = Utils.findRequiredViewAsType(source, R.id.adline, "field 'adline'", ViewFlipper.class);
    target.rollingLayoutV = Utils.findRequiredView(source, R.id.rolling_notice_layout, "field 'rollingLayoutV'");
    target.adImgV = Utils.findRequiredViewAsType(source, R.id.adimg, "field 'adImgV'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    RollingNoticeDataView target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adline = null;
    target.rollingLayoutV = null;
    target.adImgV = null;
  }
}
