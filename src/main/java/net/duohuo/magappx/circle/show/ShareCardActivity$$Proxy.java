/*
 * Fills the share-card activity's injected fields before its onCreate reads them. The user
 * preference comes from the Ioc container. Each string extra is then read from the launching
 * Intent, first under its camelCase key and, if that key is absent, under the key converted by
 * StrUtil.camel2Underline. Null or empty results are replaced with a default: "hello" for linkUrl
 * and the empty string for every other extra. The two event hooks do nothing, so injection here
 * only assigns fields.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShareCardActivity$$Proxy implements IProxy<ShareCardActivity> {

	/**
	 * Both event hooks are empty because nothing in the activity is registered here; only inject
	 * does work.
	 */
	@Override
	public void injectEvent(ShareCardActivity act) {
	}

	@Override
	public void unInjectEvent(ShareCardActivity act) {
	}

	@Override
	public void inject(Context context,ShareCardActivity act) {	
	    // The activity later calls getHead and getName on this object without a null check, so it
	    // has to be assigned before onCreate runs.
	    act.preference = Ioc.get(context, UserPreference.class);
		// The exact key wins when present; the converted key is tried only as a fallback, so a
		// caller may use either spelling but the camelCase one takes precedence if both are set.
		if(act.getIntent().hasExtra("linkUrl")){
			act.linkUrl = act.getIntent().getStringExtra("linkUrl");
		} else {
			act.linkUrl = act.getIntent().getStringExtra(StrUtil.camel2Underline("linkUrl"));
		}
		// linkUrl falls back to "hello", matching its @Extra(def) value, so the QR code built in
		// onCreate always gets non-empty content.
		if(act.linkUrl == null || act.linkUrl.length() == 0){
			act.linkUrl = "hello";
		}
		if(act.getIntent().hasExtra("medalPicUrl")){
			act.medalPicUrl = act.getIntent().getStringExtra("medalPicUrl");
		} else {
			act.medalPicUrl = act.getIntent().getStringExtra(StrUtil.camel2Underline("medalPicUrl"));
		}
		// Every other extra normalises null and empty alike to "", so the activity's
		// TextUtils.isEmpty checks treat a missing extra and an empty one the same way.
		if(act.medalPicUrl == null || act.medalPicUrl.length() == 0){
			act.medalPicUrl = "";
		}
		if(act.getIntent().hasExtra("topicHeadBgUrl")){
			act.topicHeadBgUrl = act.getIntent().getStringExtra("topicHeadBgUrl");
		} else {
			act.topicHeadBgUrl = act.getIntent().getStringExtra(StrUtil.camel2Underline("topicHeadBgUrl"));
		}
		if(act.topicHeadBgUrl == null || act.topicHeadBgUrl.length() == 0){
			act.topicHeadBgUrl = "";
		}
		if(act.getIntent().hasExtra("certPicUrl")){
			act.certPicUrl = act.getIntent().getStringExtra("certPicUrl");
		} else {
			act.certPicUrl = act.getIntent().getStringExtra(StrUtil.camel2Underline("certPicUrl"));
		}
		if(act.certPicUrl == null || act.certPicUrl.length() == 0){
			act.certPicUrl = "";
		}
		if(act.getIntent().hasExtra("topicTag")){
			act.topicTag = act.getIntent().getStringExtra("topicTag");
		} else {
			act.topicTag = act.getIntent().getStringExtra(StrUtil.camel2Underline("topicTag"));
		}
		if(act.topicTag == null || act.topicTag.length() == 0){
			act.topicTag = "";
		}
		if(act.getIntent().hasExtra("des")){
			act.des = act.getIntent().getStringExtra("des");
		} else {
			act.des = act.getIntent().getStringExtra(StrUtil.camel2Underline("des"));
		}
		if(act.des == null || act.des.length() == 0){
			act.des = "";
		}
		if(act.getIntent().hasExtra("groupIconSrc")){
			act.groupIconSrc = act.getIntent().getStringExtra("groupIconSrc");
		} else {
			act.groupIconSrc = act.getIntent().getStringExtra(StrUtil.camel2Underline("groupIconSrc"));
		}
		if(act.groupIconSrc == null || act.groupIconSrc.length() == 0){
			act.groupIconSrc = "";
		}
		if(act.getIntent().hasExtra("topicHeadUrl")){
			act.topicHeadUrl = act.getIntent().getStringExtra("topicHeadUrl");
		} else {
			act.topicHeadUrl = act.getIntent().getStringExtra(StrUtil.camel2Underline("topicHeadUrl"));
		}
		if(act.topicHeadUrl == null || act.topicHeadUrl.length() == 0){
			act.topicHeadUrl = "";
		}
		if(act.getIntent().hasExtra("userTag")){
			act.userTag = act.getIntent().getStringExtra("userTag");
		} else {
			act.userTag = act.getIntent().getStringExtra(StrUtil.camel2Underline("userTag"));
		}
		if(act.userTag == null || act.userTag.length() == 0){
			act.userTag = "";
		}
		if(act.getIntent().hasExtra("topicTitle")){
			act.topicTitle = act.getIntent().getStringExtra("topicTitle");
		} else {
			act.topicTitle = act.getIntent().getStringExtra(StrUtil.camel2Underline("topicTitle"));
		}
		if(act.topicTitle == null || act.topicTitle.length() == 0){
			act.topicTitle = "";
		}
		if(act.getIntent().hasExtra("activityRules")){
			act.activityRules = act.getIntent().getStringExtra("activityRules");
		} else {
			act.activityRules = act.getIntent().getStringExtra(StrUtil.camel2Underline("activityRules"));
		}
		if(act.activityRules == null || act.activityRules.length() == 0){
			act.activityRules = "";
		}
		// userId ends up in the share's chat URL; when it is empty the URL ends with "?userId="
		// and no value.
		if(act.getIntent().hasExtra("userId")){
			act.userId = act.getIntent().getStringExtra("userId");
		} else {
			act.userId = act.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
		}
		if(act.userId == null || act.userId.length() == 0){
			act.userId = "";
		}
	}
}
