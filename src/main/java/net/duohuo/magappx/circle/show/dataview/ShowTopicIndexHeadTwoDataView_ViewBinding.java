/*
 * Connects ShowTopicIndexHeadTwoDataView to its layout: the constructor looks up each view by id
 * in source and assigns it straight to the matching field, and unbind releases them all. Every
 * lookup is required, so a missing id or a wrong view type throws during construction, with the
 * field name in the message. The animateList view also gets a debounced click listener that calls
 * activeListClick, and the binding keeps that view so unbind can remove the listener. unbind may
 * run only once; a second call throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.circle.show.view.BlurringView;

public class ShowTopicIndexHeadTwoDataView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ShowTopicIndexHeadTwoDataView target;

  /**
   * Kept only so unbind can detach the click listener after the target's own field is cleared.
   */
  private View animateListView;

  public ShowTopicIndexHeadTwoDataView_ViewBinding(ShowTopicIndexHeadTwoDataView target,
      View source) {
    this.target = target;

    View view;
    target.initiatorV = Utils.findRequiredViewAsType(source, R.id.initiator, "field 'initiatorV'", FrescoImageView.class);
    target.headBgV = Utils.findRequiredViewAsType(source, R.id.headbg, "field 'headBgV'", FrescoImageView.class);
    target.oldheadbgV = Utils.findRequiredViewAsType(source, R.id.old_headbg, "field 'oldheadbgV'", FrescoImageView.class);
    target.watchCountV = Utils.findRequiredViewAsType(source, R.id.watchCount, "field 'watchCountV'", TextView.class);
    target.participantCountV = Utils.findRequiredViewAsType(source, R.id.participantCount, "field 'participantCountV'", TextView.class);
    target.degreeOfHeatV = Utils.findRequiredViewAsType(source, R.id.degree_of_heat, "field 'degreeOfHeatV'", TextView.class);
    target.topicTitleV = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topicTitleV'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MagBizWebView.class);
    target.headbgBoxV = Utils.findRequiredViewAsType(source, R.id.headbg_box, "field 'headbgBoxV'", ViewGroup.class);
    target.detailBoxV = Utils.findRequiredView(source, R.id.detail_box, "field 'detailBoxV'");
    // The message names both the field and the click method, so a missing view reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.animateList, "field 'animateListV' and method 'activeListClick'");
    target.animateListV = view;
    animateListView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so rapid taps
    // do not open the list repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeListClick();
      }
    });
    target.popularityListV = Utils.findRequiredViewAsType(source, R.id.popularity_list, "field 'popularityListV'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.winTextV = Utils.findRequiredViewAsType(source, R.id.win_text, "field 'winTextV'", TextView.class);
    target.businessTextV = Utils.findRequiredViewAsType(source, R.id.business_text, "field 'businessTextV'", TextView.class);
    target.sponsorRecyclerViewV = Utils.findRequiredViewAsType(source, R.id.sponsor_recyclerView, "field 'sponsorRecyclerViewV'", RecyclerView.class);
    target.moreMmgV = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'moreMmgV'", ImageView.class);
    target.topicUserNameV = Utils.findRequiredViewAsType(source, R.id.topic_userName, "field 'topicUserNameV'", TextView.class);
    target.blurringView = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurringView'", BlurringView.class);
    target.shadowV = Utils.findRequiredView(source, R.id.shadow, "field 'shadowV'");
    target.countdownBoxV = Utils.findRequiredView(source, R.id.countdown_box, "field 'countdownBoxV'");
    target.countdownviewTitleV = Utils.findRequiredViewAsType(source, R.id.countdownview_title, "field 'countdownviewTitleV'", TextView.class);
    target.countdownviewTextV = Utils.findRequiredViewAsType(source, R.id.countdownview_text, "field 'countdownviewTextV'", CountdownView.class);
    // The four participant views are collected in annotation order, so index 3 is
    // participant_fourth, the slot bindView blurs; arrayFilteringNull drops nulls, though the
    // required lookups would already have thrown.
    target.participantVs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.participant_one, "field 'participantVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.participant_second, "field 'participantVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.participant_third, "field 'participantVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.participant_fourth, "field 'participantVs'", FrescoImageView.class));
  }

  @Override
  public void unbind() {
    ShowTopicIndexHeadTwoDataView target = this.target;
    // The target is cleared first so any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the data view's references to the view tree.
    target.initiatorV = null;
    target.headBgV = null;
    target.oldheadbgV = null;
    target.watchCountV = null;
    target.participantCountV = null;
    target.degreeOfHeatV = null;
    target.topicTitleV = null;
    target.webView = null;
    target.headbgBoxV = null;
    target.detailBoxV = null;
    target.animateListV = null;
    target.popularityListV = null;
    target.mRecyclerview = null;
    target.winTextV = null;
    target.businessTextV = null;
    target.sponsorRecyclerViewV = null;
    target.moreMmgV = null;
    target.topicUserNameV = null;
    target.blurringView = null;
    target.shadowV = null;
    target.countdownBoxV = null;
    target.countdownviewTitleV = null;
    target.countdownviewTextV = null;
    target.participantVs = null;

    // Removes the listener so the view no longer calls back into the released target.
    animateListView.setOnClickListener(null);
    animateListView = null;
  }
}
