/*
 * Connects a CommentDetailDataView to the views inside a given source view. Each required view is
 * looked up by id, cast to its field's type and stored on the target. Each clickable view also
 * gets a debouncing listener that forwards to one of the target's handlers, and the view is kept
 * in a private field here. Two colors are read from the source's context. unbind() undoes all of
 * this once: it clears the target's fields, removes the listeners and drops the kept views, and a
 * second call throws.
 */
package net.duohuo.magappx.circle.show.dataview;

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

public class CommentDetailDataView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so a null value here means the bindings are
   * already gone.
   */
  private CommentDetailDataView target;

  /**
   * This field and the six like it below keep the clickable views so that unbind() can detach
   * their listeners after the target's own fields are cleared.
   */
  private View view7f0800d9;

  private View view7f0800dc;

  private View view7f080773;

  private View view7f0802dd;

  private View view7f080618;

  private View view7f080d12;

  private View view7f080d11;

  public CommentDetailDataView_ViewBinding(CommentDetailDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the source has no view with this id; the quoted text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.applauds_count, "field 'applaudsCountV' and method 'onZan'");
    // castView throws if the found view is not a TextView, so a layout change of widget type fails
    // here at bind time rather than later.
    target.applaudsCountV = Utils.castView(view, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    view7f0800d9 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled; the count and the icon both call onZan, so tapping either one does the same thing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIconV' and method 'onZan'");
    target.applaudsIconV = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIconV'", ImageView.class);
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'onClick'");
    target.moreV = Utils.castView(view, R.id.more, "field 'moreV'", ImageView.class);
    view7f080773 = view;
    // Unlike onZan, the more button passes the clicked view through to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id, like the content and top ids below, comes from another package's R class, and it
    // must match the id actually used in the inflated layout.
    target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
    target.replyInfoV = Utils.findRequiredViewAsType(source, R.id.reply_info, "field 'replyInfoV'", TextView.class);
    target.replyContentV = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContentV'", TextView.class);
    target.replyBoxV = Utils.findRequiredViewAsType(source, R.id.reply_box, "field 'replyBoxV'", LinearLayout.class);
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'itemClick'");
    target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    view7f0802dd = view;
    // The content text and the item view both call itemClick with the clicked view, so the handler
    // can tell the two apart only by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // Stored as a plain View with no cast, so any widget type in the layout is accepted.
    target.replyLzlBox = Utils.findRequiredView(source, R.id.reply_lzl_box, "field 'replyLzlBox'");
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'itemClick'");
    target.itemV = view;
    view7f080618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.certDesV = Utils.findRequiredViewAsType(source, R.id.cert_des, "field 'certDesV'", TextView.class);
    target.iconDivineV = Utils.findRequiredViewAsType(source, R.id.icon_divine, "field 'iconDivineV'", ImageView.class);
    target.voicePadding = Utils.findRequiredView(source, R.id.voice_padding, "field 'voicePadding'");
    target.topV = Utils.findRequiredView(source, com.haodanku.sdk.R.id.top, "field 'topV'");
    target.topIconV = Utils.findRequiredView(source, R.id.top_icon, "field 'topIconV'");
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tvRewardV' and method 'onClickTvReward'");
    target.tvRewardV = Utils.castView(view, R.id.tv_reward, "field 'tvRewardV'", TextView.class);
    view7f080d12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvReward();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply_reward, "field 'tvReplyRewardV' and method 'onClickTvReplyReward'");
    target.tvReplyRewardV = Utils.castView(view, R.id.tv_reply_reward, "field 'tvReplyRewardV'", TextView.class);
    view7f080d11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvReplyReward();
      }
    });
    // Both lookups are required and throw rather than return null, so the filtered array always
    // holds two TextViews, the first reply in slot 0 and the second in slot 1.
    target.replyLzLs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.reply_lzl_first, "field 'replyLzLs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.reply_lzl_second, "field 'replyLzLs'", TextView.class));

    // The colors are resolved once, at bind time, from the source's context and stored as int
    // values on the target.
    Context context = source.getContext();
    target.link = ContextCompat.getColor(context, R.color.link);
    target.grey = ContextCompat.getColor(context, R.color.grey_light);
  }

  @Override
  public void unbind() {
    CommentDetailDataView target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled view fields below.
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
    target.certDesV = null;
    target.iconDivineV = null;
    target.voicePadding = null;
    target.topV = null;
    target.topIconV = null;
    target.tvRewardV = null;
    target.tvReplyRewardV = null;
    target.replyLzLs = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener.
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
    view7f080773.setOnClickListener(null);
    view7f080773 = null;
    view7f0802dd.setOnClickListener(null);
    view7f0802dd = null;
    view7f080618.setOnClickListener(null);
    view7f080618 = null;
    view7f080d12.setOnClickListener(null);
    view7f080d12 = null;
    view7f080d11.setOnClickListener(null);
    view7f080d11 = null;
  }
}
