/*
 * Fills AllCircleActivity's linkType from the launching Intent. It tries the camel-case extra key
 * first, then the key converted by StrUtil.camel2Underline. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class AllCircleActivity$$Proxy implements IProxy<AllCircleActivity> {
   @Override
    public void inject(Context context,AllCircleActivity target) {
        
        if(target.getIntent().hasExtra("linkType")) {
            target.linkType = target.getIntent().getStringExtra("linkType");
        } else {
            target.linkType = target.getIntent().getStringExtra(StrUtil.camel2Underline("linkType"));
        }
        // A missing or empty extra becomes "", so after inject linkType is never null when it
        // reaches the adapter.
        if(target.linkType == null || target.linkType.length() ==0) {
            target.linkType = "";
        }
        
    }

    @Override
    public void injectEvent(AllCircleActivity target) {}
    
    @Override
    public void unInjectEvent(AllCircleActivity target) {}
}
