/*
 * Connects SearchTopicHeadDataView's annotated fields to views inside a given root and wires its
 * click handler, then undoes both on unbind. The constructor looks up each view by id as required,
 * so a missing view or one of the wrong type fails here. It also attaches a debouncing click
 * listener to item_view that calls target.onClick. unbind clears the fields and that listener.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class SearchTopicHeadDataView_ViewBinding implements Unbinder {
  private SearchTopicHeadDataView target;

  /**
   * This reference is kept so unbind can still detach the click listener after target.itemV has
   * been nulled.
   */
  private View view7f080618;

  public SearchTopicHeadDataView_ViewBinding(SearchTopicHeadDataView target, View source) {
    this.target = target;

    View view;
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "field 'itemV' and method 'onClick'");
    target.itemV = view;
    view7f080618 = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not call onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchTopicHeadDataView target = this.target;
    // A second unbind throws here rather than passing silently, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconV = null;
    target.nameV = null;
    target.infoV = null;
    target.titleV = null;
    target.itemV = null;

    view7f080618.setOnClickListener(null);
    view7f080618 = null;
  }
}
