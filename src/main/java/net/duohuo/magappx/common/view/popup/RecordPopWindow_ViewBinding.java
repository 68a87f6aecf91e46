/*
 * Connects RecordPopWindow to its layout. It finds each view by id and casts it to the field's
 * type, attaches debounced click listeners for the record button, cancel and submit, and reads the
 * link color. unbind reverses all of this and may run only once.
 */
package net.duohuo.magappx.common.view.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;

public class RecordPopWindow_ViewBinding implements Unbinder {
  private RecordPopWindow target;

  private View ivRecordStateView;

  private View tvCancelView;

  private View tvSubmitView;

  /**
   * Each required lookup throws if the id is missing or the view has another type, and the message
   * names the field, so layout mismatches show up as soon as binding runs.
   */
  public RecordPopWindow_ViewBinding(final RecordPopWindow target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", CircleProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_record_state, "field 'ivRecordStateV' and method 'ivRecordStateClick'");
    target.ivRecordStateV = Utils.castView(view, R.id.iv_record_state, "field 'ivRecordStateV'", ImageView.class);
    // The raw view is kept so that unbind can detach its listener.
    ivRecordStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivRecordStateClick();
      }
    });
    target.playingStatusV = Utils.findRequiredViewAsType(source, R.id.playing_status, "field 'playingStatusV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancelV' and method 'cancelClick'");
    target.tvCancelV = Utils.castView(view, R.id.tv_cancel, "field 'tvCancelV'", ImageView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmitV' and method 'submitClick'");
    target.tvSubmitV = Utils.castView(view, R.id.tv_submit, "field 'tvSubmitV'", ImageView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    target.tvTimeV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTimeV'", TextView.class);
    target.tvTipV = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTipV'", TextView.class);
    target.rl_record_btn_boxV = Utils.findRequiredView(source, R.id.rl_record_btn_box, "field 'rl_record_btn_boxV'");
    // The link field is filled here, so RecordPopWindow can use it only after ButterKnife.bind has
    // run in its constructor.
    target.link = ContextCompat.getColor(source.getContext(), R.color.link);
  }

  @Override
  public void unbind() {
    RecordPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind fail at the check above.
    this.target = null;

    target.progressBar = null;
    target.ivRecordStateV = null;
    target.playingStatusV = null;
    target.tvCancelV = null;
    target.tvSubmitV = null;
    target.tvTimeV = null;
    target.tvTipV = null;
    target.rl_record_btn_boxV = null;

    // Listeners are detached from the kept views so they no longer hold the popup.
    ivRecordStateView.setOnClickListener(null);
    ivRecordStateView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
