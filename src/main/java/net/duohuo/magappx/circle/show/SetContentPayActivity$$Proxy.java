/*
 * Copies the "show_contxt_pay_config" intent extra into the activity's field. It has to run before
 * onCreate parses that field. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SetContentPayActivity$$Proxy implements IProxy<SetContentPayActivity> {
    @Override
    public void inject(Context context, SetContentPayActivity activity) {
		if(activity.getIntent().hasExtra("show_contxt_pay_config")) {
			activity.show_contxt_pay_config = activity.getIntent().getStringExtra("show_contxt_pay_config");
		}else{
			activity.show_contxt_pay_config = activity.getIntent().getStringExtra(StrUtil.camel2Underline("show_contxt_pay_config"));
		}
		// A missing or empty extra is stored as an empty string, so the field is never null after
		// injection.
		if(activity.show_contxt_pay_config == null || activity.show_contxt_pay_config.length() == 0){
			activity.show_contxt_pay_config = "";
		}
    }
	
	@Override
    public void unInjectEvent(SetContentPayActivity activity) {
    }
	
	@Override
    public void injectEvent(SetContentPayActivity activity) {
	}
}
