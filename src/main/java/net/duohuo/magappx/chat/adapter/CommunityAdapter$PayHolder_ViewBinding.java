/*
 * Attaches the six text views of a CommunityAdapter payment row to a PayHolder and detaches them
 * on unbind. Unlike the activity binding, it has a subtitle view instead of a description. Every
 * lookup is required and typed as TextView, so the bound layout must contain all six ids with text
 * views.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommunityAdapter$PayHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which makes later unbind calls throw.
   */
  private CommunityAdapter.PayHolder target;

  public CommunityAdapter$PayHolder_ViewBinding(CommunityAdapter.PayHolder target, View source) {
    this.target = target;

    // Each required lookup raises an error quoting its field description if its id is missing
    // under source.
    target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.subtitleV = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleV'", TextView.class);
    target.keyValueV = Utils.findRequiredViewAsType(source, R.id.keyValue, "field 'keyValueV'", TextView.class);
    target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityAdapter.PayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields keeps the cleared state visible even when only part of
    // the clearing has run.
    this.target = null;

    target.tagV = null;
    target.timeV = null;
    target.titleV = null;
    target.subtitleV = null;
    target.keyValueV = null;
    target.chatTimeV = null;
  }
}
