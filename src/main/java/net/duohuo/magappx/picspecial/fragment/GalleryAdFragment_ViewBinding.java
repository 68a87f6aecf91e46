/*
 * Connects GalleryAdFragment's annotated fields and its click handler to views found under a given
 * root view, and undoes that on unbind. The constructor fills every field and registers a click
 * listener on the gallery ad box. unbind clears the fields and the listener and may run only once
 * per binding.
 */
package net.duohuo.magappx.picspecial.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class GalleryAdFragment_ViewBinding implements Unbinder {
  private GalleryAdFragment target;

  /**
   * Holds the clicked view so that unbind can still remove its listener after the fragment's
   * fields are cleared.
   */
  private View view2131231884;

  public GalleryAdFragment_ViewBinding(final GalleryAdFragment target, View source) {
    this.target = target;

    View view;
    target.frescoImageView = Utils.findRequiredViewAsType(source, R.id.frescoView, "field 'frescoImageView'", FrescoImageView.class);
    target.subsamplingScaleImageView = Utils.findRequiredViewAsType(source, R.id.image_item_big, "field 'subsamplingScaleImageView'", SubsamplingScaleImageView.class);
    target.frescoBox = Utils.findRequiredView(source, R.id.fresco_box, "field 'frescoBox'");
    target.imageBigBox = Utils.findRequiredView(source, R.id.image_big_box, "field 'imageBigBox'");
    target.adLabelFirstV = Utils.findRequiredViewAsType(source, R.id.ad_label_first, "field 'adLabelFirstV'", ImageView.class);
    target.adLabelsecondV = Utils.findRequiredViewAsType(source, R.id.ad_label_second, "field 'adLabelsecondV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gallery_ad_box, "method 'frescoViewClick'");
    view2131231884 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls frescoViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frescoViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryAdFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frescoImageView = null;
    target.subsamplingScaleImageView = null;
    target.frescoBox = null;
    target.imageBigBox = null;
    target.adLabelFirstV = null;
    target.adLabelsecondV = null;

    view2131231884.setOnClickListener(null);
    view2131231884 = null;
  }
}
