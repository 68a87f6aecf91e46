/*
 * Renders one forum thread as a microblog-style feed item and handles taps on it. The constructor
 * inflates the layout and computes picture sizes from the display width. bindView fills the
 * header, the title and body, a picture area (one large picture or up to three tiles), and the
 * reply and applaud counters. bindView writes an integer tag on each picture view: the slot index,
 * plus 4 when that item is a video. click reads the tag to choose between opening the thread link
 * and opening the photo pager. Applaud taps run after login, post a request, flip the stored state
 * and count, and call notifyChange.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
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
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.show.dataview.AssembleScrollDataView;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.util.UrlUtils;
import net.duohuo.magappx.common.view.textview.QMUISpanTouchFixTextView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class FroumDataViewStyleWeiBo extends DataView<ForumDataItem> {
	
	@BindView(R.id.single_pic)
	FrescoImageView singlePicV;
	
	@BindView(R.id.title)
	TextView titleV;
	@BindView(net.duohuo.core.R.id.content)
	QMUISpanTouchFixTextView contentV;
	@BindView(R.id.head)
	FrescoImageView headV;
	@BindView(R.id.time)
	TextView timeV;
	@BindView(R.id.comment)
	LinearLayout comment; //评论

	@BindView(R.id.pic_layout_single_pic)
	FrescoImageView bigPicV;
	@BindView(R.id.pic1)
	FrescoImageView pic1V;
	@BindView(R.id.pic2)
	FrescoImageView pic2V;
	@BindView(R.id.pic3)
	FrescoImageView pic3V;
	
	/**
	 * Play overlays for tiles 0 to 2; they are shown only when the matching item has a video URL.
	 */
	@BindView(R.id.pic_layout_single_play_1)
	ImageView imageView1V;
	
	@BindView(R.id.pic_layout_single_play_2)
	ImageView imageView2V;
	
	@BindView(R.id.pic_layout_single_play_3)
	ImageView imageView3V;
	/**
	 * Play overlay for the large single picture.
	 */
	@BindView(R.id.video_play)
	ImageView imageViewV;

	

	@BindView(R.id.pic_layout_picboxs)
	LinearLayout picBoxV;
	
	@BindView(R.id.pic_box)
	LinearLayout layoutPicBoxV;

	/**
	 * Dark overlay on the third tile. It is shown, together with imageNumV, only when the total
	 * picture count is above 3.
	 */
	@BindView(R.id.mask_view)
	View maskViewV;

	
	@BindView(R.id.image_num)
	TextView imageNumV;
	@BindView(R.id.pic_zan)
	TextView numnberZan; //赞字;
	@BindView(R.id.thumbs_up)
	LinearLayout thumbsUp;
	
	@BindView(R.id.click_number)
	TextView clickNumberV; //评论数字;
	@BindView(R.id.applaudicon)
	ImageView zanV; //赞图标
	@BindView(R.id.head_tag)
	FrescoImageView headTag;
	
	User user = new User();
	UserPreference preference;
	
	int width;
	int height;
	Context contextV;
	
	/**
	 * The item from the last bindView; click handlers and network callbacks read and change this
	 * object.
	 */
	ForumDataItem threadContent;
	
	SharePopWindow window;
	Share share;
	MagBaseActivity activity;

	@BindView(R.id.share)
	LinearLayout  shareV;  //分享;
	
	private final AssembleScrollDataView assembleScrollDataView;
	/**
	 * picVs and videoPlay are index-aligned, so slot i in bindView uses picVs[i] and videoPlay[i].
	 */
	FrescoImageView[] picVs;
	ImageView[] videoPlay;
	UserNameDataView userNameDataView;

	
	public FroumDataViewStyleWeiBo(Context contextV) {
		super(contextV);
		this.contextV = contextV;
		activity = (MagBaseActivity) contextV;
		View view = LayoutInflater.from(contextV).inflate(R.layout.weibo_style_show, null);
		/*动态tag*/
		assembleScrollDataView = new AssembleScrollDataView(contextV, view.findViewById(R.id.assemble_box));
		setView(view);
		// Tile size for a three-column row. Example: a 1080 px display at density 3 gives
		// dip2px(24) = 72, so (1080 - 72) / 3 = 336.
		int itemWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(contextV, 24)) / 3;
		bigPicV.setControllerListener(new GifsControllerListener(bigPicV, contextV));
		picVs = new FrescoImageView[]{pic1V, pic2V, pic3V};
		videoPlay = new ImageView[]{imageView1V, imageView2V, imageView3V};
		userNameDataView = new UserNameDataView(contextV, view);
		for (int i = 0; i < picVs.length; i++) {
			picVs[i].setControllerListener(new GifsControllerListener(picVs[i], contextV));
		}
		ViewGroup.LayoutParams layoutParamsHead = maskViewV.getLayoutParams();
		layoutParamsHead.width = itemWidth;
		layoutParamsHead.height = itemWidth;
		maskViewV.setLayoutParams(layoutParamsHead);
		// Eight values, two per corner. The first and last pairs are zero, so only the two middle
		// corners get listRadius.
		float[] ridis = { 0, 0, MajiaApplication.listRadius , MajiaApplication.listRadius, 
				MajiaApplication.listRadius, MajiaApplication.listRadius, 0, 0};
		ShapeUtil.setShapeColor(maskViewV, "#1a000000", ridis);
		// Size of the single large picture. Example: 1080 - 60 = 1020 wide, and 1020 * 230 / 364 =
		// 644 high after integer division.
		bigPicWidth = IUtil.getDisplayWidth() - IUtil.dip2px(contextV, 20);
		bigPicHeight = bigPicWidth* 230 / 364;
	}
	/**
	 * Sets both the layout params and the view's own width and height, so the view and its image
	 * request use the same size.
	 */
	public void layoutPic(FrescoImageView itemV, int width, int height) {
		ViewGroup.LayoutParams layoutParams = itemV.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		itemV.setWidthAndHeight(width, height);
		itemV.setLayoutParams(layoutParams);
	}
	
	private int bigPicWidth;
	private int bigPicHeight;
	
	@Override
	public void bindView(final ForumDataItem vo) {
		// Pinned threads get the highlight background only when the site config enables it; every
		// other item gets the normal ripple background.
		if (vo.getIsTop() && Ioc.get(SiteConfig.class).getIsOpenTopThreadBgHighlight()) {
			getRootView().setBackgroundResource(R.drawable.ripple_bound_thread_bg);
		}else {
			getRootView().setBackgroundResource(R.drawable.ripple_bound_bg);
		}
		threadContent = vo;
		assembleScrollDataView.setData(threadContent.getTags());
		headV.loadView(threadContent.getUserHead(),R.drawable.default_avatar, true);
		if (threadContent.getUser() != null) {
			if (TextUtils.isEmpty(threadContent.getUser().getCertPicUrl())) {
				headTag.setVisibility(View.GONE);
			}else {
				headTag.setVisibility(View.VISIBLE);
				headTag.loadView(threadContent.getUser().getCertPicUrl(),R.color.image_def);
			}
		}else {
			headTag.setVisibility(View.GONE);
		}
		
		// The thread's user name is copied into the user object before userNameDataView reads that
		// object.
		if (threadContent.getUser() != null) {
			threadContent.getUser().setName(threadContent.getUserName());
		}
		userNameDataView.setData(threadContent.getUser());
		// The certification description is added after the time only when the user exists, the
		// show flag parses as true, and the description is not empty.
		if (threadContent.getUser() != null && SafeJsonUtil.getBoolean(threadContent.getUser().getShowCertInfo())  && !TextUtils.isEmpty(threadContent.getUser().getCertDes())) {
			timeV.setText(threadContent.getLastpost() +" · "+ threadContent.getUser().getCertDes());
		}else {
			timeV.setText(threadContent.getLastpost());
		}
		titleV.setText(threadContent.getTitleExcludeTagsSpannable());
		// Items already marked read show a lighter title colour; saveReadRecord sets that flag.
		titleV.setTextColor(ContextCompat.getColor(context, threadContent.isReadContent() ? R.color.grey_light : R.color.grey_dark));
		singlePicV.setVisibility(View.GONE);
		// When both the description and the title are empty, the body is hidden and the title may
		// use up to 6 lines.
		if (TextUtils.isEmpty(vo.getDes()) && TextUtils.isEmpty(vo.getTitle())) {
			titleV.setMaxLines(6);
			contentV.setVisibility(View.GONE);
			titleV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}else {
			titleV.setMaxLines(2);
			// The title is bold only when there is also a description below it.
			titleV.setTypeface(Typeface.defaultFromStyle((!TextUtils.isEmpty(vo.getDes()) ? Typeface.BOLD : Typeface.NORMAL)));
			contentV.setMovementMethodDefault();
			contentV.setNeedForceEventToParent(true); //未被链接消费的事件交给上一层;
			contentV.setVisibility(View.VISIBLE);
			contentV.setText(TextFaceUtil.parseFaceLink(vo.getDes()));
			TextFaceUtil.addLinks(contentV);
			TextFaceUtil.stripUnderlines(contentV);
			titleV.setVisibility(TextUtils.isEmpty(vo.getTitle()) ? View.GONE : View.VISIBLE);
			contentV.setVisibility(TextUtils.isEmpty(vo.getDes()) ? View.GONE : View.VISIBLE);
		}
		final List<ForumDataItem.PicsData> items = threadContent.getPics();
		/* 图片区域 */
		for (int i = 0; i < 3; i++) {
			picVs[i].setVisibility(View.GONE);
			videoPlay[i].setVisibility(View.GONE);
		}
		maskViewV.setVisibility(View.INVISIBLE);
		imageNumV.setVisibility(View.INVISIBLE);
		if(items == null || items.size() == 0){
			layoutPicBoxV.setVisibility(View.GONE);
			picBoxV.setVisibility(View.GONE);
		}else {
			layoutPicBoxV.setVisibility(View.VISIBLE);
			picBoxV.setVisibility(View.VISIBLE);
			int picSize = items.size();
			// At most three items are shown; the total count is shown separately as "+N" on the
			// mask.
			if (picSize > 3) {
				picSize = 3;
			}
			for (int i = 0; i < picSize; i++) {
				// Only true when the loop runs exactly once, so the large single-picture layout is
				// used for one item only.
				if (items.size() == 1) {
					layoutPic(bigPicV, bigPicWidth, bigPicHeight);
					bigPicV.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(items.get(i).getVideoUrl())) {
						imageViewV.setVisibility(View.VISIBLE);
						// Tag 4 marks the single picture as a video; click treats any tag of 4 or
						// more as "open the thread".
						bigPicV.setTag(4);
					}else {
						imageViewV.setVisibility(View.GONE);
						bigPicV.setTag(0);
					}
					singlePicV.setVisibility(View.GONE);
					bigPicV.setPostProcessor(null);
					if (!TextUtils.isEmpty(items.get(i).getVideoUrl())) {
						// Landscape video height. With bigPicWidth 1020: 1020 * 180 / 346 = 530.
						int bigPicY = bigPicWidth*180/346;
						//竖向视频
						if (items.get(i).getWidth()>0&&items.get(i).getHeight()>0 && items.get(i).getHeight() > items.get(i).getWidth()) {
							singlePicV.setVisibility(View.VISIBLE);
							bigPicY = bigPicWidth*320/346;
							bigPicV.setPostProcessor(new IterativeBoxBlurPostProcessor(10, 10));
							ViewGroup.LayoutParams layoutParams = singlePicV.getLayoutParams();
							layoutParams.width =  bigPicY * 180 /320;
							layoutParams.height =   bigPicY;
							singlePicV.setLayoutParams(layoutParams);
							singlePicV.setWidthAndHeight(layoutParams.width, bigPicY);
							singlePicV.loadView(API.fixUrl(items.get(i).getUrl()),R.color.image_def);
						}
						// Non-video single pictures skip this and keep the 230:364 size set at the
						// top of this branch.
						layoutPic(bigPicV, bigPicWidth, bigPicY);
					}
					
					PicSetUitl.picWithRadius(bigPicV);
					bigPicV.loadView(API.fixUrl(items.get(i).getTburl()),R.color.image_def);
					picBoxV.setVisibility(View.GONE);
				}else {
					bigPicV.setVisibility(View.GONE);
					imageViewV.setVisibility(View.GONE);
					picBoxV.setVisibility(View.VISIBLE);
					picVs[i].setVisibility(View.VISIBLE);
					// Passes the view its own current rounding params, then edits the object it
					// returns.
					picVs[i].setRoundingParmas(picVs[i].getRoundingParams());
					RoundingParams params = picVs[i].getRoundingParams();
					// Corner order is top-left, top-right, bottom-right, bottom-left. The first
					// tile rounds its left side, and the last tile rounds its right side,
					// including the middle tile when there are only two.
					if(i==0) {
						params.setCornersRadii(MajiaApplication.listRadius, 0, 0, MajiaApplication.listRadius);
					}else if( i==2) {
						params.setCornersRadii(0, MajiaApplication.listRadius, MajiaApplication.listRadius, 0);
					}else {
						if (items.size() == 2) {
							params.setCornersRadii(0, MajiaApplication.listRadius, MajiaApplication.listRadius, 0);
						}else {
							params.setCornersRadii(0, 0, 0, 0);
						}
					}
					picVs[i].getHierarchy().setRoundingParams(params);
					int picSizeW=0;
					// Two tiles take half the width, three take a third. Example on 1080 px at
					// density 3: (1080 - 66) / 2 = 507 and (1080 - 72) / 3 = 336.
					if(items.size()==2){
						picSizeW=(IUtil.getDisplayWidth()- IUtil.dip2px(context,22))/2;
					}else{
						picSizeW=(IUtil.getDisplayWidth()- IUtil.dip2px(context,24))/3;
					}
					layoutPic(picVs[i],picSizeW,picSizeW);
					picVs[i].loadView(API.fixUrl(items.get(i).getTburl()),R.color.image_def);
					if (!TextUtils.isEmpty(items.get(i).getVideoUrl())) {
						videoPlay[i].setVisibility(View.VISIBLE);
						// Tags i+4 (4, 5 or 6) mark video tiles; i (0, 1 or 2) marks picture tiles
						// and is also the index into items.
						picVs[i].setTag(i+4);
					}else {
						videoPlay[i].setVisibility(View.GONE);
						picVs[i].setTag(i);
					}
				}
			}
			try {
				// An empty count is read as 0. A non-numeric count throws, the exception is
				// caught, and the mask stays hidden.
				int picsCount =Integer.parseInt(TextUtils.isEmpty(threadContent.getPicsCount()) ? "0":threadContent.getPicsCount());
				if (picsCount > 3) {
					maskViewV.setVisibility(View.VISIBLE);
					imageNumV.setVisibility(View.VISIBLE);
					imageNumV.setText("+"+threadContent.getPicsCount());
				}
			} catch (Exception e) {
			}
			
		}
		// A reply count of "0" shows the comment label instead of a number.
		if (threadContent.getReplyCount().equals("0")) {
			clickNumberV.setText("评论");
		}else {
			clickNumberV.setText(threadContent.getReplyCount());
		}
		if (threadContent.isApplaud()) { //判断是否赞过;
			zanV.setImageResource(R.drawable.list_weibo_icon_praise_f);
		}else {
			zanV.setImageResource(R.drawable.list_weibo_icon_praise_n);
		}
		// A zero applaud count shows the applaud label instead of a number.
		if (threadContent.getApplaudCount() == 0) {
			numnberZan.setText("赞");
		}else {
			numnberZan.setText(""+threadContent.getApplaudCount());
		}
		assembleScrollDataView.setData(threadContent.getTags());
	}
	
	@OnClick({R.id.more})
	public void moreClick() {
		showToast("");
	}
	
	/**
	 * Records the visit and marks the item read, then calls notifyChange 500 ms later so the
	 * rebind shows the lighter title colour.
	 */
	private void saveReadRecord() {
		BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
		ReadRecordUtil.saveReadRecord(getData().getTid(), "forum_item");
		getData().setReadContent(true);
		getRootView().postDelayed(new Runnable() {
			@Override
			public void run() {
				notifyChange();
			}
		}, 500);
	}
	
	/**
	 * Tapping the title area, the mask, the picture box, the comment button or a video tile all
	 * open the thread link and save a read record first. The comment button adds go_reply=1 to the
	 * link.
	 */
	@OnClick({ R.id.top, R.id.head, R.id.mask_view, R.id.pic_box, R.id.pic_layout_single_pic, R.id.pic1, R.id.pic2, R.id.pic3, R.id.thumbs_up,R.id.share, R.id.comment})
	public void click(View view) {
		final List<ForumDataItem.PicsData> items = threadContent.getPics();
		switch (view.getId()) {
		case R.id.top:
			saveReadRecord();
			UrlScheme.toUrl(context, getData().getLink());
			break;
		case R.id.comment:
			saveReadRecord();
			UrlScheme.toUrl(context, UrlUtils.addGetUrlParameter(getData().getLink(), "go_reply=1"));
			break;
		case R.id.head:
			UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
			break;
		case R.id.thumbs_up:
			// The callback runs only once a user is logged in; fast repeated taps are dropped
			// inside it.
			UserApi.afterLogin((Activity) contextV, new UserApi.LoginCallBack() {
				@Override
				public void onLogin() {
					/*防连点*/
					if (OnClickUtil.isFastDoubleClick()) {
						return;
					}
					// The endpoint is chosen from the current state: cancel if already applauded,
					// add otherwise.
					String url = threadContent.isApplaud() ? "https://app.forum.example/mag/circle/v1/Forum/contentCancelApplaud" : "https://app.forum.example/mag/circle/v1/Forum/contentAddApplaud";
					Net request = Net.url(url);
					request.param("content_id", threadContent.getTid());
					request.post(new Task<Result>() {
						@Override
						public void onResult(Result result) {
							if(result.success()) {
								// The state is flipped first, so the count changes by +1 when the
								// item is now applauded and by -1 when it is not.
								threadContent.setApplaud(!threadContent.isApplaud());
								getData().setApplaudCount(getData().isApplaud()? (getData().getApplaudCount()+1) : (getData().getApplaudCount()-1));
								notifyChange();
							}
						}
					});
				}
			});
			break;
		case R.id.mask_view:
		case R.id.pic_box:
			saveReadRecord();
			UrlScheme.toUrl(context, getData().getLink());
			break;
		case R.id.share:
			final List<ForumDataItem.ShareInfo> shareInfos = threadContent.getShareInfo();
			// A null or empty list returns early.
			if (shareInfos == null || shareInfos.isEmpty()) return;
			// Only the first share entry is used. Sharing to chat uses the thread link, not the
			// share URL.
			share = new Share();
			share.platforms = "ALL";
			share.pic = shareInfos.get(0).getSharePic();
			share.type = 0;
			share.url = shareInfos.get(0).getShareUrl();
			share.description = shareInfos.get(0).getDes();
			share.title = shareInfos.get(0).getTitle();
			share.shareType=share.shareChat;
			share.typeText="";/*分享文案*/
			share.toChatUrl= getData().getLink(); /*分享到聊天的url*/
			setShare();
			break;
		case R.id.pic1:
		case R.id.pic2:
		case R.id.pic3:
		case R.id.pic_layout_single_pic:  //大图
			// The tag is the one bindView set for this slot; 4 or more means a video item.
			int tag = (Integer) view.getTag();
			if (tag >= 4) {
				saveReadRecord();
				UrlScheme.toUrl(context, getData().getLink());
			}else {
				// videoCount sizes the picture array, and videosBefore counts videos at positions
				// below the tapped slot.
				int videoCount = 0;
				int videosBefore = 0;
				for (int i = 0; i < items.size(); i++) {
					if (!TextUtils.isEmpty(items.get(i).getVideoUrl())) {
						videoCount ++;
						if (i < tag) {
							videosBefore ++;
						}
					}
				}
				 Intent intent = new Intent(context, PhotoPagerActivity.class);
				 // Video items are left out. A picture with no full URL falls back to its
				 // thumbnail URL.
				 String[] picsUrlList = new String[items.size() - videoCount];
				 int index = 0;
				 for (int i = 0; i < items.size(); i++) {
					 if (TextUtils.isEmpty(items.get(i).getVideoUrl())) {
						 if(TextUtils.isEmpty(items.get(i).getUrl())){
							 picsUrlList[index] = items.get(i).getTburl();
						 }else{
							 picsUrlList[index] = items.get(i).getUrl();
						 }
						 index++;
					 }
				}
				 intent.putExtra("pics", picsUrlList);
				 // The pager list skips video items, so the start index is shifted down by the
				 // number of videos before the tapped slot. Example: items are [video, pic, pic]
				 // and the third slot (tag 2) is tapped; videosBefore is 1, so the pager opens at
				 // index 1, the second entry of the two-picture list.
				 intent.putExtra("index", tag - videosBefore);
				 context.startActivity(intent);
				 // The zoom transition is applied only when the context is an Activity.
				 if(context instanceof Activity){
					 ((Activity)context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
				 }
			}
			break;
		}
	}
	/*设置分享*/
	private void setShare(){
		if(share==null){
			showToast("数据加载中，请稍后再试...");
		}
		window = new SharePopWindow(activity, true);
		window.setShare(share);
		window.hideShareCard();
		window.show(activity);
	}
	
	private void addApplaud(String addOrCancel, final String  contentId){
		Net request = Net.url(addOrCancel);
		request.param("content_id", contentId);
		request.post(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if(result.success()){
					threadContent.setApplaud(!threadContent.isApplaud());
					if (threadContent.isApplaud()) {
						threadContent.setApplaudCount(threadContent.getApplaudCount() + 1);
					}
				}
			}
		});
	}

	@Override
	public void showToast(String msg) {
		Ioc.get(IDialog.class).showToastShort(context, msg);
	}
}
