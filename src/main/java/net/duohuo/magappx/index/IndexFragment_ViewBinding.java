/*
 * Connects IndexFragment's annotated fields and click handler to views in its inflated layout, and
 * clears them again on unbind. The constructor looks up each id with ButterKnife's required
 * lookups, which throw if a view is missing or has the wrong type, and resolves the grey_bg color
 * once from the source view's context.
 */
package net.duohuo.magappx.index;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Kept here so unbind can remove the click listener even after the target's field is cleared.
   */
  private View naviActionV;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = view;
    naviActionV = view;
    // DebouncingOnClickListener ignores rapid repeat taps before forwarding to onNavActionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick(p0);
      }
    });
    target.navititlepicV = Utils.findRequiredView(source, R.id.navi_title, "field 'navititlepicV'");
    target.dotV = Utils.findRequiredView(source, R.id.feature_dot, "field 'dotV'");
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");
    target.indexTabShadowV = Utils.findRequiredView(source, R.id.index_tab_shadow, "field 'indexTabShadowV'");
    target.shadowLeftV = Utils.findRequiredView(source, R.id.shadow_left, "field 'shadowLeftV'");
    target.shadowRightV = Utils.findRequiredView(source, R.id.shadow_right, "field 'shadowRightV'");
    Context context = source.getContext();
    target.grey_bg = ContextCompat.getColor(context, R.color.grey_bg);
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // Binding can be cleared once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.pageView = null;
    target.naviActionV = null;
    target.navititlepicV = null;
    target.dotV = null;
    target.navibarView = null;
    target.normalNaviV = null;
    target.indexTabShadowV = null;
    target.shadowLeftV = null;
    target.shadowRightV = null;

    // Removing the listener stops the view from holding a reference to the fragment after unbind.
    naviActionV.setOnClickListener(null);
    naviActionV = null;
  }
}
