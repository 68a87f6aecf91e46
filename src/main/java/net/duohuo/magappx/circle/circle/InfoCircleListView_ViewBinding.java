/*
 * ButterKnife binder for InfoCircleListView. It finds the SecTabView and the ViewPager by id,
 * stores them in the target's fields, and reads grey_bg as a color int from the source view's
 * context.
 */
package net.duohuo.magappx.circle.circle;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SecTabView;

public class InfoCircleListView_ViewBinding implements Unbinder {
  private InfoCircleListView target;

  public InfoCircleListView_ViewBinding(InfoCircleListView target, View source) {
    this.target = target;

    target.tabsBox = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsBox'", SecTabView.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
    // The color is read once at bind time through ContextCompat, so later theme changes are not
    // picked up.
    target.grey_bg = ContextCompat.getColor(source.getContext(), R.color.grey_bg);
  }

  @Override
  public void unbind() {
    InfoCircleListView target = this.target;
    // Throws if unbind runs a second time on the same binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsBox = null;
    target.pageView = null;
  }
}
