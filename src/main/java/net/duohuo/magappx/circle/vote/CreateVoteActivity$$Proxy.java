/*
 * Fills CreateVoteActivity.voteJoS from the launching intent. It reads the extra under the
 * camel-case key, or under its underscore form when the camel-case key is absent, and turns a
 * missing or empty value into "". The event hooks do nothing.
 */
package net.duohuo.magappx.circle.vote;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class CreateVoteActivity$$Proxy implements IProxy<CreateVoteActivity> {
	@Override
	public void inject(Context context, CreateVoteActivity target) {
		if(target.getIntent().hasExtra("voteJoS")){
			target.voteJoS = target.getIntent().getStringExtra("voteJoS");
		}else{
			target.voteJoS = target.getIntent().getStringExtra(StrUtil.camel2Underline("voteJoS"));
		}
		if(target.voteJoS == null || target.voteJoS.length() == 0){
			target.voteJoS = "";
		}
	}

	@Override
	public void injectEvent(CreateVoteActivity target) {
	}

	@Override
	public void unInjectEvent(CreateVoteActivity target) {
	}
}
