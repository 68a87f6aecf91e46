/*
 * Connects ActionBottomSheetDialog's annotated fields and its close handler to views, and undoes
 * that on unbind. The one-argument constructor searches the dialog window's decor view. Each
 * lookup throws if the required view is missing or has the wrong type.
 */
package net.duohuo.magappx.common.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class ActionBottomSheetDialog_ViewBinding implements Unbinder {
  private ActionBottomSheetDialog target;

  private View closeView;

  public ActionBottomSheetDialog_ViewBinding(ActionBottomSheetDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public ActionBottomSheetDialog_ViewBinding(final ActionBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    target.actionGroupV = Utils.findRequiredViewAsType(source, R.id.actions, "field 'actionGroupV'", LinearLayout.class);
    target.headBoxV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.head_box, "field 'headBoxV'");
    target.userHeadV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.user_head, "field 'userHeadV'", FrescoImageView.class);
    target.userNameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.user_name, "field 'userNameV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.close, "method 'onClickClose'");
    closeView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClickClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    ActionBottomSheetDialog target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionGroupV = null;
    target.headBoxV = null;
    target.userHeadV = null;
    target.userNameV = null;

    // Clearing the listener drops the close view's reference to the anonymous handler, which holds
    // the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
