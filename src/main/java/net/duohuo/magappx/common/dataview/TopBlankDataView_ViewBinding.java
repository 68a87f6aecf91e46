/*
 * Fills TopBlankDataView's blank and line fields with plain findViewById, so a missing id leaves
 * the field null instead of throwing. unbind nulls both fields and throws if it is called twice.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import butterknife.Unbinder;

import net.duohuo.magapp.R;

public class TopBlankDataView_ViewBinding implements Unbinder {

  private TopBlankDataView target;

  public TopBlankDataView_ViewBinding(TopBlankDataView target, View source) {
    this.target = target;

    target.blankV = source.findViewById(R.id.blank);
    target.lineV = source.findViewById(R.id.line);
  }

  @Override
  public void unbind() {
    TopBlankDataView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.blankV = null;
    target.lineV = null;
  }
}
