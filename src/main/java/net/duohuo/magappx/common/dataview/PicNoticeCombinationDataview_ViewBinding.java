/*
 * Binds PicNoticeCombinationDataview's picV and adline from the source view. It also forwards taps
 * on the picture to picClick through ButterKnife's DebouncingOnClickListener, which ignores rapid
 * repeat clicks. The R.id.pic view is kept in picView so unbind can detach the listener after
 * nulling the target's fields.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class PicNoticeCombinationDataview_ViewBinding implements Unbinder {
  private PicNoticeCombinationDataview target;

  private View picView;

  public PicNoticeCombinationDataview_ViewBinding(PicNoticeCombinationDataview target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method; the view is then cast to
    // FrescoImageView for the field.
    view = Utils.findRequiredView(source, R.id.pic, "field 'picV' and method 'picClick'");
    target.picV = Utils.castView(view, R.id.pic, "field 'picV'", FrescoImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick();
      }
    });
    target.adline = Utils.findRequiredViewAsType(source, R.id.adline, "field 'adline'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    PicNoticeCombinationDataview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind throws instead of unbinding twice.
    this.target = null;

    target.picV = null;
    target.adline = null;

    picView.setOnClickListener(null);
    picView = null;
  }
}
