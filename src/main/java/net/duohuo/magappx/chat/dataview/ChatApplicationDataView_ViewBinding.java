/*
 * Butter Knife binding for ChatApplicationDataView. It resolves each required view in the item
 * layout and assigns it to the target's fields. It registers no click handlers, because bindView
 * sets them directly. unbind clears the fields and throws if called twice.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ChatApplicationDataView_ViewBinding implements Unbinder {
  private ChatApplicationDataView target;

  public ChatApplicationDataView_ViewBinding(ChatApplicationDataView target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    target.reAvatar = Utils.findRequiredViewAsType(source, R.id.re_avatar, "field 'reAvatar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The agree control must be a Button in the layout. Any other view type makes this lookup
    // throw.
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", Button.class);
    target.tvAgreed = Utils.findRequiredViewAsType(source, R.id.tv_agreed, "field 'tvAgreed'", TextView.class);
    target.reParent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 'reParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatApplicationDataView target = this.target;
    // A second unbind throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.headTag = null;
    target.medalV = null;
    target.reAvatar = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvAgree = null;
    target.tvAgreed = null;
    target.reParent = null;
  }
}
