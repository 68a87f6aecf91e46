/*
 * Binds the remove button in a RemoveCollectionActivity: stores the view in the target's removeV
 * field and routes clicks to its remove method through a debouncing listener. unbind reverses both
 * steps.
 */
package net.duohuo.magappx.collection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RemoveCollectionActivity_ViewBinding implements Unbinder {
  private RemoveCollectionActivity target;

  private View view7f0809e8;

  public RemoveCollectionActivity_ViewBinding(RemoveCollectionActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RemoveCollectionActivity_ViewBinding(final RemoveCollectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks R.id.remove; the description string names the
    // field and method in that failure.
    view = Utils.findRequiredView(source, R.id.remove, "field 'removeV' and method 'remove'");
    target.removeV = view;
    view7f0809e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.remove(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RemoveCollectionActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.removeV = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view7f0809e8.setOnClickListener(null);
    view7f0809e8 = null;
  }
}
