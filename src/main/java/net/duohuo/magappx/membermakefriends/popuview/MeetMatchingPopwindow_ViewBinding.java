/*
 * Fills the match popup's picture, box and edit-text fields from its content view, and attaches
 * debounced click listeners for sending and continuing. unbind may run only once; it nulls those
 * fields and detaches both listeners.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MeetMatchingPopwindow_ViewBinding implements Unbinder {
  private MeetMatchingPopwindow target;

  private View view2131365549;

  private View view2131365527;

  @UiThread
  public MeetMatchingPopwindow_ViewBinding(final MeetMatchingPopwindow target, View source) {
    this.target = target;

    View view;
    target.pairPicV = Utils.findRequiredViewAsType(source, R.id.pair_pic, "field 'pairPicV'", FrescoImageView.class);
    // A missing view throws here, at binding time, rather than later when the animations use the
    // box.
    target.pairBoxV = Utils.findRequiredView(source, R.id.pair_box, "field 'pairBoxV'");
    target.pairEditTextV = Utils.findRequiredViewAsType(source, R.id.pair_edit_text, "field 'pairEditTextV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pair_send_msg, "method 'pairSendMsgClick'");
    view2131365549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pairSendMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ontinue_pair, "method 'ontinuePairClick'");
    view2131365527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontinuePairClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetMatchingPopwindow target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pairPicV = null;
    target.pairBoxV = null;
    target.pairEditTextV = null;

    view2131365549.setOnClickListener(null);
    view2131365549 = null;
    view2131365527.setOnClickListener(null);
    view2131365527 = null;
  }
}
