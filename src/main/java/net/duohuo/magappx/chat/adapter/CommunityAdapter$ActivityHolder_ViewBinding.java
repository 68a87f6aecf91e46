/*
 * Attaches the six text views of a CommunityAdapter activity row to the fields of an
 * ActivityHolder, and later detaches them. The constructor finds each view under the source view
 * and keeps the holder as its target. unbind then nulls every field, and it may run only once per
 * binding.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommunityAdapter$ActivityHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets it to null, and a null value means the binding
   * is already cleared.
   */
  private CommunityAdapter.ActivityHolder target;

  public CommunityAdapter$ActivityHolder_ViewBinding(CommunityAdapter.ActivityHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error quoting the field description if the id is not found under
    // source or the view is not a TextView. A layout missing any of these six ids therefore cannot
    // be bound.
    target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.keyValueV = Utils.findRequiredViewAsType(source, R.id.keyValue, "field 'keyValueV'", TextView.class);
    target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the holder's views can still
    // be cleared below.
    CommunityAdapter.ActivityHolder target = this.target;
    // A second unbind finds a null target and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagV = null;
    target.timeV = null;
    target.titleV = null;
    target.desV = null;
    target.keyValueV = null;
    target.chatTimeV = null;
  }
}
