/*
 * ButterKnife binding for the picture-combination view. The constructor finds both pagers, both
 * dot rows and the four pictures, and unbind() nulls them again, throwing if it is called twice.
 * No click listeners are set here, since the data view attaches its own in bindView().
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;

public class NewPicCombinationDataView_ViewBinding implements Unbinder {
  private NewPicCombinationDataView target;

  public NewPicCombinationDataView_ViewBinding(NewPicCombinationDataView target, View source) {
    this.target = target;

    target.rightPager = Utils.findRequiredViewAsType(source, R.id.viewpager_right, "field 'rightPager'", ViewPager.class);
    target.leftPager = Utils.findRequiredViewAsType(source, R.id.viewpager_left, "field 'leftPager'", ViewPager.class);
    target.normalDot = Utils.findRequiredViewAsType(source, R.id.normal_dot, "field 'normalDot'", PageDotView.class);
    target.normalDot2 = Utils.findRequiredViewAsType(source, R.id.normal_dot2, "field 'normalDot2'", PageDotView.class);
    // The array keeps the order pic1 to pic4, which bindView() relies on when it indexes pics[0]
    // to pics[3] by layout position. Each lookup is required, so a missing id throws before the
    // array is built, and the null filtering leaves all four entries.
    target.pics = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pics'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pics'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic3, "field 'pics'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic4, "field 'pics'", FrescoImageView.class));
  }

  @Override
  public void unbind() {
    NewPicCombinationDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a second unbind() throw instead of silently nulling the
    // fields again.
    this.target = null;

    target.rightPager = null;
    target.leftPager = null;
    target.normalDot = null;
    target.normalDot2 = null;
    target.pics = null;
  }
}
