/*
 * ButterKnife binder for GroupJoinedListFragment. It binds the list, the login prompt and the
 * login button, and sends button clicks to loginClick through a debouncing listener. unbind clears
 * all three fields and the listener, and may be called only once.
 */
package net.duohuo.magappx.circle.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class GroupJoinedListFragment_ViewBinding implements Unbinder {
  private GroupJoinedListFragment target;

  /**
   * Kept so unbind can detach the click listener after the loginV field is nulled.
   */
  private View view7f080703;

  public GroupJoinedListFragment_ViewBinding(final GroupJoinedListFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.loginEmptyView = Utils.findRequiredView(source, R.id.login_empty_view, "field 'loginEmptyView'");
    view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'loginClick'");
    target.loginV = view;
    view7f080703 = view;
    // Repeat clicks that come close together are dropped, so loginClick starts one login flow per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupJoinedListFragment target = this.target;
    // A repeat unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.loginEmptyView = null;
    target.loginV = null;

    // Removes the listener so the view no longer points back at this binder's target.
    view7f080703.setOnClickListener(null);
    view7f080703 = null;
  }
}
