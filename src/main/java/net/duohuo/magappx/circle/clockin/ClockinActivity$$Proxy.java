/*
 * Injects ClockinActivity's fields: eventBus comes from Ioc, and taskId and circleId are each read
 * from the intent under the camel-case key, falling back to the key passed through
 * StrUtil.camel2Underline when that extra is absent. A missing or empty value ends up as the empty
 * string, so neither field is null after inject.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class ClockinActivity$$Proxy  implements IProxy<ClockinActivity> {
  public void injectEvent(ClockinActivity target) {
  }
  public void unInjectEvent(ClockinActivity target) {
  }
  public void inject(Context context, ClockinActivity target) {
    target.eventBus = Ioc.get(context, EventBus.class);
    if(target.getIntent().hasExtra("taskId")){
      target.taskId = target.getIntent().getStringExtra("taskId");
    }else {
      target.taskId = target.getIntent().getStringExtra(StrUtil.camel2Underline("taskId"));
    }
    if (target.taskId == null || target.taskId.length() == 0)
    {
      target.taskId = "";
    }
    if(target.getIntent().hasExtra("circleId")){
      target.circleId = target.getIntent().getStringExtra("circleId");
    }else {
      target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
    if (target.circleId == null || target.circleId.length() == 0)
    {
      target.circleId = "";
    }
  }
}
