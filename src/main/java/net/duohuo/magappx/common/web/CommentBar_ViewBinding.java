/*
 * Connects CommentBar to its layout: looks up each required view by id, stores it in the bar's
 * fields, and routes clicks to the bar's handler methods through debouncing listeners. The string
 * resource for the bar's hint is loaded last. unbind reverses all of this and may run only once.
 */
package net.duohuo.magappx.common.web;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CommentBar_ViewBinding implements Unbinder {
  private CommentBar target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View commentClickView;
  private View pageClickView;
  private View pageIconClickView;
  private View applaudsIconClickView;
  private View shareIconClickView;
  private View replyClickView;
  private View iconShareClickView;
  private View commentViewClickView;

  public CommentBar_ViewBinding(final CommentBar target, View source) {
    this.target = target;

    View view;
    // Each lookup fails fast when the layout lacks the id; the quoted text names the field or
    // method in that error.
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onComment'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment();
      }
    });
    // Both the page text and the page icon open the page picker.
    view = Utils.findRequiredView(source, R.id.page, "field 'page' and method 'selectPage'");
    target.page = Utils.castView(view, R.id.page, "field 'page'", TextView.class);
    pageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.page_icon, "field 'pageIcon' and method 'selectPage'");
    target.pageIcon = Utils.castView(view, R.id.page_icon, "field 'pageIcon'", ImageView.class);
    pageIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIcon' and method 'onApplauds'");
    target.applaudsIcon = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIcon'", ImageView.class);
    applaudsIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplauds();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon, "field 'iconShare' and method 'onShare'");
    target.iconShare = Utils.castView(view, R.id.share_icon, "field 'iconShare'", ImageView.class);
    shareIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    // These views only fill fields; no click handling.
    target.commentBar = Utils.findRequiredViewAsType(source, R.id.comment_bar, "field 'commentBar'", LinearLayout.class);
    target.commentNumberV = Utils.findRequiredViewAsType(source, R.id.comment_number, "field 'commentNumberV'", TextView.class);
    target.zanNumberV = Utils.findRequiredViewAsType(source, R.id.zan_number, "field 'zanNumberV'", TextView.class);
    // Kept as a plain View, and it opens the comment flow just like the comment text.
    view = Utils.findRequiredView(source, R.id.ll_bottom_reply, "field 'llBottomReplyV' and method 'onComment'");
    target.llBottomReplyV = view;
    replyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment();
      }
    });
    target.llBottomNormalV = Utils.findRequiredView(source, R.id.ll_bottom_normal, "field 'llBottomNormalV'");
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.replyNameV = Utils.findRequiredViewAsType(source, R.id.reply_name, "field 'replyNameV'", TextView.class);
    target.replyIconRedV = Utils.findRequiredViewAsType(source, R.id.reply_icon_red, "field 'replyIconRedV'", ImageView.class);
    // icon_share and comment_view have no field, only a listener.
    view = Utils.findRequiredView(source, R.id.icon_share, "method 'share'");
    iconShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentClick'");
    commentViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });

    // The hint is ready when this constructor returns, before CommentBar's constructor calls
    // bottomHint.
    Resources res = source.getContext().getResources();
    target.contentHint = res.getString(R.string.content_bottom_comment);
  }

  @Override
  public void unbind() {
    CommentBar target = this.target;
    // A second call throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so that the bar and its views no longer reference
    // each other.
    target.comment = null;
    target.page = null;
    target.pageIcon = null;
    target.applaudsIcon = null;
    target.iconShare = null;
    target.commentBar = null;
    target.commentNumberV = null;
    target.zanNumberV = null;
    target.llBottomReplyV = null;
    target.llBottomNormalV = null;
    target.headV = null;
    target.replyNameV = null;
    target.replyIconRedV = null;

    commentClickView.setOnClickListener(null);
    commentClickView = null;
    pageClickView.setOnClickListener(null);
    pageClickView = null;
    pageIconClickView.setOnClickListener(null);
    pageIconClickView = null;
    applaudsIconClickView.setOnClickListener(null);
    applaudsIconClickView = null;
    shareIconClickView.setOnClickListener(null);
    shareIconClickView = null;
    replyClickView.setOnClickListener(null);
    replyClickView = null;
    iconShareClickView.setOnClickListener(null);
    iconShareClickView = null;
    commentViewClickView.setOnClickListener(null);
    commentViewClickView = null;
  }
}
