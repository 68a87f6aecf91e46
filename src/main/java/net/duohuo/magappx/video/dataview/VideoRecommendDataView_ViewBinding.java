/*
 * Connects a VideoRecommendDataView to its layout. The constructor looks up the box, the name
 * text, the row container and the all subject view, assigns each to the target's package-private
 * fields, and routes debounced clicks on the all subject view to allSubjectClick. unbind clears
 * those fields and the listener and can be called only once.
 */
package net.duohuo.magappx.video.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoRecommendDataView_ViewBinding implements Unbinder {
  private VideoRecommendDataView target;

  private View allSubjectClickView;

  public VideoRecommendDataView_ViewBinding(final VideoRecommendDataView target, View source) {
    this.target = target;

    View view;
    target.recommendBoxV = Utils.findRequiredView(source, R.id.recommend_box, "field 'recommendBoxV'");
    target.recommendName = Utils.findRequiredViewAsType(source, R.id.recommend_name, "field 'recommendName'", TextView.class);
    target.videoItemBoxV = Utils.findRequiredViewAsType(source, R.id.video_item_box, "field 'videoItemBoxV'", ViewGroup.class);
    // One lookup serves both the allSubjectV field and the click handler, so the description
    // string names both.
    view = Utils.findRequiredView(source, R.id.all_subject, "field 'allSubjectV' and method 'allSubjectClick'");
    target.allSubjectV = view;
    allSubjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allSubjectClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoRecommendDataView target = this.target;
    // target is nulled below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendBoxV = null;
    target.recommendName = null;
    target.videoItemBoxV = null;
    target.allSubjectV = null;

    allSubjectClickView.setOnClickListener(null);
    allSubjectClickView = null;
  }
}
