/*
 * Wires a VideoChoicenessDataView to its inflated layout through Butterknife. The constructor
 * looks up a name label, a box view and four parallel arrays of four views each, and stores them
 * on the target's fields; unbind later clears those fields. The four arrays share one index, so
 * slot 0 of viewGroups, picsV, timesV and recommendDesV comes from the ids ending in one, and slot
 * 3 from those ending in four. Build it only after the layout has been inflated into source, and
 * call unbind at most once.
 */
package net.duohuo.magappx.video.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class VideoChoicenessDataView_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the view. Unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private VideoChoicenessDataView target;

  public VideoChoicenessDataView_ViewBinding(VideoChoicenessDataView target, View source) {
    this.target = target;

    target.recommendName = Utils.findRequiredViewAsType(source, R.id.recommend_name, "field 'recommendName'", TextView.class);
    target.recommendBoxV = Utils.findRequiredView(source, R.id.recommend_box, "field 'recommendBoxV'");
    // Each required lookup throws if its id is absent from source, so it never hands a null to
    // arrayFilteringNull. Each array therefore keeps all four slots, in the order one to four.
    target.viewGroups = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.video_one, "field 'viewGroups'"), 
        Utils.findRequiredView(source, R.id.video_two, "field 'viewGroups'"), 
        Utils.findRequiredView(source, R.id.video_three, "field 'viewGroups'"), 
        Utils.findRequiredView(source, R.id.video_four, "field 'viewGroups'"));
    target.picsV = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pic_one, "field 'picsV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_two, "field 'picsV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_three, "field 'picsV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_four, "field 'picsV'", FrescoImageView.class));
    target.timesV = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.time_one, "field 'timesV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.time_two, "field 'timesV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.time_three, "field 'timesV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.time_four, "field 'timesV'", TextView.class));
    target.recommendDesV = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.recommend_des_one, "field 'recommendDesV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.recommend_des_two, "field 'recommendDesV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.recommend_des_three, "field 'recommendDesV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.recommend_des_four, "field 'recommendDesV'", TextView.class));
  }

  @Override
  public void unbind() {
    VideoChoicenessDataView target = this.target;
    // A second call finds target already null and fails here, instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendName = null;
    target.recommendBoxV = null;
    target.viewGroups = null;
    target.picsV = null;
    target.timesV = null;
    target.recommendDesV = null;
  }
}
