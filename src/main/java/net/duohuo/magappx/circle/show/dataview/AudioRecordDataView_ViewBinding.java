/*
 * Binds the AudioRecordDataView fields from the source layout and sends taps on the record button,
 * cancel and submit to ivRecordStateClick, cancelClick and submitClick through debouncing
 * listeners. It also reads the link color into target.link. The target's constructor uses these
 * fields right after super returns, so they must be bound by then. unbind nulls the fields,
 * detaches the three listeners and throws if it is called a second time.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;

public class AudioRecordDataView_ViewBinding implements Unbinder {
  private AudioRecordDataView target;

  private View view7f080647;

  private View view7f080cc7;

  private View view7f080d1b;

  public AudioRecordDataView_ViewBinding(AudioRecordDataView target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", CircleProgressBar.class);
    // The record button is both a field and a click source, so it is looked up once as a plain
    // View and then cast; castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_record_state, "field 'ivRecordStateV' and method 'ivRecordStateClick'");
    target.ivRecordStateV = Utils.castView(view, R.id.iv_record_state, "field 'ivRecordStateV'", ImageView.class);
    view7f080647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivRecordStateClick();
      }
    });
    // This view's drawable is later cast to AnimationDrawable, so the layout must supply one.
    target.playingStatusV = Utils.findRequiredViewAsType(source, R.id.playing_status, "field 'playingStatusV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancelV' and method 'cancelClick'");
    target.tvCancelV = Utils.castView(view, R.id.tv_cancel, "field 'tvCancelV'", ImageView.class);
    view7f080cc7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmitV' and method 'submitClick'");
    target.tvSubmitV = Utils.castView(view, R.id.tv_submit, "field 'tvSubmitV'", ImageView.class);
    view7f080d1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick();
      }
    });
    target.tvTimeV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTimeV'", TextView.class);
    target.tvTipV = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTipV'", TextView.class);
    target.rl_record_btn_boxV = Utils.findRequiredView(source, R.id.rl_record_btn_box, "field 'rl_record_btn_boxV'");

    Context context = source.getContext();
    // Resolved to a color int that the target uses to tint its shapes.
    target.link = ContextCompat.getColor(context, R.color.link);
  }

  @Override
  public void unbind() {
    AudioRecordDataView target = this.target;
    // Clearing this.target first makes a repeated unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.ivRecordStateV = null;
    target.playingStatusV = null;
    target.tvCancelV = null;
    target.tvSubmitV = null;
    target.tvTimeV = null;
    target.tvTipV = null;
    target.rl_record_btn_boxV = null;

    // The click listeners are detached so that they stop calling into the now-cleared target.
    view7f080647.setOnClickListener(null);
    view7f080647 = null;
    view7f080cc7.setOnClickListener(null);
    view7f080cc7 = null;
    view7f080d1b.setOnClickListener(null);
    view7f080d1b = null;
  }
}
