/*
 * Looks up the search activity's edit box and list view inside a root view, stores them in the
 * activity's fields, and sends clicks on the search button to the activity's search method. The
 * one-argument constructor uses the window's decor view as that root, so the activity's content
 * must already be set. unbind clears the fields and the click listener, and it can run only once
 * for each binding.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class UserSearchActivity_ViewBinding implements Unbinder {
  private UserSearchActivity target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on.
   */
  private View searchView;

  public UserSearchActivity_ViewBinding(UserSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserSearchActivity_ViewBinding(final UserSearchActivity target, View source) {
    this.target = target;

    View view;
    target.shortSearchEdit = Utils.findRequiredViewAsType(source, R.id.short_search_edit, "field 'shortSearchEdit'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    view = Utils.findRequiredView(source, R.id.short_search_search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    UserSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shortSearchEdit = null;
    target.listView = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
