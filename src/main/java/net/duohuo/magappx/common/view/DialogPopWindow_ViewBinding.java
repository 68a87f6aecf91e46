/*
 * Binds DialogPopWindow's confirm, cancel, content and title views from the given source view into
 * its fields. It routes clicks on confirm and cancel to confirmClick and cacelClick through
 * debouncing listeners. unbind clears those fields and listeners and can run only once.
 */
package net.duohuo.magappx.common.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class DialogPopWindow_ViewBinding implements Unbinder {
  private DialogPopWindow target;

  private View confirmClickView;

  private View cancelClickView;

  public DialogPopWindow_ViewBinding(final DialogPopWindow target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the message names the field and method that need it.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmV' and method 'confirmClick'");
    target.confirmV = Utils.castView(view, R.id.confirm, "field 'confirmV'", TextView.class);
    confirmClickView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so confirmClick can read its tag.
        target.confirmClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelV' and method 'cacelClick'");
    target.cancelV = Utils.castView(view, R.id.cancel, "field 'cancelV'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cacelClick();
      }
    });
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPopWindow target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmV = null;
    target.cancelV = null;
    target.contentV = null;
    target.titleV = null;

    // Removing the listeners drops their references to the target.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
