/*
 * Looks up the views of a ShowGiftDataView layout, stores them in that view's fields and sends
 * taps on two views to its toMore and toGiveGfit methods; unbind reverses all of it. The
 * constructor does the wiring and unbind is meant to run once afterwards, since a second call
 * finds target null and throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowGiftDataView_ViewBinding implements Unbinder {
  private ShowGiftDataView target;

  /**
   * Holds the 'more' view only so unbind can remove the listener set on it; view2131230864 below
   * does the same for the givelayout view.
   */
  private View view2131230867;

  private View view2131230864;

  public ShowGiftDataView_ViewBinding(final ShowGiftDataView target, View source) {
    this.target = target;

    View view;
    target.giftV = Utils.findRequiredView(source, R.id.gift, "field 'giftV'");
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.giveV = Utils.findRequiredViewAsType(source, R.id.give, "field 'giveV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "method 'toMore'");
    view2131230867 = view;
    // A debouncing listener drops a click that arrives before the previous click's reset has run,
    // so a fast double tap calls toMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.givelayout, "method 'toGiveGfit'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGiveGfit();
      }
    });
    // Each lookup throws if its id is missing, so heads and nameV each end up with four non-null
    // views, in the order head1 to head4 and name1 to name4.
    target.heads = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.head1, "field 'heads'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head2, "field 'heads'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head3, "field 'heads'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head4, "field 'heads'", FrescoImageView.class));
    target.nameV = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.name1, "field 'nameV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.name2, "field 'nameV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.name3, "field 'nameV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.name4, "field 'nameV'", TextView.class));
  }

  @Override
  public void unbind() {
    ShowGiftDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftV = null;
    target.layout = null;
    target.giveV = null;
    target.heads = null;
    target.nameV = null;

    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
