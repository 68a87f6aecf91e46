/*
 * Butter Knife binding for BannerDataView. It finds the required picture view, stores it as the
 * target's image field, and sends its clicks to picClick through a debouncing listener that drops
 * rapid repeat taps. The view is kept so that unbind can remove the listener and null the field.
 * Calling unbind twice throws.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BannerDataView_ViewBinding implements Unbinder {
  private BannerDataView target;

  /**
   * Held only so unbind can clear the click listener.
   */
  private View picView;

  public BannerDataView_ViewBinding(final BannerDataView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pic, "field 'frescoImageView' and method 'picClick'");
    target.frescoImageView = Utils.castView(view, R.id.pic, "field 'frescoImageView'", FrescoImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick();
      }
    });
  }

  @Override
  public void unbind() {
    BannerDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frescoImageView = null;

    // Removing the listener drops the anonymous class's reference to the target.
    picView.setOnClickListener(null);
    picView = null;
  }
}
