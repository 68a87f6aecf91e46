/*
 * Binds ChatRoomListActivity's list and navigation bar views and resolves its grey background
 * color. Views come from the given root, or from the window's decor view by default. The color is
 * read with ContextCompat.getColor using the root's context, so it follows that context's
 * resources. unbind() nulls only the two view fields and leaves the int color in place. A second
 * call to unbind() throws IllegalStateException.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ChatRoomListActivity_ViewBinding implements Unbinder {
  private ChatRoomListActivity target;

  public ChatRoomListActivity_ViewBinding(ChatRoomListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatRoomListActivity_ViewBinding(ChatRoomListActivity target, View source) {
    this.target = target;

    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    target.navigatorBarV = Utils.findRequiredViewAsType(source, R.id.navigator_bar, "field 'navigatorBarV'", LinearLayout.class);
    Context context = source.getContext();
    target.grey_bg = ContextCompat.getColor(context, R.color.grey_bg);
  }

  @Override
  public void unbind() {
    ChatRoomListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listV = null;
    target.navigatorBarV = null;
  }
}
