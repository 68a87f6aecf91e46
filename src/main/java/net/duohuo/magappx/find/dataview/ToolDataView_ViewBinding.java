/*
 * Connects ToolDataView's text, icon, delete badge and box fields to views under a given layout
 * and sends taps on the badge to deleteIconClick, with unbind reversing both. As in ToolDataView's
 * annotations, the text and icon ids come from butterknife's R class, while the badge and box come
 * from the app's R.
 */
package net.duohuo.magappx.find.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class ToolDataView_ViewBinding implements Unbinder {
  private ToolDataView target;

  private View deleteIconClickView;

  public ToolDataView_ViewBinding(final ToolDataView target, View source) {
    this.target = target;

    View view;
    target.textV = Utils.findRequiredViewAsType(source, R.id.text, "field 'textV'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FrescoImageView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.delete_icon, "field 'deleteIcon' and method 'deleteIconClick'");
    // The badge is looked up once as a plain view for the listener and then cast to ImageView for
    // the field.
    target.deleteIcon = Utils.castView(view, net.duohuo.magapp.R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    deleteIconClickView = view;
    // The debouncing listener drops a tap that follows the previous one too closely, so a quick
    // double tap toggles once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deleteIconClick();
      }
    });
    target.box = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.box, "field 'box'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ToolDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textV = null;
    target.icon = null;
    target.deleteIcon = null;
    target.box = null;

    deleteIconClickView.setOnClickListener(null);
    deleteIconClickView = null;
  }
}
