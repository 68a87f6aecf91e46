/*
 * ButterKnife binding for the banner card. The constructor finds the required image view, casts it
 * onto the data view's field, and routes debounced clicks to picClick(). unbind() nulls the field,
 * detaches the listener, and throws if it is called twice.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BannerCardDataView_ViewBinding implements Unbinder {
  private BannerCardDataView target;

  private View picClickView;

  public BannerCardDataView_ViewBinding(final BannerCardDataView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pic, "field 'frescoImageView' and method 'picClick'");
    // Utils.castView throws IllegalStateException with this description if the view found under
    // R.id.pic is not a FrescoImageView.
    target.frescoImageView = Utils.castView(view, R.id.pic, "field 'frescoImageView'", FrescoImageView.class);
    picClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick();
      }
    });
  }

  @Override
  public void unbind() {
    BannerCardDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the data view's field is nulled here. The listener is removed through picClickView,
    // which is the same view kept apart from that field.
    target.frescoImageView = null;

    picClickView.setOnClickListener(null);
    picClickView = null;
  }
}
