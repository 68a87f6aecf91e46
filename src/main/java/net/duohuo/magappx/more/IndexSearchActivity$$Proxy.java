/*
 * Fills four String fields of IndexSearchActivity from its launch Intent. For each one it reads
 * the extra under the camelCase name, or, if that key is absent, under the name converted by
 * StrUtil.camel2Underline. A null or empty result becomes "", so the activity never sees null in
 * these fields. Both event hooks do nothing.
 */
package net.duohuo.magappx.more;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class IndexSearchActivity$$Proxy implements IProxy<IndexSearchActivity> {

@Override
public void inject(Context context ,IndexSearchActivity that) {
						// hasExtra decides the key, so an extra present under the camelCase name
						// wins even if its value is null; the underscored name is only tried when
						// that key is missing.
						if (that.getIntent().hasExtra("url")) {
						that.url = that.getIntent().getStringExtra("url");
						} else {
						that.url = that.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
						}
						// Null and empty are both turned into "", so later TextUtils.isEmpty
						// checks treat a missing extra and an empty one the same way.
						if(that.url==null||that.url.length()==0){
										that.url = "";
						}
						if (that.getIntent().hasExtra("fid")) {
						that.fid = that.getIntent().getStringExtra("fid");
						} else {
						that.fid = that.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
						}
						if(that.fid==null||that.fid.length()==0){
										that.fid = "";
						}
						if (that.getIntent().hasExtra("circleId")) {
						that.circleId = that.getIntent().getStringExtra("circleId");
						} else {
						that.circleId = that.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
						}
						if(that.circleId==null||that.circleId.length()==0){
										that.circleId = "";
						}
						if (that.getIntent().hasExtra("punchCardCircleId")) {
						that.punchCardCircleId = that.getIntent().getStringExtra("punchCardCircleId");
						} else {
						that.punchCardCircleId = that.getIntent().getStringExtra(StrUtil.camel2Underline("punchCardCircleId"));
						}
						if(that.punchCardCircleId==null||that.punchCardCircleId.length()==0){
										that.punchCardCircleId = "";
						}
}
/**
 * No event bindings are set up for this activity, so both event hooks are left empty.
 */
@Override
public void unInjectEvent(IndexSearchActivity that) {
}

@Override
public void injectEvent(IndexSearchActivity that) {
}
}
