/*
 * Connects PicComposeDataView's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each id in source and assigns the matching field;
 * findRequiredView and findRequiredViewAsType throw when an id is absent or the view has another
 * type. unbind sets every field back to null and may run only once.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;

public class PicComposeDataView_ViewBinding implements Unbinder {
  private PicComposeDataView target;

  /**
   * target is kept so that unbind can clear the same fields; source is the root view searched for
   * each id.
   */
  public PicComposeDataView_ViewBinding(PicComposeDataView target, View source) {
    this.target = target;

    target.titlelayout = Utils.findRequiredView(source, R.id.titlelayout, "field 'titlelayout'");
    target.pictitle = Utils.findRequiredViewAsType(source, R.id.pictitle, "field 'pictitle'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.moreTextV = Utils.findRequiredViewAsType(source, R.id.more_text, "field 'moreTextV'", TextView.class);
    target.more_icon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'more_icon'", ImageView.class);
    target.title_text_box = Utils.findRequiredView(source, R.id.title_text_box, "field 'title_text_box'");
    target.hv = Utils.findRequiredView(source, R.id.hv, "field 'hv'");
    target.ov1 = Utils.findRequiredView(source, R.id.ov1, "field 'ov1'");
    target.ov2 = Utils.findRequiredView(source, R.id.ov2, "field 'ov2'");
    target.rightPager = Utils.findRequiredViewAsType(source, R.id.viewpager_right, "field 'rightPager'", ViewPager.class);
    target.leftPager = Utils.findRequiredViewAsType(source, R.id.viewpager_left, "field 'leftPager'", ViewPager.class);
    target.normalDot = Utils.findRequiredViewAsType(source, R.id.normal_dot, "field 'normalDot'", PageDotView.class);
    target.normalDot2 = Utils.findRequiredViewAsType(source, R.id.normal_dot2, "field 'normalDot2'", PageDotView.class);
    // The four pictures enter the array in pic1 to pic4 order, which fixes the slot indices
    // PicComposeDataView uses for the grid and for the small carousel pictures.
    target.pics = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pics'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pics'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic3, "field 'pics'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic4, "field 'pics'", FrescoImageView.class));
  }

  @Override
  public void unbind() {
    PicComposeDataView target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer points at
    // the view.
    this.target = null;

    target.titlelayout = null;
    target.pictitle = null;
    target.titleV = null;
    target.moreTextV = null;
    target.more_icon = null;
    target.title_text_box = null;
    target.hv = null;
    target.ov1 = null;
    target.ov2 = null;
    target.rightPager = null;
    target.leftPager = null;
    target.normalDot = null;
    target.normalDot2 = null;
    target.pics = null;
  }
}
