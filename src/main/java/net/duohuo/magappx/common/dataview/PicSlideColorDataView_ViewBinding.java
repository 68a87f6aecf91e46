/*
 * Connects PicSlideColorDataView's annotated fields to the views found by id in a given root view,
 * then clears them again. The constructor fills every field at once, and unbind releases them, so
 * a binding object serves exactly one bind and unbind cycle.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;

public class PicSlideColorDataView_ViewBinding implements Unbinder {
  private PicSlideColorDataView target;

  /**
   * Each lookup uses the "required" form, so a missing id or a view of the wrong type fails while
   * binding, and the quoted field name appears in the error.
   */
  public PicSlideColorDataView_ViewBinding(PicSlideColorDataView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.dot1V = Utils.findRequiredViewAsType(source, R.id.dot1s, "field 'dot1V'", PageDotView.class);
    target.dot2V = Utils.findRequiredViewAsType(source, R.id.dot2s, "field 'dot2V'", PageDotView.class);
    target.dot3V = Utils.findRequiredViewAsType(source, R.id.dot3s, "field 'dot3V'", PageDotView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.bottomViewV = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomViewV'");
    target.styleOutsideV = Utils.findRequiredView(source, R.id.style1, "field 'styleOutsideV'");
    target.styleInnerV = Utils.findRequiredViewAsType(source, R.id.style_inner, "field 'styleInnerV'", ViewGroup.class);
    target.picSlideItemV = Utils.findRequiredView(source, R.id.pic_slide_item, "field 'picSlideItemV'");
    target.titleInnerV = Utils.findRequiredViewAsType(source, R.id.title_inner, "field 'titleInnerV'", TextView.class);
    target.normalDot = Utils.findRequiredViewAsType(source, R.id.normal_dot, "field 'normalDot'", PageDotView.class);
    target.styleLnner3V = Utils.findRequiredView(source, R.id.style_inner3, "field 'styleLnner3V'");
  }

  @Override
  public void unbind() {
    PicSlideColorDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dot1V = null;
    target.dot2V = null;
    target.dot3V = null;
    target.titleV = null;
    target.topView = null;
    target.bottomViewV = null;
    target.styleOutsideV = null;
    target.styleInnerV = null;
    target.picSlideItemV = null;
    target.titleInnerV = null;
    target.normalDot = null;
    target.styleLnner3V = null;
  }
}
