/*
 * Connects a UserAuthenticationHeadView to the views inside its layout and later releases them.
 * The constructor looks up each required child of the source view and stores it in a field of the
 * target, sends clicks on both change views to onChange, and reads the white color. unbind
 * reverses all of this. The two views with click listeners are also kept in fields here, so unbind
 * can detach their listeners after the target is released.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserAuthenticationHeadView_ViewBinding implements Unbinder {
  private UserAuthenticationHeadView target;

  /**
   * Kept only so unbind can clear the click listener on the change_text view.
   */
  private View view7f0900ba;

  private View view7f0900b9;

  public UserAuthenticationHeadView_ViewBinding(final UserAuthenticationHeadView target,
      View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.tagV = Utils.findRequiredViewAsType(source, R.id.tagv, "field 'tagV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    target.signV = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signV'", TextView.class);
    target.linearLayoutV = Utils.findRequiredViewAsType(source, R.id.userlayout, "field 'linearLayoutV'", LinearLayout.class);
    target.titleV = Utils.findRequiredView(source, butterknife.R.id.title, "field 'titleV'");
    // change_text and change_icon both call the same onChange, which gets the clicked view as its
    // argument.
    view = Utils.findRequiredView(source, R.id.change_text, "field 'change_text' and method 'onChange'");
    target.change_text = view;
    view7f0900ba = view;
    // DebouncingOnClickListener drops quick repeat clicks, so one tap cannot run onChange twice in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_icon, "field 'change_icon' and method 'onChange'");
    target.change_icon = view;
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    // The color is read through the source view's context, so it resolves against that context's
    // resources.
    target.white = ContextCompat.getColor(source.getContext(), R.color.white);
  }

  @Override
  public void unbind() {
    UserAuthenticationHeadView target = this.target;
    // A second unbind call fails at once, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.tagV = null;
    target.nameV = null;
    target.signV = null;
    target.linearLayoutV = null;
    target.titleV = null;
    target.change_text = null;
    target.change_icon = null;

    // Listeners are removed so the views no longer hold anonymous classes that refer to the
    // released target.
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
