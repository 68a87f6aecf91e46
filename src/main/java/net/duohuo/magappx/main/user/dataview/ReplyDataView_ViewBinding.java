/*
 * Connects ReplyDataView's five text views to their layout ids and sends debounced taps on the
 * reply layout to replyLayoutClick. unbind releases the fields and the listener, and may be called
 * only once.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ReplyDataView_ViewBinding implements Unbinder {
  private ReplyDataView target;

  /**
   * Kept solely so unbind can clear the listener attached to the reply layout.
   */
  private View view2131233270;

  public ReplyDataView_ViewBinding(final ReplyDataView target, View source) {
    this.target = target;

    View view;
    target.replyInfoV = Utils.findRequiredViewAsType(source, R.id.reply_info, "field 'replyInfoV'", TextView.class);
    target.replyContentV = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContentV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    target.timeTipsV = Utils.findRequiredViewAsType(source, R.id.timeTips, "field 'timeTipsV'", TextView.class);
    target.fromNameV = Utils.findRequiredViewAsType(source, R.id.fromName, "field 'fromNameV'", TextView.class);
    // The description string is what the thrown error names if reply_layout is absent from the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.reply_layout, "method 'replyLayoutClick'");
    view2131233270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReplyDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyInfoV = null;
    target.replyContentV = null;
    target.contentV = null;
    target.timeTipsV = null;
    target.fromNameV = null;

    // Clearing the listener breaks the anonymous class's hold on the target.
    view2131233270.setOnClickListener(null);
    view2131233270 = null;
  }
}
