/*
 * Connects PicGridTwoDataView to its layout by collecting the four picture cells and the four play
 * badges into two arrays in id order 1 to 4. Index i of picVs and index i of plays therefore refer
 * to the same cell. unbind clears both arrays and refuses to run twice.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class PicGridTwoDataView_ViewBinding implements Unbinder {
  private PicGridTwoDataView target;

  public PicGridTwoDataView_ViewBinding(PicGridTwoDataView target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids fails here rather than
    // leaving a null entry in the array.
    target.picVs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pic1, "field 'picVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic2, "field 'picVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic3, "field 'picVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic4, "field 'picVs'", FrescoImageView.class));
    target.plays = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.play1, "field 'plays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.play2, "field 'plays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.play3, "field 'plays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.play4, "field 'plays'", ImageView.class));
  }

  @Override
  public void unbind() {
    PicGridTwoDataView target = this.target;
    // A second unbind call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picVs = null;
    target.plays = null;
  }
}
