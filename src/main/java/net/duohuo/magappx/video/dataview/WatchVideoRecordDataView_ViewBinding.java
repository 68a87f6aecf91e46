/*
 * Connects a WatchVideoRecordDataView to its layout. The constructor fills all nine view fields on
 * the target and gives the item and delete views debounced listeners that call itemClick and
 * deleteClick. unbind reverses this by nulling the fields and detaching both listeners, and it
 * throws if called again.
 */
package net.duohuo.magappx.video.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class WatchVideoRecordDataView_ViewBinding implements Unbinder {
  private WatchVideoRecordDataView target;

  private View itemClickView;

  private View deleteClickView;

  public WatchVideoRecordDataView_ViewBinding(final WatchVideoRecordDataView target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call both looks up the id and checks the class, naming the field
    // in its message when either step fails.
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    target.videoPicBoxv = Utils.findRequiredViewAsType(source, R.id.video_pic_box, "field 'videoPicBoxv'", ViewGroup.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.videoTimeV = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTimeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.sourceV = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceV'", TextView.class);
    target.viewBoxV = Utils.findRequiredViewAsType(source, R.id.view_box, "field 'viewBoxV'", ViewGroup.class);
    // The item view is looked up once and then cast, so the same instance fills itemV and carries
    // the itemClick listener.
    view = Utils.findRequiredView(source, R.id.item, "field 'itemV' and method 'itemClick'");
    target.itemV = Utils.castView(view, R.id.item, "field 'itemV'", LinearLayout.class);
    itemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // Delete follows the same pattern: deleteV and the deleteClick listener share one view.
    view = Utils.findRequiredView(source, R.id.delete, "field 'deleteV' and method 'deleteClick'");
    target.deleteV = Utils.castView(view, R.id.delete, "field 'deleteV'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    WatchVideoRecordDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a repeated unbind stops at the check above instead of
    // reaching the already-null click views.
    this.target = null;

    target.swipeMenuLayoutV = null;
    target.videoPicBoxv = null;
    target.picV = null;
    target.videoTimeV = null;
    target.titleV = null;
    target.sourceV = null;
    target.viewBoxV = null;
    target.itemV = null;
    target.deleteV = null;

    // Listeners are detached before the stored views are dropped, so neither view can call back
    // into the unbound target.
    itemClickView.setOnClickListener(null);
    itemClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
