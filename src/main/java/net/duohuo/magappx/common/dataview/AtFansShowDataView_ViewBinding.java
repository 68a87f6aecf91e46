/*
 * Butter Knife binding for AtFansShowDataView. It finds the avatar and the row layout, stores them
 * in the target's fields, and routes clicks on the row to the target's onClick. The row view is
 * kept so that unbind can detach its listener as well as null the fields. A second unbind throws.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class AtFansShowDataView_ViewBinding implements Unbinder {
  private AtFansShowDataView target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View fansItemView;

  public AtFansShowDataView_ViewBinding(final AtFansShowDataView target, View source) {
    this.target = target;

    View view;
    target.friendFansAvatar = Utils.findRequiredViewAsType(source, R.id.friend_fans_avatar, "field 'friendFansAvatar'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.fans_item, "field 'fansItem' and method 'onClick'");
    target.fansItem = Utils.castView(view, R.id.fans_item, "field 'fansItem'", LinearLayout.class);
    fansItemView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AtFansShowDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendFansAvatar = null;
    target.fansItem = null;

    // Clearing the listener releases the anonymous class's reference to the target.
    fansItemView.setOnClickListener(null);
    fansItemView = null;
  }
}
