/*
 * Connects each annotated field of InfoStypleShowItemDataView to its view in the inflated row, and
 * wires box1, box2 and video_box to infoItemClick. The constructor does every lookup at once
 * against the given source view. unbind reverses this: it nulls each field, detaches the three
 * click listeners and refuses a second call.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class InfoStypleShowItemDataView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private InfoStypleShowItemDataView target;

  /**
   * The three click targets are kept only so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View box1Click;
  private View box2Click;
  private View videoBoxClick;

  public InfoStypleShowItemDataView_ViewBinding(final InfoStypleShowItemDataView target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws at bind time, with the
    // quoted field name in the message, instead of leaving the field null.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.title1V = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1V'", TextView.class);
    target.time1V = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1V'", TextView.class);
    target.click1V = Utils.findRequiredViewAsType(source, R.id.click1, "field 'click1V'", TextView.class);
    target.tag1V = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1V'", FrescoImageView.class);
    target.tag2V = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2V'", FrescoImageView.class);
    // box1 is fetched as a plain View first, so one instance can be cast into the field, kept for
    // unbind and given a click listener.
    view = Utils.findRequiredView(source, R.id.box1, "field 'box1V' and method 'infoItemClick'");
    target.box1V = Utils.castView(view, R.id.box1, "field 'box1V'", ViewGroup.class);
    box1Click = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread,
    // so a quick double tap calls infoItemClick once.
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
    box2Click = view;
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
    view = Utils.findRequiredView(source, R.id.video_box, "field 'videoBoxV' and method 'infoItemClick'");
    // video_box is stored without a cast because its field is a plain View.
    target.videoBoxV = view;
    videoBoxClick = view;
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
    target.votepicV = Utils.findRequiredViewAsType(source, R.id.info_vote_pic, "field 'votepicV'", FrescoImageView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.info_vote_des, "field 'desV'", TextView.class);
    target.infoVoteTimeV = Utils.findRequiredViewAsType(source, R.id.info_vote_time, "field 'infoVoteTimeV'", TextView.class);
    target.lockVoteDetailV = Utils.findRequiredView(source, R.id.lock_vote_detail, "field 'lockVoteDetailV'");
    target.vote_box = Utils.findRequiredView(source, R.id.vote_box, "field 'vote_box'");
  }

  @Override
  public void unbind() {
    InfoStypleShowItemDataView target = this.target;
    // A second unbind fails fast instead of working on fields that are already null.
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
    target.votepicV = null;
    target.desV = null;
    target.infoVoteTimeV = null;
    target.lockVoteDetailV = null;
    target.vote_box = null;

    // The kept views still hold their listeners after the target's fields are cleared, so the
    // listeners are removed here and then the references are dropped.
    box1Click.setOnClickListener(null);
    box1Click = null;
    box2Click.setOnClickListener(null);
    box2Click = null;
    videoBoxClick.setOnClickListener(null);
    videoBoxClick = null;
  }
}
