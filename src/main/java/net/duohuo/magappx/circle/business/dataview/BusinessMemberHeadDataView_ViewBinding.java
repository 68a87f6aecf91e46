/*
 * Connects a BusinessMemberHeadDataView to its layout by looking up ten views in source by id and
 * storing them in the target's fields. No click listeners are attached. unbind nulls those fields
 * and throws if called twice.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BusinessMemberHeadDataView_ViewBinding implements Unbinder {
  private BusinessMemberHeadDataView target;

  public BusinessMemberHeadDataView_ViewBinding(BusinessMemberHeadDataView target, View source) {
    this.target = target;

    target.topsV = Utils.findRequiredViewAsType(source, R.id.tops, "field 'topsV'", LinearLayout.class);
    // headV is taken from the masterHead id, while headTag, user_name and sex use the same ids as
    // the member row.
    target.headV = Utils.findRequiredViewAsType(source, R.id.masterHead, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", ImageView.class);
    // These lookups are not cast, so the fields receive plain View instances; a missing id still
    // throws.
    target.withoutManagerV = Utils.findRequiredView(source, R.id.withoutManager, "field 'withoutManagerV'");
    target.withoutMasterV = Utils.findRequiredView(source, R.id.withoutMaster, "field 'withoutMasterV'");
    target.masterlayout = Utils.findRequiredView(source, R.id.masterlayout, "field 'masterlayout'");
    target.numberV = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberV'", TextView.class);
    target.memberManagerV = Utils.findRequiredView(source, R.id.memberManager, "field 'memberManagerV'");
  }

  @Override
  public void unbind() {
    BusinessMemberHeadDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.topsV = null;
    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.sexV = null;
    target.withoutManagerV = null;
    target.withoutMasterV = null;
    target.masterlayout = null;
    target.numberV = null;
    target.memberManagerV = null;
  }
}
