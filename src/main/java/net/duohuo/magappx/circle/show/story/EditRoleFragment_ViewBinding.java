/*
 * Binds EditRoleFragment's five @BindView fields to views found in the given root, and clears them
 * again on unbind. The constructor fills the fields, and unbind is allowed once per binding.
 */
package net.duohuo.magappx.circle.show.story;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class EditRoleFragment_ViewBinding implements Unbinder {
  private EditRoleFragment target;

  @UiThread
  public EditRoleFragment_ViewBinding(EditRoleFragment target, View source) {
    this.target = target;

    // findRequiredView* throws when an id is absent from the layout; the quoted field name goes
    // into that error message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridlayout, "field 'gridLayout'", GridLayout.class);
    target.siglelayoutV = Utils.findRequiredView(source, R.id.singlelayout, "field 'siglelayoutV'");
    target.scrollV = Utils.findRequiredView(source, R.id.scroll, "field 'scrollV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRoleFragment target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree.
    target.magicIndicator = null;
    target.pageView = null;
    target.gridLayout = null;
    target.siglelayoutV = null;
    target.scrollV = null;
  }
}
