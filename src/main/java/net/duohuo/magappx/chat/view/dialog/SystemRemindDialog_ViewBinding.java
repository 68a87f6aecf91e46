/*
 * Connects SystemRemindDialog's clear control to its onClick through a debouncing listener, and
 * removes that listener on unbind. The lookup fails at bind time if panel_clearNotify is missing
 * from the layout.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SystemRemindDialog_ViewBinding implements Unbinder {
  private SystemRemindDialog target;

  private View viewClearNotify;

  public SystemRemindDialog_ViewBinding(SystemRemindDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemRemindDialog_ViewBinding(final SystemRemindDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.panel_clearNotify, "method 'onClick'");
    viewClearNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemRemindDialog target = this.target;
    // Throws on a repeated unbind, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewClearNotify.setOnClickListener(null);
    viewClearNotify = null;
  }
}
