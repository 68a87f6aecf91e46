/*
 * Binds the blank and line views with plain findViewById instead of required lookups, so a missing
 * id leaves that field null instead of failing at bind time. unbind nulls both fields and throws
 * if called twice.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import butterknife.Unbinder;

import net.duohuo.magapp.R;

public class BottomBlankDataView_ViewBinding implements Unbinder {
  private BottomBlankDataView target;

  public BottomBlankDataView_ViewBinding(BottomBlankDataView target, View source) {
    this.target = target;

    target.blankV = source.findViewById(R.id.blank);
    target.lineV = source.findViewById(R.id.line);
  }

  @Override
  public void unbind() {
    BottomBlankDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blankV = null;
    target.lineV = null;
  }
}
