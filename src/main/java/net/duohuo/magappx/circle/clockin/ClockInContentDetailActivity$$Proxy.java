/*
 * Fills a ClockInContentDetailActivity before use: takes UserPreference and EventBus from Ioc, and
 * reads the id and comment_id string extras from its intent. Each extra falls back to the key
 * produced by StrUtil.camel2Underline, and a missing or empty value becomes "", so neither field
 * is left null.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ClockInContentDetailActivity$$Proxy implements IProxy<ClockInContentDetailActivity> {

	@Override	
	public void 	inject(Context context,ClockInContentDetailActivity t){	
		t.preference = Ioc.get(context, UserPreference.class);
		t.bus = Ioc.get(context, EventBus.class);
		// The exact key wins only when present; otherwise the converted key is read, which may
		// also yield null.
		if(t.getIntent().hasExtra("id")){
			t.id = t.getIntent().getStringExtra("id");
		}else{
			t.id = t.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
		}
		if(t.id==null || t.id.length()==0){
			t.id = "";
		}
		if(t.getIntent().hasExtra("comment_id")){
			t.comment_id = t.getIntent().getStringExtra("comment_id");
		}else{
			t.comment_id = t.getIntent().getStringExtra(StrUtil.camel2Underline("comment_id"));
		}
		if(t.comment_id==null || t.comment_id.length()==0){
			t.comment_id = "";
		}
	}	

	@Override	
	public void 	injectEvent(ClockInContentDetailActivity t){	
	}	

	@Override	
	public void 	unInjectEvent(ClockInContentDetailActivity t){	
	}	

	

}
