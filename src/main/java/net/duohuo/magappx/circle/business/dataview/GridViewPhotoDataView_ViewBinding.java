/*
 * Binds the photo view of a GridViewPhotoDataView and sends its clicks, through a debounced
 * listener, to the target's click method; unbind reverses both. The view also sits in its own
 * field so its listener can be removed after the target field is cleared.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class GridViewPhotoDataView_ViewBinding implements Unbinder {
  private GridViewPhotoDataView target;

  private View view7f0808c0;

  public GridViewPhotoDataView_ViewBinding(final GridViewPhotoDataView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'click'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", FrescoImageView.class);
    view7f0808c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    GridViewPhotoDataView target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;

    view7f0808c0.setOnClickListener(null);
    view7f0808c0 = null;
  }
}
