/*
 * Fills a profile header from a UserInfo. It shows the background and avatar pictures, a
 * certification tag, the signature, circle and topic counts, fans and follow counts, level and
 * medal icons, the name, and a merchant card when the business type is "2". Each click handler
 * reads the bound record through getData(), so taps do nothing until bindView has been given data.
 * On the user's own profile, head and background taps open a camera-or-album sheet. The hosting
 * activity must then route the result to onHeadActivityResult or onHeadBgActivityResult so the
 * matching PicView can take the picture.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.MerchantUserBean;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.model.UserInfo;
import net.duohuo.magappx.main.user.view.PicView;

/**
 * 个人中心顶部区域
 */
@Deprecated
public class UserHomeHeadDataView extends DataView<UserInfo> {

	@BindView(R.id.head)
	PicView headV;

	@BindView(R.id.head_tag)
	PicView headTag;

	@BindView(R.id.headBg)
	PicView picBgV;

	@BindView(R.id.circle_number)
	TextView circleNumberV;
	@BindView(R.id.topic_number)
	TextView topicNumberV;

	@BindView(R.id.level)
	SimpleDraweeView levelV;
	@BindView(R.id.medal)
	SimpleDraweeView medalV;

	@BindView(R.id.name)
	TextView nameV;

	@BindView(R.id.signature)
	TextView signatureV;

	@BindView(R.id.fansCount)
	TextView fansCountV;
	
	@BindView(R.id.merchantHead)
	FrescoImageView merchantHeadV;
	
	@BindView(R.id.attentionCount)
	TextView attenttionCountV;

	@BindView(R.id.bussiness_layout)
	View bussinessLayoutV;

	@BindView(R.id.cardpic)
	FrescoImageView cardPicV;

	@BindView(R.id.merchant_group_icon)
	FrescoImageView merchantGroupIconV;

	@BindView(R.id.merchant_name)
	TextView merchantNameV;

	@BindView(R.id.merchant_des)
	TextView merchantDesV;

	@BindView(R.id.merchant_phone)
	TextView merchantPhoneV;

	@BindView(R.id.merchant_address)
	TextView merchantAddressV;
	@BindView(R.id.box1)
	View box1V;
	
	/**
	 * Inflates the header layout without a parent and installs it with setView; every bound field
	 * below refers to a view in this layout.
	 */
	public UserHomeHeadDataView(Context context) {
		super(context);
		setView(LayoutInflater.from(context).inflate(R.layout.user_home_head_item, null));
	}

	@Override
	public void bindView(UserInfo data) {
		if (data == null) {
			return;
		}
		
		// Privacy 0 shows box1 and the signature; any other value hides both.
		box1V.setVisibility(data.getPrivacy() == 0?View.VISIBLE:View.GONE);
		signatureV.setVisibility(data.getPrivacy() == 0?View.VISIBLE:View.GONE);
		// Sizes the background to the full display width and 200dp high (converted by
		// IUtil.dip2px) before loading it. For example, a 1080-pixel-wide display gets a 1080-wide
		// banner.
		picBgV.setWidthAndHeight(IUtil.getDisplayWidth(), IUtil.dip2px(Ioc.getApplicationContext(), 200));
		picBgV.loadView(data.getHeadpic(), R.color.image_def);

		String content = data.getSign();
		headV.loadView(data.getHead(), R.drawable.default_avatar, true);
		// Without a certification picture the tag is hidden and the signature is prefixed with
		// "签名："; with one the tag is loaded and the prefix is dropped. In both branches an empty
		// sign falls back to a placeholder text.
		if (TextUtils.isEmpty(data.getCertPicUrl())) {
			headTag.setVisibility(View.GONE);
			signatureV.setText(TextUtils.isEmpty(content) ? "签名：暂无签名" : "签名：" + content);
		} else {
			headTag.setVisibility(View.VISIBLE);
			headTag.loadView(data.getCertPicUrl(), R.color.image_def);
			signatureV.setText(TextUtils.isEmpty(content) ? "暂无签名" : content);
		}
		circleNumberV.setText(data.getCircleNumber());
		topicNumberV.setText(data.getShowTopicNumber());

		// Appending "" turns the counts into strings, so 12 is shown as the text "12".
		fansCountV.setText(data.getFansCount() + "");
		attenttionCountV.setText(data.getFollowCount() + "");

		final String groupIconSrc = data.getGroupIconSrc();
		// The level icon is hidden when there is no group icon URL and is loaded only when one
		// exists.
		levelV.setVisibility(TextUtils.isEmpty(groupIconSrc) ? View.GONE : View.VISIBLE);
		if (!TextUtils.isEmpty(groupIconSrc)) {
			FrescoResizeUtil.loadPic(levelV, groupIconSrc);
		}
		

		// The medal is loaded only for a non-empty URL; its visibility is not changed here.
		if (!TextUtils.isEmpty(data.getMedalPicUrl())) {
			FrescoResizeUtil.loadPic(medalV, data.getMedalPicUrl());
		}
		nameV.setText(data.getName());

		// For business type "2", merchant_card is turned into a string and parsed into a
		// MerchantUserBean. The card is filled and shown only when it carries a merchant user id.
		// Any other type hides the card.
		if ("2".equals(data.getBusinessType())) {
			MerchantUserBean card = JSON.parseObject(data.merchant_card.toString(), MerchantUserBean.class);
			if (!TextUtils.isEmpty(card.getMerchantUserId())) {
				bussinessLayoutV.setVisibility(View.VISIBLE);
				cardPicV.loadView(card.getCardPic(), R.color.image_def);
				merchantNameV.setText(card.getMerchantName());
				FrescoResizeUtil.loadPic(merchantGroupIconV, card.getGroupIcon());
				merchantDesV.setText(card.getDes());
				merchantPhoneV.setText(card.getPhone());
				merchantHeadV.loadView(card.getMerchantHead(), R.color.image_def);
				merchantAddressV.setText(card.getShopAddress());
			}
		} else {
			bussinessLayoutV.setVisibility(View.GONE);
		}
	}

