/*
 * Finds ChangePasswordActivity's views under a root view, assigns them to its fields and routes
 * their listeners to its methods; unbind undoes both. The one-argument constructor uses the
 * window's decor view as the root. Each view with a listener is also kept in a *Bound field so
 * unbind can detach it after the target's fields are nulled.
 */
package net.duohuo.magappx.main.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View phoneViewBound;
  private TextWatcher phoneTextWatcher;
  private View phoneClearBound;
  private View loginBound;
  private View tipsBound;
  private View layoutBound;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id fails with a message naming the field and methods, and
   * castView checks the view's type.
   */
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    View view;
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneV', method 'onFocusChange', and method 'onTextChanged'");
    target.phoneV = Utils.castView(view, R.id.phone, "field 'phoneV'", EditText.class);
    phoneViewBound = view;
    // Focus and text changes on the phone field go to onFocusChange and onTextChanged; the watcher
    // is held so unbind can remove this exact instance.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClearV' and method 'onClear'");
    target.phoneClearV = view;
    phoneClearBound = view;
    // DebouncingOnClickListener drops clicks that come too soon after the last one across all such
    // listeners, so rapid taps on clear, send or the country row run their method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // phonelineV and phonetipsV only need to exist; any View type is accepted.
    target.phonelineV = Utils.findRequiredView(source, R.id.phoneline, "field 'phonelineV'");
    view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'codeGet'");
    target.loginV = Utils.castView(view, R.id.login, "field 'loginV'", TextView.class);
    loginBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeGet();
      }
    });
    view = Utils.findRequiredView(source, R.id.tips, "field 'tipsV', method 'tipsLongClick', and method 'tipsTouchEvent'");
    target.tipsV = Utils.castView(view, R.id.tips, "field 'tipsV'", TextView.class);
    tipsBound = view;
    // The long-click and touch results are handed back as the activity returns them, so its false
    // returns leave both events unconsumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.tipsLongClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.tipsTouchEvent(p0, p1);
      }
    });
    // The country and region views get no listeners; the surrounding row, layoutV, carries the
    // click to choiceCountry.
    target.countryV = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryV'", TextView.class);
    target.regionV = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionV'", TextView.class);
    view = Utils.findRequiredView(source, com.haodanku.sdk.R.id.layout, "field 'layoutV' and method 'choiceCountry'");
    target.layoutV = view;
    layoutBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceCountry();
      }
    });
    target.phonetipsV = Utils.findRequiredView(source, R.id.phonetips, "field 'phonetipsV'");
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.phoneV = null;
    target.phoneClearV = null;
    target.phonelineV = null;
    target.loginV = null;
    target.tipsV = null;
    target.countryV = null;
    target.regionV = null;
    target.layoutV = null;
    target.phonetipsV = null;

    // Listeners are detached through the kept views, not the target's fields, which are already
    // null at this point.
    phoneViewBound.setOnFocusChangeListener(null);
    ((TextView) phoneViewBound).removeTextChangedListener(phoneTextWatcher);
    // The watcher and bound views are cleared too, so this object holds no views after unbind.
    phoneTextWatcher = null;
    phoneViewBound = null;
    phoneClearBound.setOnClickListener(null);
    phoneClearBound = null;
    loginBound.setOnClickListener(null);
    loginBound = null;
    tipsBound.setOnLongClickListener(null);
    tipsBound.setOnTouchListener(null);
    tipsBound = null;
    layoutBound.setOnClickListener(null);
    layoutBound = null;
  }
}
