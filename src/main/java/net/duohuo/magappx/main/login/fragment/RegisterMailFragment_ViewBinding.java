/*
 * Links a RegisterMailFragment's fields to views in its layout and connects its handlers. Text
 * watchers on the name and password fields both call onTextChanged, and debounced click listeners
 * call onClear, onClickRegister, setPasswordShowOrHide, onClickRegisterTipLine, onClick and
 * toPrivacy. Each view that receives a listener is kept in a field, so unbind can null the
 * target's fields and detach every listener it added. A second unbind throws.
 */
package net.duohuo.magappx.main.login.fragment;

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
import net.duohuo.magappx.common.view.DhCheckBox;

public class RegisterMailFragment_ViewBinding implements Unbinder {
  /**
   * unbind nulls this field, and that null marks the binding as already cleared.
   */
  private RegisterMailFragment target;

  private View view2131232180;

  private View view2131232674;

  /**
   * The watcher instance is kept because removeTextChangedListener only removes the same instance
   * that was added.
   */
  private TextWatcher nameTextWatcher;

  private View view2131232913;

  private TextWatcher passwordTextWatcher;

  private View view2131232684;

  private View view2131232272;

  private View view2131232916;

  private View view2131232850;

  private View view2131232855;

  public RegisterMailFragment_ViewBinding(final RegisterMailFragment target, View source) {
    this.target = target;

    View view;
    target.sexMan = Utils.findRequiredViewAsType(source, R.id.sex_man, "field 'sexMan'", DhCheckBox.class);
    target.sexWoman = Utils.findRequiredViewAsType(source, R.id.sex_woman, "field 'sexWoman'", DhCheckBox.class);
    // The lookup fails, using the quoted description, if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'onTextChanged'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", EditText.class);
    view2131232674 = view;
    // Only onTextChanged does any work here; the before and after callbacks are left empty.
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordV' and method 'onTextChanged'");
    target.passwordV = Utils.castView(view, R.id.password, "field 'passwordV'", EditText.class);
    view2131232913 = view;
    // This watcher uses the same handler as the name watcher, so an edit in either field
    // re-evaluates both.
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    // mailV has no handler, so no view reference is kept for it.
    target.mailV = Utils.findRequiredViewAsType(source, R.id.mail, "field 'mailV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClearV' and method 'onClear'");
    target.nameClearV = Utils.castView(view, R.id.name_clear, "field 'nameClearV'", ImageView.class);
    view2131232684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'registerV' and method 'onClickRegister'");
    target.registerV = Utils.castView(view, R.id.register, "field 'registerV'", TextView.class);
    view2131232272 = view;
    // Debouncing drops a tap that arrives before the previous one has been handled, so the
    // registration request is not sent twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_show_or_hide, "field 'passwordShowOrHide' and method 'setPasswordShowOrHide'");
    target.passwordShowOrHide = Utils.castView(view, R.id.password_show_or_hide, "field 'passwordShowOrHide'", ImageView.class);
    view2131232916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPasswordShowOrHide(p0);
      }
    });
    // inviteBoxV is bound as a plain View, with no cast.
    target.inviteBoxV = Utils.findRequiredView(source, R.id.invite_box, "field 'inviteBoxV'");
    target.inviteTipV = Utils.findRequiredViewAsType(source, R.id.invite_tip, "field 'inviteTipV'", TextView.class);
    target.dhCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'dhCheckBox'", DhCheckBox.class);
    target.inviteCodeV = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCodeV'", EditText.class);
    // This view and the two below are bound only for clicks and set no field on the target.
    view = Utils.findRequiredView(source, R.id.register_text_line, "method 'onClickRegisterTipLine'");
    view2131232180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegisterTipLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_apply, "method 'onClick'");
    view2131232850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_privacy, "method 'toPrivacy'");
    view2131232855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPrivacy();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterMailFragment target = this.target;
    // The first call clears the target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views from this layout once unbound.
    target.sexMan = null;
    target.sexWoman = null;
    target.nameV = null;
    target.passwordV = null;
    target.mailV = null;
    target.nameClearV = null;
    target.registerV = null;
    target.passwordShowOrHide = null;
    target.inviteBoxV = null;
    target.inviteTipV = null;
    target.dhCheckBox = null;
    target.inviteCodeV = null;

    ((TextView) view2131232674).removeTextChangedListener(nameTextWatcher);
    // Each watcher is removed from its stored view before the references are dropped, because
    // removal needs that exact instance.
    nameTextWatcher = null;
    view2131232674 = null;
    ((TextView) view2131232913).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    view2131232913 = null;
    // Clearing the click listeners stops these views from calling back into the fragment after
    // unbind.
    view2131232684.setOnClickListener(null);
    view2131232684 = null;
    view2131232272.setOnClickListener(null);
    view2131232272 = null;
    view2131232916.setOnClickListener(null);
    view2131232916 = null;
    view2131232180.setOnClickListener(null);
    view2131232180 = null;
    view2131232850.setOnClickListener(null);
    view2131232850 = null;
    view2131232855.setOnClickListener(null);
    view2131232855 = null;
  }
}
