/*
 * Connects InfoDataView's fields to the views under a given root and routes clicks on box1, box2
 * and video_box to infoItemClick, and unbind undoes both. Each lookup goes through ButterKnife's
 * Utils, which fails with the quoted field description when an id is missing or has the wrong
 * type, so the layout must contain every listed id. The three clickable views are also kept in
 * fields of their own so unbind can detach their listeners after target's fields are cleared.
 */
package net.duohuo.magappx.info.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class InfoDataView_ViewBinding implements Unbinder {
  private InfoDataView target;

  /**
   * Keeps box1 so unbind can remove its click listener; view7f080191 and view7f080dac do the same
   * for box2 and video_box.
   */
  private View view7f080190;

  private View view7f080191;

  private View view7f080dac;

  public InfoDataView_ViewBinding(InfoDataView target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.title1V = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1V'", TextView.class);
    target.time1V = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1V'", TextView.class);
    target.click1V = Utils.findRequiredViewAsType(source, R.id.click1, "field 'click1V'", TextView.class);
    target.tag1V = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1V'", FrescoImageView.class);
    target.tag2V = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2V'", FrescoImageView.class);
    // Looked up once as a plain View so the same reference serves the field cast, the click
    // listener and the saved field.
    View view = Utils.findRequiredView(source, R.id.box1, "field 'box1V' and method 'infoItemClick'");
    target.box1V = Utils.castView(view, R.id.box1, "field 'box1V'", ViewGroup.class);
    view7f080190 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more, so
    // a quick double tap opens the item once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoItemClick(p0);
      }
    });
    target.title2V = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2V'", TextView.class);
    target.picboxs = Utils.findRequiredViewAsType(source, R.id.picboxs, "field 'picboxs'", LinearLayout.class);
    target.time2V = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2V'", TextView.class);
    target.click2V = Utils.findRequiredViewAsType(source, R.id.click2, "field 'click2V'", TextView.class);
    view = Utils.findRequiredView(source, R.id.box2, "field 'box2V' and method 'infoItemClick'");
    target.box2V = Utils.castView(view, R.id.box2, "field 'box2V'", LinearLayout.class);
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoItemClick(p0);
      }
    });
    target.pic1V = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1V'", FrescoImageView.class);
    target.pic2V = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pic2V'", FrescoImageView.class);
    target.pic3V = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'pic3V'", FrescoImageView.class);
    target.picBigV = Utils.findRequiredViewAsType(source, R.id.picBig, "field 'picBigV'", FrescoImageView.class);
    target.infoLayoutV = Utils.findRequiredView(source, R.id.info_layout, "field 'infoLayoutV'");
    target.videoCoverV = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCoverV'", FrescoImageView.class);
    // videoBoxV is declared as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.video_box, "field 'videoBoxV' and method 'infoItemClick'");
    target.videoBoxV = view;
    view7f080dac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoItemClick(p0);
      }
    });
    target.videoFromV = Utils.findRequiredViewAsType(source, R.id.video_from, "field 'videoFromV'", TextView.class);
    target.videoTimeV = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTimeV'", TextView.class);
    target.videoTitleV = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitleV'", TextView.class);
    target.videoPublistTimeV = Utils.findRequiredViewAsType(source, R.id.video_publish_time, "field 'videoPublistTimeV'", TextView.class);
    target.videoLabelV = Utils.findRequiredViewAsType(source, R.id.video_label, "field 'videoLabelV'", FrescoImageView.class);
    target.picLeftV = Utils.findRequiredViewAsType(source, R.id.pic_left, "field 'picLeftV'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    InfoDataView target = this.target;
    // Clearing target first makes a second unbind call hit this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.title1V = null;
    target.time1V = null;
    target.click1V = null;
    target.tag1V = null;
    target.tag2V = null;
    target.box1V = null;
    target.title2V = null;
    target.picboxs = null;
    target.time2V = null;
    target.click2V = null;
    target.box2V = null;
    target.pic1V = null;
    target.pic2V = null;
    target.pic3V = null;
    target.picBigV = null;
    target.infoLayoutV = null;
    target.videoCoverV = null;
    target.videoBoxV = null;
    target.videoFromV = null;
    target.videoTimeV = null;
    target.videoTitleV = null;
    target.videoPublistTimeV = null;
    target.videoLabelV = null;
    target.picLeftV = null;

    // Listeners are removed through the saved views because target's own fields were already set
    // to null above.
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f080dac.setOnClickListener(null);
    view7f080dac = null;
  }
}
