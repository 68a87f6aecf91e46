/*
 * Binds FindNearByFragment's views from the source view. It sets the list, the unlock text and the
 * filter layout, and sends debounced clicks on the unlock view to unLock. unbind clears those
 * fields and the click listener, and may run only once.
 */
package net.duohuo.magappx.findpeople;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class FindNearByFragment_ViewBinding implements Unbinder {
  private FindNearByFragment target;

  private View unlockClickView;

  @UiThread
  public FindNearByFragment_ViewBinding(final FindNearByFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    // The unlock view is kept in its own field so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.unlock, "field 'unlockV' and method 'unLock'");
    target.unlockV = Utils.castView(view, R.id.unlock, "field 'unlockV'", TextView.class);
    unlockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unLock(p0);
      }
    });
    target.filterlayout = Utils.findRequiredView(source, R.id.filterlayout, "field 'filterlayout'");
  }

  @Override
  public void unbind() {
    FindNearByFragment target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.unlockV = null;
    target.filterlayout = null;

    unlockClickView.setOnClickListener(null);
    unlockClickView = null;
  }
}
