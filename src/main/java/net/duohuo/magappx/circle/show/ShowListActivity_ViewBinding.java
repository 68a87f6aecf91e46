/*
 * Wires ShowListActivity's view fields and click handlers to views found by resource id, and
 * undoes this in unbind. Four views get debounced click listeners that call joinClick, shareClick,
 * floatButtonClick and naviBarClick. Those four views are also kept in the private View fields so
 * that unbind can detach the listeners. unbind runs only once: it drops the target first, so a
 * repeat call throws IllegalStateException, then nulls the target's fields and removes each
 * listener.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SecTabView;

public class ShowListActivity_ViewBinding implements Unbinder {
  private ShowListActivity target;

  private View view7f0807c0;

  private View view7f0807c3;

  private View view7f080449;

  private View view7f0807ca;

  /**
   * The activity form binds against the window's decor view, so the lookups cover the whole window
   * content.
   */
  public ShowListActivity_ViewBinding(ShowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowListActivity_ViewBinding(final ShowListActivity target, View source) {
    this.target = target;

    View view;
    target.naviAction = Utils.findRequiredViewAsType(source, R.id.navi_action, "field 'naviAction'", ImageView.class);
    // navi_action_second and navi_action_third are both a field and a click target: each view is
    // looked up once, cast into its field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.navi_action_second, "field 'joinV' and method 'joinClick'");
    target.joinV = Utils.castView(view, R.id.navi_action_second, "field 'joinV'", ImageView.class);
    view7f0807c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action_third, "field 'shareV' and method 'shareClick'");
    target.shareV = Utils.castView(view, R.id.navi_action_third, "field 'shareV'", ImageView.class);
    view7f0807c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.page, "field 'viewPager'", ViewPager.class);
    target.tabsBox = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsBox'", SecTabView.class);
    // floatButton and navi_bar have click handlers only, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.floatButton, "method 'floatButtonClick'");
    view7f080449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_bar, "method 'naviBarClick'");
    view7f0807ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBarClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naviAction = null;
    target.joinV = null;
    target.shareV = null;
    target.viewPager = null;
    target.tabsBox = null;

    // The listeners are cleared through the kept views, since the activity's fields for two of
    // them were already nulled above.
    view7f0807c0.setOnClickListener(null);
    view7f0807c0 = null;
    view7f0807c3.setOnClickListener(null);
    view7f0807c3 = null;
    view7f080449.setOnClickListener(null);
    view7f080449 = null;
    view7f0807ca.setOnClickListener(null);
    view7f0807ca = null;
  }
}
