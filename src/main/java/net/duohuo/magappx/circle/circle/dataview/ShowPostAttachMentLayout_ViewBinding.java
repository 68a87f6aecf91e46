/*
 * Connects ShowPostAttachMentLayout to its inflated views: a click on attachmentlayout calls
 * attachementEdit and a click on attachment_delete calls attachmentDelete. unbind removes both
 * listeners again.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowPostAttachMentLayout_ViewBinding implements Unbinder {
  private ShowPostAttachMentLayout target;

  private View view2131230978;

  private View view2131230974;

  public ShowPostAttachMentLayout_ViewBinding(ShowPostAttachMentLayout target) {
    this(target, target);
  }

  /**
   * findRequiredView throws if either id is missing from source; the debouncing listener drops
   * clicks that come too fast.
   */
  public ShowPostAttachMentLayout_ViewBinding(final ShowPostAttachMentLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.attachmentlayout, "method 'attachementEdit'");
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attachementEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachment_delete, "method 'attachmentDelete'");
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attachmentDelete();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
  }
}
