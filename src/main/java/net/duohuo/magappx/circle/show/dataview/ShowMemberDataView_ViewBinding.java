/*
 * Links ShowMemberDataView's fields to the row's views through ButterKnife and routes clicks on
 * the item view to memberClick; unbind clears those references and the listener.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowMemberDataView_ViewBinding implements Unbinder {
  private ShowMemberDataView target;

  private View itemView;

  public ShowMemberDataView_ViewBinding(final ShowMemberDataView target, View source) {
    this.target = target;

    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", ImageView.class);
    View view;
    // item_member serves both as the itemV field and as the click source, and the clicked view
    // itself is passed on to memberClick.
    view = Utils.findRequiredView(source, R.id.item_member, "field 'itemV' and method 'memberClick'");
    target.itemV = view;
    itemView = view;
    // Repeated clicks in quick succession are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.memberClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowMemberDataView target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.sexV = null;
    target.itemV = null;

    // Removing the listener stops clicks from reaching memberClick once bindings are cleared.
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
