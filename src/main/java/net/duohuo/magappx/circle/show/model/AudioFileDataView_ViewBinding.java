/*
 * Connects AudioFileDataView to its layout: the constructor looks up the four required child views
 * by id, stores them in the target's fields, and gives the item view a debounced click listener
 * that calls onClickIvSelect. unbind reverses all of this and may run only once per binding.
 */
package net.duohuo.magappx.circle.show.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AudioFileDataView_ViewBinding implements Unbinder {
  private AudioFileDataView target;

  private View itemView;

  public AudioFileDataView_ViewBinding(AudioFileDataView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type, naming the field in
    // its message.
    target.tvNameV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNameV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    target.filesizeV = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'filesizeV'", TextView.class);
    target.iconFileV = Utils.findRequiredViewAsType(source, R.id.icon_file, "field 'iconFileV'", FrescoImageView.class);
    itemView = Utils.findRequiredView(source, R.id.item, "method 'onClickIvSelect'");
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not run the
    // handler twice.
    itemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIvSelect();
      }
    });
  }

  @Override
  public void unbind() {
    AudioFileDataView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameV = null;
    target.timeV = null;
    target.filesizeV = null;
    target.iconFileV = null;

    // Removing the listener drops its reference to the target, so the view no longer keeps it
    // reachable.
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
