/*
 * Fills ShowIndexListFragment's view fields from a given view hierarchy and clears them again when
 * the fragment is done with them. The constructor looks up each view by resource id in source. The
 * required lookups fail with an exception that names the quoted field if the id is absent, and the
 * typed lookups also check the view's class. unbind may run only once: it drops the stored target
 * first, so a second call throws IllegalStateException, and then it nulls every field it set.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShowIndexListFragment_ViewBinding implements Unbinder {
  private ShowIndexListFragment target;

  public ShowIndexListFragment_ViewBinding(ShowIndexListFragment target, View source) {
    this.target = target;

    target.tabBox = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabBox'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", RefreshScollStickyNavLayout.class);
    target.topBoxV = Utils.findRequiredViewAsType(source, R.id.topbox, "field 'topBoxV'", LinearLayout.class);
    target.naviAction = Utils.findRequiredViewAsType(source, R.id.navi_action, "field 'naviAction'", ImageView.class);
    target.shareV = Utils.findRequiredViewAsType(source, R.id.navi_action_second, "field 'shareV'", ImageView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.navi_action_third, "field 'details'", ImageView.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    // normalNaviV and observerV are declared as plain View, so they are looked up without a class
    // cast.
    target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");
    target.observerV = Utils.findRequiredView(source, R.id.observer, "field 'observerV'");
  }

  @Override
  public void unbind() {
    ShowIndexListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBox = null;
    target.viewPager = null;
    target.stickyNavLayout = null;
    target.topBoxV = null;
    target.naviAction = null;
    target.shareV = null;
    target.details = null;
    target.navibarView = null;
    target.normalNaviV = null;
    target.observerV = null;
  }
}
