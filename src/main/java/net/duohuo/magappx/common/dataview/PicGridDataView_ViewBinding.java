/*
 * Fills PicGridDataView's picVs and plays arrays from the views with ids pic1 to pic4 and play1 to
 * play4, and each lookup fails when its id is absent. unbind clears both arrays and throws
 * IllegalStateException when run a second time.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class PicGridDataView_ViewBinding implements Unbinder {
  private PicGridDataView target;

  public PicGridDataView_ViewBinding(PicGridDataView target, View source) {
    this.target = target;

    target.picVs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pic1, "field 'picVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic2, "field 'picVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic3, "field 'picVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic4, "field 'picVs'", FrescoImageView.class));
    // The plays array follows the same index order as picVs, so bindView pairs each picture with
    // the play mark at the same index.
    target.plays = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.play1, "field 'plays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.play2, "field 'plays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.play3, "field 'plays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.play4, "field 'plays'", ImageView.class));
  }

  @Override
  public void unbind() {
    PicGridDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picVs = null;
    target.plays = null;
  }
}
