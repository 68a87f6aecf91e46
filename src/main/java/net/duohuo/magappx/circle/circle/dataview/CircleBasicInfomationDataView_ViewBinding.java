/*
 * Connects CircleBasicInfomationDataView to its layout. It fills the icon, name, description and
 * join-button fields, routes debounced clicks on the join button to onClick and on show_box to
 * itemClick, and resolves the white color used for the icon border. unbind nulls the four view
 * fields, removes both listeners, and throws if it is called twice.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class CircleBasicInfomationDataView_ViewBinding implements Unbinder {
  private CircleBasicInfomationDataView target;

  private View view2131230832;

  private View view2131233525;

  @UiThread
  public CircleBasicInfomationDataView_ViewBinding(
      final CircleBasicInfomationDataView target, View source) {
    this.target = target;

    View view;
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
    target.createTimeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.create_time, "field 'createTimeV'", TextView.class);
    // The join button is found once and used both as the addV field and as a click target, so a
    // single lookup feeds both.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.add, "field 'addV' and method 'onClick'");
    // castView checks that the view already found is a TextView and fails with the field name if
    // the layout uses another type.
    target.addV = Utils.castView(view, net.duohuo.core.R.id.add, "field 'addV'", TextView.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // show_box has no field of its own; it is kept only in view2131233525 so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.show_box, "method 'itemClick'");
    view2131233525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    Context context = source.getContext();
    // white is stored as a plain int, so unbind has nothing to clear for it.
    target.white = ContextCompat.getColor(context, net.duohuo.magapp.R.color.white);
  }

  @Override
  public void unbind() {
    CircleBasicInfomationDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconV = null;
    target.infoV = null;
    target.createTimeV = null;
    target.addV = null;

    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131233525.setOnClickListener(null);
    view2131233525 = null;
  }
}
