/*
 * Binds the four views LongTextHeadDataView uses from the given root and throws during
 * construction if any id is missing or has the wrong type. unbind nulls those fields and throws if
 * called a second time.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.LinearListView;

public class LongTextHeadDataView_ViewBinding implements Unbinder {
  private LongTextHeadDataView target;

  public LongTextHeadDataView_ViewBinding(LongTextHeadDataView target, View source) {
    this.target = target;

    target.linearListV = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearListV'", LinearListView.class);
    target.needPayBox = Utils.findRequiredView(source, R.id.need_pay_box, "field 'needPayBox'");
    target.needPayV = Utils.findRequiredViewAsType(source, R.id.need_pay, "field 'needPayV'", TextView.class);
    target.detailImgHiddenV = Utils.findRequiredView(source, R.id.detail_img_hidden, "field 'detailImgHiddenV'");
  }

  @Override
  public void unbind() {
    LongTextHeadDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearListV = null;
    target.needPayBox = null;
    target.needPayV = null;
    target.detailImgHiddenV = null;
  }
}
