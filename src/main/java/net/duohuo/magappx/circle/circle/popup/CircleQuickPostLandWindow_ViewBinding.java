/*
 * Binds the landscape popup's seven views by id from its content view, cast to the types the popup
 * calls into, and throws if a required id is missing; unbind clears them again so the popup no
 * longer holds those views.
 */
package net.duohuo.magappx.circle.circle.popup;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;

public class CircleQuickPostLandWindow_ViewBinding implements Unbinder {
  private CircleQuickPostLandWindow target;

  public CircleQuickPostLandWindow_ViewBinding(CircleQuickPostLandWindow target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.tvTimeV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTimeV'", TextView.class);
    target.tvWeekV = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeekV'", TextView.class);
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_advert, "field 'ivAdvert'", FrescoImageView.class);
    target.dotView = Utils.findRequiredViewAsType(source, R.id.dots, "field 'dotView'", PageDotView.class);
    target.closeV = Utils.findRequiredView(source, R.id.close, "field 'closeV'");
    target.tvLunarV = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tvLunarV'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleQuickPostLandWindow target = this.target;
    // Calling unbind twice throws, since the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field goes back to null, so popup code that touches these views after unbind
    // meets null references.
    target.mPager = null;
    target.tvTimeV = null;
    target.tvWeekV = null;
    target.ivAdvert = null;
    target.dotView = null;
    target.closeV = null;
    target.tvLunarV = null;
  }
}
