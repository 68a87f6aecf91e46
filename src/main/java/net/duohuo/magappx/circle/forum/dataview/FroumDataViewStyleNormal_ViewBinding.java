/*
 * Connects FroumDataViewStyleNormal to its layout: the constructor looks up each required view in
 * the source tree by id, stores it in the matching field of the target, and attaches a click
 * listener that forwards to target.click. unbind reverses this, nulling every field and detaching
 * the listener, and may be called only once.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class FroumDataViewStyleNormal_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private FroumDataViewStyleNormal target;

  /**
   * Keeps the clickable row so unbind can remove the listener it was given.
   */
  private View view7f080be7;

  public FroumDataViewStyleNormal_ViewBinding(final FroumDataViewStyleNormal target,
      View source) {
    this.target = target;

    View view;
    // The title and time ids come from the ButterKnife R class imported here, while the other ids
    // are qualified with the app or core R class; each lookup throws if the view is missing or of
    // another type.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.clickV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.click, "field 'clickV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head, "field 'headV'", FrescoImageView.class);
    target.picBoxV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_box, "field 'picBoxV'", LinearLayout.class);
    target.bigPicV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'bigPicV'", FrescoImageView.class);
    target.pic1V = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic1, "field 'pic1V'", FrescoImageView.class);
    target.pic2V = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic2, "field 'pic2V'", FrescoImageView.class);
    target.pic3V = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic3, "field 'pic3V'", FrescoImageView.class);
    target.videoPlay = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.video_play, "field 'videoPlay'", ImageView.class);
    target.videoPlay1 = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.video_play_1, "field 'videoPlay1'", ImageView.class);
    target.videoPlay2 = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.video_play_2, "field 'videoPlay2'", ImageView.class);
    target.videoPlay3 = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.video_play_3, "field 'videoPlay3'", ImageView.class);
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    // Only the id is needed here, not the type, because this view just receives the click
    // listener.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.thread_item_layout, "method 'click'");
    view7f080be7 = view;
    // The debouncing listener drops clicks that follow too quickly after one another, so a double
    // tap does not open the thread twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FroumDataViewStyleNormal target = this.target;
    // A second call fails with an exception rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.clickV = null;
    target.timeV = null;
    target.headV = null;
    target.picBoxV = null;
    target.bigPicV = null;
    target.pic1V = null;
    target.pic2V = null;
    target.pic3V = null;
    target.videoPlay = null;
    target.videoPlay1 = null;
    target.videoPlay2 = null;
    target.videoPlay3 = null;
    target.contentV = null;

    // Detaching the listener drops its reference to the target so the row view no longer holds it.
    view7f080be7.setOnClickListener(null);
    view7f080be7 = null;
  }
}
