/*
 * Binds MeetEditInfoActivity's root layout, its recycler view, the profile row text views and the
 * tosat_info view from the given root. Taps on nine row boxes are routed to the matching click
 * methods through debouncing listeners. The grey_bg color is resolved into the activity's int
 * field using the root's context. Each clickable box is kept in a field so unbind can detach its
 * listener. unbind clears all of these and may run only once.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class MeetEditInfoActivity_ViewBinding implements Unbinder {
  private MeetEditInfoActivity target;
  /**
   * Each box field holds its clicked view only so that unbind can later remove that view's
   * listener.
   */
  private View viewnick_name_box;
  private View viewrole_box;
  private View viewbirthday_box;
  private View viewheight_box;
  private View viewweight_box;
  private View viewabout_me_box;
  private View viewemotion_box;
  private View viewmake_friends_box;
  private View viewprivacy_setting_box;

  public MeetEditInfoActivity_ViewBinding(final MeetEditInfoActivity target, View source) {
    this.target = target;

    // view is reused for each clickable box in turn; the matching field keeps a lasting reference.
    View view;
    // layoutV and tosatInfoV are bound as plain View with no type check, unlike the typed text
    // views below.
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nickNameValueV = Utils.findRequiredViewAsType(source, R.id.nick_name_value, "field 'nickNameValueV'", TextView.class);
    // The role row binds both a key label and a value label; every other row binds only its value
    // label.
    target.roleKeyV = Utils.findRequiredViewAsType(source, R.id.role_key, "field 'roleKeyV'", TextView.class);
    target.roleValueV = Utils.findRequiredViewAsType(source, R.id.role_value, "field 'roleValueV'", TextView.class);
    target.birthdayValueV = Utils.findRequiredViewAsType(source, R.id.birthday_value, "field 'birthdayValueV'", TextView.class);
    target.heightValueV = Utils.findRequiredViewAsType(source, R.id.height_value, "field 'heightValueV'", TextView.class);
    target.weightValueV = Utils.findRequiredViewAsType(source, R.id.weight_value, "field 'weightValueV'", TextView.class);
    target.aboutMeValueV = Utils.findRequiredViewAsType(source, R.id.about_me_value, "field 'aboutMeValueV'", TextView.class);
    target.emotionValueV = Utils.findRequiredViewAsType(source, R.id.emotion_value, "field 'emotionValueV'", TextView.class);
    target.makeFriendsValueV = Utils.findRequiredViewAsType(source, R.id.make_friends_value, "field 'makeFriendsValueV'", TextView.class);
    target.privacySettingValueV = Utils.findRequiredViewAsType(source, R.id.privacy_setting_value, "field 'privacySettingValueV'", TextView.class);
    target.tosatInfoV = Utils.findRequiredView(source, R.id.tosat_info, "field 'tosatInfoV'");
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // method. A layout without this box therefore fails when binding, not on a tap.
    view = Utils.findRequiredView(source, R.id.nick_name_box, "method 'nickNameBoxClick'");
    viewnick_name_box = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not open the
    // same editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nickNameBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.role_box, "method 'roleBoxClick'");
    viewrole_box = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roleBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_box, "method 'birthdayBoxClick'");
    viewbirthday_box = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthdayBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.height_box, "method 'heightBoxClick'");
    viewheight_box = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heightBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_box, "method 'weightBoxClick'");
    viewweight_box = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weightBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_me_box, "method 'aboutMeBoxClick'");
    viewabout_me_box = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutMeBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.emotion_box, "method 'emotionBoxClick'");
    viewemotion_box = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emotionBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.make_friends_box, "method 'makeFriendsBoxClick'");
    viewmake_friends_box = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeFriendsBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_setting_box, "method 'privacySettingBoxClick'");
    viewprivacy_setting_box = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacySettingBoxClick();
      }
    });
    // The color is read once here and stored as an int, so a later theme or configuration change
    // does not update it.
    Context context = source.getContext();
    // ContextCompat.getColor resolves the color on every API level without the deprecated
    // Resources.getColor(int).
    target.grey_bg = ContextCompat.getColor(context, R.color.grey_bg);
  }

  @Override
  public void unbind() {
    MeetEditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws at once instead of running on
    // null views.
    this.target = null;

    // Nulling the view fields lets the views be collected even while the activity object stays
    // alive.
    target.layoutV = null;
    target.recyclerView = null;
    target.nickNameValueV = null;
    target.roleKeyV = null;
    target.roleValueV = null;
    target.birthdayValueV = null;
    target.heightValueV = null;
    target.weightValueV = null;
    target.aboutMeValueV = null;
    target.emotionValueV = null;
    target.makeFriendsValueV = null;
    target.privacySettingValueV = null;
    target.tosatInfoV = null;
    // Each listener captures the final target from the constructor, so listeners are removed
    // before the references are dropped. Otherwise the views would keep the activity reachable.
    viewnick_name_box.setOnClickListener(null);
    viewnick_name_box = null;
    viewrole_box.setOnClickListener(null);
    viewrole_box = null;
    viewbirthday_box.setOnClickListener(null);
    viewbirthday_box = null;
    viewheight_box.setOnClickListener(null);
    viewheight_box = null;
    viewweight_box.setOnClickListener(null);
    viewweight_box = null;
    viewabout_me_box.setOnClickListener(null);
    viewabout_me_box = null;
    viewemotion_box.setOnClickListener(null);
    viewemotion_box = null;
    viewmake_friends_box.setOnClickListener(null);
    viewmake_friends_box = null;
    viewprivacy_setting_box.setOnClickListener(null);
    viewprivacy_setting_box = null;
  }
}
