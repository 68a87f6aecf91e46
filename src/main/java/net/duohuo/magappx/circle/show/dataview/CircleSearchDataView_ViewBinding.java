/*
 * Binds the circle search row's icon, name and item views from the source layout and sends taps on
 * the item view to onClick through a debouncing listener. unbind nulls the three fields, removes
 * the listener and throws if the bindings were already cleared.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CircleSearchDataView_ViewBinding implements Unbinder {
  private CircleSearchDataView target;

  private View view7f080600;

  public CircleSearchDataView_ViewBinding(CircleSearchDataView target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    // The item view is kept both as itemV and as the click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.item, "field 'itemV' and method 'onClick'");
    target.itemV = view;
    view7f080600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CircleSearchDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.nameV = null;
    target.itemV = null;

    // Detaching the listener stops taps from reaching a target whose fields have been nulled.
    view7f080600.setOnClickListener(null);
    view7f080600 = null;
  }
}
