/*
 * Binds one circle post from a list into a card view. The constructor inflates the layout once,
 * builds child data views for the header, name, pictures, vote, goods, audio, attachment and
 * outside link, and sizes the cover image and the applause avatar row to the screen width. Each
 * bindView call then switches between an article layout (long text plus one cover) and a normal
 * layout (collapsible text plus picture grid), and fills in applauses and the last five comments.
 * Clicks open the map, the comment page or the post detail, or show a popup that posts an applaud
 * or its cancellation and re-binds when the reply arrives. A lifecycle observer added in the
 * constructor ties audio playback and an "update_vote" listener to the host's resume and stop, and
 * that listener uses the adapter saved by the most recent bind to refresh matching votes.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.show.view.CircleItemPopWin;
import net.duohuo.magappx.circle.vote.dataview.VoteListDataView;
import net.duohuo.magappx.circle.vote.mode.VoteListItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Applaud;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

public class ShowItemDataViewOld extends DataView<ShowItem> implements View.OnClickListener{
	
	@BindView(R.id.cover)
	View coverV;
	
	@BindView(R.id.ll_box)
	View llBoxV;
	@BindView(R.id.voice_padding_bottom)
	View voicePaddingBottoV;
	
	@BindView(R.id.audio_cover_box)
	View audioCoverBoxV;
	
	@BindView(R.id.cert_des)
	TextView certDesV;
	
	@BindView(butterknife.R.id.time)
	TextView time;
	
	@BindView(R.id.video_play)
    ImageView videoPlayV;
	
	@BindView(net.duohuo.core.R.id.content)
	TextView contentV;
	
	@BindView(R.id.content_more)
    TextView contentMoreV;
	
	@BindView(R.id.view_long)
    View viewLongV;
	
	@BindView(R.id.longcontent)
    TextView longcontentV;
	
	@BindView(R.id.covepic)
    FrescoImageView covepicV;
	
	@BindView(R.id.topic_participation_cover)
	FrescoImageView topicPartivipationCover;
	
	@BindView(R.id.more)
	ImageView more;
	
	@BindView(R.id.comment_box)
	LinearLayout commentBox;
	
	@BindView(R.id.first_comment)
	TextView firstComment;
	
	@BindView(R.id.second_comment)
	TextView secondComment;
	
	@BindView(R.id.third_comment)
	TextView thirdComment;
	
	@BindView(R.id.comment_line)
	View commentLineV;
	
	@BindView(R.id.comment_more)
	TextView commentMore;
	
	@BindView(R.id.fifth_comment)
	TextView fifthComment;
	
	@BindView(R.id.forth_comment)
	TextView forthComment;
	
	@BindView(R.id.location_name)
	TextView locationName;

	@BindView(R.id.location_box)
	LinearLayout locationBox;
	
	@BindView(R.id.goods_content_box)
	LinearLayout goodsContentBoxV;
	
	@BindView(R.id.commentboxtop)
	View commentBoxTopV;
	
	@BindView(R.id.pic_box)
	View picBoxV;
	
	@BindView(R.id.applauds)
	LinearLayout applaudboxs;
	
	/**
	 * Holds the five comment rows in on-screen order; bindComments fills them from the end of the
	 * comment list, so the index order here matters.
	 */
	TextView[] textVS = new TextView[5];
	
	@BindView(R.id.applauds_count)
	TextView applaudsCount;

	/**
	 * Static, so it is shared by every instance: it holds whichever adapter was bound last.
	 * VoteObserver reads it to find and refresh posts.
	 */
	private static BeanAdapter adapter;
	HeadDataView headDataView;
	UserNameDataView nameDataView;
    PicBoxDataView picBoxDataView;
    VoteListDataView voteListDataView;
    GoodsContentDataView goodsContentDataView;
    AudioCoverDataView audioCoverDataView;
    TotalFileDataView totalFileDataView;
    OutSideLinkDataView outSideLinkDataView;
    
	NetParams netParams;
	
	// 限制可显示的最大头像头像数量
	int applaudMaxCount = 0;
	/**
	 * Holds the avatar slots created in the constructor, one for each of the applaudMaxCount
	 * positions. bindApplaud reuses them on every bind instead of inflating new ones.
	 */
	List<ViewGroup> viewGroups = new ArrayList<>();
	/**
	 * Holds the cover width in pixels, set in the constructor together with the cover's layout
	 * params.
	 */
	int width;


	public ShowItemDataViewOld(Context context) {
		super(context);
		// The context must be an Activity, and further down a MagBaseActivity or FragmentActivity,
		// or these casts throw ClassCastException.
		this.activity = (Activity) context;
		this.bus = Ioc.get(EventBus.class);

		View show_item = LayoutInflater.from(context).inflate(R.layout.old_show_list_item, null);
        headDataView = new HeadDataView(context, show_item.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, show_item.findViewById(R.id.name_box));
        picBoxDataView = new PicBoxDataView(context, show_item.findViewById(R.id.pic_box));
	    voteListDataView = new VoteListDataView(context, show_item.findViewById(R.id.vote_box)); 
	    goodsContentDataView = new GoodsContentDataView(context, show_item.findViewById(R.id.goods_content_box));
	    audioCoverDataView = new AudioCoverDataView(context, show_item.findViewById(R.id.audio_cover_box),false);
	    totalFileDataView = new TotalFileDataView(context,show_item.findViewById(R.id.total_file_box));
	    outSideLinkDataView = new OutSideLinkDataView(context,show_item.findViewById(R.id.outside_link_box));
	    // Sub-views get a fixed pixel width at construction, so the grid and audio cover never
	    // adapt to a later change of display width.
	    picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 44 * 2 + 22));
	    audioCoverDataView.setWidth(IUtil.getDisplayWidth() - IUtil.dip2px(context, 44 + 24));
        this.setView(show_item);
		
		
		netParams = new NetParams(context);
		// The order here defines slot order: index 0 is the topmost row and index 4 the bottom
		// row, which bindComments relies on.
		this.textVS[0] = firstComment;
		this.textVS[1] = secondComment;
		this.textVS[2] = thirdComment;
		this.textVS[3] = forthComment;
		this.textVS[4] = fifthComment;
		for (int i = 0; i < textVS.length; i++) {
			// Each comment row gets its own span-aware touch handler, so links inside a comment
			// work while plain taps still reach the row's click listener.
			textVS[i].setOnTouchListener(new LinkMovementMethodOverride());
		}
		// The observer is registered with the host's lifecycle and never removed here, so it lives
		// as long as that lifecycle and calls into this instance on every resume and stop.
		LifecycleObserver voteObserver;
		if(context instanceof MagBaseActivity){ 			
			MagBaseActivity am = (MagBaseActivity) context;
			voteObserver = new VoteObserver();
			am.getLifecycle().addObserver(voteObserver);
		}else {
			FragmentActivity am = (FragmentActivity) context;
			voteObserver = new VoteObserver();
			am.getLifecycle().addObserver(voteObserver);
		}
		
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) goodsContentBoxV.getLayoutParams();
		layoutParams.rightMargin = IUtil.dip2px(context, 10);
		goodsContentBoxV.setLayoutParams(layoutParams);


		ViewGroup.LayoutParams covep = covepicV.getLayoutParams();
		// The cover spans the screen minus 20dp and keeps a 496:244 ratio; for example, a 1060px
		// width gives 1060*244/496 = 521px height after integer division.
		covep.width = width = IUtil.getDisplayWidth() - IUtil.dip2px(getContext(),20); //应该减去边距
		covep.height = covep.width * 244/496;
		covepicV.setLayoutParams(covep);
		covepicV.setWidthAndHeight(covep.width,covep.height);
		// Lets an animated cover show the GIF badge once Fresco reports the final image.
		covepicV.setControllerListener(new GifControllerListener(covepicV));

		int applaudBoxMargin = IUtil.dip2px(getContext(),83); //头像LL的margin
		int moreHeadWidth = IUtil.dip2px(getContext(),17  + 16); //查看更多头像的Textview的width和margin
		int headWidth = IUtil.dip2px(getContext(),32); //头像的宽度和margin
		// Counts how many 32dp avatars fit after the box margin and the "more" label. At one pixel
		// per dp on a 360 wide screen: (360 - 83 - 33) / 32 = 244 / 32 = 7 slots, with the
		// remainder dropped.
		applaudMaxCount = (IUtil.getDisplayWidth() - applaudBoxMargin - moreHeadWidth) / headWidth;
		for (int i = 0; i< applaudMaxCount;i++){
			ViewGroup viewGroup = (ViewGroup) ViewGroup.inflate(getContext(),R.layout.show_user_head_tagv,null);
			viewGroups.add(viewGroup);
			// Each slot goes in before the box's current last child, so that child stays at the
			// end after all the avatars.
			applaudboxs.addView(viewGroup,applaudboxs.getChildCount() - 1);
		}
	}
	
	@Override
	public void bindView(ShowItem showChat) {
		// Saves this item's adapter in the shared static field so the vote listener can walk the
		// current list.
		adapter = getAdapter();
        coverV.setVisibility(showChat.getPcircle() ? View.VISIBLE : View.GONE);
		
		if (showChat.getVoice() != null && showChat.getVoice().size() > 0) {
			audioCoverDataView.set("voice", get("voice"));
			audioCoverDataView.setFragment(getFragment());
			audioCoverDataView.setAdapter(getAdapter());
			audioCoverBoxV.setVisibility(View.VISIBLE);
			voicePaddingBottoV.setVisibility(View.VISIBLE);

			JSONObject voice = showChat.getVoice();
			// Writes the post id into the voice JSON owned by the model before handing it to the
			// audio view, so the model object itself gains an "id" key.
			voice.put("id",""+showChat.getId());
			audioCoverDataView.setData(voice);
		} else {
			voicePaddingBottoV.setVisibility(View.GONE);
			audioCoverBoxV.setVisibility(View.GONE);
		}
		
		if(showChat.getIsAttach()){
		    totalFileDataView.setData(showChat.getAttachInfoBean());
		}else{
		    totalFileDataView.setData(null);
		}
		
		outSideLinkDataView.setData(showChat.getRelArtcleInfoBean());

		headDataView.setData(showChat.getUser());
		nameDataView.setData(showChat.getUser());
		
		// The article style shows long text and a single cover picture and hides the normal text
		// and picture grid; the else branch does the reverse. Each branch resets every view the
		// other one changes, because views are reused across items.
		if(showChat.isShowArticleStyle()){
			contentV.setVisibility(View.GONE);
			viewLongV.setVisibility(View.VISIBLE);
		    contentMoreV.setVisibility(View.GONE);
	        covepicV.setVisibility(View.VISIBLE);
	        picBoxDataView.getRootView().setVisibility(View.GONE);
			longcontentV.setText(showChat.getFriendContentSpannable());
			longcontentV.setVisibility(TextUtils.isEmpty(showChat.getContent()) ? View.GONE : View.VISIBLE);
			TextFaceUtil.addLinks(longcontentV);
			TextFaceUtil.stripUnderlines(longcontentV);
			
			List<Pic> articles = showChat.getPics();
			
			if(articles != null && articles.size() > 0) {
			    PicSetUitl.picWithRadius(covepicV);
				// A non-empty video URL marks the cover as a video, so the play icon is drawn over
				// it.
				if(TextUtils.isEmpty(showChat.getVideoUrl())){//判断是否为视频详情
					videoPlayV.setVisibility(View.GONE);
				}else{
					videoPlayV.setVisibility(View.VISIBLE);
				}
				covepicV.setVisibility(View.VISIBLE);
				this.covepicV.loadView(articles.get(0).getUrl(), R.color.image_def); 
		    } else {
		    	covepicV.setVisibility(View.GONE);
		    }
        } 
		else {
			viewLongV.setVisibility(View.GONE);
			longcontentV.setVisibility(View.GONE);
			covepicV.setVisibility(View.GONE);
			videoPlayV.setVisibility(View.GONE);
			
		    picBoxDataView.getRootView().setVisibility(View.VISIBLE);
			contentV.setOnTouchListener(new LinkMovementMethodOverride());
			contentV.setText(showChat.getFriendContentSpannable());
			contentV.setVisibility(TextUtils.isEmpty(showChat.getContent()) ? View.GONE : View.VISIBLE);
			topicPartivipationCover.loadView(showChat.getTopic_activity_cover(),R.color.white);
			topicPartivipationCover.setVisibility(TextUtils.isEmpty(showChat.getTopic_activity_cover()) ? View.GONE : View.VISIBLE);

			// Posted so the check runs after the TextView has laid out the new text; before that,
			// getLayout() can be null and the line and ellipsis counts are not known yet.
			contentV.post(new Runnable() {

		        @Override
		        public void run() {
		        	if(contentV.getLayout() != null){
		        		// An ellipsis on the last visible line means the text is cut under the
		        		// current max lines. The line-count test below covers text that is already
		        		// expanded to 100 lines and is longer than six. Both cases show the
		        		// toggle, with readAll choosing between 100 lines with "收起" and 6 lines
		        		// with "全文".
		        		if(contentV.getLayout().getEllipsisCount(contentV.getLineCount()-1) > 0){
		        			contentMoreV.setVisibility(View.VISIBLE);
		        			if(showChat.isReadAll()){
		        				contentV.setMaxLines(100);
		        				contentMoreV.setText("收起");
		        			}else{
		        				contentV.setMaxLines(6);
		        				contentMoreV.setText("全文");
		        			}
		        		}
		        		else if(contentV.getLayout().getLineCount() > 6){
		        			contentMoreV.setVisibility(View.VISIBLE);
		        			if(showChat.isReadAll()){
		        				contentV.setMaxLines(100);
		        				contentMoreV.setText("收起");
		        			}else{
		        				contentV.setMaxLines(6);
		        				contentMoreV.setText("全文");
		        			}
		        		}else{
		        			contentMoreV.setVisibility(View.GONE);
		        		}
		            }else{
		            	contentMoreV.setVisibility(View.GONE);
		            }
		        }
		    });
			
			String videoUrl = showChat.getVideoUrl();//视频地址
			
			if(!TextUtils.isEmpty(videoUrl)) {
				// Tags every picture with the video URL, changing the model's Pic objects;
				// itemClick later checks this tag on the first picture to label the post as a
				// video.
				List<Pic> pics = showChat.getPics();//视频缩略图
				
				if(pics != null && pics.size() > 0){
					for(int i=0; i < pics.size(); i++) {
						pics.get(i).setVideoThumbnail(videoUrl);
					}
				}
			}
			
			// Packs author, counts, applaud state, link and share info into one object handed to
			// the picture box. shareInfo stays empty when there is no share data, and only the
			// first share entry is used.
			JSONObject picData = new JSONObject();
			JSONObject data = new JSONObject();
			data.put("userId", showChat.getUser().getId());
			data.put("userName", showChat.getUser().getName());
			data.put("heard", showChat.getUser().getHead());
			data.put("cert_pic_url", showChat.getUser().getCertPicUrl());
			data.put("redPacket ", showChat.getRed_packet());
			data.put("comment_count", showChat.getCommentTotalCount());
			data.put("applaud_count", showChat.getApplaudCount());
			data.put("is_applaud", showChat.isApplaud());
			data.put("type", "1");
			data.put("id", showChat.getId());
			data.put("link", showChat.getLink());
			JSONObject shareInfo = new JSONObject();
			if(showChat.getSharedata() != null && showChat.getSharedata().size()> 0){
				shareInfo.put("des", showChat.getSharedata().get(0).getDes());
				shareInfo.put("link", showChat.getSharedata().get(0).getLinkurl());
				shareInfo.put("pic", showChat.getSharedata().get(0).getPicurl());
				shareInfo.put("title", showChat.getSharedata().get(0).getTitle());
			}
			
			picData.put("shareInfo", shareInfo);
			picData.put("data", data);
			
			picBoxDataView.setData(showChat.getPics());
	        picBoxDataView.setObject(picData);
			picBoxDataView.setContentId(showChat.getId());
			picBoxDataView.setUserName(showChat.getUser().getName());
			picBoxDataView.setType(showChat.getType());
			picBoxDataView.setLink(showChat.getLink());
		}
		
		// Setting null when there is no vote clears any vote left over from the item this view
		// showed before.
		if(showChat.getVoteContent() != null) {
		    voteListDataView.set("isDetail", "flase");
		    voteListDataView.setData(showChat.getVoteContent());
		    
		}else{
			voteListDataView.setData(null);
		}
		
		// Runs in both layouts, even when contentV is hidden in the article style.
		TextFaceUtil.addLinks(contentV);
		TextFaceUtil.stripUnderlines(contentV);
		
		// The certification line needs all three: a user, a true show-cert flag and a non-empty
		// description.
		if(showChat.getUser() != null && SafeJsonUtil.getBoolean(showChat.getUser().getShowCertInfo()) 
				&& !TextUtils.isEmpty(showChat.getUser().getCertDes())){
			certDesV.setVisibility(View.VISIBLE);
			certDesV.setText(showChat.getUser().getCertDes());
		}else{
			certDesV.setVisibility(View.GONE);
		}
		// A status text, when present, replaces the creation time in the same field.
		if(!TextUtils.isEmpty(showChat.getStatusTxt())){
			time.setText(showChat.getStatusTxt());
		}else{
			time.setText(showChat.getCreateTimeStr());
		}
		
		// Applauds are bound before comments; bindComments reads the same applaud list again to
		// decide on the divider and the shared boxes.
		bindApplaud(showChat);
		locationName.setText(showChat.getLocation());
		locationBox.setVisibility(TextUtils.isEmpty(showChat.getLocation()) ? View.GONE : View.VISIBLE);
		
		bindComments(showChat);
		
		// top part goodsContent
	    JSONObject goodsObjcet = SafeJsonUtil.parseJSONObject(showChat.getGoods_info());
		// Shows the goods box only when goods_info parses to a non-empty object; an empty or
		// unparsable value hides it.
		if(goodsObjcet != null && goodsObjcet.size()>0){
			goodsContentBoxV.setVisibility(View.VISIBLE);
			goodsContentDataView.setData(goodsObjcet);
		}else{
			goodsContentBoxV.setVisibility(View.GONE);
		}
		
		// Runs last so it overrides any earlier visibility of the picture box. Nothing in this
		// method sets picBoxV back to visible, so the grid stays hidden whenever the voice has a
		// pic_url.
		if(!TextUtils.isEmpty(SafeJsonUtil.getString(showChat.getVoice(), "pic_url"))){
		    picBoxV.setVisibility(View.GONE);
		}

	}

	
	/**
	 * Fills the pre-built avatar slots: the first min(applauds, applaudMaxCount) slots show a head
	 * and an optional cert badge, and the rest are hidden. For example, with 7 slots and 3
	 * applauds, slots 0 to 2 show and 3 to 6 hide. With no applauds the whole box hides and the
	 * slots are left as they were.
	 */
	public void bindApplaud(ShowItem item){
		List<Applaud> applauds = item.getApplauds();
		boolean haveApplauds = applauds != null && applauds.size() > 0;
		applaudboxs.setVisibility(haveApplauds ? View.VISIBLE : View.GONE);
		if(haveApplauds) {
			for (int i = 0; i < applaudMaxCount; i++) {
				if (i < applauds.size()) {
					viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.VISIBLE);
					FrescoImageView head_item_Iv = viewGroups.get(i).findViewById(R.id.head);
					FrescoImageView hti = viewGroups.get(i).findViewById(R.id.head_tag);
					head_item_Iv.setVisibility(View.VISIBLE);
					hti.setVisibility(View.VISIBLE);
					head_item_Iv.loadView(applauds.get(i).getHead(), R.drawable.default_avatar, true);

					if (TextUtils.isEmpty(applauds.get(i).getCertPicUrl())) {
						hti.setVisibility(View.GONE);
					} else {
						hti.setVisibility(View.VISIBLE);
						hti.loadView(applauds.get(i).getCertPicUrl(), R.color.image_def);
					}
				}else {
					viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.GONE);
					FrescoImageView head_item_Iv = viewGroups.get(i).findViewById(R.id.head);
					FrescoImageView hti = viewGroups.get(i).findViewById(R.id.head_tag);
					head_item_Iv.setVisibility(View.GONE);
					hti.setVisibility(View.GONE);
				}
			}
			// The label uses the item's total applaud count, not the number of heads shown, so it
			// can be larger than the visible avatars.
			applaudsCount.setText(item.getApplaudCount()+"赞");
		}
	}
	
	public void bindComments(ShowItem item){
		List<Applaud> applauds = item.getApplauds();
		boolean haveApplauds = applauds != null && applauds.size() > 0;
		List<Comment> comments = item.getCommentList();
		boolean haveComments = comments != null && comments.size() > 0;
		
		commentLineV.setVisibility(haveComments && haveApplauds ? View.VISIBLE : View.GONE);// 赞和评论同时存在的时候
		
		commentBox.setVisibility(haveComments || haveApplauds ? View.VISIBLE : View.GONE);//ll盒子的db区域是否显示
		commentBoxTopV.setVisibility(haveComments || haveApplauds ? View.VISIBLE : View.GONE);//灰色点赞蒙版是否显示
		llBoxV.setVisibility(haveComments || haveApplauds ? View.VISIBLE : View.GONE);//白色背景区域是否显示
		
		// Every row is hidden first, so rows left over from the previously bound item never show.
		for (int i = 0; i < 5; i++) {
			textVS[i].setVisibility(View.GONE);
		}
		if(comments != null){
			// Shows at most the last five comments, aligned to the bottom slots. With 7 comments,
			// i runs 2 to 6 into slots 0 to 4. With 3 comments, i runs -2 to 2; negative values
			// are skipped and comments 0 to 2 land in slots 2 to 4.
			for(int i = comments.size() - 5; i < comments.size(); i ++){
				if(i >= 0){ 
					textVS[i + 5 - comments.size()].setText(comments.get(i).getContentForListSpannable(context));
					textVS[i + 5 - comments.size()].setVisibility(View.VISIBLE);
					textVS[i + 5 - comments.size()].setTag(comments.get(i));
					// Tapping any comment row opens the post's comment link once the user is
					// logged in; the tag set above is not used by that listener.
					textVS[i + 5 - comments.size()].setOnClickListener(clickListener);
	                TextFaceUtil.addLinks(textVS[i + 5 - comments.size()]);
	                TextFaceUtil.stripUnderlines(textVS[i + 5 - comments.size()]);
				}
			}
		}
		// Overrides the visibility set earlier in this method: the comment box now depends only on
		// there being comments, while the line, top mask and background still follow applauds too.
		commentBox.setVisibility(comments != null && comments.size() > 0 ? View.VISIBLE : View.GONE);
        commentMore.setText(("查看全部" + item.getCommentTotalCount() + "条评论"));
        // The "view all" label is set from the total count but is shown only when the model
        // reports more comments.
        commentMore.setVisibility(!item.isHasMoreComment() ? View.GONE : View.VISIBLE);
	}

	@OnClick(R.id.location_box)
	public void locationBoxClick() {
		Intent intent = new Intent(context, ChatMapActivity.class);
		// Latitude and longitude are converted by SafeJsonUtil, and the map opens in viewing mode
		// at the post's location.
		intent.putExtra("latitude", SafeJsonUtil.getDouble(getData().getLat()));
		intent.putExtra("longitude", SafeJsonUtil.getDouble(getData().getLng()));
		intent.putExtra("title", getData().getLocation());
		intent.putExtra("isWatching", true);
		context.startActivity(intent);
	}
	
	View.OnClickListener clickListener =  new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			UserApi.afterLogin(((Activity)context), new UserApi.LoginCallBack() {
				@Override
				public void onLogin() {

					UrlScheme.toUrl(context, getData().getLinkToComment());
				}
			});
		}
		
	};
	
    @Override
    @OnClick({R.id.more,R.id.comment_more,R.id.content_more})
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
	        case R.id.content_more:
	            // Flips the expanded flag and re-binds; the posted layout check in bindView then
	            // applies 6 or 100 max lines and the matching label.
	            getData().setReadAll(!getData().isReadAll());            
	            this.notifyChange();
	        	break;
	        case R.id.more:
				// The popup is told whether the next action is an applaud, that is, the opposite
				// of the current state.
				CircleItemPopWin circleItemPopWin = new CircleItemPopWin(context,!getData().isApplaud());
	        	circleItemPopWin.setOnClickCallback(new CircleItemPopWin.OnClickCallback() {
					@Override
					public void praiseCallback(boolean isPraise) {
						UserApi.afterLogin(((Activity)context), new UserApi.LoginCallBack() {
							@Override
							public void onLogin() {
								// A false isPraise cancels the user's applaud and a true one adds
								// it; both send only the content id.
								Net net = Net.url(!isPraise
										? "https://app.example/mag/circle/v1/show/contentCancelApplaud"
										: "https://app.example/mag/circle/v1/show/contentAddApplaud");
								net.param("content_id",getData().getId());
								net.showProgress(false);
								net.post(new Task<Result>(){
									@Override
									public void onResult(Result result) {
										// Adjusts the count by one in the direction of the action
										// and adds or removes the user's own entry in the applaud
										// list, then re-binds so the avatar row reflects it.
										getData().setApplaudCount(getData().getApplaudCount() + (isPraise ? 1 : -1));
										if(isPraise){
											getData().addMyApplaud();
										}else {
											getData().cancelMyApplaud();
										}
										notifyChange();
									}
								});
								// The applaud flag is set as soon as the request is posted, ahead
								// of the reply, so a second popup opened before the reply already
								// offers the reverse action.
								getData().setApplaud(isPraise);
							}
						});
					}

					@Override
					public void commentCallback() {
						UserApi.afterLogin(((Activity)context), new UserApi.LoginCallBack() {
							@Override
							public void onLogin() {

								UrlScheme.toUrl(context, getData().getLinkToComment());
							}
						});
					}

				});
	        	circleItemPopWin.show(v);
	        	break;
	        case R.id.comment_more:
	        	if(getData() == null){
	        		return;
	        	}
	        	// Posts of type "3" open their own link; all others open the post view scrolled to
	        	// its comments.
	        	if("3".equals(getData().getShowContentType())){
	        		UrlScheme.toUrl(context, getData().getLink());
	        		break;
	        	}
	        	UrlSchemeProxy.showView(context).id(getData().getId()).jumpToComment("jump").go();
	        	break;
	        
        }
    }
    
    @OnClick({R.id.content, R.id.time, R.id.longcontent})
    public void itemClick(){
    	if(getData() == null){
    		return;
    	}
    	String content = getData().getContent();
    	if(TextUtils.isEmpty(content)){
    		if(getData().getPics() != null && getData().getPics().size() > 0){
    			if(!TextUtils.isEmpty(getData().getPics().get(0).getVideoThumbnail())){
    				content = "［视频］";
    			}else{
    				content = "［图片］";
    			}
    		}else{
    			content = "";
    		}
    	}
    	// A post with its own link opens and records that link; otherwise it opens the in-app show
    	// view and records the equivalent app-scheme URL built from the post id.
    	if(!TextUtils.isEmpty(getData().getLink()))
		{
    		UrlScheme.toUrl(context, getData().getLink());
			BrowseRecords.browseRecords(content,getData().getLink());
		}
    	else{
	    	UrlSchemeProxy.showView(context).id(getData().getId()).go();
			BrowseRecords.browseRecords(content,UrlScheme.appcode + "://showView?id=" + this.getData().getId())   ;
    	}
    }
    
    private float downX;
    private float downY;
    /**
     * Touch handler that fires clickable spans inside a TextView without taking over its other
     * touches. It maps the touch point to a character offset through the layout, after removing
     * padding and adding scroll.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if(text instanceof Spanned){
                Spanned buffer = (Spanned)text;
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN){
                    int x = (int)event.getX();
                    int y = (int)event.getY();

                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                    // Returning true on DOWN over a link claims the gesture so the matching UP
                    // arrives here, and the span fires only on UP.
                    if(link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }
            }
            return false; // 这里要注意要return false，事件要传递给缩略图和长按事件
        }
    }
    
	@OnClick({R.id.applauds})
	public void applaudsClick(){
		ShowItem data = getData();
		if(data == null){
			return;
		}
		// Opens the list of members who applauded this post.
		UrlSchemeProxy.praiseMember(context).circle_id(data.getId()).go();
	}
	
	// 动图加载完成后在封面上叠加 GIF 标识
	class GifControllerListener implements ControllerListener{

		SimpleDraweeView draweeView;
		
		public GifControllerListener(SimpleDraweeView draweeView) {
			super();
			this.draweeView = draweeView;
		}

		@Override
		public void onFailure(String id, Throwable throwable) {
			
		}

		@Override
		public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
			// Only an animated result gets the overlay; a still image clears it.
			if(animatable != null){
				draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
			}else{
				draweeView.getHierarchy().setControllerOverlay(null);
			}
		}

		@Override
		public void onIntermediateImageFailed(String id, Throwable throwable) {
			
		}

		@Override
		public void onIntermediateImageSet(String id, Object imageInfo) {
			
		}

		@Override
		public void onRelease(String id) {
			
		}

		@Override
		public void onSubmit(String id, Object callerContext) {
			
		}
		
	}
	
	/**
	 * Set in the constructor from the IoC container; VoteObserver uses it to register and
	 * unregister the vote listener.
	 */
	EventBus bus;

	Activity activity;
	
	/**
	 * Pairs work with the host lifecycle: on resume it resumes audio and registers the vote
	 * listener, and on stop it removes the listener and stops audio.
	 */
	public class VoteObserver implements LifecycleObserver {

	    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	    public void onResume() {
	        if(audioCoverDataView != null){
	            audioCoverDataView.onResume();
	        }
			if (bus != null) {
				// The listener key is this observer's simple class name, so it is the same string
				// for every card.
				bus.registerListener("update_vote", this.getClass().getSimpleName(), new OnEventListener() {
					@Override
					public boolean doInUI(Event event) {
						try {
							// Looks for the first post in the shared adapter whose vote has the
							// same content id as the event's vote, swaps in the new vote,
							// refreshes the list and stops looking. Any exception during this
							// search ends it with no refresh.
							if (adapter != null && event.getParams().length != 0) {
								VoteListItem vote = (VoteListItem) event.getParams()[0];
								List beans = adapter.getValues();
								for (int i = 0; i < beans.size(); i++) {
									ShowItem showContentBean = (ShowItem) ((TypeBean) beans.get(i)).getData();
									VoteListItem bean = showContentBean.getVoteContent();
									if(bean != null && vote != null && vote.getContentId().equals(bean.getContentId())) {
										showContentBean.setVoteContent(vote);
										adapter.notifyDataSetChanged();
										break;
									}

								}
							}
						} catch (Exception e) {
						}

						return super.doInUI(event);
					}
				});
			}
	    }

	    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	    public void onStop() {

			if (bus != null) {
				// Unregisters with the same event name and key used in onResume.
				bus.unregisterListener("update_vote", this.getClass().getSimpleName());
			}
	        if(audioCoverDataView != null){
	            audioCoverDataView.onStop();
	        }
	    }
	}
}
