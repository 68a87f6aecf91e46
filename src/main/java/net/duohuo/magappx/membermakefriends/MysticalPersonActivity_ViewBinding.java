/*
 * Binds MysticalPersonActivity's operate button both as a field and as its click source, and later
 * unbinds it. Clicks go through a debouncing listener to operateClick. unbind clears the field and
 * the listener and can run only once.
 */
package net.duohuo.magappx.membermakefriends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MysticalPersonActivity_ViewBinding implements Unbinder {
  private MysticalPersonActivity target;

  private View operateView;

  public MysticalPersonActivity_ViewBinding(MysticalPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MysticalPersonActivity_ViewBinding(final MysticalPersonActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the text names both in the error
    // thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperateV' and method 'operateClick'");
    target.tvOperateV = Utils.castView(view, R.id.tv_operate, "field 'tvOperateV'", TextView.class);
    operateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.operateClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MysticalPersonActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOperateV = null;

    operateView.setOnClickListener(null);
    operateView = null;
  }
}
