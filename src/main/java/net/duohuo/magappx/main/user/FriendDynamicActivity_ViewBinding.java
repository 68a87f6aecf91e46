/*
 * Binds the list view and the grey background color into the friend-activity screen, and clears
 * the list reference on unbind. The one-argument form searches the activity's decor view. A
 * missing or mistyped listview fails at binding time.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class FriendDynamicActivity_ViewBinding implements Unbinder {
  private FriendDynamicActivity target;

  public FriendDynamicActivity_ViewBinding(FriendDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendDynamicActivity_ViewBinding(FriendDynamicActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    Context context = source.getContext();
    target.grey_bg = ContextCompat.getColor(context, R.color.grey_bg);
  }

  @Override
  public void unbind() {
    FriendDynamicActivity target = this.target;
    // Because the first call sets target to null, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
