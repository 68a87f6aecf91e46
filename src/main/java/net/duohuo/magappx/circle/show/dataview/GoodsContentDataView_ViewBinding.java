/*
 * Binds the four view fields of GoodsContentDataView and puts a debouncing listener on
 * goods_content_box that calls the target's onClick. The box has no field on the target and is
 * kept only in view7f0804c0, so unbind() can remove its listener. unbind() also clears the four
 * fields, and a second call throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class GoodsContentDataView_ViewBinding implements Unbinder {
  private GoodsContentDataView target;

  private View view7f0804c0;

  /**
   * target is final because the anonymous listener below captures it.
   */
  public GoodsContentDataView_ViewBinding(final GoodsContentDataView target, View source) {
    this.target = target;

    View view;
    target.goodsPicV = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPicV'", FrescoImageView.class);
    target.goodsTitlev = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitlev'", TextView.class);
    target.goodsPriceV = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPriceV'", TextView.class);
    target.purchaseV = Utils.findRequiredView(source, R.id.purchase, "field 'purchaseV'");
    // Looked up only to attach the click handler; findRequiredView still throws if the layout has
    // no goods_content_box.
    view = Utils.findRequiredView(source, R.id.goods_content_box, "method 'onClick'");
    view7f0804c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsContentDataView target = this.target;
    // Guards a second unbind, which would otherwise call setOnClickListener on a null
    // view7f0804c0.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsPicV = null;
    target.goodsTitlev = null;
    target.goodsPriceV = null;
    target.purchaseV = null;

    // Detaching the listener drops its hold on the target before the box reference is cleared.
    view7f0804c0.setOnClickListener(null);
    view7f0804c0 = null;
  }
}
