/*
 * Connects ShowTopicContentListActivity's annotated fields to views looked up by id under a source
 * view, and routes float button clicks to floatButtonClick; unbind clears those fields and
 * detaches the click listener.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.common.view.SecTabView;

public class ShowTopicContentListActivity_ViewBinding implements Unbinder {
  private ShowTopicContentListActivity target;

  /**
   * Keeps the float button view so unbind can remove its click listener.
   */
  private View view2131231817;

  /**
   * Uses the window's decor view as the source, so the content view must already be set when this
   * runs.
   */
  public ShowTopicContentListActivity_ViewBinding(ShowTopicContentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowTopicContentListActivity_ViewBinding(final ShowTopicContentListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // without these ids fails at bind time.
    target.tabBox = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabBox'", SecTabView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", RefreshScollStickyNavLayout.class);
    target.topBoxV = Utils.findRequiredViewAsType(source, R.id.topbox, "field 'topBoxV'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.floatButton, "field 'floatButtonV' and method 'floatButtonClick'");
    target.floatButtonV = Utils.castView(view, R.id.floatButton, "field 'floatButtonV'", ImageView.class);
    view2131231817 = view;
    // Butter Knife's debouncing listener drops clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowTopicContentListActivity target = this.target;
    // Clears target before nulling fields, so a second call fails with this exception instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBox = null;
    target.viewPager = null;
    target.stickyNavLayout = null;
    target.topBoxV = null;
    target.floatButtonV = null;

    view2131231817.setOnClickListener(null);
    view2131231817 = null;
  }
}
