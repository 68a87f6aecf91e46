/*
 * Assigns the three view fields of the match screen from its window and wires the send and
 * continue buttons to their activity methods. Each click goes through a DebouncingOnClickListener,
 * which ignores clicks arriving too soon after one it has accepted, so a double tap does not send
 * twice. unbind reverses this: it clears the fields and removes the listeners from the two buttons
 * it kept, and a second call throws.
 */
package net.duohuo.magappx.membermakefriends;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MeetPairSuccessActivity_ViewBinding implements Unbinder {
  private MeetPairSuccessActivity target;

  /**
   * Kept so unbind can detach the send button's listener.
   */
  private View view7f080874;

  /**
   * Kept so unbind can detach the continue button's listener.
   */
  private View view7f080833;

  public MeetPairSuccessActivity_ViewBinding(MeetPairSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetPairSuccessActivity_ViewBinding(final MeetPairSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.pairBoxV = Utils.findRequiredView(source, R.id.pair_box, "field 'pairBoxV'");
    target.pairEditTextV = Utils.findRequiredViewAsType(source, R.id.pair_edit_text, "field 'pairEditTextV'", EditText.class);
    target.pairPicV = Utils.findRequiredViewAsType(source, R.id.pair_pic, "field 'pairPicV'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.pair_send_msg, "method 'pairSendMsgClick'");
    view7f080874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pairSendMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ontinue_pair, "method 'ontinuePairClick'");
    view7f080833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontinuePairClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeetPairSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pairBoxV = null;
    target.pairEditTextV = null;
    target.pairPicV = null;

    // Removing the listeners stops a tap on a leftover view from calling into the unbound
    // activity.
    view7f080874.setOnClickListener(null);
    view7f080874 = null;
    view7f080833.setOnClickListener(null);
    view7f080833 = null;
  }
}
