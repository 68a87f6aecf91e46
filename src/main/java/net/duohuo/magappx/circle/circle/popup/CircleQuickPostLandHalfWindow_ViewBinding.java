/*
 * Binds the half popup's pager, dot row and close view from its content view, throwing if a
 * required id is missing, and unbind sets those fields back to null.
 */
package net.duohuo.magappx.circle.circle.popup;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;

public class CircleQuickPostLandHalfWindow_ViewBinding implements Unbinder {
  private CircleQuickPostLandHalfWindow target;

  public CircleQuickPostLandHalfWindow_ViewBinding(CircleQuickPostLandHalfWindow target,
      View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.dotView = Utils.findRequiredViewAsType(source, R.id.dots, "field 'dotView'", PageDotView.class);
    // closeV is bound as a plain View because the popup only rotates it.
    target.closeV = Utils.findRequiredView(source, R.id.close, "field 'closeV'");
  }

  @Override
  public void unbind() {
    CircleQuickPostLandHalfWindow target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.dotView = null;
    target.closeV = null;
  }
}
