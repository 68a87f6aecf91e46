/*
 * Connects a FinishListDataView to its layout, finding the avatar image, its container, the
 * content text and the outer container by id under the given root view; unbind releases the four
 * fields again.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class FinishListDataView_ViewBinding implements Unbinder {
  private FinishListDataView target;

  public FinishListDataView_ViewBinding(FinishListDataView target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.reAvatar = Utils.findRequiredViewAsType(source, R.id.re_avatar, "field 'reAvatar'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.reParent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 'reParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FinishListDataView target = this.target;
    // Calling unbind twice throws here, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.reAvatar = null;
    target.tvContent = null;
    target.reParent = null;
  }
}
