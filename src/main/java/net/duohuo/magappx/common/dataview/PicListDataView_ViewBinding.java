/*
 * Sets PicListDataView's boxV to the R.id.box LinearLayout in the source view, failing if that
 * view is missing or of another type. unbind clears that field and throws if it is called a second
 * time.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PicListDataView_ViewBinding implements Unbinder {
  private PicListDataView target;

  public PicListDataView_ViewBinding(PicListDataView target, View source) {
    this.target = target;

    target.boxV = Utils.findRequiredViewAsType(source, R.id.box, "field 'boxV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PicListDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxV = null;
  }
}
