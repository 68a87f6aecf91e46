/*
 * Binds TicketView's name and des text views from the inflated row. unbind nulls them again and
 * throws if it is called a second time.
 */
package net.duohuo.magappx.main.user.view;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class TicketView_ViewBinding implements Unbinder {
  private TicketView target;

  public TicketView_ViewBinding(final TicketView target, View source) {
    this.target = target;
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketView target = this.target;
    // The target is checked and cleared first, so a repeated unbind fails before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameV = null;
    target.desV = null;
  }
}
