/*
 * Binds PeopleFilterActivity's views through ButterKnife. The constructor looks up each view under
 * source, writes it into the activity's fields and routes clicks on the reset view to onReset;
 * unbind undoes all of that. Every lookup is required, so a layout missing any of these ids fails
 * at bind time with the quoted field name in the error.
 */
package net.duohuo.magappx.findpeople;

import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class PeopleFilterActivity_ViewBinding implements Unbinder {
  private PeopleFilterActivity target;
  /**
   * Kept apart from target.resetV so unbind can still remove the click listener after the
   * activity's fields are cleared.
   */
  private View viewreset;

  public PeopleFilterActivity_ViewBinding(final PeopleFilterActivity target, View source) {
    this.target = target;

    View view;
    target.tips = Utils.findRequiredView(source, R.id.tips, "field 'tips'");
    view = Utils.findRequiredView(source, R.id.reset, "field 'resetV' and method 'onReset'");
    target.resetV = view;
    viewreset = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap does not run onReset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset(p0);
      }
    });
    target.seniorV = Utils.findRequiredViewAsType(source, R.id.senior_title, "field 'seniorV'", LinearLayout.class);
    target.seniorLayoutV = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'seniorLayoutV'", LinearLayout.class);
    target.biascV = Utils.findRequiredViewAsType(source, R.id.biasc_title, "field 'biascV'", LinearLayout.class);
    target.baiscLayoutV = Utils.findRequiredViewAsType(source, R.id.baisc_layout, "field 'baiscLayoutV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PeopleFilterActivity target = this.target;
    // A second unbind call fails here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tips = null;
    target.resetV = null;
    target.seniorV = null;
    target.seniorLayoutV = null;
    target.biascV = null;
    target.baiscLayoutV = null;
    viewreset.setOnClickListener(null);
    viewreset = null;
  }
}
