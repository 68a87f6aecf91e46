/*
 * Links ForumMemeberDataView to its layout: fills headV, nameV and sexV by id and sends debounced
 * taps on item_member to memberClick. A missing or mistyped view makes the constructor throw.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ForumMemeberDataView_ViewBinding implements Unbinder {
  private ForumMemeberDataView target;

  /**
   * Kept only so unbind can detach the click listener from the item_member view.
   */
  private View view7f09096b;

  public ForumMemeberDataView_ViewBinding(final ForumMemeberDataView target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_member, "method 'memberClick'");
    view7f09096b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.memberClick(p0);
      }
    });
  }

  /**
   * Can be called once per binding: it clears target first and throws IllegalStateException if
   * target is already null.
   */
  @Override
  public void unbind() {
    ForumMemeberDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.nameV = null;
    target.sexV = null;

    // Detaching the listener drops its reference to target, so the row no longer keeps the data
    // view alive.
    view7f09096b.setOnClickListener(null);
    view7f09096b = null;
  }
}
