/*
 * Wires a TopicContributionUserDataView to its inflated layout. The constructor finds the rank and
 * tip text views and the contribution box in the source view and stores them on the target. Clicks
 * on the box go through a DebouncingOnClickListener to target.voteItemClick. unbind reverses all
 * of this, and a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class TopicContributionUserDataView_ViewBinding implements Unbinder {
  private TopicContributionUserDataView target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on, since the
   * target holds no field for the box.
   */
  private View view7f0800aa;

  public TopicContributionUserDataView_ViewBinding(final TopicContributionUserDataView target,
      View source) {
    this.target = target;

    View view;
    target.rankNumberV = Utils.findRequiredViewAsType(source, R.id.rank_number, "field 'rankNumberV'", TextView.class);
    target.contributionTipV = Utils.findRequiredViewAsType(source, R.id.contribution_tip, "field 'contributionTipV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topic_contribution_box, "method 'voteItemClick'");
    view7f0800aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voteItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopicContributionUserDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankNumberV = null;
    target.contributionTipV = null;


    view7f0800aa.setOnClickListener(null);
    view7f0800aa = null;
  }
}
