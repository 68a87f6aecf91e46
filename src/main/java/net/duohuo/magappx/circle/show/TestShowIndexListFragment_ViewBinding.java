/*
 * ButterKnife binding for `TestShowIndexListFragment`. There is only the two-argument constructor,
 * so the caller supplies the inflated root, as `onCreateView` does with `ButterKnife.bind(this,
 * root)`. It looks up the four view fields by id as required views. `unbind` nulls them and the
 * target, and a repeated `unbind` throws `IllegalStateException`.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.common.view.SecTabView;

public class TestShowIndexListFragment_ViewBinding implements Unbinder {
  private TestShowIndexListFragment target;

  public TestShowIndexListFragment_ViewBinding(TestShowIndexListFragment target, View source) {
    this.target = target;

    target.tabBox = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabBox'", SecTabView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", RefreshScollStickyNavLayout.class);
    target.topBoxV = Utils.findRequiredViewAsType(source, R.id.topbox, "field 'topBoxV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestShowIndexListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBox = null;
    target.viewPager = null;
    target.stickyNavLayout = null;
    target.topBoxV = null;
  }
}
