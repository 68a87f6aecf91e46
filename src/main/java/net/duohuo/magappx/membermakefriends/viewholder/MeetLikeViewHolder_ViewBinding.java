/*
 * Binds the layout's views onto MeetLikeViewHolder's fields by resource ID and sends clicks on the
 * container to toDetail through ButterKnife's debouncing listener. unbind nulls every bound field,
 * detaches the click listener, and may be called only once.
 */
package net.duohuo.magappx.membermakefriends.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MeetLikeViewHolder_ViewBinding implements Unbinder {
  private MeetLikeViewHolder target;

  private View containerView;

  public MeetLikeViewHolder_ViewBinding(final MeetLikeViewHolder target, View source) {
    this.target = target;

    View view;
    target.videolayout = Utils.findRequiredView(source, R.id.video_layout, "field 'videolayout'");
    // The container is kept in a second field as well, so unbind can still remove its listener
    // after the holder's own reference is cleared.
    view = Utils.findRequiredView(source, com.haodanku.sdk.R.id.container, "field 'container' and method 'toDetail'");
    target.container = view;
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toDetail();
      }
    });
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.mysteriousV = Utils.findRequiredView(source, R.id.mysterious, "field 'mysteriousV'");
    target.tvLookoverV = Utils.findRequiredViewAsType(source, R.id.tv_lookover, "field 'tvLookoverV'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetLikeViewHolder target = this.target;
    // A second unbind throws here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videolayout = null;
    target.container = null;
    target.picV = null;
    target.timeV = null;
    target.contentV = null;
    target.mysteriousV = null;
    target.tvLookoverV = null;

    // Removing the listener stops a later click from calling toDetail on a holder whose views are
    // cleared.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
