/*
 * Assigns FindPeopleIndexFragment's navibar and pager fields from the inflated layout and nulls
 * them on unbind. ButterKnife's findRequired lookups throw if either view id is absent from the
 * layout.
 */
package net.duohuo.magappx.findpeople;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;

public class FindPeopleIndexFragment_ViewBinding implements Unbinder {
  private FindPeopleIndexFragment target;

  public FindPeopleIndexFragment_ViewBinding(FindPeopleIndexFragment target, View source) {
    this.target = target;

    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FindPeopleIndexFragment target = this.target;
    // A second unbind call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navibarView = null;
    target.viewPager = null;
  }
}