	/**
	 * Has no body, so a tap on the attention area does nothing.
	 */
	@OnClick(R.id.attention_layout)
	public void attentLayoutClick() {
	}

	/**
	 * Logged-in users open the list of circles for this profile's user id; anyone else is sent to
	 * login.
	 */
	@OnClick(R.id.circle_layout)
	public void circleLayoutClick(View view) {
		UserInfo data = getData();
		if (data == null) {
			return;
		}
		if (UserApi.checkLogin()) {
			UrlSchemeProxy.showAllCircle(context).user_id(data.getUserId()).go();
		} else {
			UrlSchemeProxy.login(context).go();
		}
	}

	/**
	 * Takes no id, so the generated binding attaches it to the root view. It parses merchant_card
	 * and opens the merchant's user home only when openBusinessHomePage is 1.
	 */
	@OnClick
	public void bussinessLayoutClick() {
		MerchantUserBean card = JSON.parseObject(getData().merchant_card, MerchantUserBean.class);
		if (card == null) {
			return;
		}
		if (card.getOpenBusinessHomePage() == 1) {
			UrlSchemeProxy.userHome(context).userId(card.getMerchantUserId()).go();
		}
	}

	/**
	 * Logged-in users open this user's topic list with isMyTopic "true"; others go to login.
	 */
	@OnClick(R.id.topic_layout)
	public void topicLayoutClick(View view) {
		UserInfo data = getData();
		if (data == null) {
			return;
		}
		if (UserApi.checkLogin()) {
			UrlSchemeProxy.topiclist(context).userId(data.getUserId()).isMyTopic("true").go();
		} else {
			UrlSchemeProxy.login(context).go();
		}
	}

	@OnClick(R.id.fans_layout)
	public void fansLayoutClick() {
	}

	/**
	 * Acts only on the user's own profile. Item 0 takes a photo with code_bg_came and item 1 picks
	 * from the album with code_bg_pick; the result returns through onHeadBgActivityResult. The
	 * cast needs the context to be an Activity.
	 */
	@OnClick(R.id.headBg)
	public void headBgClick(View view) {
		UserInfo data = getData();
		if (data == null) {
			return;
		}
		if (!data.isSelf()) {
			return;
		}
		ActionSheet actionSheet = new ActionSheet(context);
		actionSheet.setItems(new String[] { "拍照", "手机相册中选择" });
		actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
			@Override
			public void onAction(Integer actionId) {
				switch (actionId) {
				case 0:
					picBgV.getPicfromCamera(IntentUtils.code_bg_came);
					break;

				case 1:
					picBgV.getPicFromPhoto(IntentUtils.code_bg_pick);
					break;
				}
			}
		});
		actionSheet.show((Activity) context);
	}

	/**
	 * On the user's own profile this offers the camera and album with request codes 4097 and 4098.
	 * For anyone else it opens PhotoPagerActivity on a one-element array holding the head URL, at
	 * index 0, flagged as a head. The zoom transition is applied only when the context is an
	 * Activity.
	 */
	@OnClick(R.id.head)
	public void headClick() {
		UserInfo data = getData();
		if (data == null) {
			return;
		}
		if (data.isSelf()) {
			ActionSheet actionSheet = new ActionSheet(context);
			actionSheet.setItems(new String[] { "拍照", "手机相册中选择" });
			actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
				@Override
				public void onAction(Integer actionId) {
					// 4097: 拍照, 4098: 相册
					switch (actionId) {
					case 0:
						headV.getPicfromCamera(4097);
						break;

					case 1:
						headV.getPicFromPhoto(4098);
						break;
					}
				}
			});
			actionSheet.show((Activity) context);
		} else {
			String[] mUrlList = new String[] { data.getHead() };
			Intent intent = new Intent(context, PhotoPagerActivity.class);
			intent.putExtra("pics", mUrlList);
			intent.putExtra("index", 0);
			intent.putExtra("isHead", true);
			context.startActivity(intent);
			if (context instanceof Activity) {
				((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
			}
		}
	}

	/**
	 * Hands the background pick or capture result to picBgV.
	 */
	public void onHeadBgActivityResult(int requestCode, Intent data) {
		picBgV.onActivityResult(requestCode, data);
	}

	/**
	 * Forwards the result to headV, then sets its upload listener, replacing any earlier one. A
	 * successful upload fires "changeUserHead" on the shared EventBus.
	 */
	public void onHeadActivityResult(int requestCode, Intent data) {
		headV.onActivityResult(requestCode, data);
		headV.setUploadSuccess(new PicView.UploadSuccess() {

			@Override
			public void onPicSuccess() {
				Ioc.get(EventBus.class).fireEvent("changeUserHead");
			}
		});
	}

}
