/*
 * Fills a CardAdapter.CardViewHolder's view fields from its item layout and clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by its name, so the constructor
 * runs once per holder, and unbind is meant to run at most once after that.
 */
package net.duohuo.magappx.membermakefriends.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CardAdapter$CardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private CardAdapter.CardViewHolder target;

  @UiThread
  public CardAdapter$CardViewHolder_ViewBinding(CardAdapter.CardViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the item view for the id and casts the result to the field's type. The
    // quoted text names the field in the error ButterKnife raises when the view is missing or has
    // another type.
    target.viewV = Utils.findRequiredViewAsType(source, R.id.view, "field 'viewV'", ViewGroup.class);
    target.layoutV = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutV'", ViewGroup.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameAgeV = Utils.findRequiredViewAsType(source, R.id.name_age, "field 'nameAgeV'", TextView.class);
    target.otherInfoV = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'otherInfoV'", TextView.class);
    target.disLikeV = Utils.findRequiredViewAsType(source, R.id.dislike, "field 'disLikeV'", ImageView.class);
    target.likeV = Utils.findRequiredViewAsType(source, R.id.like, "field 'likeV'", ImageView.class);
    target.supperLikeV = Utils.findRequiredViewAsType(source, R.id.supper_like, "field 'supperLikeV'", ImageView.class);
    target.taSupperLikeV = Utils.findRequiredViewAsType(source, R.id.ta_supper_like, "field 'taSupperLikeV'", ImageView.class);
    target.llMemberGroup = Utils.findRequiredViewAsType(source, R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);
    // The white color comes from the item view's context, not from the adapter's context.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapter.CardViewHolder target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are dropped; the int color stays in the holder.
    target.viewV = null;
    target.layoutV = null;
    target.picV = null;
    target.nameAgeV = null;
    target.otherInfoV = null;
    target.disLikeV = null;
    target.likeV = null;
    target.supperLikeV = null;
    target.taSupperLikeV = null;
    target.llMemberGroup = null;
  }
}
