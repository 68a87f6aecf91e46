/*
 * Butter Knife binding for BCInfoPicDataView. It finds the single-picture view and builds the two-
 * and three-picture arrays from required ids, storing each in the target's fields. All six ids are
 * required, so a layout missing any one fails at bind time. unbind nulls the three fields and
 * throws if called again.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BCInfoPicDataView_ViewBinding implements Unbinder {
  private BCInfoPicDataView target;

  public BCInfoPicDataView_ViewBinding(BCInfoPicDataView target, View source) {
    this.target = target;

    target.frescoImageView1 = Utils.findRequiredViewAsType(source, R.id.one_pic, "field 'frescoImageView1'", FrescoImageView.class);
    // Array order follows the listed ids, so index 0 is three_pic_1, the slot the data view sizes
    // as the large one. Because every lookup is required, no nulls are filtered out, and the
    // arrays have lengths 3 and 2, which the data view's loops rely on.
    target.frescoImageView3s = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.three_pic_1, "field 'frescoImageView3s'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.three_pic_2, "field 'frescoImageView3s'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.three_pic_3, "field 'frescoImageView3s'", FrescoImageView.class));
    target.frescoImageView2s = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.two_pic_1, "field 'frescoImageView2s'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.two_pic_2, "field 'frescoImageView2s'", FrescoImageView.class));
  }

  @Override
  public void unbind() {
    BCInfoPicDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind throw instead of clearing fields twice.
    this.target = null;

    target.frescoImageView1 = null;
    target.frescoImageView3s = null;
    target.frescoImageView2s = null;
  }
}
