/*
 * Wires the privacy screen's views and clicks into a PrivacySettingActivity and later detaches
 * them. The constructor looks up each required view by id and casts it where the field needs a
 * specific type. It stores the view in the activity's field and attaches DebouncingOnClickListener
 * instances that forward to the activity's handler methods. Every clicked view is also kept in a
 * private field here. unbind clears the activity's fields and removes those listeners, and it may
 * run only once per binding.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity that receives the views. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private PrivacySettingActivity target;

  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    // The window's decor view is the search root. The activity must already have set its content
    // view, as onCreate does, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.chat_apply, "field 'chatApplyV' and method 'chatApplyClick'");
    // castView fails with the same description if the found view is not a ToggleButton.
    target.chatApplyV = Utils.castView(view, R.id.chat_apply, "field 'chatApplyV'", ToggleButton.class);
    // The view is kept here so unbind can remove the listener. The activity's own field is cleared
    // separately.
    chatApplyView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending. This way a quick double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // By the time doClick runs, the ToggleButton has already changed state, so chatApplyClick
        // reads the new value.
        target.chatApplyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_layout, "field 'blacklistLayout' and method 'blackClick'");
    target.blacklistLayout = Utils.castView(view, R.id.blacklist_layout, "field 'blacklistLayout'", LinearLayout.class);
    blacklistLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blackClick();
      }
    });
    // These views only need a field. findRequiredViewAsType does the lookup and the cast in one
    // call.
    target.selfSeeIcon = Utils.findRequiredViewAsType(source, R.id.self_see_icon, "field 'selfSeeIcon'", ImageView.class);
    target.allSeeIcon = Utils.findRequiredViewAsType(source, R.id.all_see_icon, "field 'allSeeIcon'", ImageView.class);
    target.fansSeeIcon = Utils.findRequiredViewAsType(source, R.id.fans_see_icon, "field 'fansSeeIcon'", ImageView.class);
    target.attentionSeeIcon = Utils.findRequiredViewAsType(source, R.id.attention_see_icon, "field 'attentionSeeIcon'", ImageView.class);
    target.eachotherSeeIcon = Utils.findRequiredViewAsType(source, R.id.eachother_see_icon, "field 'eachotherSeeIcon'", ImageView.class);
    // Plain View fields need no cast.
    target.hideTimelayout = Utils.findRequiredView(source, R.id.hide_time_layout, "field 'hideTimelayout'");
    target.hideTimeline = Utils.findRequiredView(source, R.id.hide_time_line, "field 'hideTimeline'");
    view = Utils.findRequiredView(source, R.id.hide_time_toggle, "field 'hideTimeToggle' and method 'hideTimeClick'");
    target.hideTimeToggle = Utils.castView(view, R.id.hide_time_toggle, "field 'hideTimeToggle'", ToggleButton.class);
    hideTimeToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideTimeClick();
      }
    });
    target.hideDistancelayout = Utils.findRequiredView(source, R.id.hide_distanc_layout, "field 'hideDistancelayout'");
    view = Utils.findRequiredView(source, R.id.hide_distanc_toggle, "field 'hideDistanceToggle' and method 'hideDistanceClick'");
    target.hideDistanceToggle = Utils.castView(view, R.id.hide_distanc_toggle, "field 'hideDistanceToggle'", ToggleButton.class);
    hideDistanceToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideDistanceClick();
      }
    });
    target.hideDistancTips = Utils.findRequiredView(source, R.id.hide_distanc_tips, "field 'hideDistancTips'");
    // For click-only views, the activity gets no field, only the listener. The view is kept here
    // so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.sys_permission_box, "method 'onClickSysPermissionBox'");
    sysPermissionBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSysPermissionBox();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_privacy_layout, "method 'toUserPrivacyLayout'");
    userPrivacyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserPrivacyLayout();
      }
    });
    // All five visibility rows forward to setSeeClick and pass the clicked view p0. The activity
    // switches on that view's id.
    view = Utils.findRequiredView(source, R.id.self_see_layout, "method 'setSeeClick'");
    selfSeeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_see_layout, "method 'setSeeClick'");
    allSeeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_see_layout, "method 'setSeeClick'");
    fansSeeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_see_layout, "method 'setSeeClick'");
    attentionSeeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eachother_see_layout, "method 'setSeeClick'");
    eachotherSeeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    // These four layouts are bound twice: here for clicks, and below into timeLayoutVs, where
    // their position is the role index.
    view = Utils.findRequiredView(source, R.id.allLayout, "method 'setActivityRoleClick'");
    allLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tendDayLayout, "method 'setActivityRoleClick'");
    tendDayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthLayout, "method 'setActivityRoleClick'");
    monthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yearLayout, "method 'setActivityRoleClick'");
    yearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });
    // arrayFilteringNull drops null entries. findRequiredView throws instead of returning null, so
    // each array holds all four views in argument order. The two arrays must list matching options
    // at the same positions.
    target.timeIconVs = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.allIcon, "field 'timeIconVs'"), 
        Utils.findRequiredView(source, R.id.tenDayIcon, "field 'timeIconVs'"), 
        Utils.findRequiredView(source, R.id.monthIcon, "field 'timeIconVs'"), 
        Utils.findRequiredView(source, R.id.yearIcon, "field 'timeIconVs'"));
    target.timeLayoutVs = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.allLayout, "field 'timeLayoutVs'"), 
        Utils.findRequiredView(source, R.id.tendDayLayout, "field 'timeLayoutVs'"), 
        Utils.findRequiredView(source, R.id.monthLayout, "field 'timeLayoutVs'"), 
        Utils.findRequiredView(source, R.id.yearLayout, "field 'timeLayoutVs'"));
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // A second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference this binding set on the activity, so the activity no longer
    // holds these views through its fields.
    target.chatApplyV = null;
    target.blacklistLayout = null;
    target.selfSeeIcon = null;
    target.allSeeIcon = null;
    target.fansSeeIcon = null;
    target.attentionSeeIcon = null;
    target.eachotherSeeIcon = null;
    target.hideTimelayout = null;
    target.hideTimeline = null;
    target.hideTimeToggle = null;
    target.hideDistancelayout = null;
    target.hideDistanceToggle = null;
    target.hideDistancTips = null;
    target.timeIconVs = null;
    target.timeLayoutVs = null;

    // Each listener is removed before the reference is dropped, so these views no longer call into
    // the activity.
    chatApplyView.setOnClickListener(null);
    chatApplyView = null;
    blacklistLayoutView.setOnClickListener(null);
    blacklistLayoutView = null;
    hideTimeToggleView.setOnClickListener(null);
    hideTimeToggleView = null;
    hideDistanceToggleView.setOnClickListener(null);
    hideDistanceToggleView = null;
    sysPermissionBoxView.setOnClickListener(null);
    sysPermissionBoxView = null;
    userPrivacyLayoutView.setOnClickListener(null);
    userPrivacyLayoutView = null;
    selfSeeLayoutView.setOnClickListener(null);
    selfSeeLayoutView = null;
    allSeeLayoutView.setOnClickListener(null);
    allSeeLayoutView = null;
    fansSeeLayoutView.setOnClickListener(null);
    fansSeeLayoutView = null;
    attentionSeeLayoutView.setOnClickListener(null);
    attentionSeeLayoutView = null;
    eachotherSeeLayoutView.setOnClickListener(null);
    eachotherSeeLayoutView = null;
    allLayoutView.setOnClickListener(null);
    allLayoutView = null;
    tendDayLayoutView.setOnClickListener(null);
    tendDayLayoutView = null;
    monthLayoutView.setOnClickListener(null);
    monthLayoutView = null;
    yearLayoutView.setOnClickListener(null);
    yearLayoutView = null;
  }

  /**
   * There is one field per view that received a click listener in the constructor: fifteen in all.
   * unbind reads them to detach each listener.
   */
  private View chatApplyView;
  private View blacklistLayoutView;
  private View hideTimeToggleView;
  private View hideDistanceToggleView;
  private View sysPermissionBoxView;
  private View userPrivacyLayoutView;
  private View selfSeeLayoutView;
  private View allSeeLayoutView;
  private View fansSeeLayoutView;
  private View attentionSeeLayoutView;
  private View eachotherSeeLayoutView;
  private View allLayoutView;
  private View tendDayLayoutView;
  private View monthLayoutView;
  private View yearLayoutView;
}
