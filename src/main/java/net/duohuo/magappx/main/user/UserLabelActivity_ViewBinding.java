/*
 * Binds UserLabelActivity's recyclerView from its layout and clears it again on unbind.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class UserLabelActivity_ViewBinding implements Unbinder {
  private UserLabelActivity target;

  public UserLabelActivity_ViewBinding(final UserLabelActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if R.id.recyclerView is absent or not a RecyclerView, so a
    // layout change fails at once.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserLabelActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
