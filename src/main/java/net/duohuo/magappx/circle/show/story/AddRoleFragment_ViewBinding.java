/*
 * Connects AddRoleFragment to its layout by looking up the indicator and the pager by id. Each
 * lookup fails immediately if the view is missing or of the wrong type.
 */
package net.duohuo.magappx.circle.show.story;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddRoleFragment_ViewBinding implements Unbinder {
  private AddRoleFragment target;

  @UiThread
  public AddRoleFragment_ViewBinding(AddRoleFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AddRoleFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.pageView = null;
  }
}
