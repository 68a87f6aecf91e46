/*
 * Fills the view fields of a GoodsInfoViewHolder from its inflated card by id and clears them
 * again in unbind. No listener is attached here, because the holder sets its own click handler on
 * the layout view each time it binds.
 */
package net.duohuo.magappx.info.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class GoodsInfoViewHolder_ViewBinding implements Unbinder {
  private GoodsInfoViewHolder target;

  public GoodsInfoViewHolder_ViewBinding(GoodsInfoViewHolder target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.moneyV = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyV'", TextView.class);
    target.countV = Utils.findRequiredViewAsType(source, R.id.count, "field 'countV'", TextView.class);
    // The bottom and layout ids come from the SDK's R class, matching the annotations on the
    // holder; a missing id makes the lookup throw.
    target.bottomV = Utils.findRequiredView(source, com.haodanku.sdk.R.id.bottom, "field 'bottomV'");
    target.layout = Utils.findRequiredView(source, com.haodanku.sdk.R.id.layout, "field 'layout'");
  }

  @Override
  public void unbind() {
    GoodsInfoViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.titleV = null;
    target.moneyV = null;
    target.countV = null;
    target.bottomV = null;
    target.layout = null;
  }
}
