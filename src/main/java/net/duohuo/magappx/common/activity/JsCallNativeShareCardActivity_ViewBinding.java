/*
 * Binds JsCallNativeShareCardActivity's views and click handler with ButterKnife. The constructor
 * looks each id up in a source view, assigns the activity's view fields, and sets a debouncing
 * click listener on six buttons that all call shareItemClick; it also reads the app name string.
 * unbind reverses this by nulling the activity's fields and removing the listeners from the held
 * buttons, and it may run only once.
 */
package net.duohuo.magappx.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class JsCallNativeShareCardActivity_ViewBinding implements Unbinder {
  private JsCallNativeShareCardActivity target;

  /**
   * These six fields hold the clickable buttons so unbind can detach their listeners; each is set
   * in the constructor and cleared in unbind.
   */
  private View view2131233367;

  private View view2131231327;

  private View view2131234391;

  private View view2131233162;

  private View view2131233167;

  private View view2131233539;

  @UiThread
  public JsCallNativeShareCardActivity_ViewBinding(JsCallNativeShareCardActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JsCallNativeShareCardActivity_ViewBinding(final JsCallNativeShareCardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when an id is missing or has another type,
    // so layout mismatches surface at bind time.
    target.avatarV = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.tipV = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipV'", TextView.class);
    target.topicHeadBgV = Utils.findRequiredViewAsType(source, R.id.topic_headBg, "field 'topicHeadBgV'", FrescoImageView.class);
    target.qrcodeV = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeV'", ImageView.class);
    target.descerntipsV = Utils.findRequiredViewAsType(source, R.id.descerntips, "field 'descerntipsV'", TextView.class);
    target.shareCardBoxV = Utils.findRequiredViewAsType(source, R.id.share_card_box, "field 'shareCardBoxV'", LinearLayout.class);
    target.fromAppV = Utils.findRequiredViewAsType(source, R.id.fromApp, "field 'fromAppV'", TextView.class);
    target.inviteBoxV = Utils.findRequiredView(source, R.id.inviteBox, "field 'inviteBoxV'");
    target.qrcodeBoxV = Utils.findRequiredView(source, R.id.qrcodeBox, "field 'qrcodeBoxV'");
    target.rlSharePlatBoxV = Utils.findRequiredView(source, R.id.rl_share_plat_box, "field 'rlSharePlatBoxV'");
    view = Utils.findRequiredView(source, R.id.save, "method 'shareItemClick'");
    view2131233367 = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable runnable has run
    // on the main thread, so a quick double tap triggers one action. The clicked view is passed
    // on, and its id and tag decide what shareItemClick does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_friend, "method 'shareItemClick'");
    view2131231327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friend, "method 'shareItemClick'");
    view2131234391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'shareItemClick'");
    view2131233162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_qzone, "method 'shareItemClick'");
    view2131233167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "method 'shareItemClick'");
    view2131233539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareItemClick(p0);
      }
    });

    // The string is taken from the com.qq.e R class, the same resource the activity's @BindString
    // names.
    target.appName = source.getContext().getResources().getString(com.qq.e.R.string.app_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    JsCallNativeShareCardActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any access in the activity to these bound views sees null.
    target.avatarV = null;
    target.nameV = null;
    target.tipV = null;
    target.topicHeadBgV = null;
    target.qrcodeV = null;
    target.descerntipsV = null;
    target.shareCardBoxV = null;
    target.fromAppV = null;
    target.inviteBoxV = null;
    target.qrcodeBoxV = null;
    target.rlSharePlatBoxV = null;

    // Removing the listeners drops the buttons' references to the activity through the anonymous
    // listeners.
    view2131233367.setOnClickListener(null);
    view2131233367 = null;
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
    view2131234391.setOnClickListener(null);
    view2131234391 = null;
    view2131233162.setOnClickListener(null);
    view2131233162 = null;
    view2131233167.setOnClickListener(null);
    view2131233167 = null;
    view2131233539.setOnClickListener(null);
    view2131233539 = null;
  }
}
