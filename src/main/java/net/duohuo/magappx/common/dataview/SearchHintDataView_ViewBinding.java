/*
 * Finds SearchHintDataView's prompt text and search box by id, and sends clicks on the box to
 * searchClick. The click goes through ButterKnife's debouncing listener, which drops a click
 * arriving too soon after another. The box view is kept so that unbind can remove its listener as
 * well as clear the fields.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SearchHintDataView_ViewBinding implements Unbinder {
  private SearchHintDataView target;

  private View searchBoxView;

  public SearchHintDataView_ViewBinding(final SearchHintDataView target, View source) {
    this.target = target;

    View view;
    target.hintV = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintV'", TextView.class);
    // The message names both the field and the method, so the error for a missing view covers both
    // uses.
    view = Utils.findRequiredView(source, R.id.friend_search, "field 'searchBox' and method 'searchClick'");
    target.searchBox = Utils.castView(view, R.id.friend_search, "field 'searchBox'", LinearLayout.class);
    searchBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchHintDataView target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintV = null;
    target.searchBox = null;

    searchBoxView.setOnClickListener(null);
    searchBoxView = null;
  }
}
