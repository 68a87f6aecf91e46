/*
 * Fills a topic index header from a TopicInfo: the cover background with optional blur, title and
 * counters, the initiator, up to four participant avatars, an optional countdown, HTML activity
 * rules, and two optional lists of winners and sponsors parsed from JSON. The constructor sizes
 * and shapes the header once from the display width. bindView then sets visibility and content for
 * each topic, branching mainly on whether the topic is a new activity topic ("1"). Item clicks and
 * the active-list button open destinations through UrlScheme, and a host can register
 * OnCountdownEndListener and call setBgVague/setBgUnVague to toggle the blur overlay and shadow.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.TopicInfo;
import net.duohuo.magappx.circle.show.model.TopicUser;
import net.duohuo.magappx.circle.show.view.BlurringView;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.ShapeUtil;

public class ShowTopicIndexHeadTwoDataView extends DataView<TopicInfo> {
	
	@BindView(R.id.initiator)
	FrescoImageView initiatorV; //发起人头像
	
	@BindView(R.id.headbg)
	FrescoImageView headBgV;  //顶部大背景
	
	@BindView(R.id.old_headbg)
	FrescoImageView oldheadbgV; //老版本 顶部背景
	
	@BindView(R.id.watchCount)
	TextView watchCountV; //浏览数
	
	@BindView(R.id.participantCount)
	TextView participantCountV; //参与数
	
	@BindView(R.id.degree_of_heat)
	TextView degreeOfHeatV;  //热度
	
	@BindView(R.id.topic_name)
	TextView topicTitleV;

	@BindView(R.id.webView)
	MagBizWebView webView; //活动规则

	@BindView(R.id.headbg_box)
	ViewGroup headbgBoxV;

	@BindView(R.id.detail_box)
	View detailBoxV; // 活动规则盒子
	
 	@BindView(R.id.animateList)
	View animateListV; // 活动列表点击
	
	@BindView(R.id.popularity_list)
	TextView popularityListV; //活跃榜 

	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerview; //战利品

	@BindView(R.id.win_text)
	TextView winTextV; //战利品标题

	@BindView(R.id.business_text)
	TextView businessTextV; //赞助商标题

	@BindView(R.id.sponsor_recyclerView)
	RecyclerView sponsorRecyclerViewV; //赞助商

	@BindView(R.id.more_img)
	ImageView moreMmgV;  //更多参与者
	
	@BindView(R.id.topic_userName)
	TextView topicUserNameV; //发起人名称
	
	@BindView(R.id.blurring_view)
	BlurringView blurringView; //大背景模糊
	
	@BindView(R.id.shadow)
	View shadowV; //阴影

	@BindView(R.id.countdown_box)
	View countdownBoxV; //时间盒子
	
	@BindView(R.id.countdownview_title)
	TextView countdownviewTitleV; //时间标题

	@BindView(R.id.countdownview_text)
	CountdownView countdownviewTextV; //时间

	@BindViews({R.id.participant_one,R.id.participant_second,R.id.participant_third,R.id.participant_fourth })
	FrescoImageView[] participantVs; //参与者

	/**
	 * Adapter for the winner grid in mRecyclerview; a new one is built on each bindView that shows
	 * winners.
	 */
	private RecyclerCommonAdapter recyclerCommonAdapter;
	
	/**
	 * Adapter for the sponsor list in sponsorRecyclerViewV; a new one is built on each bindView
	 * that shows sponsors.
	 */
	private RecyclerCommonAdapter adapter;
	

	/**
	 * Invoked from the countdown's end callback; it may stay null, and the callback checks for
	 * that.
	 */
	OnCountdownEndListener onCountdownEndListener;
	
	/**
	 * Threshold on cover width divided by height: at or below it the cover is shown unblurred,
	 * above it headBgV gets a blur postprocessor and the old header also loads the cover.
	 */
	double x = 1.4248;

	@SuppressLint("NewApi")
	public ShowTopicIndexHeadTwoDataView(Context context, View view) {
		super(context, view);
		initWebView();
		// The header box keeps a 263:375 ratio to screen width; a 1080px display gives
		// 1080*263/375 = 757 after integer division.
		ViewGroup.LayoutParams layoutParams = headbgBoxV.getLayoutParams();
		layoutParams.height =IUtil.getDisplayWidth()*263/375;
		headbgBoxV.setLayoutParams(layoutParams);
		ShapeUtil.shapeRect(animateListV, IUtil.dip2px(context,3), "#4dffffff");
		ShapeUtil.shapeRect(countdownBoxV, IUtil.dip2px(context,8), "#F4F9FF");
		float[] floats = {IUtil.dip2px(context,15), IUtil.dip2px(context,15), IUtil.dip2px(context,15), IUtil.dip2px(context,15), 0, 0, 0, 0};
		ShapeUtil.setShapeColor(detailBoxV, "#FFFFFF", floats);
		// Winners are laid out four per row, sponsors as a vertical list.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
		mRecyclerview.setLayoutManager(gridLayoutManager);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		sponsorRecyclerViewV.setLayoutManager(linearLayoutManager);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)oldheadbgV.getLayoutParams();
		// The old header keeps a 163:375 ratio, so 1080px wide gives 469px; on KitKat and later it
		// is also pushed down by the status bar height plus 48dp.
		params.height = IUtil.getDisplayWidth()*163/375;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			params.topMargin = IUtil.getStatusHeight() +IUtil.dip2px(getContext(), 48);
		}
		oldheadbgV.setLayoutParams(params);
	}

	public void initWebView() {
	}


	@Override
	@SuppressLint("SetTextI18n")
	public void bindView(final TopicInfo data) {
		// Nothing is reset on null data, so the views keep whatever the previous bind set.
		if (data == null) {
			return;
		}
		// New activity topics hide both the blur overlay and the old header, but the overlay is
		// still linked to headBgV so setBgVague can show it later.
		if ("1".equals(data.getIs_new_activity_topic())) {
			blurringView.setBlurredView(headBgV);
			blurringView.setVisibility(View.GONE);
			oldheadbgV.setVisibility(View.GONE);
		} else{
			//封面宽高比不超过 x 时不模糊背景
			if (data.getCoverPicHeight()>0&&data.getCoverPicWidth()>0&&data.getCoverPicWidth()/data.getCoverPicHeight()<=x) {
				oldheadbgV.setVisibility(View.GONE);
				blurringView.setVisibility(View.GONE);
				blurringView.setBlurredView(headBgV);
			} else {
				// The postprocessor is set before headBgV.loadView below so the loaded cover comes
				// out blurred, while the old header gets the plain cover.
				headBgV.setPostProcessor(new IterativeBoxBlurPostProcessor(10,10));
				oldheadbgV.loadView(data.getCoverPicTburl(),R.color.image_def);

			}
			popularityListV.setText("活跃榜");
		}
		// Both branches load the same cover URL into headBgV; only the postprocessor set above
		// differs.
		headBgV.loadView(data.getCoverPicTburl(),R.color.image_def);
		//是否开启时间
		if ("1".equals(data.getIs_new_activity_topic())&&data.getCallTime() != null &&"1".equals(data.getCallTime().getStatus())){
			countdownBoxV.setVisibility(View.VISIBLE);
			countdownviewTitleV.setText(data.getCallTime().getDesc());
			// A non-positive time leaves just the description with no running countdown.
			if (data.getCallTime().getTime() <= 0) {
				countdownviewTextV.setVisibility(View.GONE);
			} else {
				countdownviewTextV.setVisibility(View.VISIBLE);
				// getTime is in seconds and is scaled to milliseconds before subtracting the
				// current time, so a time 60 seconds ahead starts a 60000 ms countdown.
				countdownviewTextV.start(data.getCallTime().getTime() * 1000 - System.currentTimeMillis());
				countdownviewTextV.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
					@Override
					public void onEnd(CountdownView cv) {
						if (onCountdownEndListener != null) {
							onCountdownEndListener.end();
						}
					}
				});
				// Re-attaching restarts from the clock, so time spent detached is counted, and
				// detaching stops the ticking.
				countdownviewTextV.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
					@Override
					public void onViewAttachedToWindow(View v) {
						countdownviewTextV.start(data.getCallTime().getTime() * 1000 - System.currentTimeMillis());
					}

					@Override
					public void onViewDetachedFromWindow(View v) {
						countdownviewTextV.stop();
					}
				});

			}
		}else {
			countdownBoxV.setVisibility(View.GONE);
		}
		topicTitleV.setText(data.getName());
		watchCountV.setText(data.getWatchCount());
		participantCountV.setText(data.getParticipationCount());
		degreeOfHeatV.setText(data.getDynamicCount());
		// Without an initiator the avatar and name keep their earlier content.
		if (data.getInitiatorUser()!= null) {
			initiatorV.loadCircleView(data.getInitiatorUser().getHead(),R.color.image_def,true);
			topicUserNameV.setText(data.getInitiatorUser().getName());
		}
		// Rules are loaded as an HTML string with a fixed base URL so relative references resolve
		// against it; empty rules leave the web view's visibility as it was.
		if(!TextUtils.isEmpty(data.getActivityRules())){
			webView.setVisibility(View.VISIBLE);
			webView.loadDataWithBaseURL("https://app.topicsite.example/",data.getActivityRules(),"text/html", "utf-8", null);
		}
		List<TopicInfo.UserListBean> userListBeans = data.getUserList();
		if (userListBeans != null) {
				// At most four users are shown, one per avatar slot, and the more icon is visible
				// only once the count reaches four.
				int list = 0;
				if (userListBeans.size()>4) {
					list = 4;
				} else {
					list = userListBeans.size();
				}
				moreMmgV.setVisibility(list<4?View.GONE:View.VISIBLE);
				for (int i =0;i<list;i++) {
					// The fourth slot gets its blur postprocessor before its avatar loads, so that
					// image is drawn blurred.
					if (i==3) {
						participantVs[3].setPostProcessor(new IterativeBoxBlurPostProcessor(10,10));
					}
					participantVs[i].loadCircleView(userListBeans.get(i).getHead(),R.color.image_def,true);
					participantVs[i].setVisibility(View.VISIBLE);
				}
		}
		// is_show in the sponsor JSON decides both the heading and whether the list is built; info
		// holds the sponsor array as a JSON string.
		boolean is_sponsor_merchant = SafeJsonUtil.getBoolean(data.getSponsor_merchant(), "is_show");
		businessTextV.setVisibility(is_sponsor_merchant?View.VISIBLE:View.GONE);
		if (is_sponsor_merchant) {
			final List<TopicUser> sponsor_merchant = SafeJsonUtil.parseList(SafeJsonUtil.getString(data.getSponsor_merchant(), "info"), TopicUser.class);
			adapter = new RecyclerCommonAdapter<TopicUser>(context, R.layout.topic_sponsor_list_item, sponsor_merchant) {
				@Override
				protected void convert(RecyclerViewHolder holder, final TopicUser bean, int position) {
					// Exceptions while filling a row are swallowed, so one bad item leaves its row
					// partly filled instead of failing the bind.
					try {
						holder.setText(R.id.business_name, bean.getName());
						holder.setText(R.id.business_des, bean.getRemark());
						holder.loadView(R.id.head, bean.getUser_head(), R.color.image_def, true);
						holder.loadView(R.id.head_tag, bean.getGroup_ico_src(), R.color.image_def, true);
						// The badge is hidden when the sponsor has no group icon.
						holder.getView(R.id.head_tag).setVisibility(TextUtils.isEmpty(bean.getGroup_ico_src())? View.GONE: View.VISIBLE);
					} catch (Exception e) {
					}
				}
			};
			sponsorRecyclerViewV.setAdapter(adapter);
			adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
					// The position indexes the same list handed to the adapter, so each click
					// opens that sponsor's link.
					UrlScheme.toUrl(ShowTopicIndexHeadTwoDataView.this.context, sponsor_merchant.get(position).getLink());
				}

				@Override
				public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
					return false;
				}
			});
		}
		boolean is_win_user = SafeJsonUtil.getBoolean(data.getWin_user(), "is_show");
		winTextV.setVisibility(is_win_user?View.VISIBLE:View.GONE);
		if (is_win_user) {
			// Winners follow the same is_show/info pattern as sponsors.
			final List<TopicUser> win_user = SafeJsonUtil.parseList(SafeJsonUtil.getString(data.getWin_user(), "info"), TopicUser.class);
			recyclerCommonAdapter = new RecyclerCommonAdapter<TopicUser>(context, R.layout.awards_list_item, win_user) {

				@Override
				protected void convert(RecyclerViewHolder holder, final TopicUser bean, int position) {
					try {
						ViewGroup awardsItemLayout = holder.getView(R.id.win_box);
						// Each cell takes a quarter of the screen less 32dp; at 1080px and density
						// 3 that is (1080-96)/4 = 246 wide and 246*98/85 = 283 high.
						int widthImg = (IUtil.getDisplayWidth()-IUtil.dip2px(ShowTopicIndexHeadTwoDataView.this.context,32))/4;
						ViewGroup.LayoutParams layoutParams = awardsItemLayout.getLayoutParams();
						layoutParams.width = widthImg;
						layoutParams.height = widthImg*98/85;
						awardsItemLayout.setLayoutParams(layoutParams);
						holder.setText(R.id.awards_name, bean.getName());
						holder.setText(R.id.awards_des, bean.getRemark());
						holder.loadView(R.id.heard_pic, bean.getUser_head(), R.color.image_def, true);
					} catch (Exception e) {
					}

				}
			};
			mRecyclerview.setAdapter(recyclerCommonAdapter);
			recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
					UrlScheme.toUrl(ShowTopicIndexHeadTwoDataView.this.context, win_user.get(position).getLink());
				}

				@Override
				public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
					return false;
				}
			});
		}
		if(!TextUtils.isEmpty(data.getActivityRules())){

		}
	}

	@OnClick(R.id.animateList)
	public void activeListClick(){
		// Clicks before any data is bound are ignored.
		if ( getData() == null) {
			return;
		}
		// New activity topics open their own link; other topics open the active list for this
		// topic id.
		if ("1".equals(getData().getIs_new_activity_topic())) {
			UrlScheme.toUrl(getContext(), getData().getLink());
		} else{
			UrlSchemeProxy.animateList(context).topicId(getData().getId()).go();
		}
	}

	public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener2) {
		onCountdownEndListener = onCountdownEndListener2;
	}

	public interface OnCountdownEndListener {
		void end();
	}


	/**
	 * Shows the blur overlay over headBgV together with the shadow; setBgUnVague hides both again.
	 */
	public void setBgVague() {
		blurringView.setVisibility(View.VISIBLE);
		blurringView.setBlurredView(headBgV);
		shadowV.setVisibility(View.VISIBLE);
	}

	public void setBgUnVague() {
		blurringView.setVisibility(View.GONE);
		shadowV.setVisibility(View.GONE);
	}
	/**
	 * Renders the view's current drawing into a new ARGB_8888 bitmap of its size; the view needs a
	 * nonzero width and height, since Bitmap.createBitmap rejects zero sizes.
	 */
	public static Bitmap createBitmapFromView(View view) {
		view.clearFocus();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		if (bitmap != null) {
			Canvas canvas = new Canvas(bitmap);
			view.draw(canvas);
			// Detaching the bitmap from the canvas leaves the returned bitmap no longer tied to
			// it.
			canvas.setBitmap(null);
		}
		return bitmap;
	}

}
