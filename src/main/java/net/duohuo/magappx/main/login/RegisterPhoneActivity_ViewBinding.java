/*
 * Connects a RegisterPhoneActivity to the views in its layout. The constructor looks up each
 * required view by id, stores it in the activity's fields and attaches listeners that forward
 * focus, text and click events to activity methods. Views that carry listeners are also kept in
 * this object's own fields, so unbind can detach those listeners later. Call unbind at most once;
 * after it runs, the activity's view fields are null.
 */
package net.duohuo.magappx.main.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.DhCheckBox;

public class RegisterPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. unbind treats a null value here as a sign that
   * it has already been called.
   */
  private RegisterPhoneActivity target;

  private View view7f0901a2;

  /**
   * Kept so unbind can remove this exact watcher instance from the phone field, because
   * removeTextChangedListener only matches the same object.
   */
  private TextWatcher view7f0901a2TextWatcher;

  private View view7f0901a3;

  /**
   * Holds the country-picker row, whose id comes from a separate package's R class rather than the
   * app's own.
   */
  private View viewsdk;

  private View view7f09027b;

  private View view7f0908f4;

  private View view7f0906b7;

  private View view7f090282;

  private View view7f090314;

  public RegisterPhoneActivity_ViewBinding(RegisterPhoneActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPhoneActivity_ViewBinding(final RegisterPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so a layout that lacks any of these views
    // fails here at bind time rather than with a null later.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneV', method 'onFocusChange', and method 'onTextChanged'");
    target.phoneV = Utils.castView(view, R.id.phone, "field 'phoneV'", EditText.class);
    view7f0901a2 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards to the activity, and it passes no arguments, so the activity has
    // to read phoneV itself to see the new text.
    view7f0901a2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901a2TextWatcher);
    target.phoneLineV = Utils.findRequiredView(source, R.id.phoneline, "field 'phoneLineV'");
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClearV' and method 'onClear'");
    target.phoneClearV = view;
    view7f0901a3 = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous one has been
    // handled, so a double tap runs onClear only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    target.dhCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'dhCheckBox'", DhCheckBox.class);
    // This id is taken from another package's R class, so the lookup fails at bind time if that
    // package's layout no longer provides it.
    view = Utils.findRequiredView(source, com.haodanku.sdk.R.id.layout, "field 'layoutV' and method 'choiceCountry'");
    target.layoutV = view;
    viewsdk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceCountry();
      }
    });
    target.countryV = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryV'", TextView.class);
    target.regionV = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionV'", TextView.class);
    target.inviteBoxV = Utils.findRequiredView(source, R.id.invite_box, "field 'inviteBoxV'");
    target.inviteTipV = Utils.findRequiredViewAsType(source, R.id.invite_tip, "field 'inviteTipV'", TextView.class);
    target.inviteCodeV = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCodeV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.invite_code_clear, "field 'inviteClearV' and method 'inviteCodeClear'");
    target.inviteClearV = view;
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteCodeClear(p0);
      }
    });
    target.registerTextLine = Utils.findRequiredViewAsType(source, R.id.register_text_line, "field 'registerTextLine'", LinearLayout.class);
    target.bindTextLine = Utils.findRequiredViewAsType(source, R.id.bind_text_line, "field 'bindTextLine'", LinearLayout.class);
    target.tipsV = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'getCode'");
    target.loginV = Utils.castView(view, R.id.login, "field 'loginV'", TextView.class);
    view7f0908f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.phonetipsV = Utils.findRequiredView(source, R.id.phonetips, "field 'phonetipsV'");
    // to_apply and phone_login both call the same onClick, so the activity must tell them apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.to_apply, "method 'onClick'");
    view7f0906b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "method 'onClick'");
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like to_apply and phone_login, this view has no field in the activity and is kept only in
    // view7f090314 so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.to_privacy, "method 'toPrivacy'");
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPrivacy();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPhoneActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to the views, and any later use of
    // these fields in the activity sees null.
    target.phoneV = null;
    target.phoneLineV = null;
    target.phoneClearV = null;
    target.dhCheckBox = null;
    target.layoutV = null;
    target.countryV = null;
    target.regionV = null;
    target.inviteBoxV = null;
    target.inviteTipV = null;
    target.inviteCodeV = null;
    target.inviteClearV = null;
    target.registerTextLine = null;
    target.bindTextLine = null;
    target.tipsV = null;
    target.titleV = null;
    target.loginV = null;
    target.phonetipsV = null;

    // Detaches the same set of listeners the constructor attached, so no focus, text or click
    // event can reach the activity after unbinding.
    view7f0901a2.setOnFocusChangeListener(null);
    ((TextView) view7f0901a2).removeTextChangedListener(view7f0901a2TextWatcher);
    view7f0901a2TextWatcher = null;
    view7f0901a2 = null;
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    viewsdk.setOnClickListener(null);
    viewsdk = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f0908f4.setOnClickListener(null);
    view7f0908f4 = null;
    view7f0906b7.setOnClickListener(null);
    view7f0906b7 = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
  }
}
