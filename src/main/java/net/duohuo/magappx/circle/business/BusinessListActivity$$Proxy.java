/*
 * Fills BusinessListActivity's fields before use. The EventBus comes from Ioc. fid and circleId
 * are read from intent extras, first under their own names and otherwise under the key produced by
 * StrUtil.camel2Underline.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class BusinessListActivity$$Proxy implements IProxy<BusinessListActivity> {
    @Override
    public void inject(final Context context, final BusinessListActivity injectee) {
        injectee.bus  = Ioc.get(context, EventBus.class);
        if(injectee.getIntent().hasExtra("fid")){
            injectee.fid=  injectee.getIntent().getStringExtra("fid");
        }else{
            injectee.fid=  injectee.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
        }
        // A missing or empty extra becomes an empty string, so fid and circleId are never null
        // after inject.
        if(injectee.fid == null || injectee.fid.length() == 0){
            injectee.fid = "";
        }
        if(injectee.getIntent().hasExtra("circleId")){
            injectee.circleId=  injectee.getIntent().getStringExtra("circleId");
        }else{
            injectee.circleId=  injectee.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }
        if(injectee.circleId == null || injectee.circleId.length() == 0){
            injectee.circleId = "";
        }
    }
    /**
     * No event subscriptions are registered or removed.
     */
    @Override
    public void injectEvent(final BusinessListActivity injectee) {}
    @Override
    public void unInjectEvent(final BusinessListActivity injectee) {}
}
