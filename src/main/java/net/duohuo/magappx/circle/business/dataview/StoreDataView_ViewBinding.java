/*
 * Binds the title and content text views of a StoreDataView and puts a debounced click listener on
 * the layout view that calls the target's click method. The target has no field for the layout
 * view, so only this binding's own field holds it, letting unbind detach the listener.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class StoreDataView_ViewBinding implements Unbinder {
  private StoreDataView target;

  private View view7f08066a;

  public StoreDataView_ViewBinding(final StoreDataView target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout, "method 'click'");
    view7f08066a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    StoreDataView target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.contentV = null;

    view7f08066a.setOnClickListener(null);
    view7f08066a = null;
  }
}
