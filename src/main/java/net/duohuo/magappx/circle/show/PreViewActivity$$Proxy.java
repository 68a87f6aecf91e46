/*
 * Fills PreViewActivity's show_contxt_pay_config and data strings from the launching intent. For
 * each field, its own name is tried as the extra key first, then the key given by
 * StrUtil.camel2Underline. A field ends as "" when both are absent or empty, so the activity can
 * read it without null checks.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class PreViewActivity$$Proxy implements IProxy<PreViewActivity> {

	@Override
	public void inject(Context context, final PreViewActivity target) {

		if(target.getIntent().hasExtra("show_contxt_pay_config")){ 
		target.show_contxt_pay_config = target.getIntent().getStringExtra("show_contxt_pay_config");
		}
		else {
			target.show_contxt_pay_config = target.getIntent().getStringExtra(StrUtil.camel2Underline("show_contxt_pay_config"));
		}
		if(target.show_contxt_pay_config == null || target.show_contxt_pay_config.length() == 0){ 
				target.show_contxt_pay_config = "";
		}


		if(target.getIntent().hasExtra("data")){ 
			target.data = target.getIntent().getStringExtra("data");
		}
		else {
			target.data = target.getIntent().getStringExtra(StrUtil.camel2Underline("data"));
		}
		if(target.data == null || target.data.length() == 0){ 
			target.data = "";
		}

	}
	@Override
	public void injectEvent(final PreViewActivity target) {
		
    }

	public void unInjectEvent(PreViewActivity target) {
    }
}
