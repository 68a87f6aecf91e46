/*
 * Connects a PhoneLoginActivity to its layout. Required views are looked up under the source root
 * and stored in the activity's fields. Listeners forward focus changes, text edits and debounced
 * clicks to the activity's methods. The phone field gets both a focus listener and a text watcher,
 * the login button calls getCode, and the country container calls choiceCountry. The views that
 * carry listeners, and the watcher, are kept so unbind can detach them, and a second unbind
 * throws.
 */
package net.duohuo.magappx.main.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  /**
   * Holds the phone view so unbind can remove both of its listeners.
   */
  private View view7f0808ad;

  private TextWatcher view7f0808adTextWatcher;

  private View view7f0808ae;

  private View view7f08066a;

  private View view7f080703;

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Searches the whole window content, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description names all three uses, so a missing phone view reports every binding that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneV', method 'onFocusChange', and method 'onTextChanged'");
    target.phoneV = Utils.castView(view, R.id.phone, "field 'phoneV'", EditText.class);
    view7f0808ad = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onFocusChange(focused, hasFocus);
      }
    });
    // Only onTextChanged forwards; the activity re-reads the field itself, so the callback
    // arguments are dropped.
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
    target.phoneLineV = Utils.findRequiredView(source, R.id.phoneline, "field 'phoneLineV'");
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClearV' and method 'onClear'");
    // Assigned without a cast because the field's type is plain View.
    target.phoneClearV = view;
    view7f0808ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClear(clicked);
      }
    });
    target.countryV = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryV'", TextView.class);
    target.regionV = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionV'", TextView.class);
    // The country container is both a field and the click target for choiceCountry. The activity
    // hides or shows this same view, so a hidden container cannot be tapped.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layoutV' and method 'choiceCountry'");
    target.layoutV = view;
    view7f08066a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choiceCountry();
      }
    });
    // The login button starts the SMS code request through getCode rather than logging in
    // directly.
    view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'getCode'");
    target.loginV = view;
    view7f080703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getCode();
      }
    });
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    target.phonetipsV = Utils.findRequiredView(source, R.id.phonetips, "field 'phonetipsV'");
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneV = null;
    target.phoneLineV = null;
    target.phoneClearV = null;
    target.countryV = null;
    target.regionV = null;
    target.layoutV = null;
    target.loginV = null;
    target.loginIcon = null;
    target.loginText = null;
    target.phonetipsV = null;

    // The phone view had two listeners attached, so both are removed before the reference is
    // dropped.
    view7f0808ad.setOnFocusChangeListener(null);
    ((TextView) view7f0808ad).removeTextChangedListener(view7f0808adTextWatcher);
    view7f0808adTextWatcher = null;
    view7f0808ad = null;
    view7f0808ae.setOnClickListener(null);
    view7f0808ae = null;
    view7f08066a.setOnClickListener(null);
    view7f08066a = null;
    view7f080703.setOnClickListener(null);
    view7f080703 = null;
  }
}
