/*
 * Shows one comment in a header, with a paged list of its replies below it, and lets a logged-in
 * user post a new reply. onCreate parses the comment JSON passed in and uses detailType to pick
 * the reply-list URL and the endpoints stored in commentInfo. It then stacks the header view, a
 * divider and a sort chooser above an IncludeEmptyAdapter, which loads replies for that comment.
 * When page 1 loads, the header is redrawn from the server's "comment" object. Tapping the reply
 * box opens CommonCommentActivity after login and posts the text to commentInfo's comment URL.
 * While the screen is resumed, a "commentReward" event reloads the list.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.ITongdunOperation;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.CommentDetailDataView;
import net.duohuo.magappx.circle.show.dataview.ShowCommentDetailChoiceDataView;
import net.duohuo.magappx.circle.show.model.CommentDetail;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.model.InputBean;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowCommentDetailActivity extends MagBaseActivity {
	@BindView(R.id.listview)
	MagListView listview;
	@BindView(R.id.head)
	FrescoImageView headV;
	@BindView(R.id.comment)
	TextView commentV;
	/**
	 * onCreate, the reply-post callback and the commentReward listener all use this adapter.
	 */
	IncludeEmptyAdapter adapter ;
	CommentDetail commentDetail;
	@Extra(def = "0")
	String detailType;
	@Extra
	String headComment;
	@Extra(def = "0")
	String hasSetTop;
	@Extra
	String commentConfig;
	/**
	 * A single instance is filled in onCreate and handed as "commenttag" to the header view and to
	 * the adapter. commentClick reads its comment URL.
	 */
	CommentInfo commentInfo = new CommentInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_comment_detail_activity);
		// headComment defaults to "" in the proxy, so the parse can give null. Later steps check
		// commentDetail for null before use.
		commentDetail = SafeJsonUtil.parseBean(headComment, CommentDetail.class);
		setTitle("评论详情");
		listview.setBackgroundResource(R.color.white);
		String detailUrl;
		// "1" selects the video endpoints and "2" the gallery endpoints. Any other value,
		// including the default "0", selects show. For example, "2" loads replies from
		// API.Gallery.replayList and posts to API.Gallery.contentAddComment.
		if("1".equals(detailType)){
			detailUrl = API.Video.videoReplyList;
			setVideoDataComment();
		}else if ("2".equals(detailType)){
			detailUrl = API.Gallery.replayList;
			setGalleryDataComment();
		}else{
			detailUrl = API.Show.commentDetail;
			setShowDataComment();
		}

		CommentDetailDataView dataView = new CommentDetailDataView(getActivity());
		dataView.set("detailType",detailType);
		dataView.set("commentConfig",commentConfig);
		dataView.set("hasSetTop",hasSetTop);
		dataView.setData(commentDetail);
		dataView.set("commenttag",commentInfo);
		// Only this header instance gets HEADVIEW_KEY. The adapter.set calls below, which
		// configure the rows, leave it out.
		dataView.set(CommentDetailDataView.HEADVIEW_KEY,"1");

		ShowCommentDetailChoiceDataView choiceDataView = new ShowCommentDetailChoiceDataView(this);
		choiceDataView.setData(2);
		adapter = new IncludeEmptyAdapter(getActivity(), detailUrl, CommentDetail.class, CommentDetailDataView.class);
		adapter.set("detailType",detailType);
		adapter.set("commentConfig",commentConfig);
		adapter.set("commenttag",commentInfo);
		dataView.setAdapter(adapter);
		// If the head comment failed to parse, no content_id or comment_id is added, so the list
		// request goes out without them, and the reply box keeps its layout text.
		if(commentDetail != null) {
			adapter.param("content_id", commentDetail.getContentId());
			adapter.param("comment_id", commentDetail.getId());
			if (commentDetail.getUser() != null) {
				commentV.setText("回复" + commentDetail.getUser().getName() + ":");
			}
		}
		adapter.set("EMPTY_KEY_HINT", "暂无回复");
		adapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_comment);
		adapter.set("listView",listview);
		// The order of these calls sets the order above the replies: comment, divider line, sort
		// chooser.
		listview.addHeaderView(dataView.getRootView());
		listview.addHeaderView(LayoutInflater.from(this).inflate(R.layout.view_line, null));
		listview.addHeaderView(choiceDataView.getRootView());
		listview.setAdapter(adapter);
		adapter.cache();
		adapter.next();
		// The reply bar shows the logged-in user's avatar, with default_user as the fallback
		// image.
		UserPreference pre = Ioc.get(UserPreference.class); 
		headV.loadView(pre.head, R.drawable.default_user, true);
		adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
			@Override
			public void onLoadSuccess(Task task, int page) {
				// Only a successful first page redraws the header. A later page, or a failed load,
				// leaves it as it was. After a sort change or a commentReward refresh, page 1
				// loads again and the header is re-parsed.
				if(page == 1 && task.getResult().success()){
					String comment = task.getResult().json().getString("comment");
					dataView.setData(SafeJsonUtil.parseBean(comment, CommentDetail.class));
					dataView.setReplyBoxVisible(false);
				}
			}
		});
		choiceDataView.setCommentChoiceCallback(new ShowCommentDetailChoiceDataView.CommentChoiceCallback() {
			@Override
			public void order(boolean order) {
				// true sends sort=asc and false sends sort=desc. The list then reloads with the
				// new parameter.
				adapter.param("sort",order ? "asc" : "desc");
				adapter.refresh();
			}

			// Hot and poster filtering are not used on this screen.
			@Override
			public void isHot(boolean isHot) {

			}

			@Override
			public void isPoster(boolean isPoster) {

			}
		});
	}

	private void setGalleryDataComment() {
		commentInfo.setCommentUrl(API.Gallery.contentAddComment);
		commentInfo.setCommentApplaudAddUrl(API.Gallery.applaudComment);
		commentInfo.setCommentApplaudCancelUrl(API.Gallery.cancelApplaudComment);
		commentInfo.setDeleteComment(API.Gallery.deleteComment);
	}

	/**
	 * The show type uses fixed URL strings. The video and gallery types use constants from API.
	 */
	private void setShowDataComment() {
		commentInfo.setCommentUrl("https://app.forum.example/mag/circle/v2/show/contentAddComment");
		commentInfo.setCommentApplaudAddUrl("https://app.forum.example/mag/circle/v1/show/applaudComment");
		commentInfo.setCommentApplaudCancelUrl("https://app.forum.example/mag/circle/v1/show/cancelApplaudComment");
		commentInfo.setDeleteComment("https://app.forum.example/mag/circle/v1/Show/commentDelete");
	}

	private void setVideoDataComment() {
		commentInfo.setCommentUrl(API.Video.contentAddComment);
		commentInfo.setCommentApplaudAddUrl(API.Video.applaudComment);
		commentInfo.setCommentApplaudCancelUrl(API.Video.cancelApplaudComment);
		commentInfo.setDeleteComment(API.Video.deleteComment);
	}
	
	/**
	 * Runs only once UserApi.afterLogin has a logged-in user.
	 */
	@OnClick(R.id.comment)
	public void commentClick(){
		UserApi.afterLogin(this, new UserApi.LoginCallBack() {
			@Override
			public void onLogin() {
				Intent intent = new Intent(getActivity(), CommonCommentActivity.class);
				intent.putExtra("picupload", "open");
				intent.putExtra("uploadType", "1");
				// Only the show type ("0") sends a fromType. Video and gallery send an empty
				// string.
				intent.putExtra("fromType",
						"0".equals(detailType) ? "show_detail_comment_detail" : "");
				intent.putExtra("commentConfig",commentConfig);
				// The reply is addressed to the head comment's author, when one is known.
				if(commentDetail != null && commentDetail.getUser() != null){
					intent.putExtra("toUserName", commentDetail.getUser().getName());
					intent.putExtra("toUserId", commentDetail.getUser().getId());
				}
				// This is a static field, so it must be set before startActivity. The most recent
				// assignment is the one CommonCommentActivity will call.
				CommonCommentActivity.commonCommentCallBack = new CommonCommentActivity.CommonCommentCallBack() {
					@Override
					public void onCommentSuccess(InputBean contentbean) {
						UserPreference pre = Ioc.get(UserPreference.class);
						// The post goes to the add-comment endpoint that onCreate chose for
						// detailType.
						Net post = Net.url(commentInfo.getCommentUrl());
						String comment = TextFaceUtil.addALabel(contentbean.getContent());
						post.param("content", comment);
						// commentDetail may be null, so the ids are sent only when it was parsed.
						if (commentDetail != null) {
							post.param("content_id", commentDetail.getContentId());
							post.param("comment_id", commentDetail.getId());
						}
						// media type: 1 pictures, 2 video, 3 voice
						if (contentbean.getMediaType() == 1) {
							post.param("pics", contentbean.getPicAids());
						} else if (contentbean.getMediaType() == 2) {
							post.param("video", contentbean.videoAid);
							post.param("pics", contentbean.thumbAid);
						} else if (contentbean.getMediaType() == 3) {
							post.param("voice", contentbean.getAudioAid());
							post.param("voice_duration", contentbean.duration);
						}
						// The auth token is added only when the partner key string resource is
						// non-empty.
						if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
							post.param("auth", Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext()));
						}
						// users and vest_id are sent on every post, whatever the media type.
						post.param("users", contentbean.getAtUserIds());
						post.param("vest_id", contentbean.getVestUserId());
						post.post(new Task<Result>() {

							@Override
							public void onResult(Result result) {
								// On success, the returned comment is parsed and its reply info
								// cleared before it is appended. The list then scrolls and the
								// cached draft is reset. A failed result leaves the list and the
								// draft unchanged.
								if (result.success()) {
									String commentJsonStr = result.json().getString("comment");
									CommentDetail detail =
										 SafeJsonUtil.parseBean(commentJsonStr, CommentDetail.class);
									detail.setReplyInfo(null);
									adapter.add(detail);
									// The 100 ms delay runs the scroll after the append has been
									// posted to the list.
									listview.postDelayed(new Runnable() {
										@Override
										public void run() {
											listview.smoothScrollToPosition(listview.getBottom());
										}
									}, 100);
									// The saved draft becomes "" and the saved at-users list
									// becomes an empty JSON array, "[]".
									CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
									CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, new JSONArray().toJSONString());
								}
							}
						});
					}
				};
				getActivity().startActivity(intent);
				overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The listener is registered on resume and removed in onPause under the same key, so
		// events refresh the list only while this screen is in front.
		Ioc.get(EventBus.class).registerListener("commentReward", getClass().getSimpleName(), new OnEventListener() {

			@Override
		    public boolean doInUI(Event event) {
				// The adapter is checked for null before refresh is called.
				if (adapter != null) {
					adapter.refresh();
				}
				return super.doInUI(event);
			}

		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This must use the same event name and simple class name as onResume, or the listener
		// would stay registered.
		Ioc.get(EventBus.class).unregisterListener("commentReward", getClass().getSimpleName());
	}

}
