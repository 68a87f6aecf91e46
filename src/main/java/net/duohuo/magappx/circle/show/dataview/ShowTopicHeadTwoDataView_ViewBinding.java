/*
 * Connects ShowTopicHeadTwoDataView's fields to views in its layout and wires two click targets to
 * activeListClick. The constructor looks up each view by id, failing with an exception if a
 * required view is missing or has the wrong type. unbind reverses this: it clears every field,
 * removes both listeners and refuses a second call.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagBizWebView;

public class ShowTopicHeadTwoDataView_ViewBinding implements Unbinder {
  private ShowTopicHeadTwoDataView target;

  /**
   * Holds the participant box so unbind can remove its listener.
   */
  private View view7f08088a;

  /**
   * Holds the list entry, which has no field on the data view and is kept only so its listener can
   * be removed.
   */
  private View view7f0800c8;

  public ShowTopicHeadTwoDataView_ViewBinding(final ShowTopicHeadTwoDataView target, View source) {
    this.target = target;

    View view;
    target.initiatorV = Utils.findRequiredViewAsType(source, R.id.initiator, "field 'initiatorV'", FrescoImageView.class);
    // The participant box is both a field and a click target, so one lookup serves both before the
    // cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.participant_box, "field 'participantBoxV' and method 'activeListClick'");
    target.participantBoxV = Utils.castView(view, R.id.participant_box, "field 'participantBoxV'", LinearLayout.class);
    view7f08088a = view;
    // Debouncing drops quick repeat taps, so one tap opens the list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeListClick();
      }
    });
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headBgV = Utils.findRequiredViewAsType(source, R.id.headBg, "field 'headBgV'", FrescoImageView.class);
    target.contentBoxV = Utils.findRequiredView(source, R.id.contentbox, "field 'contentBoxV'");
    target.watchCountV = Utils.findRequiredViewAsType(source, R.id.watchCount, "field 'watchCountV'", TextView.class);
    target.participantCountV = Utils.findRequiredViewAsType(source, R.id.participantCount, "field 'participantCountV'", TextView.class);
    target.dynamicCountV = Utils.findRequiredViewAsType(source, R.id.dynamicCount, "field 'dynamicCountV'", TextView.class);
    target.topicTitleV = Utils.findRequiredViewAsType(source, R.id.topicTitle, "field 'topicTitleV'", TextView.class);
    target.initiatorNameV = Utils.findRequiredViewAsType(source, R.id.initiatorName, "field 'initiatorNameV'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MagBizWebView.class);
    target.boxStyle2 = Utils.findRequiredView(source, R.id.style2, "field 'boxStyle2'");
    target.animateBoxV = Utils.findRequiredView(source, R.id.animate_box, "field 'animateBoxV'");
    target.infomationV = Utils.findRequiredViewAsType(source, R.id.infomation, "field 'infomationV'", TextView.class);
    target.titleStyle2V = Utils.findRequiredViewAsType(source, R.id.titleStyle2, "field 'titleStyle2V'", TextView.class);
    target.shadowStyle2V = Utils.findRequiredView(source, R.id.shadow_style2, "field 'shadowStyle2V'");
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    target.boxSponsorMerchant = Utils.findRequiredViewAsType(source, R.id.box_sponsor_merchant, "field 'boxSponsorMerchant'", LinearLayout.class);
    target.boxWinUser = Utils.findRequiredViewAsType(source, R.id.box_win_user, "field 'boxWinUser'", LinearLayout.class);
    target.sponsorMerchantLabel = Utils.findRequiredView(source, R.id.sponsorMerchant_label, "field 'sponsorMerchantLabel'");
    target.winuserLabel = Utils.findRequiredView(source, R.id.winuser_label, "field 'winuserLabel'");
    // Looked up only to attach a listener; both targets open the same participant list.
    view = Utils.findRequiredView(source, R.id.animateList, "method 'activeListClick'");
    view7f0800c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeListClick();
      }
    });
    // Builds the avatar array in the order one, second, third, fourth. bindInitiator indexes it
    // from 0, so this order decides which avatar shows which user. Each lookup is required, so a
    // missing id throws before the array exists.
    target.participantVs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.participant_one, "field 'participantVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.participant_second, "field 'participantVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.participant_third, "field 'participantVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.participant_fourth, "field 'participantVs'", FrescoImageView.class));
  }

  @Override
  public void unbind() {
    ShowTopicHeadTwoDataView target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.initiatorV = null;
    target.participantBoxV = null;
    target.headV = null;
    target.headBgV = null;
    target.contentBoxV = null;
    target.watchCountV = null;
    target.participantCountV = null;
    target.dynamicCountV = null;
    target.topicTitleV = null;
    target.initiatorNameV = null;
    target.webView = null;
    target.boxStyle2 = null;
    target.animateBoxV = null;
    target.infomationV = null;
    target.titleStyle2V = null;
    target.shadowStyle2V = null;
    target.lineV = null;
    target.boxSponsorMerchant = null;
    target.boxWinUser = null;
    target.sponsorMerchantLabel = null;
    target.winuserLabel = null;
    target.participantVs = null;

    // Removing both listeners drops the views' references back to the data view.
    view7f08088a.setOnClickListener(null);
    view7f08088a = null;
    view7f0800c8.setOnClickListener(null);
    view7f0800c8 = null;
  }
}
