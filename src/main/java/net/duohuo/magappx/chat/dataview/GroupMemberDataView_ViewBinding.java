/*
 * Connects GroupMemberDataView's fields to the views in its inflated row and hooks up three click
 * targets. The mute panel calls forbidClick, the remove panel calls removedClick and the whole
 * item calls onclick, each through a DebouncingOnClickListener. The three click views are kept
 * here so unbind can detach their listeners. unbind nulls the target and all nine view fields, and
 * calling it a second time throws IllegalStateException.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupMemberDataView_ViewBinding implements Unbinder {
  private GroupMemberDataView target;

  private View panelAddBlackView;

  private View removeView;

  private View itemView;

  public GroupMemberDataView_ViewBinding(final GroupMemberDataView target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    // findRequiredView fails with the given description if the id is missing, so every id looked
    // up here must exist in the dataview_group_member layout.
    view = Utils.findRequiredView(source, R.id.panel_addBlack, "field 'panelAddBlack' and method 'forbidClick'");
    target.panelAddBlack = Utils.castView(view, R.id.panel_addBlack, "field 'panelAddBlack'", TextView.class);
    panelAddBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on to match forbidClick's View parameter; removedClick also
        // takes it, while onclick takes none.
        target.forbidClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "field 'removeV' and method 'removedClick'");
    target.removeV = Utils.castView(view, R.id.remove, "field 'removeV'", TextView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removedClick(p0);
      }
    });
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    target.llMemberGroup = Utils.findRequiredViewAsType(source, R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);
    // The item is only a click source and not a field, so it is looked up without a cast and kept
    // only in itemView.
    view = Utils.findRequiredView(source, R.id.item, "method 'onclick'");
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupMemberDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.panelAddBlack = null;
    target.removeV = null;
    target.swipeMenuLayoutV = null;
    target.levelV = null;
    target.medalV = null;
    target.llMemberGroup = null;

    // The listeners are removed through this binding's own references, because the target's fields
    // were nulled just above.
    panelAddBlackView.setOnClickListener(null);
    panelAddBlackView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
