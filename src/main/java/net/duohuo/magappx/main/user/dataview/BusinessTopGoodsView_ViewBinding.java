/*
 * Connects BusinessTopGoodsView's box field to the R.id.box LinearLayout of the source view and
 * clears it on unbind. Utils.findRequiredViewAsType throws if that view is absent or has another
 * type.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class BusinessTopGoodsView_ViewBinding implements Unbinder {
  private BusinessTopGoodsView target;

  public BusinessTopGoodsView_ViewBinding(BusinessTopGoodsView target, View source) {
    this.target = target;

    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessTopGoodsView target = this.target;
    // target is nulled on the first unbind, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
  }
}
