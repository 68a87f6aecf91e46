/*
 * Binds the views of an AudioCoverDataView by looking up each required child of the source view,
 * casting it to its declared type and storing it in the target's fields. Taps on the cover box and
 * on the refresh view both go to the target's audioCoverNoxClick through debouncing listeners. The
 * constructor also reads the link color from the source view's context into target.link. The
 * constructor must run before the target uses any of these fields, and unbind undoes the work by
 * nulling each field and detaching both listeners.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AudioCoverDataView_ViewBinding implements Unbinder {
  private AudioCoverDataView target;

  /**
   * Kept so that unbind can detach the cover box's listener, because the target has no field of
   * its own for that view.
   */
  private View view7f080117;

  private View view7f08011c;

  public AudioCoverDataView_ViewBinding(AudioCoverDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // that lacks any of these views fails here instead of leaving a null field.
    target.audioCoverV = Utils.findRequiredViewAsType(source, R.id.audio_cover, "field 'audioCoverV'", FrescoImageView.class);
    target.audioSmallGroup = Utils.findRequiredViewAsType(source, R.id.audio_small_group, "field 'audioSmallGroup'", Group.class);
    target.audioBigGroup = Utils.findRequiredViewAsType(source, R.id.audio_big_group, "field 'audioBigGroup'", Group.class);
    target.audioSmallBox = Utils.findRequiredView(source, R.id.audio_small_box, "field 'audioSmallBox'");
    target.audioSmallDurationV = Utils.findRequiredViewAsType(source, R.id.audio_small_duration, "field 'audioSmallDurationV'", TextView.class);
    target.audioBigDurationV = Utils.findRequiredViewAsType(source, R.id.audio_big_duration, "field 'audioBigDurationV'", TextView.class);
    target.audioSmallStatusV = Utils.findRequiredViewAsType(source, R.id.audio_small_status, "field 'audioSmallStatusV'", ImageView.class);
    target.audioSmallAnimationV = Utils.findRequiredViewAsType(source, R.id.audio_small_animation, "field 'audioSmallAnimationV'", ImageView.class);
    target.audioBigAnimationV = Utils.findRequiredViewAsType(source, R.id.audio_big_animation, "field 'audioBigAnimationV'", ImageView.class);
    target.audioBigStatusV = Utils.findRequiredViewAsType(source, R.id.audio_big_status, "field 'audioBigStatusV'", ImageView.class);
    target.constraintLayoutV = Utils.findRequiredViewAsType(source, R.id.audio_big_box, "field 'constraintLayoutV'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.audio_cover_box, "method 'audioCoverNoxClick'");
    view7f080117 = view;
    // The debouncing listener keeps a burst of repeated taps from reaching the handler several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.audioCoverNoxClick(v);
      }
    });
    // The refresh view and the cover box call the same handler with the tapped view, so
    // audioCoverNoxClick must use v to tell them apart if it needs to.
    view = Utils.findRequiredView(source, R.id.audio_refresh, "method 'audioCoverNoxClick'");
    view7f08011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.audioCoverNoxClick(v);
      }
    });

    Context context = source.getContext();
    // The color is resolved once at bind time, so target.link holds a color int, not a resource
    // id.
    target.link = ContextCompat.getColor(context, R.color.link);
  }

  @Override
  public void unbind() {
    AudioCoverDataView target = this.target;
    // target is copied to a local and this.target is cleared first, so a second unbind throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioCoverV = null;
    target.audioSmallGroup = null;
    target.audioBigGroup = null;
    target.audioSmallBox = null;
    target.audioSmallDurationV = null;
    target.audioBigDurationV = null;
    target.audioSmallStatusV = null;
    target.audioSmallAnimationV = null;
    target.audioBigAnimationV = null;
    target.audioBigStatusV = null;
    target.constraintLayoutV = null;

    // The listeners are removed so these views stop calling into a target whose fields are now
    // null.
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
    view7f08011c.setOnClickListener(null);
    view7f08011c = null;
  }
}
