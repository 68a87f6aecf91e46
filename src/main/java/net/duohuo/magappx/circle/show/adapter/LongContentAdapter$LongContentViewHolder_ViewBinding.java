/*
 * Binds the long-content row holder's fields to views in an inflated item layout, and clears them
 * again. The constructor looks up each view by id in source and stores it on the holder. unbind
 * nulls the same fields. The holder's fields are only usable between these two calls, and unbind
 * may run only once.
 */
package net.duohuo.magappx.circle.show.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RoundImagaView;

public class LongContentAdapter$LongContentViewHolder_ViewBinding implements Unbinder {
  private LongContentAdapter.LongContentViewHolder target;

  /**
   * Each lookup throws when source has no view with that id, so the layout must contain all
   * fourteen views. The typed lookups also throw when the view is not of the given class. The ids
   * for contentV and addV come from the core module's R class rather than the app's.
   */
  public LongContentAdapter$LongContentViewHolder_ViewBinding(LongContentAdapter.LongContentViewHolder target, View source) {
    this.target = target;

    target.itemV = Utils.findRequiredView(source, R.id.item, "field 'itemV'");
    target.addBoxV = Utils.findRequiredView(source, R.id.add_box, "field 'addBoxV'");
    target.itemBoxV = Utils.findRequiredView(source, R.id.item_box, "field 'itemBoxV'");
    target.paragraphV = Utils.findRequiredView(source, R.id.paragraph, "field 'paragraphV'");
    target.closeV = Utils.findRequiredView(source, R.id.close, "field 'closeV'");
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.countV = Utils.findRequiredViewAsType(source, R.id.count, "field 'countV'", TextView.class);
    target.addV = Utils.findRequiredView(source, net.duohuo.core.R.id.add, "field 'addV'");
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", RoundImagaView.class);
    target.pic1V = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1V'", FrescoImageView.class);
    target.loadingV = Utils.findRequiredView(source, R.id.loading, "field 'loadingV'");
    target.videoLabelV = Utils.findRequiredView(source, R.id.video_label, "field 'videoLabelV'");
    target.setcoverV = Utils.findRequiredView(source, R.id.setcover, "field 'setcoverV'");
    target.toastV = Utils.findRequiredView(source, R.id.menu, "field 'toastV'");
  }

  @Override
  public void unbind() {
    LongContentAdapter.LongContentViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemV = null;
    target.addBoxV = null;
    target.itemBoxV = null;
    target.paragraphV = null;
    target.closeV = null;
    target.contentV = null;
    target.countV = null;
    target.addV = null;
    target.picV = null;
    target.pic1V = null;
    target.loadingV = null;
    target.videoLabelV = null;
    target.setcoverV = null;
    target.toastV = null;
  }
}
