/*
 * Connects CardRecordItemDataView to its inflated views. It assigns the two image fields and the
 * two text fields, and resolves the three color fields through ContextCompat against the source
 * view's context. Clicks on R.id.layout are routed to layoutClick through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls the view fields and
 * detaches the click listener; the color ints are left unchanged.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CardRecordItemDataView_ViewBinding implements Unbinder {
  private CardRecordItemDataView target;

  /**
   * Holds the layout view so unbind can remove the click listener it installs.
   */
  private View view2131232362;

  public CardRecordItemDataView_ViewBinding(final CardRecordItemDataView target, View source) {
    this.target = target;

    View view;
    target.cardPicV = Utils.findRequiredViewAsType(source, R.id.cardpic, "field 'cardPicV'", FrescoImageView.class);
    target.cardiconV = Utils.findRequiredViewAsType(source, R.id.cardicon, "field 'cardiconV'", FrescoImageView.class);
    target.shopNameV = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopNameV'", TextView.class);
    target.carddesV = Utils.findRequiredViewAsType(source, R.id.carddes, "field 'carddesV'", TextView.class);
    // The layout is looked up only as a click source and is not stored in any field of the target.
    view = Utils.findRequiredView(source, R.id.layout, "method 'layoutClick'");
    view2131232362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick();
      }
    });
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.greyDark = ContextCompat.getColor(context, R.color.grey_dark);
    target.greyLight = ContextCompat.getColor(context, R.color.grey_light);
  }

  @Override
  public void unbind() {
    CardRecordItemDataView target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardPicV = null;
    target.cardiconV = null;
    target.shopNameV = null;
    target.carddesV = null;

    view2131232362.setOnClickListener(null);
    view2131232362 = null;
  }
}
