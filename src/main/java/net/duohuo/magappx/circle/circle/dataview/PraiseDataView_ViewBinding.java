/*
 * Connects PraiseDataView to its layout. The constructor assigns the avatar, badge, name and sex
 * views to the target and makes the whole member row forward clicks to memberClick along with the
 * clicked view. unbind clears those fields, detaches the row's listener, and throws if the
 * bindings were already cleared.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class PraiseDataView_ViewBinding implements Unbinder {
  private PraiseDataView target;

  private View itemClickView;

  public PraiseDataView_ViewBinding(final PraiseDataView target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_member, "field 'itemV' and method 'memberClick'");
    target.itemV = view;
    // Kept so unbind can remove the listener after the target's itemV has been nulled.
    itemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so memberClick can apply its touch feedback to it.
        target.memberClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PraiseDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.sexV = null;
    target.itemV = null;

    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
