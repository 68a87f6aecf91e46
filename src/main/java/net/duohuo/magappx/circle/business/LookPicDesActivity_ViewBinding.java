/*
 * Binds the picture-detail screen's views and two colours onto LookPicDesActivity's fields and
 * wires the save button to onSavePic; unbind later releases them. The one-argument constructor
 * searches the window's decor view, so it can only run after the activity's content view is set.
 * Each findRequired call throws if its id is absent from the layout.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FixedViewPager;

public class LookPicDesActivity_ViewBinding implements Unbinder {
  private LookPicDesActivity target;

  /**
   * Kept so unbind can detach the click listener from the save button.
   */
  private View view2131232269;

  public LookPicDesActivity_ViewBinding(LookPicDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookPicDesActivity_ViewBinding(final LookPicDesActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", FixedViewPager.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.picContent, "field 'contentV'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.count, "field 'num'", TextView.class);
    // This id is resolved from com.haodanku.sdk.R rather than the app's own R class.
    target.bottomV = Utils.findRequiredView(source, com.haodanku.sdk.R.id.bottom, "field 'bottomV'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.naviBar = Utils.findRequiredView(source, R.id.navi_bar, "field 'naviBar'");
    View view = Utils.findRequiredView(source, R.id.save, "method 'onSavePic'");
    view2131232269 = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so a rapid double
    // tap calls onSavePic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePic();
      }
    });
    // Both colours are resolved once, here, from the root view's context.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.grey = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public void unbind() {
    LookPicDesActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.contentV = null;
    target.num = null;
    target.bottomV = null;
    target.progressBar = null;
    target.naviBar = null;

    view2131232269.setOnClickListener(null);
    view2131232269 = null;
  }
}
