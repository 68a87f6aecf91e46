/*
 * Wires TitleMoreDataView's fields to views under source by id and hooks clicks on the more view
 * to moreClick; unbind undoes both. Utils.findRequiredView throws when an id is absent and names
 * the quoted field in the message, so every listed id must exist in the layout.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class TitleMoreDataView_ViewBinding implements Unbinder {
  private TitleMoreDataView target;

  private View moreClickView;

  public TitleMoreDataView_ViewBinding(final TitleMoreDataView target, View source) {
    this.target = target;

    View view;
    target.titleMoreBox = Utils.findRequiredView(source, R.id.title_more_box, "field 'titleMoreBox'");
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'moreClick'");
    target.moreV = view;
    // The more view is also kept here so that unbind can still detach its listener after the
    // target's fields have been cleared.
    moreClickView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap calls moreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick(p0);
      }
    });
    target.titleLineFirstV = Utils.findRequiredView(source, R.id.title_line_first, "field 'titleLineFirstV'");
    target.followV = Utils.findRequiredView(source, R.id.more_follow, "field 'followV'");
    target.textV = Utils.findRequiredViewAsType(source, R.id.more_text, "field 'textV'", TextView.class);
    target.arrrowV = Utils.findRequiredView(source, R.id.more_arrow, "field 'arrrowV'");
  }

  @Override
  public void unbind() {
    TitleMoreDataView target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMoreBox = null;
    target.titleV = null;
    target.moreV = null;
    target.titleLineFirstV = null;
    target.followV = null;
    target.textV = null;
    target.arrrowV = null;

    moreClickView.setOnClickListener(null);
    moreClickView = null;
  }
}
