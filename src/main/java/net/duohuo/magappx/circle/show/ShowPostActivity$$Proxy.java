/*
 * Fills a ShowPostActivity's fields before it uses them. Two services come from the Ioc container,
 * then twenty-six string settings come from the extras of the Intent that launched the activity.
 * Each of those string fields ends up non-null: "false", "0", a fixed hint text or the empty
 * string stands in for any extra that is absent, null or empty. The inject step reads
 * proxyActivity.getIntent(), so it has to run once that Intent is attached to the activity. The
 * two event hooks are empty and change nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.service.file.FileUploader;

/**
 * Implements IProxy for this one activity type by assigning the activity's fields directly, which
 * the language allows only because those fields are visible within this package.
 */
public class ShowPostActivity$$Proxy implements IProxy<ShowPostActivity> {
	/**
	 * Assigns every field in one straight pass with no early return. No block reads another
	 * block's field, so the blocks could be reordered without changing the result.
	 */
	@Override
	public void inject(Context context, final ShowPostActivity proxyActivity) {
		// Each service is fetched by its class from the Ioc container for the given context. No
		// null check follows, so this method stores whatever Ioc returns for that class.
		proxyActivity.fileUploader = Ioc.get(context, FileUploader.class);
		proxyActivity.siteConfig = Ioc.get(context, SiteConfig.class);
		// Each extra is read by its camelCase key, falling back to the underscore form,
		// and gets a default when missing or empty.
		if (proxyActivity.getIntent().hasExtra("jobJo")) {
			// The camelCase key wins whenever it is present at all, even when its value is empty
			// or not a String. The fallback key is read only when the camelCase key is absent.
			proxyActivity.jobJo = proxyActivity.getIntent()
					.getStringExtra("jobJo");
		} else {
			// When neither key exists, getStringExtra returns null, which the check below turns
			// into the default.
			proxyActivity.jobJo = proxyActivity.getIntent().getStringExtra(
					StrUtil.camel2Underline("jobJo"));
		}

		// An empty value and a missing extra are treated alike, so both leave jobJo as "".
		if (proxyActivity.jobJo == null || proxyActivity.jobJo.length() == 0) {
			proxyActivity.jobJo = "";
		}

		if (proxyActivity.getIntent().hasExtra("jumpTo")) {
			proxyActivity.jumpTo = proxyActivity.getIntent().getStringExtra(
					"jumpTo");
		} else {
			proxyActivity.jumpTo = proxyActivity.getIntent().getStringExtra(
					StrUtil.camel2Underline("jumpTo"));
		}

		// Flag-like fields keep their text form, and an absent jumpTo becomes the literal string
		// "false" rather than a boolean. For example, an Intent carrying jumpTo="" passes
		// hasExtra, reads "", has length 0, and so ends as "false".
		if (proxyActivity.jumpTo == null || proxyActivity.jumpTo.length() == 0) {
			proxyActivity.jumpTo = "false";
		}

		// If a caller stored a boolean rather than a String under this key, Android's
		// getStringExtra cannot cast it and yields null. A boolean true sent here therefore still
		// ends as "false".
		if (proxyActivity.getIntent().hasExtra("addPicFromCamera")) {
			proxyActivity.addPicFromCamera = proxyActivity.getIntent()
					.getStringExtra("addPicFromCamera");
		} else {
			proxyActivity.addPicFromCamera = proxyActivity.getIntent()
					.getStringExtra(StrUtil.camel2Underline("addPicFromCamera"));
		}

		if (proxyActivity.addPicFromCamera == null
				|| proxyActivity.addPicFromCamera.length() == 0) {
			proxyActivity.addPicFromCamera = "false";
		}

		// The token is copied exactly as given. Only null or empty is replaced, so whitespace or
		// any other text passes through unchanged.
		if (proxyActivity.getIntent().hasExtra("token")) {
			proxyActivity.token = proxyActivity.getIntent().getStringExtra(
					"token");
		} else {
			proxyActivity.token = proxyActivity.getIntent().getStringExtra(
					StrUtil.camel2Underline("token"));
		}

		if (proxyActivity.token == null || proxyActivity.token.length() == 0) {
			proxyActivity.token = "";
		}

		// The coordinate is kept as a string and is neither parsed nor range-checked here. An
		// absent latitude becomes "" rather than 0.
		if (proxyActivity.getIntent().hasExtra("latitude")) {
			proxyActivity.latitude = proxyActivity.getIntent().getStringExtra(
					"latitude");
		} else {
			proxyActivity.latitude = proxyActivity.getIntent().getStringExtra(
					StrUtil.camel2Underline("latitude"));
		}

		if (proxyActivity.latitude == null
				|| proxyActivity.latitude.length() == 0) {
			proxyActivity.latitude = "";
		}

		if (proxyActivity.getIntent().hasExtra("addVideoFromCamera")) {
			proxyActivity.addVideoFromCamera = proxyActivity.getIntent()
					.getStringExtra("addVideoFromCamera");
		} else {
			proxyActivity.addVideoFromCamera = proxyActivity.getIntent()
					.getStringExtra(StrUtil.camel2Underline("addVideoFromCamera"));
		}

		// Like the other camera and local-media fields, this one defaults to "false". Five fields
		// in this method share that default: jumpTo and the four add-from fields.
		if (proxyActivity.addVideoFromCamera == null
				|| proxyActivity.addVideoFromCamera.length() == 0) {
			proxyActivity.addVideoFromCamera = "false";
		}

		if (proxyActivity.getIntent().hasExtra("predata")) {
			proxyActivity.predata = proxyActivity.getIntent().getStringExtra(
					"predata");
		} else {
			proxyActivity.predata = proxyActivity.getIntent().getStringExtra(
					StrUtil.camel2Underline("predata"));
		}

		if (proxyActivity.predata == null
				|| proxyActivity.predata.length() == 0) {
			proxyActivity.predata = "";
		}

		// The type field defaults to "" rather than "false", so an unset type cannot be told apart
		// from one passed as empty.
		if (proxyActivity.getIntent().hasExtra("type")) {
			proxyActivity.type = proxyActivity.getIntent().getStringExtra(
					"type");
		} else {
			proxyActivity.type = proxyActivity.getIntent().getStringExtra(
					StrUtil.camel2Underline("type"));
		}

		if (proxyActivity.type == null || proxyActivity.type.length() == 0) {
			proxyActivity.type = "";
		}

		// Longitude follows the same rule as latitude. The two are read independently, so one can
		// be set while the other stays "".
		if (proxyActivity.getIntent().hasExtra("longitude")) {
			proxyActivity.longitude = proxyActivity.getIntent().getStringExtra(
					"longitude");
		} else {
			proxyActivity.longitude = proxyActivity.getIntent().getStringExtra(
					StrUtil.camel2Underline("longitude"));
		}

		if (proxyActivity.longitude == null
				|| proxyActivity.longitude.length() == 0) {
			proxyActivity.longitude = "";
		}

		if (proxyActivity.getIntent().hasExtra("circleTitle")) {
			proxyActivity.circleTitle = proxyActivity.getIntent()
					.getStringExtra("circleTitle");
		} else {
			proxyActivity.circleTitle = proxyActivity.getIntent()
					.getStringExtra(StrUtil.camel2Underline("circleTitle"));
		}

		if (proxyActivity.circleTitle == null
				|| proxyActivity.circleTitle.length() == 0) {
			proxyActivity.circleTitle = "";
		}

		// A non-String or missing value under this key ends as "false", the same as for the camera
		// flags above.
		if (proxyActivity.getIntent().hasExtra("addVideoFromLocal")) {
			proxyActivity.addVideoFromLocal = proxyActivity.getIntent()
					.getStringExtra("addVideoFromLocal");
		} else {
			proxyActivity.addVideoFromLocal = proxyActivity.getIntent()
					.getStringExtra(StrUtil.camel2Underline("addVideoFromLocal"));
		}

		if (proxyActivity.addVideoFromLocal == null
				|| proxyActivity.addVideoFromLocal.length() == 0) {
			proxyActivity.addVideoFromLocal = "false";
		}

		if (proxyActivity.getIntent().hasExtra("addPicFromPick")) {
			proxyActivity.addPicFromPick = proxyActivity.getIntent()
					.getStringExtra("addPicFromPick");
		} else {
			proxyActivity.addPicFromPick = proxyActivity.getIntent()
					.getStringExtra(StrUtil.camel2Underline("addPicFromPick"));
		}

		if (proxyActivity.addPicFromPick == null
				|| proxyActivity.addPicFromPick.length() == 0) {
			proxyActivity.addPicFromPick = "false";
		}

		// The link fields (linkId, linkType, linkPic, linkTitle) are read one by one, and none of
		// them requires another. A partial set simply leaves the missing ones as "".
		if (proxyActivity.getIntent().hasExtra("linkId")) {
			proxyActivity.linkId = proxyActivity.getIntent().getStringExtra(
					"linkId");
		} else {
			proxyActivity.linkId = proxyActivity.getIntent().getStringExtra(
					StrUtil.camel2Underline("linkId"));
		}

		if (proxyActivity.linkId == null || proxyActivity.linkId.length() == 0) {
			proxyActivity.linkId = "";
		}

		if (proxyActivity.getIntent().hasExtra("contentId")) {
			proxyActivity.contentId = proxyActivity.getIntent()
					.getStringExtra("contentId");
		} else {
			proxyActivity.contentId = proxyActivity.getIntent()
					.getStringExtra(StrUtil.camel2Underline("contentId"));
		}

		if (proxyActivity.contentId == null
				|| proxyActivity.contentId.length() == 0) {
			proxyActivity.contentId = "";
		}

		// circle_id is already written with an underscore, yet its fallback key still goes through
		// StrUtil.camel2Underline. Whether that produces a second distinct key depends on that
		// helper.
		if (proxyActivity.getIntent().hasExtra("circle_id")) {
			proxyActivity.circle_id = proxyActivity.getIntent()
					.getStringExtra("circle_id");
		} else {
			proxyActivity.circle_id = proxyActivity.getIntent()
					.getStringExtra(StrUtil.camel2Underline("circle_id"));
		}

		if (proxyActivity.circle_id == null
				|| proxyActivity.circle_id.length() == 0) {
			proxyActivity.circle_id = "";
		}

		// showVote, showPhotos and showCamera default to "" rather than "false", unlike the
		// add-from flags.
		if (proxyActivity.getIntent().hasExtra("showVote")) {
			proxyActivity.showVote = proxyActivity.getIntent()
					.getStringExtra("showVote");
		} else {
			proxyActivity.showVote = proxyActivity.getIntent()
					.getStringExtra(StrUtil.camel2Underline("showVote"));
		}

		if (proxyActivity.showVote == null
				|| proxyActivity.showVote.length() == 0) {
			proxyActivity.showVote = "";
		}

		// The topic content string is stored as raw text and is not parsed here. An empty extra
		// gives "".
		if (proxyActivity.getIntent().hasExtra("topicContentStr")) {
			proxyActivity.topicContentStr = proxyActivity.getIntent()
					.getStringExtra("topicContentStr");
		} else {
			proxyActivity.topicContentStr = proxyActivity.getIntent()
					.getStringExtra(StrUtil.camel2Underline("topicContentStr"));
		}

		if (proxyActivity.topicContentStr == null
				|| proxyActivity.topicContentStr.length() == 0) {
			proxyActivity.topicContentStr = "";
		}

		if (proxyActivity.getIntent().hasExtra("linkType")) {
			proxyActivity.linkType = proxyActivity.getIntent()
					.getStringExtra("linkType");
		} else {
			proxyActivity.linkType = proxyActivity.getIntent()
					.getStringExtra(StrUtil.camel2Underline("linkType"));
		}

		if (proxyActivity.linkType == null
				|| proxyActivity.linkType.length() == 0) {
			proxyActivity.linkType = "";
		}

		if (proxyActivity.getIntent().hasExtra("topicTitle")) {
			proxyActivity.topicTitle = proxyActivity.getIntent()
					.getStringExtra("topicTitle");
		} else {
			proxyActivity.topicTitle = proxyActivity.getIntent()
					.getStringExtra(StrUtil.camel2Underline("topicTitle"));
		}

		if (proxyActivity.topicTitle == null
				|| proxyActivity.topicTitle.length() == 0) {
			proxyActivity.topicTitle = "";
		}

		if (proxyActivity.getIntent().hasExtra("linkPic")) {
			proxyActivity.linkPic = proxyActivity.getIntent().getStringExtra(
					"linkPic");
		} else {
			proxyActivity.linkPic = proxyActivity.getIntent().getStringExtra(
					StrUtil.camel2Underline("linkPic"));
		}

		if (proxyActivity.linkPic == null
				|| proxyActivity.linkPic.length() == 0) {
			proxyActivity.linkPic = "";
		}

		if (proxyActivity.getIntent().hasExtra("showPhotos")) {
			proxyActivity.showPhotos = proxyActivity.getIntent()
					.getStringExtra("showPhotos");
		} else {
			proxyActivity.showPhotos = proxyActivity.getIntent()
					.getStringExtra(StrUtil.camel2Underline("showPhotos"));
		}

		if (proxyActivity.showPhotos == null
				|| proxyActivity.showPhotos.length() == 0) {
			proxyActivity.showPhotos = "";
		}

		if (proxyActivity.getIntent().hasExtra("linkTitle")) {
			proxyActivity.linkTitle = proxyActivity.getIntent()
					.getStringExtra("linkTitle");
		} else {
			proxyActivity.linkTitle = proxyActivity.getIntent()
					.getStringExtra(StrUtil.camel2Underline("linkTitle"));
		}

		if (proxyActivity.linkTitle == null
				|| proxyActivity.linkTitle.length() == 0) {
			proxyActivity.linkTitle = "";
		}

		// This field is read the same way as the others, but its default differs, as set below.
		if (proxyActivity.getIntent().hasExtra("disableSwitchCircle")) {
			proxyActivity.disableSwitchCircle = proxyActivity.getIntent()
					.getStringExtra("disableSwitchCircle");
		} else {
			proxyActivity.disableSwitchCircle = proxyActivity.getIntent()
					.getStringExtra(StrUtil.camel2Underline("disableSwitchCircle"));
		}

		// disableSwitchCircle defaults to "0". It is the only field whose default is a digit
		// rather than "" or "false".
		if (proxyActivity.disableSwitchCircle == null
				|| proxyActivity.disableSwitchCircle.length() == 0) {
			proxyActivity.disableSwitchCircle = "0";
		}

		if (proxyActivity.getIntent().hasExtra("showCamera")) {
			proxyActivity.showCamera = proxyActivity.getIntent()
					.getStringExtra("showCamera");
		} else {
			proxyActivity.showCamera = proxyActivity.getIntent()
					.getStringExtra(StrUtil.camel2Underline("showCamera"));
		}

		if (proxyActivity.showCamera == null
				|| proxyActivity.showCamera.length() == 0) {
			proxyActivity.showCamera = "";
		}

		// typeId is independent of type. Each is read from its own key, and either may be "" while
		// the other is set.
		if (proxyActivity.getIntent().hasExtra("typeId")) {
			proxyActivity.typeId = proxyActivity.getIntent().getStringExtra(
					"typeId");
		} else {
			proxyActivity.typeId = proxyActivity.getIntent().getStringExtra(
					StrUtil.camel2Underline("typeId"));
		}

		if (proxyActivity.typeId == null || proxyActivity.typeId.length() == 0) {
			proxyActivity.typeId = "";
		}

		if (proxyActivity.getIntent().hasExtra("hint")) {
			proxyActivity.hint = proxyActivity.getIntent()
					.getStringExtra("hint");
		} else {
			proxyActivity.hint = proxyActivity.getIntent().getStringExtra(
					StrUtil.camel2Underline("hint"));
		}

		// hint is the only field whose default is non-empty visible text. An Intent that omits it,
		// or passes "", still leaves a readable hint in place.
		if (proxyActivity.hint == null || proxyActivity.hint.length() == 0) {
			proxyActivity.hint = "内容";
		}

	}

	/**
	 * Nothing is bound for this activity, so this call leaves the activity untouched.
	 */
	@Override
	public void injectEvent(final ShowPostActivity proxyActivity) {
	}

	/**
	 * Mirrors injectEvent: since nothing was bound, there is nothing to remove.
	 */
	@Override
	public void unInjectEvent(final ShowPostActivity proxyActivity) {
	}
}
