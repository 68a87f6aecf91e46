/*
 * Connects SlideCombinationDataView's fields to the views in its source layout, and routes taps on
 * R.id.viewpagelayout to the target's onClick. Fields declared as plain View (weatherlayout,
 * moreV, bottom_title_layout, normal_layout, tvlayout) are looked up without a cast. Every other
 * field goes through findRequiredViewAsType, which fails if the view is missing or has the wrong
 * type. The target and the clicked view are both held, so unbind can null every field and detach
 * the listener. A second unbind throws because target has already been cleared.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;

public class SlideCombinationDataView_ViewBinding implements Unbinder {
  private SlideCombinationDataView target;

  private View viewpagelayoutView;

  public SlideCombinationDataView_ViewBinding(SlideCombinationDataView target, View source) {
    this.target = target;

    View view;
    // The lookups run in a fixed order against one source view, and any missing required id stops
    // binding with an exception at that point.
    target.weatherlayout = Utils.findRequiredView(source, R.id.weatherlayout, "field 'weatherlayout'");
    target.weathericonV = Utils.findRequiredViewAsType(source, R.id.weathericon, "field 'weathericonV'", FrescoImageView.class);
    target.tempV = Utils.findRequiredViewAsType(source, R.id.temp, "field 'tempV'", TextView.class);
    target.weatherV = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weatherV'", TextView.class);
    target.temperatureV = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperatureV'", TextView.class);
    target.unitV = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unitV'", TextView.class);
    target.moreTextV = Utils.findRequiredViewAsType(source, R.id.more_text, "field 'moreTextV'", TextView.class);
    target.moreArrowV = Utils.findRequiredViewAsType(source, R.id.more_arrow, "field 'moreArrowV'", ImageView.class);
    target.moreV = Utils.findRequiredView(source, R.id.more, "field 'moreV'");
    target.bottom_title_layout = Utils.findRequiredView(source, R.id.bottom_title_layout, "field 'bottom_title_layout'");
    target.bottom_title_pic = Utils.findRequiredViewAsType(source, R.id.bottom_title_pic, "field 'bottom_title_pic'", FrescoImageView.class);
    target.normal_layout = Utils.findRequiredView(source, R.id.normal_layout, "field 'normal_layout'");
    target.titleV = Utils.findRequiredViewAsType(source, R.id.normal_title, "field 'normal_titleV'", TextView.class);
    target.bottom_title = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'bottom_title'", TextView.class);
    target.bottom_des = Utils.findRequiredViewAsType(source, R.id.bottom_des, "field 'bottom_des'", TextView.class);
    target.adline = Utils.findRequiredViewAsType(source, R.id.adline, "field 'adline'", ViewFlipper.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.normalDot = Utils.findRequiredViewAsType(source, R.id.normal_dot, "field 'normalDot'", PageDotView.class);
    target.tvlayout = Utils.findRequiredView(source, R.id.tvlayout, "field 'tvlayout'");
    target.muteV = Utils.findRequiredViewAsType(source, R.id.mute, "field 'muteV'", ImageView.class);
    // R.id.viewpagelayout is bound only for its click method, not to a field, so this reference is
    // the only handle unbind has for removing the listener.
    view = Utils.findRequiredView(source, R.id.viewpagelayout, "method 'onClick'");
    viewpagelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SlideCombinationDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weatherlayout = null;
    target.weathericonV = null;
    target.tempV = null;
    target.weatherV = null;
    target.temperatureV = null;
    target.unitV = null;
    target.moreTextV = null;
    target.moreArrowV = null;
    target.moreV = null;
    target.bottom_title_layout = null;
    target.bottom_title_pic = null;
    target.normal_layout = null;
    target.titleV = null;
    target.bottom_title = null;
    target.bottom_des = null;
    target.adline = null;
    target.viewPager = null;
    target.normalDot = null;
    target.tvlayout = null;
    target.muteV = null;

    // Clearing the listener stops a later tap from calling into the target after its fields have
    // been nulled.
    viewpagelayoutView.setOnClickListener(null);
    viewpagelayoutView = null;
  }
}
