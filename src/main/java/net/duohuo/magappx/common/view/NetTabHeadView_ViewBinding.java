/*
 * Fills NetTabHeadView's tabs row and its three colour fields from the given root view. unbind
 * clears only the row, and the colour ints keep their values.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class NetTabHeadView_ViewBinding implements Unbinder {
  private NetTabHeadView target;

  @UiThread
  public NetTabHeadView_ViewBinding(NetTabHeadView target, View source) {
    this.target = target;

    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsLayout'", ViewGroup.class);
    // The colours are resolved through the source view's context, so they follow that context's
    // resources.
    Context context = source.getContext();
    target.grey_bg = ContextCompat.getColor(context, R.color.grey_bg);
    target.grey = ContextCompat.getColor(context, R.color.grey_dark);
    target.grey_shallow = ContextCompat.getColor(context, R.color.grey_shallow);
  }

  @Override
  public void unbind() {
    NetTabHeadView target = this.target;
    // Each binding can be released once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsLayout = null;
  }
}
