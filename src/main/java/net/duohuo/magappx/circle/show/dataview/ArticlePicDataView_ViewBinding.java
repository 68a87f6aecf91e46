/*
 * Connects ArticlePicDataView's annotated fields to views inside a source view and clears them
 * again in unbind. Each lookup is required, so a layout missing any of the ids throws during
 * construction. The three thumbnail views are packed into frescoImageViews in pic1, pic2, pic3
 * order. unbind may run only once, because a second call finds target null and throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ArticlePicDataView_ViewBinding implements Unbinder {
  private ArticlePicDataView target;

  public ArticlePicDataView_ViewBinding(ArticlePicDataView target, View source) {
    this.target = target;

    target.picLayoutSinglePic = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_pic, "field 'picLayoutSinglePic'", FrescoImageView.class);
    target.singlePicGroup = Utils.findRequiredView(source, R.id.single_pic_group, "field 'singlePicGroup'");
    target.threePicGroup = Utils.findRequiredView(source, R.id.three_pic_group, "field 'threePicGroup'");
    target.videoPlayV = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlayV'");
    target.threeTagV = Utils.findRequiredViewAsType(source, R.id.three_tag, "field 'threeTagV'", TextView.class);
    target.singleTagV = Utils.findRequiredViewAsType(source, R.id.single_tag, "field 'singleTagV'", TextView.class);
    target.singlePicV = Utils.findRequiredViewAsType(source, R.id.single_pic, "field 'singlePicV'", FrescoImageView.class);
    target.singlePicBoxV = Utils.findRequiredViewAsType(source, R.id.single_pic_box, "field 'singlePicBoxV'", ViewGroup.class);
    // The array order matters: threePics rounds the outer corners of index 0 and index 2 and fills
    // the slots by picture index.
    target.frescoImageViews = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pic1, "field 'frescoImageViews'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic2, "field 'frescoImageViews'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic3, "field 'frescoImageViews'", FrescoImageView.class));
  }

  @Override
  public void unbind() {
    ArticlePicDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at once.
    this.target = null;

    target.picLayoutSinglePic = null;
    target.singlePicGroup = null;
    target.threePicGroup = null;
    target.videoPlayV = null;
    target.threeTagV = null;
    target.singleTagV = null;
    target.singlePicV = null;
    target.singlePicBoxV = null;
    target.frescoImageViews = null;
  }
}
