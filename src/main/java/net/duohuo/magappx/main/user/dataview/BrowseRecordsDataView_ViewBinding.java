/*
 * Attaches a BrowseRecordsDataView to its row view. It stores the swipe layout and the description
 * text on the view's fields and wires the description and delete views to desClick and deleteClick
 * through debouncing listeners. The two clicked views are kept here so unbind can remove their
 * listeners after clearing the fields; unbind throws when called a second time.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class BrowseRecordsDataView_ViewBinding implements Unbinder {
  private BrowseRecordsDataView target;

  /**
   * These hold the clicked views so unbind can detach their listeners.
   */
  private View view2131231587;

  private View view2131231581;

  public BrowseRecordsDataView_ViewBinding(final BrowseRecordsDataView target, View source) {
    this.target = target;

    View view;
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    // des is both a field and a click target, so it is found once and then cast to TextView for
    // the field.
    view = Utils.findRequiredView(source, R.id.des, "field 'desV' and method 'desClick'");
    target.desV = Utils.castView(view, R.id.des, "field 'desV'", TextView.class);
    view2131231587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.desClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'deleteClick'");
    view2131231581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    BrowseRecordsDataView target = this.target;
    // target is nulled by the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMenuLayoutV = null;
    target.desV = null;

    view2131231587.setOnClickListener(null);
    view2131231587 = null;
    view2131231581.setOnClickListener(null);
    view2131231581 = null;
  }
}
