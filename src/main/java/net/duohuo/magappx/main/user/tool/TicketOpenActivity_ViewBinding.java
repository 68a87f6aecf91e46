/*
 * Binds TicketOpenActivity's head, name and des views from the given root. Clicks on the open and
 * close views are routed to onOpen and onClose through debouncing listeners. Both clickable views
 * are kept in fields so unbind can remove their listeners before dropping every reference. unbind
 * may run only once.
 */
package net.duohuo.magappx.main.user.tool;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class TicketOpenActivity_ViewBinding implements Unbinder {
  private TicketOpenActivity target;
  private View viewopen;
  private View viewclose;

  public TicketOpenActivity_ViewBinding(final TicketOpenActivity target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open, "method 'onOpen'");
    viewopen = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a quick double tap from
    // posting the receive request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    viewclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    TicketOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.nameV = null;
    target.desV = null;
    // Each listener captures the final target from the constructor, so the listeners are removed
    // to stop the views from keeping the activity reachable.
    viewopen.setOnClickListener(null);
    viewopen = null;
    viewclose.setOnClickListener(null);
    viewclose = null;
  }
}
