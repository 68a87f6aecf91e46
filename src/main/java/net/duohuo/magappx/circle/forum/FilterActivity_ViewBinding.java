/*
 * Generated view binding for FilterActivity. It finds the bottom container and the reset and
 * submit views, and sends clicks on those two views to reSet and submit. unbind() clears the
 * fields and listeners once, and a second call throws.
 */
package net.duohuo.magappx.circle.forum;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haodanku.sdk.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  private View view2131233287;

  private View view2131233638;

  public FilterActivity_ViewBinding(FilterActivity target) {
    // With no source view given, the binding searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    target.bottomV = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottomV'", LinearLayout.class);
    View view;
    // One lookup fills resetV and also supplies the view for the reSet click handler. The
    // reference is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.reset, "field 'resetV' and method 'reSet'");
    target.resetV = view;
    view2131233287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reSet(p0);
      }
    });
    // submit is wired the same way as reset, through its own stored view reference.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.submit, "field 'submitV' and method 'submit'");
    target.submitV = view;
    view2131233638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // Clearing the target first makes a repeated unbind fail instead of dereferencing released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomV = null;
    target.resetV = null;
    target.submitV = null;

    view2131233287.setOnClickListener(null);
    view2131233287 = null;
    view2131233638.setOnClickListener(null);
    view2131233638 = null;
  }
}
