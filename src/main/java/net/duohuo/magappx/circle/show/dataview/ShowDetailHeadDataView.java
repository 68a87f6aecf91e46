/*
 * Renders the head section of a post detail screen from a ShowDetail: the author, ads, audio,
 * attachments, images or a long content list, votes, location, goods, rewards, the follow button
 * and special-column entries. The constructor inflates the layout and builds one child data view
 * per box, and bindView hands each part of the post to its box. Posts of type 2 are flattened into
 * one JSON array that LongContentAdapter draws row by row, while other posts show plain text above
 * a picture box. Fields written in bindView and by touch listeners (typeV, pics, isFans, x, y) are
 * read later by click handlers and by the copy popup. type must be called before bindView, because
 * typeV decides which picture box is built.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.circle.show.model.ShowDetailTopAd;
import net.duohuo.magappx.circle.show.story.model.StoryItemModel;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.circle.show.view.ShowDetailRewardDialog;
import net.duohuo.magappx.circle.vote.dataview.VoteListDataView;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.ShowDetailTopAdDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.common.view.LinearListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * Data view for the detail head; the context it is built with must be a FragmentActivity, because
 * the constructor casts it to one to register a lifecycle observer.
 */
public class ShowDetailHeadDataView extends DataView<ShowDetail> {
	View item;
	@BindView(R.id.placeholder)
	LinearLayout adholder;
	@BindView(R.id.topplaceholder)
	LinearLayout topadholder;
	@BindView(R.id.show_detail_box)
	View showDetailBox;
	@BindView(R.id.pic_box)
	View picBox;
	/**
	 * Rebuilt on every bindView call when typeV is not "pintu"; until then it is null, so later
	 * branches use the instance made in the same call.
	 */
	PicBoxDataView picBoxDataView;
	/**
	 * Counterpart of picBoxDataView, used when typeV is "pintu"; it is also rebuilt on every
	 * bindView call.
	 */
	ShowPicBoxDataView showPicBoxDataView;
	@BindView(R.id.pic_box_show)
	View showPicBox;

	@BindView(R.id.location_box)
	LinearLayout locationBoxV;
	@BindView(R.id.location_name)
	TextView locationNameV;
	@BindView(R.id.circle_box)
	View cirlceBoxV;
	@BindView(R.id.titleline)
	View titleLineV;
	@BindView(R.id.title)
	TextView titleV;
	@BindView(R.id.content)
	TextView contentV;
	@BindView(R.id.attention)
	TextView attentionV;
	@BindView(R.id.commentboxtop)
	View smallTopV;
	@BindView(R.id.applauds)
	TextView applaudsV;
	@BindView(R.id.time)
	TextView timeV;
	@BindView(R.id.click)
	TextView clickV;
	@BindView(R.id.linearlayout)
	LinearListView linearListV;

	@BindColor(R.color.link)
	int link;
	@BindColor(R.color.white)
	int white;
	@BindView(R.id.goods_content_box)
	LinearLayout goodsContentBoxV;
	@BindView(R.id.detail_img_hidden)
	View detailImgHiddenV;
	@BindView(R.id.need_pay)
	TextView needPayV;
	@BindView(R.id.need_pay_box)
	View needPayBox;
	@BindView(R.id.voice_padding)
	View voicePaddingV;
	@BindView(R.id.audio_cover_box)
	View audioCoverBoxV;
	@BindView(R.id.release_layout)
	LinearLayout releaseLayout;
	@BindView(R.id.special_column_box)
	FlowLayout special_column_box;
	@BindView(R.id.user_label_box)
	View userLabelBoxV;
	/**
	 * Image URLs from the long content, in the order their rows carry in "postion", so
	 * pics[postion] is the URL for the tapped image row.
	 */
	String[] pics;
	/**
	 * Layout mode set through type(); the value "pintu" selects showPicBoxDataView instead of
	 * picBoxDataView.
	 */
	String typeV = "";
	@BindView(R.id.baseline)
	View baseline;

	/**
	 * Builds the whole view tree once; bindView then fills it in, and can be called again on the
	 * same instance.
	 */
	public ShowDetailHeadDataView(Context context) {
		super(context);
		this.mContext = context;
		setView(LayoutInflater.from(context).inflate(R.layout.show_detail_head, null));
		item = getRootView();

		// Audio playback in the cover box follows the host activity's resume and stop events
		// through this observer.
		AudioObserver audioObserver = new AudioObserver();
		((FragmentActivity) context).getLifecycle().addObserver(audioObserver);
		// Two ad strips share one view class: the top one goes into the top placeholder and the
		// second goes into the placeholder below the user row.
		showDetailTopAd = new ShowDetailTopAdDataView(context);
		topadholder.addView(showDetailTopAd.getRootView());

		showDetailTopAd2 = new ShowDetailTopAdDataView(context);
		adholder.addView(showDetailTopAd2.getRootView());


		// Each child data view wraps a box that already exists in the inflated layout, so the ids
		// passed here must exist in show_detail_head.
		headDataView = new HeadDataView(context, item.findViewById(R.id.head_box));
		headDataView.animating();
		nameDataView = new UserNameDataView(context, item.findViewById(R.id.name_box));
		replyRedPacketDataView = new ReplyRedPacketDataView(context, item.findViewById(R.id.reply_red_pack_layout));

		voteListDataView = new VoteListDataView(context, item.findViewById(R.id.vote_box));
		goodsContentDataView = new GoodsContentDataView(context, item.findViewById(R.id.goods_content_box));
		showDetailTopicDataView = new ShowDetailTopicDataView(context, item.findViewById(R.id.topic_help_box));
		audioCoverDataView = new AudioCoverDataView(context, item.findViewById(R.id.audio_cover_box), true);
		showDetailFileDataView = new ShowDetailFileDataView(context, item.findViewById(R.id.file_box));

		outSideLinkDataView = new OutSideLinkDataView(context, item.findViewById(R.id.outside_link_box));
		assembleScrollDataView = new AssembleScrollDataView(context, item.findViewById(R.id.assemble_box));
		showRewardV2DataView = new ShowRewardV2DataView(context, item.findViewById(R.id.reward));
		showGiftDataView = new ShowGiftDataView(context, item.findViewById(R.id.gift));

		// Gives the goods box a right margin of 10dp.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) goodsContentBoxV.getLayoutParams();
		layoutParams.rightMargin = IUtil.dip2px(context, 10);
		goodsContentBoxV.setLayoutParams(layoutParams);
//		用户身份标签是展示在用户昵称的下方（不在一排），该位置整体高度为一定值（48），注意，大字体模式下高度也需要适当增加（和昵称保持一致的增加比例）
		if (CacheUtils.getInt(context,CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size()-1) > 1) {
			ViewGroup.LayoutParams userLabelBoxVParams = userLabelBoxV.getLayoutParams();
			// The height grows by 10% per font step over a base of 48dp: a stored font index of 3
			// gives (0.1 × 3 + 0.9) × 48dp = 1.2 × 48dp, about 57.6dp. Indexes of 0 and 1 skip
			// this branch and keep the height from the layout.
			userLabelBoxVParams.height = (int)((0.1f* CacheUtils.getInt(context,CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size()-1) +0.9f) * IUtil.dip2px(context, 48));
			userLabelBoxV.setLayoutParams(userLabelBoxVParams);
		}

	}
	HeadDataView headDataView;
	UserNameDataView nameDataView;
	ReplyRedPacketDataView replyRedPacketDataView;
	VoteListDataView voteListDataView;
	GoodsContentDataView goodsContentDataView;
	private ShowDetailTopicDataView showDetailTopicDataView;
	AudioCoverDataView audioCoverDataView;
	ShowDetailTopAdDataView showDetailTopAd;
	ShowDetailTopAdDataView showDetailTopAd2;
	ShowDetailFileDataView showDetailFileDataView;
	OutSideLinkDataView outSideLinkDataView;
	private AssembleScrollDataView assembleScrollDataView;
	ShowRewardV2DataView showRewardV2DataView;
	ShowGiftDataView showGiftDataView;


