/*
 * Binds the circle header layout's views into FroumListHeadDataView's fields and wires the join
 * button to isAddClick. It also gathers the moderator and fan avatar slots into arrays whose order
 * bindView relies on. unbind() clears all of this and may be called only once.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FroumListHeadDataView_ViewBinding implements Unbinder {
  private FroumListHeadDataView target;

  private View view2131624250;

  public FroumListHeadDataView_ViewBinding(final FroumListHeadDataView target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FrescoImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'title'", TextView.class);
    target.leav = Utils.findRequiredViewAsType(source, R.id.leav, "field 'leav'", FrescoImageView.class);
    target.inforV = Utils.findRequiredViewAsType(source, R.id.infor, "field 'inforV'", TextView.class);
    // The join button is both stored as isAdd and given a debounced click listener, and the
    // listener drops the clicked view because isAddClick takes no argument.
    view = Utils.findRequiredView(source, R.id.is_add, "field 'isAdd' and method 'isAddClick'");
    target.isAdd = Utils.castView(view, R.id.is_add, "field 'isAdd'", TextView.class);
    view2131624250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isAddClick();
      }
    });
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.moderatorsView = Utils.findRequiredView(source, R.id.moderators_view, "field 'moderatorsView'");
    target.activeUserView = Utils.findRequiredView(source, R.id.active_user, "field 'activeUserView'");
    target.moderatorsCount = Utils.findRequiredViewAsType(source, R.id.moderators_count, "field 'moderatorsCount'", TextView.class);
    // Array order follows the ids, so userHead[0] is user_head1; bindView indexes these slots from
    // 0 up to its capped count.
    target.userHead = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.user_head1, "field 'userHead'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_head2, "field 'userHead'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_head3, "field 'userHead'", FrescoImageView.class));
    // head holds four slots, which matches the cap of four fan avatars used in bindView.
    target.head = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.head1, "field 'head'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head2, "field 'head'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head3, "field 'head'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head4, "field 'head'", FrescoImageView.class));
  }

  @Override
  public void unbind() {
    FroumListHeadDataView target = this.target;
    // A second unbind() on the same binding throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.leav = null;
    target.inforV = null;
    target.isAdd = null;
    target.des = null;
    target.moderatorsView = null;
    target.activeUserView = null;
    target.moderatorsCount = null;
    target.userHead = null;
    target.head = null;

    // The join button listener captures target, so it is detached here to release the data view.
    view2131624250.setOnClickListener(null);
    view2131624250 = null;
  }
}
