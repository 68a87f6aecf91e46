/*
 * Connects a JoinCircleDataView to its inflated layout. The constructor looks up each required
 * view by id, stores it in the matching field of the target and attaches click listeners, and
 * unbind reverses that. The add and exit buttons both forward to addClick, and the row container
 * forwards to onClick. The three clickable views are kept in their own fields so unbind can still
 * detach their listeners after the target's fields have been cleared.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class JoinCircleDataView_ViewBinding implements Unbinder {
  private JoinCircleDataView target;

  private View addClickView;
  private View exitClickView;
  private View itemClickView;

  public JoinCircleDataView_ViewBinding(final JoinCircleDataView target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result that is used for the cast
    // into the field and for the listener registration.
    View view;
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.msgDotV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.msg_dot, "field 'msgDotV'");
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.add, "field 'addV' and method 'addClick'");
    target.addV = Utils.castView(view, net.duohuo.core.R.id.add, "field 'addV'", ImageView.class);
    addClickView = view;
    // DebouncingOnClickListener filters rapid repeated taps before addClick runs, which keeps one
    // tap from posting several join requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.exit, "field 'exitV' and method 'addClick'");
    target.exitV = Utils.castView(view, net.duohuo.magapp.R.id.exit, "field 'exitV'", ImageView.class);
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "field 'itemV' and method 'onClick'");
    target.itemV = view;
    itemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    JoinCircleDataView target = this.target;
    // A second unbind call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconV = null;
    target.msgDotV = null;
    target.nameV = null;
    target.desV = null;
    target.addV = null;
    target.exitV = null;
    target.itemV = null;

    // Listeners are removed so these views no longer hold a reference to the cleared target.
    addClickView.setOnClickListener(null);
    addClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