	/**
	 * Story row view types. bindView stores StoryItemModel.getItemViewType() under "story_type",
	 * and getView matches these values to choose a story layout.
	 */
	public static final int TYPE_ASIDE_TEXT = 1; //旁白文本
	public static final int TYPE_ASIDE_PIC = 2; //旁白图片
	public static final int TYPE_LEFT_ROLE_TEXT = 3; //左角色 文本
	public static final int TYPE_LEFT_ROLE_PIC = 4;  //左角色图片

	public static final int TYPE_RIGHT_ROLE_TEXT = 5;  //右角色文本
	public static final int TYPE_RIGHT_ROLE_PIC = 6;  //右角色图片

	/**
	 * Row types for plain long content, numbered from 10 so they cannot clash with the story types
	 * 1 to 6.
	 */
	private static final int TYPE_TEXT = 10;
	private static final int TYPE_IMG = 11;
	private static final int TYPE_VIDEO = 12;
	private static final int TYPE_PAID = 13;

	/**
	 * Sets the layout mode and returns it. bindView also calls it with typeV itself, which just
	 * reads the current value.
	 */
	public String type(String type) {
		typeV = type;
		return typeV;
	}

	/**
	 * Forwards the activity's ON_RESUME and ON_STOP events to the audio cover view.
	 */
	public class AudioObserver implements LifecycleObserver {

		@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
		public void onResume() {
			if (audioCoverDataView != null) {
				audioCoverDataView.onResume();
			}
		}

		@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
		public void onStop() {
			if (audioCoverDataView != null) {
				audioCoverDataView.onStop();
			}
		}
	}


