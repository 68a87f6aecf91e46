/*
 * Looks up a LinearLayout and a plain view for a MerchantRecommendDataView from a source view,
 * throwing if either id is missing, and nulls both fields on unbind. No click handlers are
 * attached.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MerchantRecommendDataView_ViewBinding implements Unbinder {
  private MerchantRecommendDataView target;

  public MerchantRecommendDataView_ViewBinding(MerchantRecommendDataView target, View source) {
    this.target = target;

    target.picBoxV = Utils.findRequiredViewAsType(source, R.id.pic_box, "field 'picBoxV'", LinearLayout.class);
    target.picScrollItemV = Utils.findRequiredView(source, R.id.pic_scroll_item, "field 'picScrollItemV'");
  }

  @Override
  public void unbind() {
    MerchantRecommendDataView target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picBoxV = null;
    target.picScrollItemV = null;
  }
}
