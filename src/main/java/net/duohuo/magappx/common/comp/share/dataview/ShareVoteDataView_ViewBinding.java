/*
 * Binds ShareVoteDataView's views and colors from an inflated layout, then clears them again on
 * unbind. The constructor looks up each view by id and packs the five rows, pictures and progress
 * bars into arrays in order. It also resolves the three colors once from the source view's
 * context. unbind may be called at most once.
 */
package net.duohuo.magappx.common.comp.share.dataview;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.vote.view.MatchSupportProgressBar;

public class ShareVoteDataView_ViewBinding implements Unbinder {
  private ShareVoteDataView target;

  public ShareVoteDataView_ViewBinding(ShareVoteDataView target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, so every listed view must
    // exist.
    target.voteBoxV = Utils.findRequiredView(source, R.id.vote_box, "field 'voteBoxV'");
    // arrayFilteringNull keeps the argument order, so index 0 holds the "one" view and index 4 the
    // "five" view.
    target.voteListItemsV = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.vote_list_item_one, "field 'voteListItemsV'"), 
        Utils.findRequiredView(source, R.id.vote_list_item_two, "field 'voteListItemsV'"), 
        Utils.findRequiredView(source, R.id.vote_list_item_three, "field 'voteListItemsV'"), 
        Utils.findRequiredView(source, R.id.vote_list_item_four, "field 'voteListItemsV'"), 
        Utils.findRequiredView(source, R.id.vote_list_item_five, "field 'voteListItemsV'"));
    target.picsV = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.icon_one, "field 'picsV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_two, "field 'picsV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_three, "field 'picsV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_four, "field 'picsV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_five, "field 'picsV'", FrescoImageView.class));
    target.progressBarsV = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.progressbar_match_support_one, "field 'progressBarsV'", MatchSupportProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.progressbar_match_support_two, "field 'progressBarsV'", MatchSupportProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.progressbar_match_support_three, "field 'progressBarsV'", MatchSupportProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.progressbar_match_support_four, "field 'progressBarsV'", MatchSupportProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.progressbar_match_support_five, "field 'progressBarsV'", MatchSupportProgressBar.class));

    // The colors are resolved to plain ints at bind time from the layout's context.
    Context context = source.getContext();
    target.rvote_text = ContextCompat.getColor(context, R.color.rvote_text);
    target.grey_light = ContextCompat.getColor(context, R.color.grey_light);
    target.grey_dark = ContextCompat.getColor(context, R.color.grey_dark);
  }

  @Override
  public void unbind() {
    ShareVoteDataView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the color ints stay on the target.
    target.voteBoxV = null;
    target.voteListItemsV = null;
    target.picsV = null;
    target.progressBarsV = null;
  }
}
