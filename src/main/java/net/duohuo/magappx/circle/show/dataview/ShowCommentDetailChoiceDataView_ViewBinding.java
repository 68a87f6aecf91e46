/*
 * Connects a ShowCommentDetailChoiceDataView to its layout. Eight views are looked up and stored
 * on the target, and only orderlayout gets a debounced listener, which calls onSeclectOrder. Three
 * colours are then read from the source view's context into the target's int fields. unbind clears
 * those fields and the listener and may run only once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowCommentDetailChoiceDataView_ViewBinding implements Unbinder {
  private ShowCommentDetailChoiceDataView target;

  /**
   * Holds orderlayout, the only clickable view, so unbind can remove its listener; orderlayout is
   * not stored as a field on the target.
   */
  private View view2131232842;

  public ShowCommentDetailChoiceDataView_ViewBinding(final ShowCommentDetailChoiceDataView target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so after this
    // constructor all eight fields are non-null.
    target.posterV = Utils.findRequiredViewAsType(source, R.id.poster, "field 'posterV'", TextView.class);
    target.hotlineV = Utils.findRequiredView(source, R.id.hotline, "field 'hotlineV'");
    target.orderlineV = Utils.findRequiredView(source, R.id.orderline, "field 'orderlineV'");
    target.orderV = Utils.findRequiredViewAsType(source, R.id.order, "field 'orderV'", TextView.class);
    target.hotV = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hotV'", TextView.class);
    target.ordericonV = Utils.findRequiredViewAsType(source, R.id.ordericon, "field 'ordericonV'", ImageView.class);
    target.hoticonV = Utils.findRequiredViewAsType(source, R.id.hoticon, "field 'hoticonV'", ImageView.class);
    target.commentHintV = Utils.findRequiredViewAsType(source, R.id.comment_hint, "field 'commentHintV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.orderlayout, "method 'onSeclectOrder'");
    view2131232842 = view;
    // Debounced so a quick double tap is dropped rather than flipping the order twice and landing
    // back where it started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeclectOrder();
      }
    });
    // The colours are stored as ints on the target so onSeclectOrder can recolour labels directly.
    Context context = source.getContext();
    target.link = ContextCompat.getColor(context, R.color.link);
    target.grey_light = ContextCompat.getColor(context, R.color.grey_light);
    target.grey_dark = ContextCompat.getColor(context, R.color.grey_dark);
  }

  @Override
  public void unbind() {
    ShowCommentDetailChoiceDataView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterV = null;
    target.hotlineV = null;
    target.orderlineV = null;
    target.orderV = null;
    target.hotV = null;
    target.ordericonV = null;
    target.hoticonV = null;
    target.commentHintV = null;

    // The listener captures target, so removing it stops orderlayout from keeping the data view
    // reachable.
    view2131232842.setOnClickListener(null);
    view2131232842 = null;
  }
}
