/*
 * Binds the notification settings screen's toggles and container by id and wires their clicks.
 * Nine toggles share onChange and receive the clicked view to tell them apart. infoPushV and
 * privacyChatV each get their own handler, weatherNotify gets no listener here, and weather_push
 * is only a click target. unbind nulls every field and detaches the listeners of the nine onChange
 * views, which are kept in the view fields below.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class InfoNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value makes a second unbind throw.
   */
  private InfoNotificationActivity target;
  /**
   * This and the following eight fields hold the onChange views so unbind can remove their
   * listeners.
   */
  private View viewat_notify;
  private View viewcomment_notify;
  private View viewpraice_notify;
  private View viewchatapply_notify;
  private View viewgroup_notify;
  private View viewfriend_notify;
  private View viewattention_notify;
  private View viewspecial_notify;
  private View viewmoney_notify;

  public InfoNotificationActivity_ViewBinding(final InfoNotificationActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target; castView then checks that the view is
    // a ToggleButton.
    view = Utils.findRequiredView(source, R.id.at_notify, "field 'attNotify' and method 'onChange'");
    target.attNotify = Utils.castView(view, R.id.at_notify, "field 'attNotify'", ToggleButton.class);
    viewat_notify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, which is the only way onChange can tell the nine toggles
        // apart.
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_notify, "field 'commentNotify' and method 'onChange'");
    target.commentNotify = Utils.castView(view, R.id.comment_notify, "field 'commentNotify'", ToggleButton.class);
    viewcomment_notify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    // weatherNotify is bound as a field only; no click listener is attached here.
    target.weatherNotify = Utils.findRequiredViewAsType(source, R.id.weather_notify, "field 'weatherNotify'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.praice_notify, "field 'praiceNotify' and method 'onChange'");
    target.praiceNotify = Utils.castView(view, R.id.praice_notify, "field 'praiceNotify'", ToggleButton.class);
    viewpraice_notify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatapply_notify, "field 'chatapplyNotify' and method 'onChange'");
    target.chatapplyNotify = Utils.castView(view, R.id.chatapply_notify, "field 'chatapplyNotify'", ToggleButton.class);
    viewchatapply_notify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_notify, "field 'groupNotify' and method 'onChange'");
    target.groupNotify = Utils.castView(view, R.id.group_notify, "field 'groupNotify'", ToggleButton.class);
    viewgroup_notify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_notify, "field 'friendNotify' and method 'onChange'");
    target.friendNotify = Utils.castView(view, R.id.friend_notify, "field 'friendNotify'", ToggleButton.class);
    viewfriend_notify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_notify, "field 'attentionNotify' and method 'onChange'");
    target.attentionNotify = Utils.castView(view, R.id.attention_notify, "field 'attentionNotify'", ToggleButton.class);
    viewattention_notify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_notify, "field 'specialNotify' and method 'onChange'");
    target.specialNotify = Utils.castView(view, R.id.special_notify, "field 'specialNotify'", ToggleButton.class);
    viewspecial_notify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_notify, "field 'moneyNotify' and method 'onChange'");
    target.moneyNotify = Utils.castView(view, R.id.money_notify, "field 'moneyNotify'", ToggleButton.class);
    viewmoney_notify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    // These two toggles are bound as fields and given their own handlers below, not onChange.
    target.infoPushV = Utils.findRequiredViewAsType(source, R.id.info_push, "field 'infoPushV'", ToggleButton.class);
    target.privacyChatV = Utils.findRequiredViewAsType(source, R.id.privacy_chat, "field 'privacyChatV'", ToggleButton.class);
    // The listener is set through the target field, so no separate view reference is kept for it.
    target.infoPushV.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoPushClick();
      }
    });
    target.privacyChatV.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyChatClick();
      }
    });
    // The weather_push view is looked up only to attach weatherPushClick; no reference to it is
    // stored.
    Utils.findRequiredView(source, R.id.weather_push, "method 'weatherPushClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weatherPushClick();
      }
    });
    // The container id is taken from another package's R class rather than this app's.
    target.containerV = Utils.findRequiredViewAsType(source, com.haodanku.sdk.R.id.container, "field 'containerV'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can be cleared after this.target is nulled.
    InfoNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attNotify = null;
    target.commentNotify = null;
    target.weatherNotify = null;
    target.praiceNotify = null;
    target.chatapplyNotify = null;
    target.groupNotify = null;
    target.friendNotify = null;
    target.attentionNotify = null;
    target.specialNotify = null;
    target.moneyNotify = null;
    target.infoPushV = null;
    target.privacyChatV = null;
    target.containerV = null;
    // Only the nine onChange views are detached here; the other fields are just nulled above.
    viewat_notify.setOnClickListener(null);
    viewat_notify = null;
    viewcomment_notify.setOnClickListener(null);
    viewcomment_notify = null;
    viewpraice_notify.setOnClickListener(null);
    viewpraice_notify = null;
    viewchatapply_notify.setOnClickListener(null);
    viewchatapply_notify = null;
    viewgroup_notify.setOnClickListener(null);
    viewgroup_notify = null;
    viewfriend_notify.setOnClickListener(null);
    viewfriend_notify = null;
    viewattention_notify.setOnClickListener(null);
    viewattention_notify = null;
    viewspecial_notify.setOnClickListener(null);
    viewspecial_notify = null;
    viewmoney_notify.setOnClickListener(null);
    viewmoney_notify = null;
  }
}
