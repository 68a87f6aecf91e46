/*
 * Binds a NearPeopleDataView to its layout. The constructor assigns ten fields by id and type. It
 * finds the user layout only as a click target, with no field, and gives it a debouncing listener
 * that calls nearUserClick with no arguments. That view is held in view7f0807e3 so that unbind can
 * detach the listener. unbind clears the fields, removes the listener, and throws
 * IllegalStateException if it is called a second time.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class NearPeopleDataView_ViewBinding implements Unbinder {
  private NearPeopleDataView target;

  private View view7f0807e3;

  public NearPeopleDataView_ViewBinding(NearPeopleDataView target, View source) {
    this.target = target;

    View view;
    target.nearByAvatar = Utils.findRequiredViewAsType(source, R.id.near_by_avatar, "field 'nearByAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nearByNameTv = Utils.findRequiredViewAsType(source, R.id.near_by_name_tv, "field 'nearByNameTv'", TextView.class);
    target.nearByDistanceTimeTv = Utils.findRequiredViewAsType(source, R.id.near_by_distance_time_tv, "field 'nearByDistanceTimeTv'", TextView.class);
    target.nearBySexImg = Utils.findRequiredViewAsType(source, R.id.near_by_sex_img, "field 'nearBySexImg'", ImageView.class);
    target.nearByYearTv = Utils.findRequiredViewAsType(source, R.id.near_by_year_tv, "field 'nearByYearTv'", TextView.class);
    target.nearBySignTv = Utils.findRequiredViewAsType(source, R.id.near_by_sign_tv, "field 'nearBySignTv'", TextView.class);
    target.nearBySexYearLayout = Utils.findRequiredViewAsType(source, R.id.near_by_sex_year_layout, "field 'nearBySexYearLayout'", LinearLayout.class);
    target.nearByLevel = Utils.findRequiredViewAsType(source, R.id.near_by_level, "field 'nearByLevel'", FrescoImageView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", FrescoImageView.class);
    // The target has no field for this view, so the description string names only the method; that
    // string appears in the failure message when the id is missing.
    view = Utils.findRequiredView(source, R.id.near_by_user_layout, "method 'nearUserClick'");
    view7f0807e3 = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, so a rapid double tap reaches nearUserClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nearUserClick();
      }
    });
  }

  @Override
  public void unbind() {
    NearPeopleDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing fields marks the binding as cleared, so a second unbind
    // call throws at the check above.
    this.target = null;

    target.nearByAvatar = null;
    target.headTag = null;
    target.nearByNameTv = null;
    target.nearByDistanceTimeTv = null;
    target.nearBySexImg = null;
    target.nearByYearTv = null;
    target.nearBySignTv = null;
    target.nearBySexYearLayout = null;
    target.nearByLevel = null;
    target.medalV = null;

    // Removing the listener keeps clicks on the detached view from reaching the cleared target.
    view7f0807e3.setOnClickListener(null);
    view7f0807e3 = null;
  }
}
