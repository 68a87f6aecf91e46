/*
 * Fills the eleven annotated fields of a NearByDataView from its layout by id, casting each one to
 * its declared type, and clears them again in unbind. No click handling is wired here; the row's
 * click listener is set in the NearByDataView constructor. unbind works only once: it reads the
 * target, throws IllegalStateException if that is null, and then nulls it before clearing the
 * fields.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class NearByDataView_ViewBinding implements Unbinder {
  private NearByDataView target;

  public NearByDataView_ViewBinding(NearByDataView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail, so the layout must contain
    // every view listed here.
    target.nearByAvatar = Utils.findRequiredViewAsType(source, R.id.near_by_avatar, "field 'nearByAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nearByNameTv = Utils.findRequiredViewAsType(source, R.id.near_by_name_tv, "field 'nearByNameTv'", TextView.class);
    target.nearByDistanceTimeTv = Utils.findRequiredViewAsType(source, R.id.near_by_distance_time_tv, "field 'nearByDistanceTimeTv'", TextView.class);
    target.nearBySexImg = Utils.findRequiredViewAsType(source, R.id.near_by_sex_img, "field 'nearBySexImg'", ImageView.class);
    target.nearByYearTv = Utils.findRequiredViewAsType(source, R.id.near_by_year_tv, "field 'nearByYearTv'", TextView.class);
    target.nearBySignTv = Utils.findRequiredViewAsType(source, R.id.near_by_sign_tv, "field 'nearBySignTv'", TextView.class);
    target.nearBySexYearLayout = Utils.findRequiredViewAsType(source, R.id.near_by_sex_year_layout, "field 'nearBySexYearLayout'", LinearLayout.class);
    // The NearByDataView constructor attaches its click listener to this field, so the field must
    // be assigned before that listener is set.
    target.nearByUserLayout = Utils.findRequiredViewAsType(source, R.id.near_by_user_layout, "field 'nearByUserLayout'", LinearLayout.class);
    target.nearByLevel = Utils.findRequiredViewAsType(source, R.id.near_by_level, "field 'nearByLevel'", FrescoImageView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    NearByDataView target = this.target;
    // The null target check turns a second unbind into an exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearByAvatar = null;
    target.headTag = null;
    target.nearByNameTv = null;
    target.nearByDistanceTimeTv = null;
    target.nearBySexImg = null;
    target.nearByYearTv = null;
    target.nearBySignTv = null;
    target.nearBySexYearLayout = null;
    target.nearByUserLayout = null;
    target.nearByLevel = null;
    target.medalV = null;
  }
}
