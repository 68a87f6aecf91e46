/*
 * Connects AccountSecurityActivity's layout views to its fields and click methods through
 * ButterKnife's Utils lookups, and releases them again in unbind. Each clickable row gets a
 * DebouncingOnClickListener that forwards to the matching activity method, and each row is also
 * kept in a private field so unbind can detach its listener. Every lookup is required, so binding
 * must happen after the layout is set, and unbind may run only once.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
	/**
	 * unbind sets this to null, and that is how a second call is detected.
	 */
	private AccountSecurityActivity target;
	private View changePwdLayoutView;
	private View accountCancelView;
	private View changeMailLayoutView;
	private View changePhoneLayoutView;
	/**
	 * The QQ and WeChat rows are held only here because the activity has no fields for them. They
	 * are kept just to remove their listeners.
	 */
	private View bindQqLayoutView;
	private View bindWxLayoutView;

	public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
		// Uses the window's decor view as the search root, so the activity's content view must
		// already be set.
		this(target, target.getWindow().getDecorView());
	}

	public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
		this.target = target;

		// Throws IllegalStateException naming the field when the id is absent from the layout or
		// the view is not a TextView.
		target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
		target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneV'", TextView.class);
		View viewfind;
		viewfind = Utils.findRequiredView(source, R.id.change_password_layout, "field 'changePwdLayoutV' and method 'changPwdLayoutClick'");
		target.changePwdLayoutV = viewfind;
		changePwdLayoutView = viewfind;
		// DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one,
		// so a fast double tap starts a flow once.
		viewfind.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.changPwdLayoutClick(p0);
			}
		});
		target.qqStatueV = Utils.findRequiredViewAsType(source, R.id.qqstatue, "field 'qqStatueV'", TextView.class);
		target.wxstatueV = Utils.findRequiredViewAsType(source, R.id.wxstatue, "field 'wxstatueV'", TextView.class);
		viewfind = Utils.findRequiredView(source, R.id.account_cancel, "field 'accountCancelV' and method 'goAccountCancel'");
		target.accountCancelV = viewfind;
		accountCancelView = viewfind;
		viewfind.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.goAccountCancel();
			}
		});
		viewfind = Utils.findRequiredView(source, R.id.change_mail_layout, "field 'changeMailLayoutV' and method 'onClickChangeMailLayout'");
		target.changeMailLayoutV = viewfind;
		changeMailLayoutView = viewfind;
		viewfind.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickChangeMailLayout();
			}
		});
		viewfind = Utils.findRequiredView(source, R.id.change_phone_layout, "field 'changePhoneLayoutV' and method 'changePhoneClick'");
		target.changePhoneLayoutV = viewfind;
		changePhoneLayoutView = viewfind;
		viewfind.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.changePhoneClick();
			}
		});
		target.mailV = Utils.findRequiredViewAsType(source, R.id.mail, "field 'mailV'", TextView.class);
		// The description names only the method because this row is not stored on the activity.
		viewfind = Utils.findRequiredView(source, R.id.bindqqLayout, "method 'bindQQ'");
		bindQqLayoutView = viewfind;
		viewfind.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.bindQQ();
			}
		});
		viewfind = Utils.findRequiredView(source, R.id.bindwxlayout, "method 'bindWx'");
		bindWxLayoutView = viewfind;
		viewfind.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.bindWx();
			}
		});
	}

	@Override
	public void unbind() {
		AccountSecurityActivity target = this.target;
		// A second call throws. target is cleared first, so the activity's fields are nulled only
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.nameV = null;
		target.phoneV = null;
		target.changePwdLayoutV = null;
		target.qqStatueV = null;
		target.wxstatueV = null;
		target.accountCancelV = null;
		target.changeMailLayoutV = null;
		target.changePhoneLayoutV = null;
		target.mailV = null;

		// Listeners are removed before the references are dropped, so the views no longer call
		// back into the activity.
		changePwdLayoutView.setOnClickListener(null);
		changePwdLayoutView = null;
		accountCancelView.setOnClickListener(null);
		accountCancelView = null;
		changeMailLayoutView.setOnClickListener(null);
		changeMailLayoutView = null;
		changePhoneLayoutView.setOnClickListener(null);
		changePhoneLayoutView = null;
		bindQqLayoutView.setOnClickListener(null);
		bindQqLayoutView = null;
		bindWxLayoutView.setOnClickListener(null);
		bindWxLayoutView = null;
	}
}