	/**
	 * Fills every box from one post. Forwarded posts hide the whole detail box and return before
	 * anything else is bound.
	 */
	@Override
	public void bindView(ShowDetail data) {
		if(data.getIsForward()){
			showDetailBox.setVisibility(View.GONE);
			return;
		}
		if (data.getTopicAssistanceIsOpen() == 1) {
			//判断是否 有主体赋能
			showDetailTopicDataView.setData(data);
		}
		//音频显示
		if (data.getVoice() != null && data.getVoice().size() > 0) {
			voicePaddingV.setVisibility(View.VISIBLE);
			audioCoverBoxV.setVisibility(View.VISIBLE);
			// The audio view receives the post id inside its own JSON object; this put changes the
			// voice object held by data.
			JSONObject voice = data.getVoice();
			voice.put("id", ""+data.getId());
			audioCoverDataView.setData(voice);
		} else {
			audioCoverBoxV.setVisibility(View.GONE);
			voicePaddingV.setVisibility(View.GONE);
		}

		//附件展示
		if (data.getIsAttach()) {
			showDetailFileDataView.setData(data.getAttachs());
		}
		//外链展示
		if (data.getRelArtcleInfoBean() != null) {
			outSideLinkDataView.setData(data.getRelArtcleInfoBean());
		}

		// Ads come as raw JSON and are parsed into ShowDetailTopAd lists here; a style value of 2
		// switches each strip to its alternate style.
		assembleScrollDataView.setData(data.getAssembleTags());
		showDetailTopAd.setStyle(data.getTopadsstyle() == 2);
		showDetailTopAd.setData(SafeJsonUtil.parseList(data.getTopAds(), ShowDetailTopAd.class));
		showDetailTopAd2.setStyle(data.getUserbehindadsstyle() == 2);
		showDetailTopAd2.setData(SafeJsonUtil.parseList(data.getUserBehindAds(), ShowDetailTopAd.class));
		showRewardV2DataView.setData(data.getShowRewardBean());
		showGiftDataView.setData(data.getShowGiftBean());

		// object carries the author, counts and share info in one payload. The picture boxes and
		// the image pager receive it with each image they open.
		JSONObject object = new JSONObject();
		JSONObject post = new JSONObject();
		post.put("userId", data.getUser().getId());
		post.put("userName", data.getUser().getName());
		post.put("heard", data.getUser().getHead());
		post.put("cert_pic_url", data.getUser().getCertPicUrl());
		post.put("isVip", data.getUser().getIsVip());
		post.put("redPacket ", data.getRed_packet());
		post.put("isCircleManage", data.getCircleManage());
		post.put("comment_count", data.getCommentCount());
		post.put("applaud_count", data.getApplaudCount());
		post.put("is_applaud", data.isApplaud());
		post.put("type", "1");
		post.put("id", data.getId());


		JSONObject shareInfo = new JSONObject();
		shareInfo.put("des", data.getSharedata().getDes());
		shareInfo.put("link", data.getSharedata().getLinkurl());
		shareInfo.put("pic", data.getSharedata().getPicurl());
		shareInfo.put("title", data.getSharedata().getTitle());

		object.put("shareInfo", shareInfo);
		object.put("data", post);


		// Only "pintu" uses the show picture box; every other value, including the default empty
		// string, uses the normal picture box and hides the other one.
		if (type(typeV).equals("pintu")) {
			picBox.setVisibility(View.GONE);
			showPicBox.setVisibility(View.VISIBLE);
			// Both boxes get the same width, the display width minus 20dp, so images fill the
			// screen less 10dp on each side.
			showPicBoxDataView = new ShowPicBoxDataView(context, item.findViewById(R.id.pic_box_show));
			int width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
			showPicBoxDataView.width(width);
			showPicBoxDataView.detailMode(true);
			showPicBoxDataView.setContentId(data.getId());
			showPicBoxDataView.setUserName(data.getUser().getName());
			showPicBoxDataView.fullWidth(true);
			showPicBoxDataView.setObject(object);
		} else {
			showPicBox.setVisibility(View.GONE);
			picBox.setVisibility(View.VISIBLE);
			picBoxDataView = new PicBoxDataView(context, item.findViewById(R.id.pic_box));
			int width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
			picBoxDataView.width(width);
			picBoxDataView.detailMode(true);
			picBoxDataView.setContentId(data.getId());
			picBoxDataView.setUserName(data.getUser().getName());
			picBoxDataView.fullWidth(true);
			picBoxDataView.setObject(object);
		}

		// Both the avatar and the name view receive the same User object.
		headDataView.setData(data.getUser());
		nameDataView.setData(data.getUser());
		// The red packet row is shown only when has_reply_red_packet reads as the string "1";
		// otherwise its root view is hidden.
		if (data.getReplyRedPacket() != null
				&& "1".equals(SafeJsonUtil.getString(data.getReplyRedPacket(), "has_reply_red_packet"))) {
			replyRedPacketDataView.setData(data);
		} else {
			replyRedPacketDataView.getRootView().setVisibility(View.GONE);
		}

		// A non-empty status text takes priority. Without one, the time line adds the user's
		// certification description, after a " · " separator, only when certification info is
		// flagged to show and the description is not empty.
		if (!TextUtils.isEmpty(data.getStatusTxt())) {
			timeV.setText(data.getStatusTxt());
		} else if(data.getUser() != null && SafeJsonUtil.getBoolean(data.getUser().getShowCertInfo()) && !TextUtils.isEmpty(data.getUser().getCertDes())) {
			timeV.setText(data.getCreateTimeStrOnly() + " · " + data.getUser().getCertDes());
		}else{
			timeV.setText(data.getCreateTimeStrOnly());
		}
		// When an IP address is present it is placed before the click count with a "·" separator,
		// otherwise only the click count shows.
		clickV.setText((!TextUtils.isEmpty(getData().ipAddress) ? getData().ipAddress + "·" : "") + data.getClickStr());
		// Type 2 posts store their body as a JSON array of blocks, which is flattened into one row
		// per text block, image, video or story item.
		if (data.getType() == 2) {
			JSONArray content = JSON.parseArray(data.getContent());
			JSONArray postdata = new JSONArray();

			// index counts images across all img blocks, so numbering continues from block to
			// block. Example: blocks [text, img with 2 pics, img with 1 pic] give rows [text, img
			// 0, img 1, img 2] and index ends at 3.
			int index = 0;
			for (int i = 0; i < content.size(); i++) {
				JSONObject jsonObject = content.getJSONObject(i);
				if ("text".equals(jsonObject.getString("type"))) {
					postdata.add(jsonObject);

				} else if ("img".equals(jsonObject.getString("type"))) {
					// Each entry in an img block's list becomes its own row, tagged with type
					// "img" and its running image number.
					JSONArray jsonArray = jsonObject.getJSONArray("list");

					for (int i1 = 0; i1 < jsonArray.size(); i1++) {
						jsonObject = jsonArray.getJSONObject(i1);
						jsonObject.put("type", "img");
						// The key is spelled "postion", and it is read back under the same
						// spelling by the click handlers.
						jsonObject.put("postion", index);
						index++;
						postdata.add(jsonObject);
					}
				} else if ("video".equals(jsonObject.getString("type"))) {
					JSONArray jsonArray = jsonObject.getJSONArray("list");

					for (int i1 = 0; i1 < jsonArray.size(); i1++) {
						jsonObject = jsonArray.getJSONObject(i1);
						jsonObject.put("type", "video");
						postdata.add(jsonObject);

					}


				}else if ("story".equals(jsonObject.getString("type"))) {
					// Story items keep their server type under "contenttype" and are retagged
					// "story", so getItemViewType reads the row layout from "story_type".
					JSONArray jsonArray = SafeJsonUtil.getJSONArray(jsonObject, "list");

					for (int i1 = 0; i1 < jsonArray.size(); i1++) {
						JSONObject storyItem = jsonArray.getJSONObject(i1);
						storyItem.put("contenttype", SafeJsonUtil.getString(storyItem, "type"));

						StoryItemModel model = StoryItemModel.paraseJson(storyItem);
						model.getItemViewType();
						storyItem.put("story_type", model.getItemViewType());
						// the paragraph index belongs to the enclosing story block
						if(jsonObject.containsKey("para")){
							// Each story item copies the enclosing block's "para", so the paid-cut
							// search below can match story rows as well.
							storyItem.put("para", SafeJsonUtil.getInteger(jsonObject, "para"));
						}

						storyItem.put("type", "story");
						postdata.add(storyItem);

					}


				}

			}

			final JSONObject object2 = object;

			// This second pass visits img blocks in the same order as the first, so pics lines up
			// with the "postion" values given out above.
			pics = new String[index];
			int index1 = 0;
			for (int i = 0; i < content.size(); i++) {
				JSONObject jsonObject = content.getJSONObject(i);
				if ("img".equals(jsonObject.getString("type"))) {
					JSONArray jsonArray = jsonObject.getJSONArray("list");
					for (int i1 = 0; i1 < jsonArray.size(); i1++) {
						jsonObject = jsonArray.getJSONObject(i1);
						pics[index1] = jsonObject.getString("pic_url");
						index1++;
					}
				}
			}

			// Scans all rows and keeps the last one whose "para" equals readPara − 1. Example:
			// readPara 2 and rows 3 and 4 carrying para 1 give postion 5. Without a match, postion
			// stays −1 and needPay stays true.
			boolean needPay = true;
			int postion = -1;
			for (int pi = 0; pi < postdata.size(); pi++) {
				JSONObject jsonObject = postdata.getJSONObject(pi);
				if (jsonObject.containsKey("para")) {
					if (data.getReadPara() - 1 == SafeJsonUtil.getInteger(jsonObject, "para")) {
						postion = pi + 1;
						needPay = false;
					}
				}
			}

			// The charge row is added only when a match was found, the viewer is the post's
			// author, and the price parses above zero.
			if(!needPay && UserApi.checkSelf(getData().getUser().getId()) && SafeJsonUtil.getFloat(data.getPrice()) > 0){
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("type", "charge");
				// Inserting at postion puts the charge row right after the last row of the
				// readable paragraphs.
				postdata.add(postion, jsonObject);
			}

			// A new adapter is built over the flattened rows on every bind.
			LongContentAdapter adapter = new LongContentAdapter(getContext(), postdata);
			linearListV.setAdapter(adapter);


			// In long-content mode the plain text view and the picture box are hidden, because
			// images are drawn as list rows.
			contentV.setVisibility(View.GONE);
			if (type(typeV).equals("pintu")) {
				showPicBoxDataView.getRootView().setVisibility(View.GONE);
			}else{
				picBoxDataView.getRootView().setVisibility(View.GONE);
			}
			linearListV.setVisibility(View.VISIBLE);

			// The pay box opens the purchase flow for this post id. The closure receives this
			// view, so the result can act on this head.
			if (data.getNeedPay()) {
				//付费内容展示
				needPayBox.setVisibility(View.VISIBLE);
				needPayV.setText(data.getPriceTips());
				needPayBox.setOnClickListener(v -> {
					OperationHelper.buyContent((Activity) context, data.getId(), new ShowDetailHeadDataViewClosure(this));
				});
			} else {
				needPayBox.setVisibility(View.GONE);
			}
			// Applies a top-to-bottom gradient to the view that covers hidden detail images.
			ShapeUtil.shapeRectShadow(detailImgHiddenV, "#0FFFFFFF", "#FFFFFFFF", GradientDrawable.Orientation.TOP_BOTTOM);

			// Taps act only on image and video rows; text, charge and story rows are ignored. Row
			// types are read back from the adapter for the tapped position.
			linearListV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					JSONObject object = adapter.getItem(position);
					int type = adapter.getItemViewType(position);
					// The pager gets the whole pics array and starts at this row's "postion", so
					// the user can swipe through every image in the post.
					if (type == TYPE_IMG) {
						Intent intent = new Intent(context, PhotoPagerActivity.class);
						intent.putExtra("pics", pics);
						intent.putExtra("index", object.getIntValue("postion"));
						intent.putExtra("object", object2.toJSONString());
						intent.putExtra("contentId", getData().getId());
						intent.putExtra("userName", getData().getUser().getName());
						context.startActivity(intent);
						if (context instanceof Activity) {
							((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
						}
					} else if (type == TYPE_VIDEO) {
						// When the site turns video off, the video's cover (pic_aid) opens in the
						// photo pager as a single image; otherwise the video player gets the
						// video_aid and pic_aid values.
						if (Ioc.get(SiteConfig.class).isVideoClose()) {
							Intent intent = new Intent(context, PhotoPagerActivity.class);
							intent.putExtra("pics", new String[]{object.getString("pic_aid")});
							intent.putExtra("index", 0);
							intent.putExtra("object", object2.toJSONString());
							intent.putExtra("contentId", getData().getId());
							intent.putExtra("userName", getData().getUser().getName());
							context.startActivity(intent);
						} else {
							Intent intent = new Intent(context, VideoPicActivity.class);
							intent.putExtra("url", object.getString("video_aid"));
							intent.putExtra("urlPic", object.getString("pic_aid"));
							context.startActivity(intent);
						}
						if (context instanceof Activity) {
							((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
						}
					}
				}
			});
			// A long press on an image row passes that image's URL and the post's id and author
			// name to RecognitionUtil.decode and consumes the event; long presses on other rows
			// are not consumed.
			linearListV.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
					JSONObject object = adapter.getItem(position);
					int type = adapter.getItemViewType(position);
					if (type == TYPE_IMG) {
						// Looks up the URL through the row's "postion" instead of reading pic_url
						// from the row.
						String picurl = pics[object.getIntValue("postion")];
						RecognitionUtil.decode(context, picurl, data.getId(), data.getUser().getName());
						return true;
					}
					return false;
				}
			});

