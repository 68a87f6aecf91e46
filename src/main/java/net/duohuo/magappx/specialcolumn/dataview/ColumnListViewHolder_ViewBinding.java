/*
 * Connects a ColumnListViewHolder to its inflated row by looking up each required view by id and
 * storing it in the holder; unbind clears those fields.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ColumnListViewHolder_ViewBinding implements Unbinder {
  private ColumnListViewHolder target;

  public ColumnListViewHolder_ViewBinding(ColumnListViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, at holder construction, rather than
    // later in bindValue.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.currentPriceV = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPriceV'", TextView.class);
    target.originalPriceV = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPriceV'", TextView.class);
    target.learnNumberV = Utils.findRequiredViewAsType(source, R.id.learn_number, "field 'learnNumberV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.totalHourV = Utils.findRequiredViewAsType(source, R.id.total_hour, "field 'totalHourV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    // boxV stays an untyped View because the holder only sets a click listener on it.
    target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
  }

  @Override
  public void unbind() {
    ColumnListViewHolder target = this.target;
    // Nulling target before the fields makes any second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.currentPriceV = null;
    target.originalPriceV = null;
    target.learnNumberV = null;
    target.titleV = null;
    target.totalHourV = null;
    target.desV = null;
    target.boxV = null;
  }
}
