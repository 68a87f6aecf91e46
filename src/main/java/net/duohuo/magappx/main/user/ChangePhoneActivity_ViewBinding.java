/*
 * Connects ChangePhoneActivity's fields to its layout views by id. It attaches a focus listener
 * and a text watcher to the phone field, plus debounced click listeners to the clear, send and
 * country views, each forwarding to the activity's methods. Views that received listeners are also
 * kept in this binding's own fields, because unbind detaches them after clearing the activity's
 * references. A second unbind throws.
 */
package net.duohuo.magappx.main.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * These fields keep the views whose listeners unbind must remove, after the activity's own
   * fields are already null.
   */
  private View view2131232941;

  private TextWatcher view2131232941TextWatcher;

  private View view2131232942;

  private View view2131232515;

  private View view2131232362;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout,
    // instead of leaving a null field.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneV', method 'onFocusChange', and method 'onTextChanged'");
    target.phoneV = Utils.castView(view, R.id.phone, "field 'phoneV'", EditText.class);
    view2131232941 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards, so the activity reacts once per edit; the other two callbacks
    // are empty.
    view2131232941TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131232941TextWatcher);
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClearV' and method 'onClear'");
    target.phoneClearV = Utils.castView(view, R.id.phone_clear, "field 'phoneClearV'", ImageView.class);
    view2131232942 = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, which adds to codeGet's own
    // isCodeGetting guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    target.phonelineV = Utils.findRequiredView(source, R.id.phoneline, "field 'phonelineV'");
    view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'codeGet'");
    target.loginV = Utils.castView(view, R.id.login, "field 'loginV'", TextView.class);
    view2131232515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeGet();
      }
    });
    target.countryV = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryV'", TextView.class);
    target.regionV = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout, "field 'layoutV' and method 'choiceCountry'");
    target.layoutV = view;
    view2131232362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceCountry();
      }
    });
    target.phonetipsV = Utils.findRequiredView(source, R.id.phonetips, "field 'phonetipsV'");
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Clearing target first makes any later call hit this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.phoneV = null;
    target.phoneClearV = null;
    target.phonelineV = null;
    target.loginV = null;
    target.countryV = null;
    target.regionV = null;
    target.layoutV = null;
    target.phonetipsV = null;
    target.nameV = null;

    // The phone field needs both its focus listener and its watcher removed; the other three views
    // only had click listeners.
    view2131232941.setOnFocusChangeListener(null);
    ((TextView) view2131232941).removeTextChangedListener(view2131232941TextWatcher);
    view2131232941TextWatcher = null;
    view2131232941 = null;
    view2131232942.setOnClickListener(null);
    view2131232942 = null;
    view2131232515.setOnClickListener(null);
    view2131232515 = null;
    view2131232362.setOnClickListener(null);
    view2131232362 = null;
  }
}
