/*
 * Connects a PhoneBindActivity to its layout. The constructor looks up each required view under
 * the source root and stores it in the activity's fields. It also attaches text watchers and
 * debounced click listeners that call back into the activity. Both text fields forward to the same
 * onTextChanged method, and both clear buttons forward to onClear with the clicked view as the
 * argument. The view and watcher references kept here exist so that unbind can detach exactly what
 * was attached. unbind works once after binding, and a second call throws.
 */
package net.duohuo.magappx.main.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PhoneBindActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that is how a repeated unbind
   * is detected.
   */
  private PhoneBindActivity target;

  private View view7f0808ad;

  /**
   * Kept so the same watcher instance can be removed in unbind, because removeTextChangedListener
   * needs the instance that was added.
   */
  private TextWatcher view7f0808adTextWatcher;

  private View view7f0808ae;

  private View view7f080296;

  private TextWatcher view7f080296TextWatcher;

  private View view7f080297;

  private View view7f080298;

  private View view7f080703;

  private View view7f080256;

  /**
   * Binds against the window's decor view, so lookups search the whole activity content. The
   * content view must already be set, or the required lookups fail.
   */
  public PhoneBindActivity_ViewBinding(PhoneBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneBindActivity_ViewBinding(final PhoneBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent. A layout missing any
    // of these views therefore breaks binding here, not later through a null field.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneV' and method 'onTextChanged'");
    target.phoneV = Utils.castView(view, R.id.phone, "field 'phoneV'", EditText.class);
    view7f0808ad = view;
    // Only onTextChanged forwards, and the other two callbacks are empty. The activity learns that
    // the text changed but gets none of the arguments.
    view7f0808adTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0808adTextWatcher);
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClearV' and method 'onClear'");
    target.phoneClearV = Utils.castView(view, R.id.phone_clear, "field 'phoneClearV'", ImageView.class);
    view7f0808ae = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed,
    // so a double tap does not call onClear twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClear(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.code, "field 'codeV' and method 'onTextChanged'");
    target.codeV = Utils.castView(view, R.id.code, "field 'codeV'", EditText.class);
    view7f080296 = view;
    view7f080296TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f080296TextWatcher);
    view = Utils.findRequiredView(source, R.id.code_clear, "field 'codeClearV' and method 'onClear'");
    target.codeClearV = Utils.castView(view, R.id.code_clear, "field 'codeClearV'", ImageView.class);
    view7f080297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClear(clicked);
      }
    });
    // codeGet takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.code_get, "field 'codeGetV' and method 'codeGet'");
    target.codeGetV = Utils.castView(view, R.id.code_get, "field 'codeGetV'", TextView.class);
    view7f080298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.codeGet();
      }
    });
    // Looked up and cast in one step because no listener is attached. No reference is kept here,
    // since unbind only has to clear the activity's field.
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'onLogin'");
    target.loginV = Utils.castView(view, R.id.login, "field 'loginV'", RelativeLayout.class);
    view7f080703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogin(clicked);
      }
    });
    target.countryV = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryV'", TextView.class);
    target.regionV = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionV'", TextView.class);
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    // choice_country is bound only for its click and has no field on the activity, so only the
    // listener's view reference is stored.
    view = Utils.findRequiredView(source, R.id.choice_country, "method 'choiceCountry'");
    view7f080256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choiceCountry();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneBindActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that binding filled, so the activity no longer holds these views.
    target.phoneV = null;
    target.phoneClearV = null;
    target.codeV = null;
    target.codeClearV = null;
    target.codeGetV = null;
    target.loginIcon = null;
    target.loginText = null;
    target.loginV = null;
    target.countryV = null;
    target.regionV = null;
    target.layoutV = null;

    ((TextView) view7f0808ad).removeTextChangedListener(view7f0808adTextWatcher);
    view7f0808adTextWatcher = null;
    view7f0808ad = null;
    // Dropping the click listener releases the anonymous class that captures the target.
    view7f0808ae.setOnClickListener(null);
    view7f0808ae = null;
    ((TextView) view7f080296).removeTextChangedListener(view7f080296TextWatcher);
    view7f080296TextWatcher = null;
    view7f080296 = null;
    view7f080297.setOnClickListener(null);
    view7f080297 = null;
    view7f080298.setOnClickListener(null);
    view7f080298 = null;
    view7f080703.setOnClickListener(null);
    view7f080703 = null;
    view7f080256.setOnClickListener(null);
    view7f080256 = null;
  }
}
