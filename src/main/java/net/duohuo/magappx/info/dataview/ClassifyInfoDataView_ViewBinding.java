/*
 * Binds a ClassifyInfoDataView to its inflated card. Each required view is looked up by id and
 * stored in the matching field. The view with the layout id gets a debounced click listener that
 * calls toDetail. unbind clears those fields and the listener so the card no longer refers to the
 * data view.
 */
package net.duohuo.magappx.info.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class ClassifyInfoDataView_ViewBinding implements Unbinder {
  private ClassifyInfoDataView target;

  private View layoutView;

  public ClassifyInfoDataView_ViewBinding(final ClassifyInfoDataView target, View source) {
    this.target = target;

    View view;
    // The title id comes from the imported butterknife R class, while the other fields use the
    // app's R; each lookup throws if the id is missing or the view has another type.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.first_sort_name = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.first_sort_name, "field 'first_sort_name'", TextView.class);
    target.addressV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.addres, "field 'addressV'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.price, "field 'price'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'pic'", FrescoImageView.class);
    target.coverpic = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.coverpic, "field 'coverpic'", FrescoImageView.class);
    // The layout view is held only here, not in a field of the target, so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, com.haodanku.sdk.R.id.layout, "method 'toDetail'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetail(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassifyInfoDataView target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.first_sort_name = null;
    target.addressV = null;
    target.price = null;
    target.pic = null;
    target.coverpic = null;

    // Detaching the listener drops the anonymous class's reference to the target.
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
