/*
 * Connects a ColumnGridViewHolder to its inflated item view: the constructor finds each required
 * view by id and stores it, typed, in the holder's package-visible fields, and unbind clears them
 * all again.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ColumnGridViewHolder_ViewBinding implements Unbinder {
  private ColumnGridViewHolder target;

  public ColumnGridViewHolder_ViewBinding(ColumnGridViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at construction if the layout lacks the id or holds a view of another
    // type, so the layout and these fields must change together.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.priceV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceV'", TextView.class);
    target.originalPriceV = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPriceV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.totalHourV = Utils.findRequiredViewAsType(source, R.id.total_hour, "field 'totalHourV'", TextView.class);
    target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
  }

  @Override
  public void unbind() {
    ColumnGridViewHolder target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.priceV = null;
    target.originalPriceV = null;
    target.titleV = null;
    target.totalHourV = null;
    target.boxV = null;
  }
}
