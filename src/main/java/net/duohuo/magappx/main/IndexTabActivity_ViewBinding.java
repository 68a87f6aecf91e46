/*
 * Binds IndexTabActivity's views through ButterKnife. The constructor finds each view under
 * source, sets the activity's fields and attaches click handlers for the share button, the circle
 * post button and the user head; unbind clears those fields and handlers. Every lookup is
 * required, so a layout missing one of these ids fails at bind time.
 */
package net.duohuo.magappx.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class IndexTabActivity_ViewBinding implements Unbinder {
  private IndexTabActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewSharePost;

  private View viewCirclePost;

  private View viewUserHead;

  public IndexTabActivity_ViewBinding(IndexTabActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public IndexTabActivity_ViewBinding(final IndexTabActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_post, "field 'sharepostV' and method 'setAction'");
    // castView checks that the found view is an ImageView before storing it, and fails with the
    // quoted field name otherwise.
    target.sharepostV = Utils.castView(view, R.id.share_post, "field 'sharepostV'", ImageView.class);
    viewSharePost = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap does not run setAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_post, "field 'circlePostV' and method 'circlePostClick'");
    target.circlePostV = Utils.castView(view, R.id.circle_post, "field 'circlePostV'", ImageView.class);
    viewCirclePost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circlePostClick(p0);
      }
    });
    target.tabsV = Utils.findRequiredView(source, R.id.tabs, "field 'tabsV'");
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    target.slideBarUserHead = Utils.findRequiredViewAsType(source, R.id.slide_bar_user_head, "field 'slideBarUserHead'", FrescoImageView.class);
    target.userHeadDefaultV = Utils.findRequiredViewAsType(source, R.id.user_head_default, "field 'userHeadDefaultV'", ImageView.class);
    target.slideBarV = Utils.findRequiredViewAsType(source, R.id.slide_bar, "field 'slideBarV'", ViewGroup.class);
    // The user head is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.user_head, "method 'headClick'");
    viewUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexTabActivity target = this.target;
    // A second unbind fails here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sharepostV = null;
    target.circlePostV = null;
    target.tabsV = null;
    target.lineV = null;
    target.slideBarUserHead = null;
    target.userHeadDefaultV = null;
    target.slideBarV = null;

    viewSharePost.setOnClickListener(null);
    viewSharePost = null;
    viewCirclePost.setOnClickListener(null);
    viewCirclePost = null;
    viewUserHead.setOnClickListener(null);
    viewUserHead = null;
  }
}
