/*
 * Connects six fields of GroupQRcodeActivity to their views under a root view and clears them on
 * unbind. The layout view is looked up through the imported R class, while the other five use
 * net.duohuo.magapp.R ids. Every lookup is required, so a missing view or a view of the wrong type
 * makes the constructor throw. unbind nulls all six fields and can run only once.
 */
package net.duohuo.magappx.chat.activity.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haodanku.sdk.R;

import net.duohuo.core.fresco.FrescoImageView;

public class GroupQRcodeActivity_ViewBinding implements Unbinder {
  private GroupQRcodeActivity target;

  public GroupQRcodeActivity_ViewBinding(GroupQRcodeActivity target) {
    // By default the root is the window's decor view, so the whole content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GroupQRcodeActivity_ViewBinding(GroupQRcodeActivity target, View source) {
    this.target = target;

    // findRequiredView does no type check, because the field is a plain View.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.headV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head, "field 'headV'", FrescoImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.group_name, "field 'groupName'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'des'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'pic'", ImageView.class);
    target.textToast = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.text_toast, "field 'textToast'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupQRcodeActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.headV = null;
    target.groupName = null;
    target.des = null;
    target.pic = null;
    target.textToast = null;
  }
}
