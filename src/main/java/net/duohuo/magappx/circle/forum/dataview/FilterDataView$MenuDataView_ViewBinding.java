/*
 * Wires one filter menu's views into a FilterDataView.MenuDataView and routes taps on its more
 * button to setMoreView; unbind undoes both. The more view is kept in its own field because unbind
 * nulls the target's reference before it detaches the listener, and the listener would otherwise
 * keep the old target reachable.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FilterDataView$MenuDataView_ViewBinding implements Unbinder {
  private FilterDataView.MenuDataView target;

  private View moreView;

  public FilterDataView$MenuDataView_ViewBinding(final FilterDataView.MenuDataView target,
      View source) {
    this.target = target;

    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.firstMenuV = Utils.findRequiredViewAsType(source, R.id.first_menu, "field 'firstMenuV'", ViewGroup.class);
    // The description names both the field and the method, so a missing more id is reported
    // against both uses.
    View view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'setMoreView'");
    target.moreV = view;
    moreView = view;
    // DebouncingOnClickListener drops taps repeated before it re-enables itself on the main
    // thread, so a quick double tap toggles the extra rows once rather than flipping them back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setMoreView(clicked);
      }
    });
    target.secondMenuV = Utils.findRequiredViewAsType(source, R.id.second_menu, "field 'secondMenuV'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FilterDataView.MenuDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineV = null;
    target.titleV = null;
    target.firstMenuV = null;
    target.moreV = null;
    target.secondMenuV = null;

    // Clearing the listener releases its captured reference to the old target.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
