/*
 * Binds a list item's status bar spacer and sets debounced click handlers on five views: three
 * call giftBoxClick and two call praiseClick with the tapped view. Each clicked view is kept in
 * its own field, so unbind can remove that view's handler and then drop it along with the spacer.
 */
package net.duohuo.magappx.video.adapter;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class ShortVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShortVideoListAdapter.ViewHolder target;
  /**
   * These fields are used under their names as they stand; each holds one clicked view until
   * unbind.
   */
  private View view2131231918;
  private View view2131232476;
  private View view2131232309;
  private View viewll_praise;
  private View viewiv_praise;

  public ShortVideoListAdapter$ViewHolder_ViewBinding(final ShortVideoListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.blankForStatusV = Utils.findRequiredView(source, R.id.blank_for_statue, "field 'blankForStatusV'");
    // Throws if any of these ids is missing from the item, naming the bound method in the message.
    view = Utils.findRequiredView(source, R.id.gift_user_num, "method 'giftBoxClick'");
    view2131231918 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift_box, "method 'giftBoxClick'");
    view2131232476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift_icon, "method 'giftBoxClick'");
    view2131232309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praise, "method 'praiseClick'");
    viewll_praise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the gift handlers, praiseClick receives the view that was tapped, whichever of
        // the two it is.
        target.praiseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_praise, "method 'praiseClick'");
    viewiv_praise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praiseClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShortVideoListAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; a second call throws before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blankForStatusV = null;
    // Each handler is removed before its field is cleared, so none of these views calls into the
    // holder afterwards.
    view2131231918.setOnClickListener(null);
    view2131231918 = null;
    view2131232476.setOnClickListener(null);
    view2131232476 = null;
    view2131232309.setOnClickListener(null);
    view2131232309 = null;
    viewll_praise.setOnClickListener(null);
    viewll_praise = null;
    viewiv_praise.setOnClickListener(null);
    viewiv_praise = null;
  }
}
