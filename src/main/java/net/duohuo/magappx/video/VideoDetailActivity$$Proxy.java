/*
 * Fills a VideoDetailActivity's dependencies and launch parameters. inject takes UserPreference
 * and EventBus from Ioc, then reads five string extras from the activity's Intent. Each extra is
 * looked up under its camel-case key first and, if that key is absent, under the key converted by
 * StrUtil.camel2Underline. Any null or empty result becomes "", so after inject none of these five
 * fields is null. Both event hooks do nothing.
 */
package net.duohuo.magappx.video;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class VideoDetailActivity$$Proxy implements IProxy<net.duohuo.magappx.video.VideoDetailActivity> {

	@Override
	public void inject(Context context, net.duohuo.magappx.video.VideoDetailActivity activity) {
		activity.preference = Ioc.get(context, UserPreference.class);
		activity.bus = Ioc.get(context, EventBus.class);
		// hasExtra tests only whether the key exists, so a camel-case key stored with a null value
		// still wins and the underscore form is never tried; the null then becomes "" below.
		if (activity.getIntent().hasExtra("comment_id")) {
			activity.comment_id = activity.getIntent().getStringExtra("comment_id");
		} else {
			activity.comment_id = activity.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("comment_id"));
		}
		// Turning null into "" lets later code call String methods on comment_id without a null
		// check; the same rule is repeated for every extra below.
		if (activity.comment_id == null || activity.comment_id.length() == 0) {
			activity.comment_id = "";
		}
		if (activity.getIntent().hasExtra("videoPath")) {
			activity.videoPath = activity.getIntent().getStringExtra("videoPath");
		} else {
			activity.videoPath = activity.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("videoPath"));
		}
		if (activity.videoPath == null || activity.videoPath.length() == 0) {
			activity.videoPath = "";
		}
		if (activity.getIntent().hasExtra("pic")) {
			activity.pic = activity.getIntent().getStringExtra("pic");
		} else {
			activity.pic = activity.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("pic"));
		}
		if (activity.pic == null || activity.pic.length() == 0) {
			activity.pic = "";
		}
		// jumpToComment is read with getStringExtra, so an extra stored under this key as a
		// boolean or int yields null and ends up as "".
		if (activity.getIntent().hasExtra("jumpToComment")) {
			activity.jumpToComment = activity.getIntent().getStringExtra("jumpToComment");
		} else {
			activity.jumpToComment = activity.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("jumpToComment"));
		}
		if (activity.jumpToComment == null || activity.jumpToComment.length() == 0) {
			activity.jumpToComment = "";
		}
		if (activity.getIntent().hasExtra("contentId")) {
			activity.contentId = activity.getIntent().getStringExtra("contentId");
		} else {
			activity.contentId = activity.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("contentId"));
		}
		if (activity.contentId == null || activity.contentId.length() == 0) {
			activity.contentId = "";
		}
	}

	/**
	 * No event subscriptions are registered here, so unInjectEvent has nothing to undo either.
	 */
	@Override
	public void injectEvent(net.duohuo.magappx.video.VideoDetailActivity activity) {
	}

	@Override
	public void unInjectEvent(net.duohuo.magappx.video.VideoDetailActivity activity) {
	}
}
