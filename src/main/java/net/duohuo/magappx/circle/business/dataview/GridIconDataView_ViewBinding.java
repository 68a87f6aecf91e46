/*
 * Fills the three view fields of a GridIconDataView from a source view and clears them on unbind.
 * Each lookup throws if its id is missing.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;

public class GridIconDataView_ViewBinding implements Unbinder {
  private GridIconDataView target;

  public GridIconDataView_ViewBinding(GridIconDataView target, View source) {
    this.target = target;

    target.iconBoxV = Utils.findRequiredView(source, R.id.icon_box, "field 'iconBoxV'");
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.dotView = Utils.findRequiredViewAsType(source, R.id.dots, "field 'dotView'", PageDotView.class);
  }

  @Override
  public void unbind() {
    GridIconDataView target = this.target;
    // With target nulled by the first unbind, any later call throws above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBoxV = null;
    target.mPager = null;
    target.dotView = null;
  }
}
