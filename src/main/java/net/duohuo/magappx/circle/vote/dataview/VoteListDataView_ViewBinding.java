/*
 * Butter Knife binding for VoteListDataView. The constructor looks up every annotated view in the
 * source view and wires the lock button's click to lockVoteDetailClick. It also gathers the three
 * five-view arrays and resolves three colours from the source's context. unbind clears the same
 * fields, detaches the click listener and may run only once.
 */
package net.duohuo.magappx.circle.vote.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.vote.view.MatchSupportProgressBar;

public class VoteListDataView_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind detects this and throws.
   */
  private VoteListDataView target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View lockVoteDetailView;

  @UiThread
  public VoteListDataView_ViewBinding(VoteListDataView target, View source) {
    this.target = target;

    View view;
    target.voteBoxV = Utils.findRequiredView(source, R.id.vote_box, "field 'voteBoxV'");
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.closingDateV = Utils.findRequiredViewAsType(source, R.id.closing_date, "field 'closingDateV'", TextView.class);
    // The lock view is fetched once as a plain View, so the same reference serves both the field
    // cast and the click binding.
    view = Utils.findRequiredView(source, R.id.lock_vote_detail, "field 'lockVoteDetailV' and method 'lockVoteDetailClick'");
    target.lockVoteDetailV = Utils.castView(view, R.id.lock_vote_detail, "field 'lockVoteDetailV'", TextView.class);
    lockVoteDetailView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // quick double tap calls lockVoteDetailClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lockVoteDetailClick();
      }
    });
    // Each lookup is required and throws if the id is absent. No element is null, so each array
    // holds five views in the order one to five that bindView indexes.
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
    // Colours are resolved through the source view's context, so that view's theme and
    // configuration apply.
    Context context = source.getContext();
    target.rvote_text = ContextCompat.getColor(context, R.color.rvote_text);
    target.grey_light = ContextCompat.getColor(context, R.color.grey_light);
    target.grey_dark = ContextCompat.getColor(context, R.color.grey_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteListDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voteBoxV = null;
    target.titleV = null;
    target.closingDateV = null;
    target.lockVoteDetailV = null;
    target.voteListItemsV = null;
    target.picsV = null;
    target.progressBarsV = null;

    // The listener is removed from the kept view so that it no longer reaches the target after
    // unbinding.
    lockVoteDetailView.setOnClickListener(null);
    lockVoteDetailView = null;
  }
}
