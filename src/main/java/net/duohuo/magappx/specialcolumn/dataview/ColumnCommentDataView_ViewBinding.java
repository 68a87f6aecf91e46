/*
 * Connects ColumnCommentDataView to its inflated layout: each bound view is found by id and cast
 * into the target's field. Clicks on seven views are forwarded to onZan, onClick, itemClick or
 * replyClick through debounced listeners, and the link and grey colors are resolved from the
 * source's context. Every clickable view is also kept in its own field so unbind can detach it.
 * unbind nulls the target's views and listeners, and a second call throws IllegalStateException
 * because target is already null.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ColumnCommentDataView_ViewBinding implements Unbinder {
  private ColumnCommentDataView target;

  /**
   * Each of these fields holds one view that got a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131230937;

  private View view2131230940;

  private View view2131232627;

  private View view2131231453;

  private View view2131232280;

  private View view2131233267;

  private View view2131231365;

  public ColumnCommentDataView_ViewBinding(final ColumnCommentDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.applauds_count, "field 'applaudsCountV' and method 'onZan'");
    target.applaudsCountV = Utils.castView(view, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    view2131230937 = view;
    // A debounced listener drops taps that arrive in quick succession, so a fast double tap does
    // not send two applaud requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIconV' and method 'onZan'");
    target.applaudsIconV = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIconV'", ImageView.class);
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    // The more button passes the tapped view through to onClick.
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'onClick'");
    target.moreV = Utils.castView(view, R.id.more, "field 'moreV'", ImageView.class);
    view2131232627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
    target.replyInfoV = Utils.findRequiredViewAsType(source, R.id.reply_info, "field 'replyInfoV'", TextView.class);
    target.replyContentV = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContentV'", TextView.class);
    target.replyBoxV = Utils.findRequiredViewAsType(source, R.id.reply_box, "field 'replyBoxV'", LinearLayout.class);
    // The body text and the whole row both call itemClick, so a tap on the text acts like a tap on
    // the row.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'itemClick'");
    target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    view2131231453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.replyLzlBox = Utils.findRequiredView(source, R.id.reply_lzl_box, "field 'replyLzlBox'");
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'itemClick'");
    target.itemV = view;
    view2131232280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // reply_icon and click_number have no field; they only forward to replyClick.
    view = Utils.findRequiredView(source, R.id.reply_icon, "method 'replyClick'");
    view2131233267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.click_number, "method 'replyClick'");
    view2131231365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    // The order fixes the indexes bindView uses: the first line is 0 and the second is 1.
    target.replyLzLs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.reply_lzl_first, "field 'replyLzLs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.reply_lzl_second, "field 'replyLzLs'", TextView.class));
    // Colors are read through ContextCompat from the layout's own context.
    Context context = source.getContext();
    target.link = ContextCompat.getColor(context, R.color.link);
    target.grey = ContextCompat.getColor(context, R.color.grey_light);
  }

  @Override
  public void unbind() {
    ColumnCommentDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applaudsCountV = null;
    target.applaudsIconV = null;
    target.moreV = null;
    target.timeV = null;
    target.replyInfoV = null;
    target.replyContentV = null;
    target.replyBoxV = null;
    target.contentV = null;
    target.replyLzlBox = null;
    target.itemV = null;
    target.replyLzLs = null;

    // Listeners are cleared so the views no longer hold the click handlers that reference the
    // target.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131232627.setOnClickListener(null);
    view2131232627 = null;
    view2131231453.setOnClickListener(null);
    view2131231453 = null;
    view2131232280.setOnClickListener(null);
    view2131232280 = null;
    view2131233267.setOnClickListener(null);
    view2131233267 = null;
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
  }
}
