/*
 * Attaches the five views of a CommunityAdapter many-picture row to a ManyPicHolder: the title,
 * the first picture, a picture box, the chat time and a LinearLayout of small pictures. The
 * constructor fills the holder, and unbind later nulls those fields once.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class CommunityAdapter$ManyPicHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which both detaches the holder and marks the binding as finished.
   */
  private CommunityAdapter.ManyPicHolder target;

  public CommunityAdapter$ManyPicHolder_ViewBinding(CommunityAdapter.ManyPicHolder target,
      View source) {
    this.target = target;

    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_first, "field 'picV'", FrescoImageView.class);
    // This is the only untyped lookup here, so any View subclass is accepted for the box as long
    // as the id exists.
    target.picBoxV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_box, "field 'picBoxV'");
    target.chatTimeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
    // Must be a LinearLayout, since the field is typed that way. Another view class under this id
    // makes binding fail.
    target.smallPicBoxV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.small_pic_box, "field 'smallPicBoxV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunityAdapter.ManyPicHolder target = this.target;
    // An unbind after the first one throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.picV = null;
    target.picBoxV = null;
    target.chatTimeV = null;
    target.smallPicBoxV = null;
  }
}
