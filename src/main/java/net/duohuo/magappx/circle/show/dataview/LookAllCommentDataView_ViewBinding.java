/*
 * Connects a LookAllCommentDataView to its inflated layout: the constructor finds the required
 * allCommentLayout view, stores it in the target's field and routes its debounced clicks to
 * allCommentLayoutClick, while unbind reverses both steps.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class LookAllCommentDataView_ViewBinding implements Unbinder {
  private LookAllCommentDataView target;

  /**
   * Kept here so unbind can still detach the click listener after the target's field has been
   * cleared.
   */
  private View view2131230902;

  public LookAllCommentDataView_ViewBinding(final LookAllCommentDataView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.allCommentLayout, "field 'allCommentLayoutV' and method 'allCommentLayoutClick'");
    target.allCommentLayoutV = view;
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allCommentLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    LookAllCommentDataView target = this.target;
    // Because target is nulled on the first call, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allCommentLayoutV = null;

    view2131230902.setOnClickListener(null);
    view2131230902 = null;
  }
}
