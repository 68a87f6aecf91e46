/*
 * Assigns TopicContributionPopWindow's annotated view fields from the views under a source view
 * and routes help-button clicks to onClickHelpOther. The constructor does every lookup at once;
 * unbind reverses them and may run only once.
 */
package net.duohuo.magappx.circle.show.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicContributionPopWindow_ViewBinding implements Unbinder {
  private TopicContributionPopWindow target;

  /**
   * Holds the help button so that unbind can remove its click listener.
   */
  private View view7f080541;

  public TopicContributionPopWindow_ViewBinding(TopicContributionPopWindow target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has the wrong
    // type, so a layout mismatch fails here at bind time.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.help_other, "field 'helpOtherV' and method 'onClickHelpOther'");
    target.helpOtherV = Utils.castView(view, R.id.help_other, "field 'helpOtherV'", TextView.class);
    view7f080541 = view;
    // The debouncing listener ignores repeat clicks that come before the main thread has moved on,
    // so a quick double tap calls onClickHelpOther only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpOther();
      }
    });
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.hostNameV = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'hostNameV'", TextView.class);
    target.haveAssistanceHotV = Utils.findRequiredViewAsType(source, R.id.have_assistance_hot, "field 'haveAssistanceHotV'", TextView.class);
    target.myRankNumberV = Utils.findRequiredViewAsType(source, R.id.my_contribution_rank_number, "field 'myRankNumberV'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicContributionPopWindow target = this.target;
    // A second unbind throws IllegalStateException, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.pageView = null;
    target.helpOtherV = null;
    target.headV = null;
    target.hostNameV = null;
    target.haveAssistanceHotV = null;
    target.myRankNumberV = null;

    // Removing the listener stops the button from calling into a popup whose fields are now null.
    view7f080541.setOnClickListener(null);
    view7f080541 = null;
  }
}
