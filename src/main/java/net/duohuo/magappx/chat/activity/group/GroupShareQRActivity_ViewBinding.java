/*
 * Connects seven fields of GroupShareQRActivity to their views under a root view and clears them
 * on unbind. These include both poster views and the share-target list. The layout view uses the
 * imported R class, while the other six use net.duohuo.magapp.R ids. Every lookup is required, so
 * a missing view or a view of the wrong type throws in the constructor. unbind nulls all seven
 * fields and can run only once.
 */
package net.duohuo.magappx.chat.activity.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haodanku.sdk.R;

import net.duohuo.core.fresco.FrescoImageView;

public class GroupShareQRActivity_ViewBinding implements Unbinder {
  private GroupShareQRActivity target;

  public GroupShareQRActivity_ViewBinding(GroupShareQRActivity target) {
    // By default the root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupShareQRActivity_ViewBinding(GroupShareQRActivity target, View source) {
    this.target = target;

    // A plain View lookup with no type check, because the field is declared as View.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.headV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head, "field 'headV'", FrescoImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.group_name, "field 'groupName'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'des'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'pic'", ImageView.class);
    // Bound even when it stays hidden, so activity_group_share_qr must contain both the customPic
    // view and the layout view.
    target.customPicV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.customPic, "field 'customPicV'", FrescoImageView.class);
    target.shareplatRecyclerView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.shareplat_recyclerview, "field 'shareplatRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupShareQRActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.headV = null;
    target.groupName = null;
    target.des = null;
    target.pic = null;
    target.customPicV = null;
    target.shareplatRecyclerView = null;
  }
}
