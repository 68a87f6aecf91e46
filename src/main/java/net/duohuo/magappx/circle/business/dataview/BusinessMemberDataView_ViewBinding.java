/*
 * Connects a BusinessMemberDataView to its inflated row. The constructor looks up each view by id
 * in source, writes it into the target's fields, and attaches debounced click listeners that call
 * setAdminClick, memberClick and deleteClick. unbind clears those fields, detaches the listeners
 * and may run only once.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class BusinessMemberDataView_ViewBinding implements Unbinder {
  private BusinessMemberDataView target;

  /**
   * Kept only so unbind can remove the listeners it set.
   */
  private View setAdminClickView;
  private View memberClickView;
  private View deleteClickView;

  public BusinessMemberDataView_ViewBinding(BusinessMemberDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout missing any of these ids fails at bind time.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", ImageView.class);
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    // The setAdmin view is both the setAdminV field and a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.setAdmin, "field 'setAdminV' and method 'setAdminClick'");
    target.setAdminV = Utils.castView(view, R.id.setAdmin, "field 'setAdminV'", TextView.class);
    setAdminClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAdminClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_member, "field 'itemV' and method 'memberClick'");
    target.itemV = view;
    memberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // memberClick gets the clicked view itself so it can apply its touch feedback to it.
        target.memberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDeleteV' and method 'deleteClick'");
    target.btnDeleteV = view;
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    BusinessMemberDataView target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.sexV = null;
    target.swipeMenuLayoutV = null;
    target.setAdminV = null;
    target.itemV = null;
    target.btnDeleteV = null;

    // Listeners are removed so the views stop holding references to the target through them.
    setAdminClickView.setOnClickListener(null);
    setAdminClickView = null;
    memberClickView.setOnClickListener(null);
    memberClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