			// The title shows only for long-content posts with a non-empty title; the second
			// setText replaces the plain text with spans for topics and the digest and top flags.
			if (TextUtils.isEmpty(data.getTitle())) {
				titleV.setVisibility(View.GONE);
				titleLineV.setVisibility(View.GONE);


			} else {
				titleV.setVisibility(View.VISIBLE);
				titleV.setText(data.getTitle());

				// No topic list is passed for the title, only the post's digest and top values.
				CharSequence ssb =
						TextFaceUtil.parseTopicDigestAndTop(
								data.getTitle(),
								null,
								getData().getDigest(),
								getData().getTop());

				// LinkMovementMethod makes clickable spans in the title respond to taps.
				titleV.setMovementMethod(LinkMovementMethod.getInstance());
				titleV.setText(ssb);


			}
		} else {
			// Posts of other types show no title and use the plain content view with the picture
			// box.
			titleV.setVisibility(View.GONE);
			titleLineV.setVisibility(View.GONE);

			linearListV.setVisibility(View.GONE);
			contentV.setVisibility(View.VISIBLE);

			// Shows the picture box that was created earlier in this call for the current layout
			// mode.
			if (typeV.equals("pintu")) {
				showPicBoxDataView.getRootView().setVisibility(View.VISIBLE);
			}else{
				picBoxDataView.getRootView().setVisibility(View.VISIBLE);
			}

			// Visibility is decided from the raw content string, while the shown text is the
			// post's prepared spannable.
			contentV.setMovementMethod(LinkMovementMethod.getInstance());
			contentV.setText(data.getContentSpannable());
			contentV.setVisibility(!TextUtils.isEmpty(data.getContent()) ? View.VISIBLE : View.GONE);
			// The copy long-press and the touch listener are attached only when the text view ends
			// up with text. The touch listener records where the finger went down so the copy
			// popup can open there.
			if (!TextUtils.isEmpty(contentV.getText().toString())) {
				contentV.setOnLongClickListener(onLongClickListener);
				// Returning false lets the touch go on to link handling and long-press detection.
				contentV.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						x = (int) event.getX();
						y = (int) event.getY();
						return false;
					}
				});
			}
			// The post's video URL is stored on every Pic as its video thumbnail before the
			// pictures are bound.
			String videoPic = data.getVideoUrl();

			if (!TextUtils.isEmpty(videoPic)) {
				List<Pic> pics = data.getPics();
				if (pics != null && pics.size() > 0) {
					for (int i = 0; i < pics.size(); i++) {
						pics.get(i).setVideoThumbnail(videoPic);
					}
				}
			}
			if (typeV.equals("pintu")) {
				showPicBoxDataView.setData(data.getPics());
			}else{
				picBoxDataView.setData(data.getPics());
			}

		}

		// The "isDetail" flag is set before the vote data is given; a null vote content is passed
		// on as null so the vote box can clear itself.
		if (data.getVoteContent() != null) {
			voteListDataView.set("isDetail", "true");
			voteListDataView.setData(data.getVoteContent());
		} else {
			voteListDataView.setData(null);
		}

		// Link detection and underline removal run on the content view in both layouts, after its
		// text has been set.
		TextFaceUtil.addLinks(contentV);
		TextFaceUtil.stripUnderlines(contentV);
		locationNameV.setText(data.getLocation());
		locationBoxV.setVisibility(TextUtils.isEmpty(data.getLocation()) ? View.GONE : View.VISIBLE);
		// The goods box shows only when goods_info parses to a non-empty JSON object.
		JSONObject goodsInfo = SafeJsonUtil.parseJSONObject(data.getGoods_info());
		if (goodsInfo != null && goodsInfo.size() > 0) {
			goodsContentBoxV.setVisibility(View.VISIBLE);
			goodsContentDataView.setData(goodsInfo);
		} else {
			goodsContentBoxV.setVisibility(View.GONE);
		}

		// With zero applauds both the applaud text and the small top bar are hidden.
		if (data.getApplaudCount() > 0) {
			applaudsV.setText(data.getApplaudSpannable());
		} else {
			smallTopV.setVisibility(View.GONE);
			applaudsV.setVisibility(View.GONE);
		}

		// The follow state from the server seeds isFans, and openState then draws the button for
		// it.
		isFans = data.isFans();
		UserPreference userPreference = Ioc.get(UserPreference.class);
		int userId = userPreference.getUserId();
		User user = data.getUser();
		if (user != null) {
			// Users do not see a follow button on their own posts. When the post has no user, the
			// button keeps its current visibility.
			attentionV.setVisibility(user.getId() == userId ? View.GONE : View.VISIBLE);
		}

		openState(isFans);
		// The release reward row shows only when the reward list is non-empty; tapping it opens a
		// dialog built from the same list.
		if (data.getReleaseReward() != null && data.getReleaseReward().size() > 0) {
//			发布打赏
			ShapeUtil.shapeRect(releaseLayout, IUtil.dip2px(getContext(), 4), "#1AFF6746");
			releaseLayout.setVisibility(View.VISIBLE);
			((TextView)releaseLayout.findViewById(R.id.release_reward_money)).setText(data.release_reward_money);
			releaseLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new ShowDetailRewardDialog(getContext(), data.getReleaseReward()).show();
				}
			});

		} else {
			releaseLayout.setVisibility(View.GONE);
		}

		// A voice entry with a cover picture hides both picture boxes, even after the branches
		// above made one visible.
		if(!TextUtils.isEmpty(SafeJsonUtil.getString(data.getVoice(),"pic_url"))){
			picBox.setVisibility(View.GONE);
			showPicBox.setVisibility(View.GONE);
		}


		// 栏目入口
		ShapeUtil.shapeRect(special_column_box, IUtil.dip2px(getContext(), 8), "#F9FAFC");
		// The special-column request runs once per instance; rebinding does not refetch. If the
		// request fails, the box is left as it was.
		if(!has_request_special_column) {
			has_request_special_column = true;
			Net net = Net.url(API.Show.loadContentSubject);
			net.param("content_id", data.getId());
			net.param("type", "show");
			net.get(new Task<Result>() {

				@Override
				public void onResult(Result result) {
					if (result.success()) {
						// This local data is the response's "data" array and hides the post
						// parameter inside this callback.
						JSONArray data = SafeJsonUtil.getJSONArray(result.json(), "data");
						if (data.size() > 0) {
							special_column_box.setVisibility(View.VISIBLE);
							// Starting at index 1 keeps the first child of the box, and the
							// removals are meant to clear entries left from an earlier response.
							int count = special_column_box.getChildCount();
							for (int i = 1; i < count; ++i) {
								special_column_box.removeViewAt(i);
							}
							LayoutInflater layoutInflater = LayoutInflater.from(getContext());
							// Each column entry gets its own inflated item that shows its name and
							// opens its link through UrlScheme.
							for (int i = 0; i < data.size(); ++i) {
								final JSONObject jo = SafeJsonUtil.getJSONObjectFromArray(data, i);
								View view = layoutInflater.inflate(R.layout.belong_special_column_item, null);
								special_column_box.addView(view);
								TextView text = (TextView) view.findViewById(R.id.special_column_item);
								text.setText(SafeJsonUtil.getString(jo, "name"));
								text.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(jo, "link"));
									}
								});
							}
						} else {
							special_column_box.setVisibility(View.GONE);
						}
					}
				}
			});
		}
	}

	/**
	 * Passes a gift request on to the gift box.
	 */
	public void giveGift() {
		showGiftDataView.giveGift();
	}

	/**
	 * Opens the map screen in watch mode at the post's stored coordinates, with the location name
	 * as title.
	 */
	@OnClick(R.id.location_box)
	public void locationBoxClick() {
		Intent intent = new Intent(context, ChatMapActivity.class);
		intent.putExtra("latitude", SafeJsonUtil.getDouble(getData().getLat()));
		intent.putExtra("longitude", SafeJsonUtil.getDouble(getData().getLng()));
		intent.putExtra("title", getData().getLocation());
		intent.putExtra("isWatching", true);
		context.startActivity(intent);
	}

	/**
	 * Set before the special-column request is sent, so a second bind while it is still running
	 * does not send another.
	 */
	boolean has_request_special_column;

	/**
	 * Draws the flattened long-content rows. Each row is a JSONObject whose "type", and for story
	 * rows "story_type", chooses the layout.
	 */
	public class LongContentAdapter extends BaseAdapter {
		LayoutInflater inflater;
		JSONArray array;

		public LongContentAdapter(Context context, JSONArray array) {
			inflater = LayoutInflater.from(context);
			this.array = array;
		}

		@Override
		public int getCount() {
			return array.size();
		}

		@Override
		public JSONObject getItem(int position) {
			return array.getJSONObject(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * "text", "img" and "charge" map to fixed types, story rows return their stored story
		 * type, and any other type, including null, is drawn as a video row.
		 */
		@Override
		public int getItemViewType(int position) {
			JSONObject object = getItem(position);
			String type = object.getString("type");
			if ("text".equals(type)) {
				return TYPE_TEXT;
			} else if ("img".equals(type)) {
				return TYPE_IMG;
			} else if ("charge".equals(type)) {
				return TYPE_PAID;
			} else if("story".equals(type)){
				return SafeJsonUtil.getInteger(object, "story_type");
			} else {
				return TYPE_VIDEO;
			}
		}

		/**
		 * Reports 10 view types to the list.
		 */
		@Override
		public int getViewTypeCount() {
			return 10;
		}

		/**
		 * The layout is inflated from the row type only when no view is passed in for reuse; the
		 * binding step below then looks up the child views that type needs.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;

			if (view == null) {
				int type = getItemViewType(position);
				if (type == TYPE_TEXT) {
					view = inflater.inflate(R.layout.cell_show_longcontent_text, null);
				} else if(type == TYPE_PAID){
					view = inflater.inflate(R.layout.cell_show_longcontent_paid, null);
				}else if (type == TYPE_ASIDE_TEXT) {
					view = inflater.inflate(R.layout.item_story_aside_text, null);
				}else if (type == TYPE_ASIDE_PIC) {
					view = inflater.inflate(R.layout.item_story_aside_pic, null);
				}else if (type == TYPE_LEFT_ROLE_TEXT) {
					view = inflater.inflate(R.layout.item_story_leftrole_text, null);
				}else if (type == TYPE_LEFT_ROLE_PIC) {
					view = inflater.inflate(R.layout.item_story_leftrole_pic, null);
				}else if (type == TYPE_RIGHT_ROLE_TEXT) {
					view = inflater.inflate(R.layout.item_story_righttrole_text, null);
				}else if (type == TYPE_RIGHT_ROLE_PIC) {
					view = inflater.inflate(R.layout.item_story_righttrole_pic, null);
				} else {
					view = inflater.inflate(R.layout.cell_show_longcontent_pic, null);
				}
			}
			int type = getItemViewType(position);
			if (type == TYPE_TEXT) {
				JSONObject object = getItem(position);
				String content = object.getString("content");

				// Text rows are parsed against the post's topic list, with digest and top both set
				// to 0.
				CharSequence ssb = TextFaceUtil.parseTopicDigestAndTop(
						content,
						getData().getTopic(),
						0,
						0);

				TextView contentV = view.findViewById(R.id.content);
				// Each text row records touch coordinates into the shared x and y and uses the
				// same copy long-press as the plain content view.
				contentV.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						x = (int) event.getX();
						y = (int) event.getY();
						return false;
					}
				});
				contentV.setOnLongClickListener(onLongClickListener);
				contentV.setMovementMethod(LinkMovementMethod.getInstance());
				contentV.setText(ssb);
				TextFaceUtil.addLinks(contentV);
				TextFaceUtil.stripUnderlines(contentV);
			}else if(type == TYPE_PAID){
				TextView paidV = view.findViewById(R.id.paid);
				// The charge row shows a 14dp pay icon to the left of its text.
				setDrawableLeft(paidV, R.drawable.details_preview_btn_pay);
			}  else if (type == TYPE_ASIDE_TEXT) {
				StoryItemModel object = StoryItemModel.paraseJson(getItem(position));
				TextView textV = view.findViewById(R.id.text);
				// Aside text is limited to the display width minus 80dp and sits on an 8dp rounded
				// grey background.
				textV.setMaxWidth(IUtil.getDisplayWidth() - IUtil.dip2px(context, 80));
				textV.setText(object.getText());
				ShapeUtil.shapeRect(textV, IUtil.dip2px(context, 8), context.getResources().getColor(R.color.grey_bg));
			}else if (type == TYPE_ASIDE_PIC) {
				StoryItemModel object = StoryItemModel.paraseJson(getItem(position));
				FrescoImageView img = view.findViewById(R.id.pic);
				// The aspect ratio is width / height; landscape pictures use 255dp as the size
				// passed to the loader and others use 178dp. Example: 400×300 gives ratio 1.33 and
				// 255dp.
				float ratio = (float) object.getWidth() / object.getHeight();
				FrescoUtils.loadStoryNetImage(img, object.getPicLocalPath(), DimenUtils.dip2px(context, object.getWidth() > object.getHeight() ? 255 : 178), ratio);
			}else if (type == TYPE_LEFT_ROLE_TEXT) {
				StoryItemModel object = StoryItemModel.paraseJson(getItem(position));
				TextView textV = view.findViewById(R.id.text);
				FrescoImageView head_layout = view.findViewById(R.id.head);
				FrescoImageView head_pendant = view.findViewById(R.id.head_pendant);
				TextView nameV = view.findViewById(R.id.name);
				nameV.setText(object.getRoleModel().name);
				head_layout.loadView(object.getRoleModel().head);
				FrescoUtils.loadGif(head_pendant, object.getRoleModel().headPendant);
				textV.setText(object.getText());
				textV.setTextColor(Color.parseColor(object.getTextColor()));
				float corner_radius = IUtil.dip2px(context, 8);
				// The left-role bubble passes 0 for its first two radii and 8dp for the other six;
				// the right-role bubble below passes the zeros in the second pair, which mirrors
				// the shape.
				ShapeUtil.shapeRect(textV,new float[]{0,0,corner_radius,corner_radius,corner_radius,corner_radius,corner_radius,corner_radius}, object.getBoxColor());
			}else if (type == TYPE_LEFT_ROLE_PIC) {
				StoryItemModel object = StoryItemModel.paraseJson(getItem(position));
				FrescoImageView img = view.findViewById(R.id.pic);
				FrescoImageView head_layout = view.findViewById(R.id.head);
				FrescoImageView head_pendant = view.findViewById(R.id.head_pendant);
				TextView nameV = view.findViewById(R.id.name);
				nameV.setText(object.getRoleModel().name);
				head_layout.loadView(object.getRoleModel().head);
				FrescoUtils.loadGif(head_pendant, object.getRoleModel().headPendant);
				float ratio = (float) object.getWidth() / object.getHeight();
				FrescoUtils.loadStoryNetImage(img, object.getPicLocalPath(), DimenUtils.dip2px(context, object.getWidth() > object.getHeight() ? 255 : 178), ratio);
			}else if (type == TYPE_RIGHT_ROLE_TEXT) {
				StoryItemModel object = StoryItemModel.paraseJson(getItem(position));
				TextView textV = view.findViewById(R.id.text);
				FrescoImageView head_layout = view.findViewById(R.id.head);
				FrescoImageView head_pendant = view.findViewById(R.id.head_pendant);
				TextView nameV = view.findViewById(R.id.name);
				nameV.setText(object.getRoleModel().name);
				head_layout.loadView(object.getRoleModel().head);
				FrescoUtils.loadGif(head_pendant, object.getRoleModel().headPendant);
				textV.setText(object.getText());
				textV.setTextColor(Color.parseColor(object.getTextColor()));
				float corner_radius = IUtil.dip2px(context, 8);
				ShapeUtil.shapeRect(textV,new float[]{corner_radius,corner_radius,0,0,corner_radius,corner_radius,corner_radius,corner_radius}, object.getBoxColor());
			}else if (type == TYPE_RIGHT_ROLE_PIC) {
				StoryItemModel object = StoryItemModel.paraseJson(getItem(position));
				FrescoImageView img = view.findViewById(R.id.pic);
				FrescoImageView head_layout = view.findViewById(R.id.head);
				FrescoImageView head_pendant = view.findViewById(R.id.head_pendant);
				TextView nameV = view.findViewById(R.id.name);
				nameV.setText(object.getRoleModel().name);
				head_layout.loadView(object.getRoleModel().head);
				FrescoUtils.loadGif(head_pendant, object.getRoleModel().headPendant);
				float ratio = (float) object.getWidth() / object.getHeight();
				FrescoUtils.loadStoryNetImage(img, object.getPicLocalPath(), DimenUtils.dip2px(context, object.getWidth() > object.getHeight() ? 255 : 178), ratio);
			} else {
				// Image and video rows share one cell layout: the picture spans the display width
				// minus 20dp, with its height scaled to keep the aspect ratio.
				JSONObject object = getItem(position);
				FrescoImageView img = view.findViewById(R.id.pic);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();

				layoutParams.width = IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 20);
				// If either stored dimension is 0, the height falls back to a fixed 500 pixels,
				// which also keeps the division below from dividing by zero.
				if (SafeJsonUtil.getInteger(object, "pic_height") == 0 || SafeJsonUtil.getInteger(object, "pic_width")==0) {
					layoutParams.height = 500;
				} else {
					// Multiplying before dividing keeps integer precision. Example: width 1060 and
					// an 800×600 picture give 1060 × 600 / 800 = 795.
					layoutParams.height = layoutParams.width * object.getInteger("pic_height") / object.getInteger("pic_width");
				}
				img.setLayoutParams(layoutParams);
				PicSetUitl.picWithRadius(img);

				// A new listener per bind adds the GIF badge once an animated image finishes
				// loading.
				GifControllerListener gifControllerListener = new GifControllerListener(img);

				img.setControllerListener(gifControllerListener);
				img.setWidthAndHeight(layoutParams.width, layoutParams.height);
				img.setImageSize(SafeJsonUtil.getInteger(object, "pic_width"), SafeJsonUtil.getInteger(object, "pic_height"));
				View videoBox = view.findViewById(R.id.videoplay);
				// Image rows load pic_url and hide the play box, while video rows load the cover
				// from pic_aid. The play box is hidden for videos only when the site turns video
				// off.
				if (type == TYPE_IMG) {
					img.loadView(object.getString("pic_url"), R.color.image_def);
					videoBox.setVisibility(View.GONE);
				} else {
					img.loadView(object.getString("pic_aid"), R.color.image_def);
					if (Ioc.get(SiteConfig.class).isVideoClose()) {
						videoBox.setVisibility(View.GONE);
					}
				}
			}
			return view;
		}

		/**
		 * setCompoundDrawables draws a drawable only within its bounds, so the icon is given a
		 * 14dp square before it is set.
		 */
		public void setDrawableLeft(TextView text, int resId){
			// 获取 drawableLeft
			Drawable drawable = ContextCompat.getDrawable(context, resId);
			//注意,一定要设置Bounds,要不然看不到图片
			drawable.setBounds (
					0,
					0,
					IUtil.dip2px(context,14),
					IUtil.dip2px(context,14));
			text.setCompoundDrawables(drawable, null, null, null);
		}
	}

	/**
	 * Fresco listener that reacts only to the final image: when the result is animated, it puts a
	 * GIF marker drawable over the view.
	 */
	class GifControllerListener implements ControllerListener {
		SimpleDraweeView draweeView;

		public GifControllerListener(SimpleDraweeView draweeView) {
			this.draweeView = draweeView;
		}

		@Override
		public void onSubmit(String id, Object callerContext) {
		}

		@Override
		public void onFinalImageSet(String id, Object imageInfo,
		                            Animatable animatable) {
			//设置自己的控制器 这里根据个人需求显示自己的gif标签
			if (animatable != null) {
//				普通gif
				draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
			}
		}

		@Override
		public void onIntermediateImageSet(String id, Object imageInfo) {

		}

		@Override
		public void onIntermediateImageFailed(String id, Throwable throwable) {
		}

		@Override
		public void onFailure(String id, Throwable throwable) {
		}

		@Override
		public void onRelease(String id) {

		}
	}


	/**
	 * Logged-out users are sent to login. Following happens at once, while unfollowing first asks
	 * for confirmation in a dialog.
	 */
	@OnClick(R.id.attention)
	public void attionV(View view) {
		ShowDetail data = getData();
		if (data == null) {
			return;
		}
		if (UserApi.checkLogin()) {
			if (!isFans) {
				attentionToNet("https://app.forum.example/mag/user/v1/UserRelation/fansAdd", false);
			} else {
				Ioc.get(IDialog.class).showDialog(context, "提示", "是否取消关注好友?", new DialogCallBack() {
					@Override
					public void onClick(int which) {
						// Only a which value of -1 from the dialog sends the remove request, with
						// remove_his set to true.
						if (which == -1) {
							attentionToNet("https://app.forum.example/mag/user/v1/UserRelation/removeRelation", true);
						}
					}
				});
			}
		} else {

			UrlSchemeProxy.login(context).go();

		}

	}


	/**
	 * The local follow state; openState and attentionToNet keep it in step with the button.
	 */
	private boolean isFans = false;


	/**
	 * Adds the current heights of the title view and the circle box, so it reflects the layout
	 * only after a layout pass.
	 */
	public int getViewHeight() {
		return titleV.getHeight() + cirlceBoxV.getHeight();
	}


	/**
	 * Flips the follow state and redraws the button right away, without waiting for the network
	 * reply, then reports the new state to the listener.
	 */
	public void attentionToNet(String url, boolean isremove) {
		isFans = !isFans;
		Net net = Net.url(url);
		net.param("remove_his", isremove);
		net.param("user_id", getData().getUser().getId());
		net.get(new Task<Result>() {

			@Override
			public void onResult(Result result) {
				result.success();

			}
		});
		openState(isFans);
		if (showHeadListener != null) {
			showHeadListener.attentionClick(isFans);
		}
	}

	/**
	 * Sets the field and the button together: followed users get the link text color on a bordered
	 * button, others get white text on a filled button.
	 */
	public void openState(boolean isFans) {
		this.isFans = isFans;
		attentionV.setText(isFans ? "已关注" : "关注ta");
		attentionV.setTextColor(isFans ? link : white);
		attentionV.setBackgroundResource(isFans ? R.drawable.btn_round_link_border : R.drawable.btn_round_link_f);
	}

	public interface ShowCommentBox {
		public void commentClick();
	}

	/**
	 * Receives the new follow state after each follow or unfollow sent through attentionToNet.
	 */
	private ShowHeadListener showHeadListener;

	public void setShowHeadListener(ShowHeadListener showHeadListener) {
		this.showHeadListener = showHeadListener;
	}

	public interface ShowHeadListener {
		public void attentionClick(boolean isFans);
	}

	/**
	 * Callback a host can register through setOnRefreshHead.
	 */
	public interface OnRefreshHead {
		public void onRefresh();
	}

	public void setOnRefreshHead(OnRefreshHead onRefreshHead) {
		this.onRefreshHead = onRefreshHead;
	}

	public OnRefreshHead onRefreshHead;

	/**
	 * Context used to place the copy popup; the constructor sets it to the same context it passes
	 * to super.
	 */
	Context mContext;


	/**
	 * Last touch position inside a text view, written by the touch listeners and read when the
	 * copy popup is placed.
	 */
	int x;
	int y;


	/**
	 * Shared by the plain content view and every long-content text row. It asks the server whether
	 * copying is allowed before showing any popup.
	 */
	View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(final View v) {
			OperationHelper.checkCopyOrDownload(getData().getId(), new Task<Result>() {
				@Override
				public void onResult(Result r) {
					// can_copy is read from the reply's data; the popup appears only when it is
					// true.
					Boolean allow = SafeJsonUtil.getBoolean(r.getData(), "can_copy");
					if (allow) {
						final String textC = ((TextView) v).getText().toString();

						// The popup opens at the last recorded touch point inside the pressed
						// view.
						final CoupPopWin win = new CoupPopWin(mContext, x, y);
						win.setOnClickCallback(new CoupPopWin.OnClickCallback() {

							@Override
							public void onClic() {
								ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
								// The copied text is trimmed and placed on the clipboard as plain
								// text with no label.
								cmb.setPrimaryClip(ClipData.newPlainText(null, textC.trim()));
								showToast("复制成功");
								win.dismiss();
							}
						});
						win.show(v);
					}
				}
			});
			// Returning false leaves the long press unconsumed, even though the popup is shown
			// later from the server reply.
			return false;
		}
	};

	/**
	 * Returns the baseline view's top edge within its parent, which gives the offset where a
	 * payment cover can start.
	 */
	public int getPaymentCoverTopMargin() {
		return baseline.getTop();
	}

}
