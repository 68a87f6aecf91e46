/*
 * Attaches the seven views of a CommunityAdapter coupon row to a CouponHolder: six text views plus
 * one FrescoImageView for the picture. Construction fills every holder field from the source view
 * and records the holder. unbind takes the holder back, nulls the same seven fields and blocks any
 * later unbind.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CommunityAdapter$CouponHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null.
   */
  private CommunityAdapter.CouponHolder target;

  public CommunityAdapter$CouponHolder_ViewBinding(CommunityAdapter.CouponHolder target,
      View source) {
    this.target = target;

    target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", TextView.class);
    // The only non-text view here must be a FrescoImageView. If the view under this id has another
    // type, binding fails with the quoted description.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.keyValueV = Utils.findRequiredViewAsType(source, R.id.keyValue, "field 'keyValueV'", TextView.class);
    target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityAdapter.CouponHolder target = this.target;
    // The null check makes unbind one-shot: the first call clears the fields, and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagV = null;
    target.picV = null;
    target.timeV = null;
    target.titleV = null;
    target.keyValueV = null;
    target.chatTimeV = null;
    target.desV = null;
  }
}
