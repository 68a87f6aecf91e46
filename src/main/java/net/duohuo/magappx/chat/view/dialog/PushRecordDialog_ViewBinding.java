/*
 * Binds PushRecordDialog's single clear control. The view with panel_clearNotify gets a debouncing
 * click listener that forwards to the dialog's onClick, and unbind detaches it again. No dialog
 * fields are assigned, since the dialog declares none bound to views.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PushRecordDialog_ViewBinding implements Unbinder {
  private PushRecordDialog target;

  private View viewClearNotify;

  public PushRecordDialog_ViewBinding(PushRecordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushRecordDialog_ViewBinding(final PushRecordDialog target, View source) {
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
    PushRecordDialog target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewClearNotify.setOnClickListener(null);
    viewClearNotify = null;
  }
}
