/*
 * Runs the bottom comment bar of a web page: callers push in comment, applaud and page counts, and
 * taps become calls back into the page through activity.webobj.jsCallBack. The ButterKnife bind in
 * the constructor must run before anything else, since every view field and the hint string stay
 * null until then. Commenting first goes through login, then opens CommonCommentActivity with the
 * stored defaults and installs a static success callback that builds the JSON payload for the
 * page. Sharing reads shareData from the web config and maps its type onto settings for the share
 * pop-up.
 */
package net.duohuo.magappx.common.web;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.model.InputBean;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.CommentRedPacketPopupWindow;
import net.duohuo.magappx.common.view.CommentSelectWindow;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class CommentBar {

	/**
	 * Filled in by the binding; the constructor uses it as the starting bottom hint.
	 */
	@BindString(value = R.string.content_bottom_comment)
	String contentHint;

	String hint;

	/**
	 * Both page values start at 1, are shown as "current/total" by bindPage, and are handed to
	 * CommentSelectWindow.
	 */
	int totalPage = 1;

	int currentPage = 1;

	@BindView(R.id.comment)
	TextView comment;

	@BindView(R.id.page)
	TextView page;

	@BindView(R.id.page_icon)
	ImageView pageIcon;

	@BindView(R.id.applauds_icon)
	ImageView applaudsIcon;

	@BindView(R.id.share_icon)
	ImageView iconShare;

	@BindView(R.id.comment_bar)
	LinearLayout commentBar;

	@BindView(R.id.comment_number)
	TextView commentNumberV;

	@BindView(R.id.zan_number)
	TextView zanNumberV;

	@BindView(R.id.ll_bottom_reply)
	View llBottomReplyV;
	@BindView(R.id.ll_bottom_normal)
	View llBottomNormalV;
	@BindView(R.id.head)
	FrescoImageView headV;
	@BindView(R.id.reply_name)
	TextView replyNameV;
	@BindView(R.id.reply_icon_red)
	ImageView replyIconRedV;

	/**
	 * Whether the user's applaud is on; set by applaud() and flipped by onApplauds.
	 */
	boolean isOk;

	/**
	 * Stays null until zanNumber is called; while null, onApplauds only notifies the page and
	 * leaves the icon and count alone.
	 */
	Integer applaudCount;

	/**
	 * Stays null until replyCount is called; commentClick ignores taps while it is null.
	 */
	private Integer replyCountV;

	BaseWebActivity activity;

	/**
	 * defaultText, allowType, toUserName and commentConfig are only stored here and passed as
	 * extras to the comment screen.
	 */
	private String defaultText;

	private String allowType;

	private String toUserName;
	private String commentConfig;

	/**
	 * Supplies the longitude, latitude, MAC address and network state added to each comment
	 * payload.
	 */
	NetParams netParams;

	public CommentBar(BaseWebActivity activity, View view) {
		// Must come before bottomHint, which reads contentHint and the comment view that this call
		// fills in.
		ButterKnife.bind(this, view);
		this.activity = activity;
		bottomHint("C " + contentHint);
		netParams = new NetParams(activity);
	}

	@OnClick({ R.id.comment, R.id.ll_bottom_reply })
	public void onComment() {
		// Nothing below runs until the user is logged in.
		UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
			@Override
			public void onLogin() {
				// The callback is static and is set before the screen starts, so it is in place
				// when the comment screen reports success; it is replaced on every tap.
				CommonCommentActivity.commonCommentCallBack = new CommonCommentActivity.CommonCommentCallBack() {
					@Override
					public void onCommentSuccess(InputBean bean) {
						JSONObject jsonObject = new JSONObject();

						// The @ mentions are reformatted first, then the text is escaped by
						// string2Json.
						String content = WebObj.webAddALabel(bean.getContent());//处理@的格式
						String json = string2Json(content);
						// Audio comments (type 3) send no content, only the audio fields below.
						if (bean.getMediaType() != 3) {
							jsonObject.put("content", json);
						}
						// Upload source follows the config type: type 1 gives "2" and any other
						// value gives "1". This is the same rule used for the uploadType extra.
						jsonObject.put("source", FileUploaderUtil.getUploaderString(SafeJsonUtil.getInteger(activity.webobj.configJo, "type")==1?"2":"1"));
						if (!TextUtils.isEmpty(bean.getVestUserId())) {
							jsonObject.put("vest_id", bean.getVestUserId());
						}
						if (!TextUtils.isEmpty(bean.getAtUserIds())) {
							jsonObject.put("users", bean.getAtUserIds());
						}
						// Type 2 sends an escaped video JSON string, type 3 sends audio fields,
						// and type 1 sends pictures only when pic aids are non-empty.
						if (bean.getMediaType() == 2) {
							JSONObject video = new JSONObject();
							video.put("pic_aid", bean.getThumbAid());
							video.put("video_aid", bean.getVideoAid());
							jsonObject.put("video", string2Json(video.toJSONString()));
						} else if (bean.getMediaType() == 3) {
							jsonObject.put("audio_url", bean.getAudioUrl());
							jsonObject.put("audio_duration", bean.getDuration());
							jsonObject.put("voice", bean.getAudioAid());
							jsonObject.put("voice_duration", bean.getDuration());
						} else if (bean.getMediaType() == 1) {
							if (!TextUtils.isEmpty(bean.getPicAids())) {
								jsonObject.put("pics", bean.getPicAids());
								jsonObject.put("all_pics", string2Json(bean.getAllPics().toJSONString()));
							}
						}
						if (netParams != null) {

							jsonObject.put("lng", netParams.getLongitude());
							jsonObject.put("lat", netParams.getLatitude());
							jsonObject.put("mac_address", netParams.getMacAddress());
							jsonObject.put("network_state", netParams.getNetworkState());
						}
						activity.webobj.jsCallBack("commentBar", jsonObject.toJSONString());
						// The cached draft and @ users are cleared so that the next comment starts
						// empty.
						CacheUtils.putString(activity,CacheUtils.commentKey,"");
						CacheUtils.putString(activity,CacheUtils.commentAtUsers,"");
					}
				};
				// With no config loaded, the callback is still installed but no screen opens.
				if(activity.webobj.configJo!=null) {
					Intent i = new Intent(activity, CommonCommentActivity.class);
					i.putExtra("uploadType",SafeJsonUtil.getInteger(activity.webobj.configJo,"type")==1?"2":"1");
					i.putExtra("commentContent", defaultText);
					i.putExtra("picupload", "open");
					i.putExtra("allowType", allowType);
					i.putExtra("toUserName", toUserName);//设置 普通评论和回复评论的回复框样式
					i.putExtra("commentConfig",commentConfig);//设置 普通评论和回复评论的current mediatype默认值
					i.putExtra("magCommentType",1);
					activity.startActivity(i);
					activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
			}
		});

	}

	/**
	 * Escapes quote, backslash, slash and the \b \f \n \r \t controls so that the text can sit
	 * inside a JSON string value; every other character is copied unchanged. For example, a"b/
	 * becomes a\"b\/. A null argument throws at s.length().
	 */
	public String string2Json(String s) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '\"':
					sb.append("\\\"");
					break;
				case '\\':
					sb.append("\\\\");
					break;
				case '/':
					sb.append("\\/");
					break;
				case '\b':
					sb.append("\\b");
					break;
				case '\f':
					sb.append("\\f");
					break;
				case '\n':
					sb.append("\\n");
					break;
				case '\r':
					sb.append("\\r");
					break;
				case '\t':
					sb.append("\\t");
					break;
				default:
					sb.append(c);
			}
		}
		return sb.toString();
	}


	@OnClick(R.id.applauds_icon)
	public void onApplauds() {
		UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
			@Override
			public void onLogin() {
				Ioc.get(UserPreference.class).getUserId();


				// Fast repeat taps are dropped before the page is notified.
				if (OnClickUtil.isFastDoubleClick()) {
					return;
				}
				activity.webobj.jsCallBack("applaud", null);
				// The page is always told first; the local toggle below runs only once a count is
				// known.
				if (applaudCount == null) {
					return;
				}
				// Example: with isOk false and a count of 5, the icon becomes filled, the label
				// shows 6 and isOk becomes true; a second tap goes back to 5. A label of "0" is
				// hidden.
				applaudsIcon.setImageResource(!isOk ? R.drawable.toolbar_icon_praise_f : R.drawable.toolbar_icon_praise_n);
				zanNumberV.setText((isOk ? applaudCount - 1 : applaudCount + 1) + "");
				zanNumberV.setVisibility("0".equals(zanNumberV.getText()) ? View.GONE : View.VISIBLE);
				isOk = !isOk;
				// The count is read back from the label so that it matches what is shown.
				applaudCount = Integer.valueOf(zanNumberV.getText().toString());
			}
		});
	}

	@OnClick(R.id.icon_share)
	public void share() {
		activity.webobj.share("ALL");
	}

	@OnClick(R.id.share_icon)
	public void onShare() {
		JSONObject configJo = activity.webobj.getConfigJo();
		// A missing config or shareData only shows a toast asking the user to retry later.
		if (configJo == null) {
			activity.showToast("数据加载中，请稍后再试...");
			return;
		}
		JSONObject shareDataJo = configJo.getJSONObject("shareData");
		if (shareDataJo == null) {
			activity.showToast("数据加载中，请稍后再试...");
			return;
		}
		Share share = new Share();
		share.platforms = "ALL";
		share.pic = shareDataJo.getString("picurl");
		share.type = 0;
		share.url = shareDataJo.getString("linkurl");
		share.description = shareDataJo.getString("des");
		share.title = shareDataJo.getString("title");

		share.shareType = share.shareChat;
		share.typeText = "";
		share.toChatUrl = shareDataJo.getString("linkurl");

		//有收益
		boolean earn = false;
		// Earning applies only when both contentId and circleId are non-empty.
		if(!TextUtils.isEmpty(SafeJsonUtil.getString(configJo,"contentId"))&&!TextUtils.isEmpty(SafeJsonUtil.getString(configJo,"circleId"))){
			earn = true;
		}
		int shareType =0;//分享类型

		int type =  SafeJsonUtil.getInteger(configJo,"type");
		// Type mapping: 201, 2 and 102 give 1; 101 and 3 give 3; 1 gives 2; any other type stays
		// 0.
		switch (type){
			case 201:
			case 2:
			case 102:
				shareType =1;
				break;
			case 101:
			case 3:
				shareType = 3;
				break;
			case 1:
				shareType = 2;
				break;
		}

		// Type 102 becomes share type 4 and type value 3, unless earning applies, in which case
		// setType gets 2. Example: type 102 with both ids gives (4, 2). MAG_SHARE.CONTENT is added
		// only for share types 2 and 3.
		ShareConfig shareConfig = ShareConfig.newBuilder(activity).setShare(share)
				.setShareType(shareType == 1 && SafeJsonUtil.getInteger(configJo, "type") == 102 ? 4 : shareType)
				.setType(earn ?2:(shareType==1&&SafeJsonUtil.getInteger(configJo,"type")==102?3:shareType))//是否调接口
				.setTypeValue(SafeJsonUtil.getString(configJo,"contentId"))
				.setCircleId(SafeJsonUtil.getString(configJo,"circleId"))
				.setRedPacket(SafeJsonUtil.getJSONObject(configJo, "red_packet"))
				.setOnopenCallback(new CommentRedPacketPopupWindow.OnopenCallback() {
					@Override
					public void onOpen() {
						// Opening the red packet reloads the page so that it shows the new state.
						activity.webView.reload();
					}
				})
				.appendPlatItems(shareType == 2 || shareType == 3 ? MAG_SHARE.CONTENT : null)

				.appendPlatItems(ShareConfig.plats)
				.build();

		ShareDynamicPopWindow sharePopWindow = new ShareDynamicPopWindow(activity,shareConfig);
		// The cast works only for a CommonWebActivity; otherwise the exception is caught and the
		// pop-up opens without a chat share URL.
		try{
			sharePopWindow.setChatShareUrl(((CommonWebActivity)activity).url);
		}catch (Exception e){

		}

		sharePopWindow.show(activity);
	}

	@OnClick(R.id.comment_view)
	public void commentClick() {
		// No count yet means nothing happens. Zero comments opens the comment flow, and any other
		// count asks the page to show its comments.
		if (replyCountV == null) { //服务器不返回cout
			return;
		}
		if (replyCountV == 0) {
			onComment();
		} else {
			activity.webobj.jsCallBack("onCommentShow", null);
		}
	}

	@OnClick({ R.id.page, R.id.page_icon })
	public void selectPage() {
		CommentSelectWindow selectWindow = new CommentSelectWindow(activity, currentPage, totalPage, new CommentSelectWindow.OnSelectCallback() {
			@Override
			public void select(int c) {
				// The label is updated before the chosen page is sent as a string under "page".
				currentPage(c);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("page", c + "");
				activity.webobj.jsCallBack("pageSelect", jsonObject.toJSONString());
			}
		});
		selectWindow.show(activity);
	}

	public void showApplaud(Boolean show) {
	}

	public void showShare(Boolean show) {
	}

	/**
	 * Page text and icon are shown or hidden together.
	 */
	public void showPage(Boolean show) {
		page.setVisibility(show ? View.VISIBLE : View.GONE);
		pageIcon.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void hint(String hint) {
		this.hint = hint;
	}

	/**
	 * Unlike hint(), this writes straight to the bar, passing the text through
	 * TextFaceUtil.parseCommentHint.
	 */
	public void bottomHint(String hint) {
		comment.setText(TextFaceUtil.parseCommentHint(hint));
	}

	/**
	 * Only ever shows the icon; nothing here hides it again.
	 */
	public void replyRedPackIcon() {
		replyIconRedV.setVisibility(View.VISIBLE);
	}

	/**
	 * Both page setters refresh the label at once.
	 */
	public void currentPage(int currentPage) {
		this.currentPage = currentPage;
		bindPage();
	}

	public void totalPage(int totalPage) {
		this.totalPage = totalPage;
		bindPage();

	}

	public void bindPage() {
		page.setText(currentPage + "/" + totalPage);
	}

	public void applaud(Boolean isOk) {
		// A null value hides the icon and leaves isOk unchanged.
		applaudsIcon.setVisibility(isOk == null ? View.GONE : View.VISIBLE);
		if (isOk == null) {
			return;
		}
		this.isOk = isOk;
		applaudsIcon.setImageResource(isOk ? R.drawable.toolbar_icon_praise_f : R.drawable.toolbar_icon_praise_n);
	}

	/**
	 * The argument must be non-null, because comparing it with 0 unboxes it; a count of 0 hides
	 * the number.
	 */
	public void replyCount(Integer replyCount) {
		replyCountV = replyCount;
		commentNumberV.setVisibility(replyCount == 0 ? View.GONE : View.VISIBLE);
		commentNumberV.setText(replyCount + "");
	}

	/**
	 * A null count is treated as 0, and 0 hides the label.
	 */
	public void zanNumber(Integer applaudCount) {
		if (applaudCount == null) {
			applaudCount = 0;
		}
		zanNumberV.setVisibility(applaudCount == 0? View.GONE : View.VISIBLE);
		this.applaudCount = applaudCount;
		zanNumberV.setText(applaudCount + "");
	}

	public void defaultText(String s) {
		this.defaultText = s;
	}

	public void allowType(String s) {
		this.allowType = s;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

	/**
	 * Switches to the reply layout and shows the user's avatar with the label "回复 " plus
	 * toUserName, so setToUserName should be called first.
	 */
	public void setBottomStyle() {
		if(activity!=null){
			llBottomReplyV.setVisibility(View.VISIBLE);
			llBottomNormalV.setVisibility(View.GONE);
			replyNameV.setText("回复 "+toUserName);
			headV.loadView(Ioc.get(UserPreference.class).head, R.color.white, true);
		}
	}

	public void setCommentConfig(String commentConfig ){
		this.commentConfig = commentConfig;
	}
}
