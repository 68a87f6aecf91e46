/*
 * Fills AddCollectionActivity's injected members: it applies touch alpha to the add button and
 * reads collect_id from the launching intent, trying the exact key first and then its
 * camel2Underline form. The id is normalized so a missing or empty extra becomes "". The event
 * hooks do nothing.
 */
package net.duohuo.magappx.collection;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class AddCollectionActivity$$Proxy implements IProxy<net.duohuo.magappx.collection.AddCollectionActivity>{

     
	@Override
	public void inject(Context context,net.duohuo.magappx.collection.AddCollectionActivity target) {
		IUtil.touchAlpha(target.addV);
		// The exact key wins when present; otherwise the extra is read under the key produced by
		// StrUtil.camel2Underline.
		if(target.getIntent().hasExtra("collect_id")){
			target.collect_id = target.getIntent().getStringExtra("collect_id");
		}else{
			target.collect_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("collect_id"));
		}
		// Null and empty both become "", so later code always reads a non-null id.
		if(target.collect_id == null || target.collect_id.length() ==0 ){
			target.collect_id = "";
		}
	}

	@Override
	public void injectEvent(net.duohuo.magappx.collection.AddCollectionActivity target) {
	}
	
	@Override
	public void unInjectEvent(net.duohuo.magappx.collection.AddCollectionActivity target) {
	}

	
	

}
