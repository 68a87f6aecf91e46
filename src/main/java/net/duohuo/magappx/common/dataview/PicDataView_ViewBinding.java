/*
 * Sets PicDataView's picV to the image view with id pic in source, failing if that view is absent,
 * and clears it again on unbind, which throws IllegalStateException when called a second time.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class PicDataView_ViewBinding implements Unbinder {
  private PicDataView target;

  public PicDataView_ViewBinding(PicDataView target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    PicDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
  }
}
