/*
 * Binds the list and floating button views of ForumListFragment from the inflated layout and sends
 * button clicks to floatButtonClick through a debouncing listener. unbind undoes this by clearing
 * the fragment's fields and the listener, and it may run only once.
 */
package net.duohuo.magappx.circle.forum;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ForumListFragment_ViewBinding implements Unbinder {
  private ForumListFragment target;

  /**
   * Keeps the floating button so unbind can remove its click listener.
   */
  private View view7f080449;

  public ForumListFragment_ViewBinding(final ForumListFragment target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    view = Utils.findRequiredView(source, R.id.floatButton, "field 'floatAdV' and method 'floatButtonClick'");
    target.floatAdV = Utils.castView(view, R.id.floatButton, "field 'floatAdV'", ImageView.class);
    view7f080449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForumListFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.floatAdV = null;

    view7f080449.setOnClickListener(null);
    view7f080449 = null;
  }
}
