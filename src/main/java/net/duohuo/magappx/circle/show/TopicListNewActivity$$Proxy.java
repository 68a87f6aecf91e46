package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class TopicListNewActivity$$Proxy implements IProxy<TopicListNewActivity> {


	@Override
	public void inject(Context context, TopicListNewActivity target) {
		if (target.getIntent().hasExtra("type")) {
			target.type = target.getIntent().getStringExtra("type");
		} else {
			target.type = target.getIntent().getStringExtra(
					StrUtil.camel2Underline("type"));
		}
		if (target.type == null || target.type.length() == 0) {
			target.type = "";
		}
		if (target.getIntent().hasExtra("userId")) {
			target.userId = target.getIntent().getStringExtra("userId");
		} else {
			target.userId = target.getIntent().getStringExtra(
					StrUtil.camel2Underline("userId"));
		}
		if (target.userId == null || target.userId.length() == 0) {
			target.userId = "";
		}

	}

	@Override
	public void injectEvent(TopicListNewActivity target) {
	}

	@Override
	public void unInjectEvent(TopicListNewActivity target) {

	}


}
