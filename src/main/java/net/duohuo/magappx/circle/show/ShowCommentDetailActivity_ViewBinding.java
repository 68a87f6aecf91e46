/*
 * Butter Knife binding for the comment-detail screen. It finds the list, the avatar image and the
 * reply text view in the given view tree and assigns them to the activity's fields. It also sends
 * clicks on the reply view to commentClick through a debouncing listener. unbind clears those
 * fields and removes the listener; a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowCommentDetailActivity_ViewBinding implements Unbinder {
  private ShowCommentDetailActivity target;

  /**
   * The clicked view is kept here so that unbind can remove its listener.
   */
  private View commentClickView;

  public ShowCommentDetailActivity_ViewBinding(ShowCommentDetailActivity target) {
    // This form uses the window's decor view as the root, so it only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ShowCommentDetailActivity_ViewBinding(final ShowCommentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    // One lookup of R.id.comment serves both the commentV field and the click handler.
    view = Utils.findRequiredView(source, R.id.comment, "field 'commentV' and method 'commentClick'");
    target.commentV = Utils.castView(view, R.id.comment, "field 'commentV'", TextView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowCommentDetailActivity target = this.target;
    // target is set to null below, which marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.headV = null;
    target.commentV = null;

    commentClickView.setOnClickListener(null);
    commentClickView = null;
  }
}
