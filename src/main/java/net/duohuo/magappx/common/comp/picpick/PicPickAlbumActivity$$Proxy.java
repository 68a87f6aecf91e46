/*
 * Fills PicPickAlbumActivity's loaderVideo and onlyLoaderVideo fields from the launching intent,
 * reading each extra under its camel-case name or else under its StrUtil.camel2Underline form.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class PicPickAlbumActivity$$Proxy implements IProxy<PicPickAlbumActivity> {

	@Override
	public void inject(Context context, PicPickAlbumActivity activity) {
		if (activity.getIntent().hasExtra("loaderVideo")) {
			activity.loaderVideo = activity.getIntent().getStringExtra("loaderVideo");
		}else{
			activity.loaderVideo = activity.getIntent().getStringExtra(StrUtil.camel2Underline("loaderVideo"));
		}
		// A missing or empty extra becomes "", so neither field is null after inject.
		if(activity.loaderVideo==null||activity.loaderVideo.length()==0){
		activity.loaderVideo = "";}
		if (activity.getIntent().hasExtra("onlyLoaderVideo")) {
			activity.onlyLoaderVideo = activity.getIntent().getStringExtra("onlyLoaderVideo");
		}else{
			activity.onlyLoaderVideo = activity.getIntent().getStringExtra(StrUtil.camel2Underline("onlyLoaderVideo"));
		}
		if(activity.onlyLoaderVideo==null||activity.onlyLoaderVideo.length()==0){
		activity.onlyLoaderVideo = "";}
	}

	/**
	 * Both event hooks are empty; this proxy only injects fields.
	 */
	@Override
	public void injectEvent(PicPickAlbumActivity activity) {
	}

	@Override
	public void unInjectEvent(PicPickAlbumActivity activity) {
	}

}
