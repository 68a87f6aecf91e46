/*
 * Binds a ClockInPicsDataView to its layout: the constructor finds the grid, the single image, its
 * play icon and the single-image container by id and stores them in the view's fields, and routes
 * taps on the container to singlePicClick; unbind clears all of it once.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ClockInPicsDataView_ViewBinding implements Unbinder {
  private ClockInPicsDataView target;

  private View singlePicLayoutView;

  public ClockInPicsDataView_ViewBinding(final ClockInPicsDataView target, View source) {
    this.target = target;

    target.picLayoutSinglePic = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_pic, "field 'picLayoutSinglePic'", FrescoImageView.class);
    target.picLayoutPicboxs = Utils.findRequiredViewAsType(source, R.id.pic_layout_picboxs, "field 'picLayoutPicboxs'", LinearLayout.class);
    target.picLayoutSinglePlayV = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play, "field 'picLayoutSinglePlayV'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.single_pic_layout, "field 'singlePicLayoutV' and method 'singlePicClick'");
    target.singlePicLayoutV = view;
    // A separate reference is kept so unbind can still detach the listener after the target's
    // field is cleared.
    singlePicLayoutView = view;
    // ButterKnife's debouncing listener ignores taps that follow each other too closely, so a
    // quick double tap runs singlePicClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.singlePicClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClockInPicsDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picLayoutSinglePic = null;
    target.picLayoutPicboxs = null;
    target.picLayoutSinglePlayV = null;
    target.singlePicLayoutV = null;

    singlePicLayoutView.setOnClickListener(null);
    singlePicLayoutView = null;
  }
}
