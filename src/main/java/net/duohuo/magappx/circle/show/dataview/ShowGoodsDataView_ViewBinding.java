/*
 * Connects ShowGoodsDataView's picture, title and price fields to their views and routes clicks on
 * the add button and on goods_item to onClick and toDetail; unbind undoes both.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowGoodsDataView_ViewBinding implements Unbinder {
  private ShowGoodsDataView target;

  /**
   * Holds the add view only so unbind can remove its listener; view2131231938 does the same for
   * goods_item.
   */
  private View view2131230832;

  private View view2131231938;

  public ShowGoodsDataView_ViewBinding(final ShowGoodsDataView target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'picV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'titleV'", TextView.class);
    target.priceV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    view2131230832 = view;
    // Debounced, so a quick repeated tap reaches onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_item, "method 'toDetail'");
    view2131231938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetail();
      }
    });
  }

  @Override
  public void unbind() {
    ShowGoodsDataView target = this.target;
    // A repeated unbind throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.titleV = null;
    target.priceV = null;

    // Both listeners are removed so the views stop pointing at the data view.
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131231938.setOnClickListener(null);
    view2131231938 = null;
  }
}
