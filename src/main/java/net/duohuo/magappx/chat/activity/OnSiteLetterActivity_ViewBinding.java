/*
 * Binds OnSiteLetterActivity.siteListView to the R.id.onsite_lv view and clears it on unbind. The
 * one-argument constructor searches the activity window's decor view. Calling unbind twice throws
 * IllegalStateException because the first call nulls target.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class OnSiteLetterActivity_ViewBinding implements Unbinder {
  private OnSiteLetterActivity target;

  public OnSiteLetterActivity_ViewBinding(OnSiteLetterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnSiteLetterActivity_ViewBinding(OnSiteLetterActivity target, View source) {
    this.target = target;

    target.siteListView = Utils.findRequiredViewAsType(source, R.id.onsite_lv, "field 'siteListView'", MagListView.class);
  }

  @Override
  public void unbind() {
    OnSiteLetterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteListView = null;
  }
}
