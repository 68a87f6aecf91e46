/*
 * Fills the three tab containers and two colors of a ShowListHeadTabTwo from a source view.
 * ButterKnife.bind in the tabNames constructor reaches this binding. Each lookup throws if its id
 * is missing, and unbind nulls the containers but leaves the color ints set.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowListHeadTabTwo_ViewBinding implements Unbinder {
  private ShowListHeadTabTwo target;

  public ShowListHeadTabTwo_ViewBinding(ShowListHeadTabTwo target, View source) {
    this.target = target;

    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsLayout'", ViewGroup.class);
    target.tabsTextLayout = Utils.findRequiredViewAsType(source, R.id.tabs_text, "field 'tabsTextLayout'", ViewGroup.class);
    target.tabsLineLayout = Utils.findRequiredViewAsType(source, R.id.tabs_line, "field 'tabsLineLayout'", ViewGroup.class);

    Context context = source.getContext();
    target.grey = ContextCompat.getColor(context, R.color.grey_dark);
    target.link = ContextCompat.getColor(context, R.color.link);
  }

  @Override
  public void unbind() {
    ShowListHeadTabTwo target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsLayout = null;
    target.tabsTextLayout = null;
    target.tabsLineLayout = null;
  }
}
