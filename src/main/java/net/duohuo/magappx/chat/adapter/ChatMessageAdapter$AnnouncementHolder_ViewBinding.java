/*
 * Looks up the single announcement container in a chat row's view tree and stores it on the
 * holder. Unbind later clears that field so the holder no longer refers to the view, and it may
 * run only once.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChatMessageAdapter$AnnouncementHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.AnnouncementHolder target;

  public ChatMessageAdapter$AnnouncementHolder_ViewBinding(ChatMessageAdapter.AnnouncementHolder target,
      View source) {
    this.target = target;

    target.chatItemAnnouncement = Utils.findRequiredViewAsType(source, R.id.chat_item_announcement, "field 'chatItemAnnouncement'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatMessageAdapter.AnnouncementHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatItemAnnouncement = null;
  }
}
