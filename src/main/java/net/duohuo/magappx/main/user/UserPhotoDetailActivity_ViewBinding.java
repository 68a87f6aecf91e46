/*
 * Binds UserPhotoDetailActivity's viewPager from its layout and clears it again on unbind.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class UserPhotoDetailActivity_ViewBinding implements Unbinder {
  private UserPhotoDetailActivity target;

  public UserPhotoDetailActivity_ViewBinding(final UserPhotoDetailActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if R.id.viewpager is absent or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserPhotoDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
