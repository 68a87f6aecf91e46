/*
 * Connects a CommentDataView to the views of its layout. Each required view is found in source by
 * id, cast to the field's type and stored on the target, and clickable views get debounced
 * listeners that forward to the target's handlers. Several views share one handler: the applause
 * count and icon both call onZan, the content text and the whole item call itemClick, and the
 * reply icon and click number both call replyClick. Two colour resources are also resolved from
 * source's context. unbind clears the view fields and listeners once and throws if called again.
 */
package net.duohuo.magappx.common.dataview;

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

public class CommentDataView_ViewBinding implements Unbinder {
  private CommentDataView target;

  /**
   * One field per view that got a listener, kept only so unbind can detach it.
   */
  private View applaudsCountClickView;

  private View applaudsIconClickView;

  private View moreClickView;

  private View contentClickView;

  private View itemClickView;

  private View tvReplyRewardClickView;

  private View tvRewardClickView;

  private View replyIconClickView;

  private View clickNumberClickView;

  public CommentDataView_ViewBinding(final CommentDataView target, View source) {
    this.target = target;

    View view;
    // Both applause views call onZan with no argument, so the handler cannot tell which of the two
    // was tapped.
    view = Utils.findRequiredView(source, R.id.applauds_count, "field 'applaudsCountV' and method 'onZan'");
    target.applaudsCountV = Utils.castView(view, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    applaudsCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIconV' and method 'onZan'");
    target.applaudsIconV = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIconV'", ImageView.class);
    applaudsIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    // Of all the handlers here, only the more button's passes the clicked view on.
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'onClick'");
    target.moreV = Utils.castView(view, R.id.more, "field 'moreV'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time id comes from butterknife.R, the content id from net.duohuo.core.R and the top id
    // from another library's R. Each must exist in the inflated layout, or findRequiredView
    // throws.
    target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
    target.replyInfoV = Utils.findRequiredViewAsType(source, R.id.reply_info, "field 'replyInfoV'", TextView.class);
    target.replyContentV = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContentV'", TextView.class);
    target.replyBoxV = Utils.findRequiredViewAsType(source, R.id.reply_box, "field 'replyBoxV'", LinearLayout.class);
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'itemClick'");
    target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    contentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    target.replyLzlBox = Utils.findRequiredView(source, R.id.reply_lzl_box, "field 'replyLzlBox'");
    target.replyMoreV = Utils.findRequiredView(source, R.id.reply_more, "field 'replyMoreV'");
    target.iconDivineV = Utils.findRequiredViewAsType(source, R.id.icon_divine, "field 'iconDivineV'", ImageView.class);
    // item_view is stored as a plain View with no cast, and its clicks reach the same itemClick as
    // the content text.
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'itemClick'");
    target.itemV = view;
    itemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    target.certDesV = Utils.findRequiredViewAsType(source, R.id.cert_des, "field 'certDesV'", TextView.class);
    target.voicePadding = Utils.findRequiredView(source, R.id.voice_padding, "field 'voicePadding'");
    view = Utils.findRequiredView(source, R.id.tv_reply_reward, "field 'tvReplyRewardV' and method 'onClickTvReplyReward'");
    target.tvReplyRewardV = Utils.castView(view, R.id.tv_reply_reward, "field 'tvReplyRewardV'", TextView.class);
    tvReplyRewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvReplyReward();
      }
    });
    target.topV = Utils.findRequiredView(source, com.haodanku.sdk.R.id.top, "field 'topV'");
    target.topIconV = Utils.findRequiredView(source, R.id.top_icon, "field 'topIconV'");
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tvRewardV' and method 'onClickTvReward'");
    target.tvRewardV = Utils.castView(view, R.id.tv_reward, "field 'tvRewardV'", TextView.class);
    tvRewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvReward();
      }
    });
    // reply_icon and click_number are bound only for clicks and have no target field; both call
    // replyClick.
    view = Utils.findRequiredView(source, R.id.reply_icon, "method 'replyClick'");
    replyIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.click_number, "method 'replyClick'");
    clickNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    // Both TextViews are required, so the lookups throw rather than return null. replyLzLs ends up
    // holding reply_lzl_first and then reply_lzl_second, in that order.
    target.replyLzLs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.reply_lzl_first, "field 'replyLzLs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.reply_lzl_second, "field 'replyLzLs'", TextView.class));
    // Colours are read once here from the layout's context, so link and grey stay fixed colour
    // ints for the life of the binding.
    Context context = source.getContext();
    target.link = ContextCompat.getColor(context, R.color.link);
    target.grey = ContextCompat.getColor(context, R.color.grey_light);
  }

  @Override
  public void unbind() {
    CommentDataView target = this.target;
    // The first unbind nulls this.target, so a second call hits this check and throws.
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
    target.replyMoreV = null;
    target.iconDivineV = null;
    target.itemV = null;
    target.certDesV = null;
    target.voicePadding = null;
    target.tvReplyRewardV = null;
    target.topV = null;
    target.topIconV = null;
    target.tvRewardV = null;
    target.replyLzLs = null;

    // link and grey are primitive ints and are left as they are. The listeners below are detached
    // so the views no longer hold the anonymous classes that capture target.
    applaudsCountClickView.setOnClickListener(null);
    applaudsCountClickView = null;
    applaudsIconClickView.setOnClickListener(null);
    applaudsIconClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    contentClickView.setOnClickListener(null);
    contentClickView = null;
    itemClickView.setOnClickListener(null);
    itemClickView = null;
    tvReplyRewardClickView.setOnClickListener(null);
    tvReplyRewardClickView = null;
    tvRewardClickView.setOnClickListener(null);
    tvRewardClickView = null;
    replyIconClickView.setOnClickListener(null);
    replyIconClickView = null;
    clickNumberClickView.setOnClickListener(null);
    clickNumberClickView = null;
  }
}
