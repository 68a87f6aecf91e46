/*
 * Looks up each view of an on-site letter row in the given root view and stores it in the matching
 * field of the target, then clears those fields again on unbind. The constructor has to run before
 * unbind, and unbind works only once per binding, because the first call drops the target
 * reference.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class OnSiteLetterDataView_ViewBinding implements Unbinder {
  private OnSiteLetterDataView target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the stated type, and
   * the quoted field name goes into that error message. Fields are set in order, so a failure part
   * way leaves the earlier fields assigned and the later ones untouched.
   */
  public OnSiteLetterDataView_ViewBinding(OnSiteLetterDataView target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.reAvatar = Utils.findRequiredViewAsType(source, R.id.re_avatar, "field 'reAvatar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.msg_state, "field 'msgState'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    target.picUnread = Utils.findRequiredViewAsType(source, R.id.pic_unread, "field 'picUnread'", LinearLayout.class);
    target.reParent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 'reParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OnSiteLetterDataView target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing or
    // nulling fields of a view that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.reAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.msgState = null;
    target.tvContent = null;
    target.tvUnread = null;
    target.picUnread = null;
    target.reParent = null;
  }
}
