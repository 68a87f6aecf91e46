/*
 * Connects MeetRankListDataView's annotated fields and click handlers to views found inside a
 * given source view, and undoes this on unbind. The constructor looks up each required view by id,
 * casting it where the field has a narrower type. It installs listeners that drop quick repeat
 * clicks and call toEncounterOperation and itemMeetRankClick. The two clickable views are kept so
 * unbind can detach their listeners.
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

public class MeetRankListDataView_ViewBinding implements Unbinder {
  private MeetRankListDataView target;

  private View view2131232317;

  private View view2131232269;

  /**
   * Each lookup is required: a missing id or a wrong view type makes binding fail here, instead of
   * leaving a null field.
   */
  public MeetRankListDataView_ViewBinding(final MeetRankListDataView target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.tvNivknameAgeV = Utils.findRequiredViewAsType(source, R.id.tv_nickname_age, "field 'tvNivknameAgeV'", TextView.class);
    target.tvInformationV = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformationV'", TextView.class);
    // One lookup serves both the ivLoveOptionV field and the heart click handler, and that same
    // view is stored in view2131232317.
    view = Utils.findRequiredView(source, R.id.iv_love_option, "field 'ivLoveOptionV' and method 'toEncounterOperation'");
    target.ivLoveOptionV = Utils.castView(view, R.id.iv_love_option, "field 'ivLoveOptionV'", ImageView.class);
    view2131232317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEncounterOperation();
      }
    });
    target.llInfoBoxV = Utils.findRequiredView(source, R.id.ll_info_box, "field 'llInfoBoxV'");
    target.llMemberGroup = Utils.findRequiredViewAsType(source, R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_meet_rank, "method 'itemMeetRankClick'");
    view2131232269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemMeetRankClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeetRankListDataView target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of touching
    // the already-nulled fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.tvNivknameAgeV = null;
    target.tvInformationV = null;
    target.ivLoveOptionV = null;
    target.llInfoBoxV = null;
    target.llMemberGroup = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the target.
    view2131232317.setOnClickListener(null);
    view2131232317 = null;
    view2131232269.setOnClickListener(null);
    view2131232269 = null;
  }
}
