/*
 * Connects a VideoSearchDataView to its layout. The constructor finds each required view by id,
 * checks its type and writes it into the matching target field. The row item view gets a debounced
 * listener that calls layoutClick. unbind nulls all seven fields, detaches the listener and can
 * run only once.
 */
package net.duohuo.magappx.video.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class VideoSearchDataView_ViewBinding implements Unbinder {
  private VideoSearchDataView target;

  private View itemClickView;

  public VideoSearchDataView_ViewBinding(final VideoSearchDataView target, View source) {
    this.target = target;

    View view;
    // Each string names the field being filled, so a view that is missing or of the wrong type is
    // reported against that field.
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    target.videoPicBoxv = Utils.findRequiredViewAsType(source, R.id.video_pic_box, "field 'videoPicBoxv'", ViewGroup.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.videoTimeV = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTimeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.sourceV = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceV'", TextView.class);
    target.viewBoxV = Utils.findRequiredViewAsType(source, R.id.view_box, "field 'viewBoxV'", ViewGroup.class);
    // The item view is kept only for its click listener; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.item, "method 'layoutClick'");
    itemClickView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // first one, so a quick double tap opens the link once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoSearchDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMenuLayoutV = null;
    target.videoPicBoxv = null;
    target.picV = null;
    target.videoTimeV = null;
    target.titleV = null;
    target.sourceV = null;
    target.viewBoxV = null;

    // The listener is removed before the reference is dropped, so the view can no longer call back
    // into the unbound target.
    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
