/*
 * Binds the five views of a role cell into the fields of RoleGroupFragment.AddRoleViewHolder by
 * id, and unbind clears them again. No click listeners are set here, because the holder sets its
 * own in bindValue each time it binds. A second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.story;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RoleGroupFragment$AddRoleViewHolder_ViewBinding implements Unbinder {
  private RoleGroupFragment.AddRoleViewHolder target;

  @UiThread
  public RoleGroupFragment$AddRoleViewHolder_ViewBinding(RoleGroupFragment.AddRoleViewHolder target,
      View source) {
    this.target = target;

    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.deleteV = Utils.findRequiredView(source, R.id.delete, "field 'deleteV'");
    target.editV = Utils.findRequiredView(source, R.id.edit, "field 'editV'");
    // This id comes from the com.haodanku.sdk R class, not the app's R, which matches the holder's
    // @BindView for layoutV.
    target.layoutV = Utils.findRequiredView(source, com.haodanku.sdk.R.id.layout, "field 'layoutV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleGroupFragment.AddRoleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.nameV = null;
    target.deleteV = null;
    target.editV = null;
    target.layoutV = null;
  }
}
