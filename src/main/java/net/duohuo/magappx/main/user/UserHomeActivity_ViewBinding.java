/*
 * Binds UserHomeActivity's fields to its layout, using the window's decor view as the root for the
 * one-argument constructor. The content_frame view is required as a FrameLayout, and grey_bg is
 * resolved to a color int.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class UserHomeActivity_ViewBinding implements Unbinder {
  private UserHomeActivity target;

  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserHomeActivity_ViewBinding(UserHomeActivity target, View source) {
    this.target = target;

    target.framelayoutV = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'framelayoutV'", FrameLayout.class);
    target.grey_bg = ContextCompat.getColor(source.getContext(), R.color.grey_bg);
  }

  @Override
  public void unbind() {
    UserHomeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // grey_bg is a plain int, so only the view reference is cleared.
    target.framelayoutV = null;
  }
}
