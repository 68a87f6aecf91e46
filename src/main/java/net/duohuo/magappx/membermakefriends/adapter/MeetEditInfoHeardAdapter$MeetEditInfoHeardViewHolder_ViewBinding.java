/*
 * Fills a MeetEditInfoHeardAdapter.MeetEditInfoHeardViewHolder's view fields from its photo-cell
 * layout and clears them on unbind. ButterKnife.bind in the holder's constructor finds this class
 * by its name, so each holder gets one instance.
 */
package net.duohuo.magappx.membermakefriends.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MeetEditInfoHeardAdapter$MeetEditInfoHeardViewHolder_ViewBinding implements Unbinder {
  /**
   * Not null until unbind; null marks the bindings as cleared.
   */
  private MeetEditInfoHeardAdapter.MeetEditInfoHeardViewHolder target;

  @UiThread
  public MeetEditInfoHeardAdapter$MeetEditInfoHeardViewHolder_ViewBinding(
      MeetEditInfoHeardAdapter.MeetEditInfoHeardViewHolder target, View source) {
    this.target = target;

    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.edit_pic_box, "field 'viewGroup'", ViewGroup.class);
    target.editStateV = Utils.findRequiredViewAsType(source, R.id.edit_pic_state, "field 'editStateV'", TextView.class);
    target.editCoverV = Utils.findRequiredViewAsType(source, R.id.edit_pic_cover, "field 'editCoverV'", TextView.class);
    // The add and delete controls are looked up without a type cast and stay plain Views, so any
    // view type in the layout is accepted.
    target.editPicAddV = Utils.findRequiredView(source, R.id.edit_pic_add, "field 'editPicAddV'");
    target.cancleV = Utils.findRequiredView(source, R.id.cancle, "field 'cancleV'");
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.loadingV = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingV'", ProgressBar.class);

    Context context = source.getContext();
    // Only the grey background color is resolved here. It is an int and unbind does not reset it.
    target.grey_bg = ContextCompat.getColor(context, R.color.grey_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetEditInfoHeardAdapter.MeetEditInfoHeardViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing the fields of a holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroup = null;
    target.editStateV = null;
    target.editCoverV = null;
    target.editPicAddV = null;
    target.cancleV = null;
    target.picV = null;
    target.loadingV = null;
  }
}
