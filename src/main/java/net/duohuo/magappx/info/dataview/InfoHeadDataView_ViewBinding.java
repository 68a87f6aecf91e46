/*
 * Binds InfoHeadDataView's fields with ButterKnife. The constructor looks up each required view in
 * the source by id and assigns it to the target's field, failing if a view is missing or has the
 * wrong type. unbind nulls those fields and drops the target, so a second unbind throws.
 */
package net.duohuo.magappx.info.dataview;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;

public class InfoHeadDataView_ViewBinding implements Unbinder {
  private InfoHeadDataView target;

  public InfoHeadDataView_ViewBinding(InfoHeadDataView target, View source) {
    this.target = target;

    // The title view is looked up by butterknife.R.id.title, matching the field's annotation, not
    // the app's own R.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.dot1V = Utils.findRequiredViewAsType(source, R.id.dot1s, "field 'dot1V'", PageDotView.class);
    target.dot2V = Utils.findRequiredViewAsType(source, R.id.dot2s, "field 'dot2V'", PageDotView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.style1V = Utils.findRequiredView(source, R.id.style1, "field 'style1V'");
    target.picSlideItemV = Utils.findRequiredView(source, R.id.pic_slide_item, "field 'picSlideItemV'");
  }

  @Override
  public void unbind() {
    InfoHeadDataView target = this.target;
    // The target is cleared on the first unbind, which makes any later call fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dot1V = null;
    target.dot2V = null;
    target.titleV = null;
    target.style1V = null;
    target.picSlideItemV = null;
  }
}
