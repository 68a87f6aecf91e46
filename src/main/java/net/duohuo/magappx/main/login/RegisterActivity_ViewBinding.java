/*
 * Butter Knife binding for RegisterActivity. The constructor looks up each required view and
 * stores it in the activity's fields. It sets click listeners that call the activity's handlers,
 * and text watchers on the name and invite-code fields. The private fields keep every view that
 * got a listener, and each watcher instance, so that unbind can detach exactly those.
 * Utils.findRequiredView and castView check that the id exists and has the expected type while
 * binding runs.
 */
package net.duohuo.magappx.main.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentContainerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;
  /**
   * Each field below keeps a view with a listener attached. The two TextWatcher fields keep the
   * exact instances that removeTextChangedListener later needs.
   */
  private View viewregister;
  private View viewname;
  private TextWatcher viewnameTextWatcher;
  private View viewname_clear;
  private View viewinvite_code;
  private TextWatcher viewinvite_codeTextWatcher;
  private View viewinvite_code_clear;
  private View viewsex_woman_box;
  private View viewsex_man_box;
  private View viewpassword_show_or_hide;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The register view is both stored as registerV and given the onRegister click handler, so it
    // is found once and cast after.
    view = Utils.findRequiredView(source, R.id.register, "field 'registerV' and method 'onRegister'");
    target.registerV = Utils.castView(view, R.id.register, "field 'registerV'", TextView.class);
    viewregister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onRegister receives the register view itself.
        target.onRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'onTextChanged'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", EditText.class);
    viewname = view;
    // Only onTextChanged forwards to the activity, and it passes no arguments, so onTextChanged
    // must read the current text from nameV.
    viewnameTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewnameTextWatcher);
    // passwordV gets no listener, so it has no field here and unbind only clears the activity's
    // reference.
    target.passwordV = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordV'", EditText.class);
    // nameClearV is stored as a plain View, because only its visibility and clicks are needed, not
    // a subtype.
    view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClearV' and method 'onClear'");
    target.nameClearV = view;
    viewname_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // The invite-code field follows the same pattern as the name field: it is stored as
    // inviteCodeV and every text change calls onInviteChanged.
    view = Utils.findRequiredView(source, R.id.invite_code, "field 'inviteCodeV' and method 'onInviteChanged'");
    target.inviteCodeV = Utils.castView(view, R.id.invite_code, "field 'inviteCodeV'", EditText.class);
    viewinvite_code = view;
    viewinvite_codeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInviteChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewinvite_codeTextWatcher);
    // inviteCodeBoxV, inviteTipV, inviteCodeTextV, the fragment container, titleV, desV and
    // sexBoxV are looked up only for the activity to use; none of them gets a listener.
    target.inviteCodeBoxV = Utils.findRequiredView(source, R.id.invite_code_box, "field 'inviteCodeBoxV'");
    view = Utils.findRequiredView(source, R.id.invite_code_clear, "field 'inviteCodeClearV' and method 'onInviteCodeclear'");
    target.inviteCodeClearV = view;
    viewinvite_code_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteCodeclear(p0);
      }
    });
    target.inviteTipV = Utils.findRequiredViewAsType(source, R.id.invite_tip, "field 'inviteTipV'", TextView.class);
    target.inviteCodeTextV = Utils.findRequiredViewAsType(source, R.id.invite_code_text, "field 'inviteCodeTextV'", TextView.class);
    target.fragmentContainerView = Utils.findRequiredViewAsType(source, R.id.fragment_container_view, "field 'fragmentContainerView'", FragmentContainerView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'desV'", TextView.class);
    target.sexBoxV = Utils.findRequiredViewAsType(source, R.id.sex_box, "field 'sexBoxV'", ViewGroup.class);
    // The two sex boxes are stored as plain Views, each with its own click handler,
    // onClickSexWoman or onClickSexMan.
    view = Utils.findRequiredView(source, R.id.sex_woman_box, "field 'sexWomanBoxV' and method 'onClickSexWoman'");
    target.sexWomanBoxV = view;
    viewsex_woman_box = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSexWoman(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_man_box, "field 'sexManBoxV' and method 'onClickSexMan'");
    target.sexManBoxV = view;
    viewsex_man_box = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSexMan(p0);
      }
    });
    // The show/hide toggle is cast to ImageView, so the activity can change its image when
    // setPasswordShowOrHide runs.
    view = Utils.findRequiredView(source, R.id.password_show_or_hide, "field 'passwordShowOrHide' and method 'setPasswordShowOrHide'");
    target.passwordShowOrHide = Utils.castView(view, R.id.password_show_or_hide, "field 'passwordShowOrHide'", ImageView.class);
    viewpassword_show_or_hide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPasswordShowOrHide(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw before any view is touched.
    this.target = null;

    // All sixteen activity fields set in the constructor are cleared here, so the activity holds
    // no views after unbind.
    target.registerV = null;
    target.nameV = null;
    target.passwordV = null;
    target.nameClearV = null;
    target.inviteCodeV = null;
    target.inviteCodeBoxV = null;
    target.inviteCodeClearV = null;
    target.inviteTipV = null;
    target.inviteCodeTextV = null;
    target.fragmentContainerView = null;
    target.titleV = null;
    target.desV = null;
    target.sexBoxV = null;
    target.sexWomanBoxV = null;
    target.sexManBoxV = null;
    target.passwordShowOrHide = null;
    // Every listener the constructor attached is removed from its view before the reference is
    // dropped. Watchers are removed with the same instances that were added, which is why they
    // were kept.
    viewregister.setOnClickListener(null);
    viewregister = null;
    ((TextView) viewname).removeTextChangedListener(viewnameTextWatcher);
    viewnameTextWatcher = null;
    viewname = null;
    viewname_clear.setOnClickListener(null);
    viewname_clear = null;
    ((TextView) viewinvite_code).removeTextChangedListener(viewinvite_codeTextWatcher);
    viewinvite_codeTextWatcher = null;
    viewinvite_code = null;
    viewinvite_code_clear.setOnClickListener(null);
    viewinvite_code_clear = null;
    viewsex_woman_box.setOnClickListener(null);
    viewsex_woman_box = null;
    viewsex_man_box.setOnClickListener(null);
    viewsex_man_box = null;
    viewpassword_show_or_hide.setOnClickListener(null);
    viewpassword_show_or_hide = null;
  }
}
