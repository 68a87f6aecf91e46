/*
 * Attaches debouncing click listeners to the clear, settings and cancel controls of
 * SystemNotifyDialog. Each listener forwards the tapped view to the dialog's onClick, which picks
 * the action by id. No dialog fields are filled; the three views are kept here only so unbind can
 * remove their listeners.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SystemNotifyDialog_ViewBinding implements Unbinder {
  private SystemNotifyDialog target;

  private View viewClearNotify;
  private View viewSetting;
  private View viewCancel;

  public SystemNotifyDialog_ViewBinding(SystemNotifyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemNotifyDialog_ViewBinding(final SystemNotifyDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException at bind time if panel_clearNotify is not in the layout. The
    // same holds for the other two ids below.
    view = Utils.findRequiredView(source, R.id.panel_clearNotify, "method 'onClick'");
    viewClearNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemNotifyDialog target = this.target;
    // A second unbind fails here, because the first call nulls target before clearing the
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewClearNotify.setOnClickListener(null);
    viewClearNotify = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
