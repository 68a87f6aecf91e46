/*
 * Butter Knife binding for TabGroup: the constructor sets tabsV from the view with id tabs, and
 * unbind clears it.
 */
package net.duohuo.magappx.main.indextab;

import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class TabGroup_ViewBinding implements Unbinder {
  private TabGroup target;

  public TabGroup_ViewBinding(final TabGroup target, View source) {
    this.target = target;
    target.tabsV = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TabGroup target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsV = null;
  }
}
