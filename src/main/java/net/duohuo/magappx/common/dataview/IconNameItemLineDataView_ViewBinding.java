/*
 * Attaches an IconNameItemLineDataView to its inflated row. The constructor fills iconV, infoV and
 * nameV from the source view and routes clicks on the whole row to the target's onClick. unbind
 * nulls those fields, removes the listener and drops the target.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds IconNameItemLineDataView's icon, info and name and routes taps on the row to its onClick.
 */
public class IconNameItemLineDataView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and that is how a second unbind is detected.
   */
  private IconNameItemLineDataView target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View iconNameItemLineView;

  public IconNameItemLineDataView_ViewBinding(IconNameItemLineDataView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, so a layout without
    // icon, info, name or the row id fails here.
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_name_item_line, "method 'onClick'");
    iconNameItemLineView = view;
    // The debouncing listener drops rapid repeat taps, so onClick is not run twice for one double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    IconNameItemLineDataView target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconV = null;
    target.infoV = null;
    target.nameV = null;

    iconNameItemLineView.setOnClickListener(null);
    iconNameItemLineView = null;
  }
}
