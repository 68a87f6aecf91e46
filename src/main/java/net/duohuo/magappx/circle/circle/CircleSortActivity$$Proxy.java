/*
 * Copies the type, title and cateId string extras from CircleSortActivity's intent into its
 * fields. Each extra is read under its own name if present, otherwise under the name from
 * StrUtil.camel2Underline. A null or empty result is stored as "", so the fields are never left
 * null after inject runs.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class CircleSortActivity$$Proxy implements IProxy<CircleSortActivity> {

	@Override
	public void inject(Context context, final CircleSortActivity target) {

if(target.getIntent().hasExtra("type")){
target.type = target.getIntent().getStringExtra("type");;
} else {
target.type = target.getIntent().getStringExtra(StrUtil.camel2Underline("type"));

}
if(target.type == null || target.type.length() == 0){
target.type = "";
}


if(target.getIntent().hasExtra("title")){
target.title = target.getIntent().getStringExtra("title");;
} else {
target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));

}
if(target.title == null || target.title.length() == 0){
target.title = "";
}


if(target.getIntent().hasExtra("cateId")){
target.cateId = target.getIntent().getStringExtra("cateId");;
} else {
target.cateId = target.getIntent().getStringExtra(StrUtil.camel2Underline("cateId"));

}
if(target.cateId == null || target.cateId.length() == 0){
target.cateId = "";
}


}
	

	/**
	 * Does nothing; this class registers no events.
	 */
	@Override
	public void injectEvent(final CircleSortActivity target) {


	}

	@Override
	public void unInjectEvent(CircleSortActivity target) {
	}

}
