/*
 * Binds the thread item's title text, the text view with id click, the time text and the picture
 * box from the inflated source view into the target's fields, and clears all four on unbind so the
 * target no longer holds those views.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BCThreadItemDataView_ViewBinding implements Unbinder {
  private BCThreadItemDataView target;

  /**
   * Each lookup throws if its id is missing from source; the typed lookups also throw if the view
   * is not a TextView, so the layout must contain all four ids.
   */
  public BCThreadItemDataView_ViewBinding(BCThreadItemDataView target, View source) {
    this.target = target;

    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.clickV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.click, "field 'clickV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    target.picBoxV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.bancheng_pic_box, "field 'picBoxV'");
  }

  @Override
  public void unbind() {
    BCThreadItemDataView target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.clickV = null;
    target.timeV = null;
    target.picBoxV = null;
  }
}
