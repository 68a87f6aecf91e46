/*
 * Looks up the pager, icon box, icon scroll item and dot views inside a source view and assigns
 * them to an IconNagatorScrollDataView's fields. The lookup fails if any view is missing, or if
 * the pager or dots have the wrong type. unbind nulls the same four fields.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;

public class IconNagatorScrollDataView_ViewBinding implements Unbinder {
  private IconNagatorScrollDataView target;

  public IconNagatorScrollDataView_ViewBinding(IconNagatorScrollDataView target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.iconBoxV = Utils.findRequiredView(source, R.id.icon_box, "field 'iconBoxV'");
    target.iconScrollItemV = Utils.findRequiredView(source, R.id.icon_scroll_item, "field 'iconScrollItemV'");
    target.dotView = Utils.findRequiredViewAsType(source, R.id.dots, "field 'dotView'", PageDotView.class);
  }

  @Override
  public void unbind() {
    IconNagatorScrollDataView target = this.target;
    // Unbinding twice throws, because the first call releases the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.iconBoxV = null;
    target.iconScrollItemV = null;
    target.dotView = null;
  }
}
