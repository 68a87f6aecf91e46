/*
 * Sets the five share-icon fields of a JsSharePopWindow from its content view, failing fast when a
 * view is missing or has the wrong type, and clears them again on unbind.
 */
package net.duohuo.magappx.common.comp.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class JsSharePopWindow_ViewBinding implements Unbinder {
  private JsSharePopWindow target;

  public JsSharePopWindow_ViewBinding(JsSharePopWindow target, View source) {
    this.target = target;

    target.wxCircleIcon = Utils.findRequiredViewAsType(source, R.id.wx_circle_icon, "field 'wxCircleIcon'", FrescoImageView.class);
    target.wxFriendIcon = Utils.findRequiredViewAsType(source, R.id.wx_friend_icon, "field 'wxFriendIcon'", FrescoImageView.class);
    target.qqIcon = Utils.findRequiredViewAsType(source, R.id.qq_icon, "field 'qqIcon'", FrescoImageView.class);
    target.qqQzoneIcon = Utils.findRequiredViewAsType(source, R.id.qq_qzone_icon, "field 'qqQzoneIcon'", FrescoImageView.class);
    target.sinaIcon = Utils.findRequiredViewAsType(source, R.id.sina_icon, "field 'sinaIcon'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    JsSharePopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxCircleIcon = null;
    target.wxFriendIcon = null;
    target.qqIcon = null;
    target.qqQzoneIcon = null;
    target.sinaIcon = null;
  }
}
