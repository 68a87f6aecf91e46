/*
 * Butter Knife binding for MeetRankListViewHolder. The constructor looks up each required view in
 * source, assigns it to the holder's fields, and wires debounced clicks to toEncounterOperation
 * and layoutClick. unbind reverses this by nulling the fields and removing both listeners. It may
 * run only once, and a second call throws.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MeetRankListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards marks the bindings as cleared.
   */
  private MeetRankListViewHolder target;
  /**
   * Kept, like viewlayout, so that unbind can detach the click listener it set.
   */
  private View viewiv_love_option;
  private View viewlayout;

  public MeetRankListViewHolder_ViewBinding(final MeetRankListViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted string names the
    // field in that error.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.tvNivknameAgeV = Utils.findRequiredViewAsType(source, R.id.tv_nickname_age, "field 'tvNivknameAgeV'", TextView.class);
    target.tvInformationV = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformationV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_love_option, "field 'ivLoveOptionV' and method 'toEncounterOperation'");
    target.ivLoveOptionV = Utils.castView(view, R.id.iv_love_option, "field 'ivLoveOptionV'", ImageView.class);
    viewiv_love_option = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps does not call
    // toEncounterOperation again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEncounterOperation();
      }
    });
    target.llInfoBoxV = Utils.findRequiredView(source, R.id.ll_info_box, "field 'llInfoBoxV'");
    target.llMemberGroup = Utils.findRequiredViewAsType(source, R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);
    // The row view with id layout is stored in the holder's view field, and a tap on it calls
    // layoutClick.
    view = Utils.findRequiredView(source, R.id.layout, "field 'view' and method 'layoutClick'");
    target.view = view;
    viewlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeetRankListViewHolder target = this.target;
    // Fails fast on a second unbind instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.tvNivknameAgeV = null;
    target.tvInformationV = null;
    target.ivLoveOptionV = null;
    target.llInfoBoxV = null;
    target.llMemberGroup = null;
    target.view = null;
    // Removing the listeners stops the views from holding the holder through their click handlers.
    viewiv_love_option.setOnClickListener(null);
    viewiv_love_option = null;
    viewlayout.setOnClickListener(null);
    viewlayout = null;
  }
}
