/*
 * Fills the string fields of a RegisterActivity from the Intent that started it. For each of the
 * eleven fields, it first looks for the extra under the field's own name. If that extra is absent,
 * it looks under the key that StrUtil.camel2Underline derives from the name. A null or empty
 * result is then replaced with a default: "register" for type, "loginAccount" for accountType and
 * "" for every other field. After inject returns, none of these eleven fields is null.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class RegisterActivity$$Proxy implements IProxy<RegisterActivity> {
	public void inject(Context context, RegisterActivity o) {
		IUtil.touchAlpha(o.registerV);
		IUtil.touchAlpha(o.nameClearV);
		// hasExtra picks the key: an extra stored under "phone" wins even if its value is null,
		// and the derived key is tried only when "phone" is absent; an absent derived key makes
		// getStringExtra return null.
		if (o.getIntent().hasExtra("phone")) {
			o.phone = o.getIntent().getStringExtra("phone");
		} else {
			o.phone = o.getIntent().getStringExtra(StrUtil.camel2Underline("phone"));
		}
		// Null and empty are handled alike, so the field never ends up empty from the Intent; for
		// phone the default is "", even though its @Extra declares no def.
		if (o.phone == null || o.phone.length() == 0) {
			o.phone = "";
		} 
		if (o.getIntent().hasExtra("heardUrl")) {
			o.heardUrl = o.getIntent().getStringExtra("heardUrl");
		} else {
			o.heardUrl = o.getIntent().getStringExtra(StrUtil.camel2Underline("heardUrl"));
		}
		if (o.heardUrl == null || o.heardUrl.length() == 0) {
			o.heardUrl = "";
		} 
		if (o.getIntent().hasExtra("code")) {
			o.code = o.getIntent().getStringExtra("code");
		} else {
			o.code = o.getIntent().getStringExtra(StrUtil.camel2Underline("code"));
		}
		if (o.code == null || o.code.length() == 0) {
			o.code = "";
		} 
		if (o.getIntent().hasExtra("umengQuickLoginToken")) {
			o.umengQuickLoginToken = o.getIntent().getStringExtra("umengQuickLoginToken");
		} else {
			o.umengQuickLoginToken = o.getIntent().getStringExtra(StrUtil.camel2Underline("umengQuickLoginToken"));
		}
		if (o.umengQuickLoginToken == null || o.umengQuickLoginToken.length() == 0) {
			o.umengQuickLoginToken = "";
		} 
		if (o.getIntent().hasExtra("name")) {
			o.name = o.getIntent().getStringExtra("name");
		} else {
			o.name = o.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
		}
		if (o.name == null || o.name.length() == 0) {
			o.name = "";
		} 
		if (o.getIntent().hasExtra("fromInvite")) {
			o.fromInvite = o.getIntent().getStringExtra("fromInvite");
		} else {
			o.fromInvite = o.getIntent().getStringExtra(StrUtil.camel2Underline("fromInvite"));
		}
		if (o.fromInvite == null || o.fromInvite.length() == 0) {
			o.fromInvite = "";
		} 
		if (o.getIntent().hasExtra("type")) {
			o.type = o.getIntent().getStringExtra("type");
		} else {
			o.type = o.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
		}
		// type falls back to "register" instead of "", so doRegister always sends a non-empty
		// "type" parameter unless the field is changed later.
		if (o.type == null || o.type.length() == 0) {
			o.type = "register";
		} 
		if (o.getIntent().hasExtra("accountType")) {
			o.accountType = o.getIntent().getStringExtra("accountType");
		} else {
			o.accountType = o.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));
		}
		// accountType falls back to "loginAccount"; RegisterActivity hands it to the view model in
		// doRegister and to UserApi.register.
		if (o.accountType == null || o.accountType.length() == 0) {
			o.accountType = "loginAccount";
		} 
		if (o.getIntent().hasExtra("accessToken")) {
			o.accessToken = o.getIntent().getStringExtra("accessToken");
		} else {
			o.accessToken = o.getIntent().getStringExtra(StrUtil.camel2Underline("accessToken"));
		}
		if (o.accessToken == null || o.accessToken.length() == 0) {
			o.accessToken = "";
		} 
		if (o.getIntent().hasExtra("security_code")) {
			o.security_code = o.getIntent().getStringExtra("security_code");
		} else {
			o.security_code = o.getIntent().getStringExtra(StrUtil.camel2Underline("security_code"));
		}
		if (o.security_code == null || o.security_code.length() == 0) {
			o.security_code = "";
		} 
		if (o.getIntent().hasExtra("openid")) {
			o.openid = o.getIntent().getStringExtra("openid");
		} else {
			o.openid = o.getIntent().getStringExtra(StrUtil.camel2Underline("openid"));
		}
		if (o.openid == null || o.openid.length() == 0) {
			o.openid = "";
		} 
	}

	public void injectEvent(RegisterActivity o) {
	}

	public void unInjectEvent(RegisterActivity o) {
	}
}
