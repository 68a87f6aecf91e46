/*
 * Attaches the five views of a CommunityAdapter single large-picture row to a SinglePicBigHolder:
 * a title, a FrescoImageView picture, a key-value text, the chat time and a time text. The
 * constructor fills each holder field from the source view and stores the holder, and unbind nulls
 * those fields once.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class CommunityAdapter$SinglePicBigHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private CommunityAdapter.SinglePicBigHolder target;

  public CommunityAdapter$SinglePicBigHolder_ViewBinding(CommunityAdapter.SinglePicBigHolder target,
      View source) {
    this.target = target;

    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    // The picture must be a FrescoImageView. The quoted description appears in the error if it is
    // not, or if the id is absent.
    target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'picV'", FrescoImageView.class);
    target.keyValueV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.keyValue, "field 'keyValueV'", TextView.class);
    target.chatTimeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityAdapter.SinglePicBigHolder target = this.target;
    // unbind is one-shot. A null target here means the fields were already cleared, so the call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.picV = null;
    target.keyValueV = null;
    target.chatTimeV = null;
    target.timeV = null;
  }
}
