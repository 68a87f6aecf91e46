/*
 * Fills a ClockInRemindActivity before use: takes DhDB from Ioc and reads the remindtime and
 * circleId extras, trying the exact key first and then the StrUtil.camel2Underline form.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class ClockInRemindActivity$$Proxy implements IProxy<ClockInRemindActivity> {

	@Override	
	public void 	inject(Context context,ClockInRemindActivity t){	
		t.db = Ioc.get(context, DhDB.class);
		if(t.getIntent().hasExtra("remindtime")){
			t.remindtime = t.getIntent().getStringExtra("remindtime");
		}else{
			t.remindtime = t.getIntent().getStringExtra(StrUtil.camel2Underline("remindtime"));
		}
		if(t.remindtime==null || t.remindtime.length()==0){
			// Defaulting to "0" keeps the later Integer.parseInt of remindtime from failing;
			// circleId, by contrast, falls back to "" below.
			t.remindtime = "0";
		}
		if(t.getIntent().hasExtra("circleId")){
			t.circleId = t.getIntent().getStringExtra("circleId");
		}else{
			t.circleId = t.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
		}
		if(t.circleId==null || t.circleId.length()==0){
			t.circleId = "";
		}
	}	

	@Override	
	public void 	injectEvent(ClockInRemindActivity t){	
	}	

	@Override	
	public void 	unInjectEvent(ClockInRemindActivity t){	
	}	

	

}
