/*
 * Binds ChangeNameInstructionActivity's rule container and change button from a root view, which
 * is the window's decor view by default. Debounced button taps are forwarded to changeClick()
 * together with the tapped view. unbind() clears both fields and the button's listener, and throws
 * on a second call.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haodanku.sdk.R;

public class ChangeNameInstructionActivity_ViewBinding implements Unbinder {
  private ChangeNameInstructionActivity target;

  private View boundChangeNameView;

  @UiThread
  public ChangeNameInstructionActivity_ViewBinding(ChangeNameInstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNameInstructionActivity_ViewBinding(ChangeNameInstructionActivity target,
      View source) {
    this.target = target;

    View view;
    // Here R is the imported resource class, while to_change below uses the app's R by its full
    // name; this matches the ids in the activity's @BindView annotations.
    target.containerV = Utils.findRequiredViewAsType(source, R.id.layout, "field 'containerV'", LinearLayout.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.to_change, "field 'changeNameV' and method 'changeClick'");
    target.changeNameV = Utils.castView(view, net.duohuo.magapp.R.id.to_change, "field 'changeNameV'", TextView.class);
    boundChangeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNameInstructionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerV = null;
    target.changeNameV = null;

    // The listener is removed through boundChangeNameView because the activity's field was nulled
    // just above.
    boundChangeNameView.setOnClickListener(null);
    boundChangeNameView = null;
  }
}
