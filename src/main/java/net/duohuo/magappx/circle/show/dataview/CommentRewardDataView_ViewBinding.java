/*
 * Looks up the seven views of CommentRewardDataView in the source view, casts each one to its
 * field's type and assigns it to the target; no click listeners are set here. unbind() clears
 * those fields and this binding's target, and a second call throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CommentRewardDataView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), and that null is what the guard there checks.
   */
  private CommentRewardDataView target;

  public CommentRewardDataView_ViewBinding(CommentRewardDataView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has another type, so
    // binding fails at once on a mismatched layout.
    target.rewardName = Utils.findRequiredViewAsType(source, R.id.reward_name, "field 'rewardName'", TextView.class);
    target.rewardAvatar = Utils.findRequiredViewAsType(source, R.id.reward_avatar, "field 'rewardAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.rewardContent = Utils.findRequiredViewAsType(source, R.id.reward_content, "field 'rewardContent'", TextView.class);
    target.rewardMoney = Utils.findRequiredViewAsType(source, R.id.reward_money, "field 'rewardMoney'", TextView.class);
    target.rewardTime = Utils.findRequiredViewAsType(source, R.id.reward_time, "field 'rewardTime'", TextView.class);
    target.crownLayout = Utils.findRequiredViewAsType(source, R.id.reward_crown_layout, "field 'crownLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentRewardDataView target = this.target;
    // A second unbind throws here instead of acting on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardName = null;
    target.rewardAvatar = null;
    target.headTag = null;
    target.rewardContent = null;
    target.rewardMoney = null;
    target.rewardTime = null;
    target.crownLayout = null;
  }
}
