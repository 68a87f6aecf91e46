/*
 * Connects UserhomeManageActivity's three section containers to their layout views, and clears
 * them again on unbind.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class UserhomeManageActivity_ViewBinding implements Unbinder {
  private UserhomeManageActivity target;

  public UserhomeManageActivity_ViewBinding(UserhomeManageActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserhomeManageActivity_ViewBinding(UserhomeManageActivity target, View source) {
    this.target = target;

    target.cardLayoutV = Utils.findRequiredViewAsType(source, R.id.cardlayout, "field 'cardLayoutV'", LinearLayout.class);
    target.tablayoutV = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayoutV'", LinearLayout.class);
    target.privacylayoutV = Utils.findRequiredViewAsType(source, R.id.privacylayout, "field 'privacylayoutV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserhomeManageActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardLayoutV = null;
    target.tablayoutV = null;
    target.privacylayoutV = null;
  }
}
