/*
 * Renders one goods-recommendation block from a GoodsRecommendBean. The block has a header, which
 * is either a text title and description with optional "more" links or a single title picture, an
 * optional countdown to the activity's start or end, and a RecyclerView of goods. The style code
 * picks the list's layout manager and item layout. The constructor inflates the layout and sizes
 * fixed parts once, and bindView reapplies visibility, listeners and adapter on each call. Every
 * tap hands a link string to UrlScheme.toUrl.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.GoodsRecommendBean;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.info.dataview.GoodsInfoViewHolder;

public class GoodsRecommendDataView extends DataView<GoodsRecommendBean> {
	@BindView(R.id.list)
	RecyclerView mRecyclerview;
	@BindView(R.id.title)
	TextView titleV;
	@BindView(R.id.des)
	TextView desV;
	@BindView(R.id.pictitle)
	FrescoImageView picTitle;
	@BindView(R.id.titlelayout)
	View titleLayoutV;
	@BindView(R.id.more_text)
	TextView moreTextV;
	@BindView(R.id.more_icon)
	ImageView more_icon;
	@BindView(R.id.time_tips)
	TextView timeTipsV;
	@BindView(R.id.countdown)
	CountdownView countdownView;
	
	public GoodsRecommendDataView(Context context) {
		super(context);
		// The bound view fields are used right after this call, so they must already be set when
		// setView returns.
		setView(LayoutInflater.from(context).inflate(R.layout.dataview_goods_recommend, null));
		ShapeUtil.shapeRect(timeTipsV, IUtil.dip2px(context, 2), "#66000000");
		// The header height keeps a 355:70 width-to-height ratio over the screen width minus 20
		// dp: with a 1080 px screen and 60 px for 20 dp, (1080 - 60) * 70 / 355.0 ≈ 201.1, which
		// is truncated to 201 px.
		titleLayoutV.getLayoutParams().height = (int)((IUtil.getDisplayWidth() - IUtil.dip2px(context, 20)) * 70/355.0);
	}

	@Override
	public void bindView(GoodsRecommendBean bean) {
		titleLayoutV.setVisibility(bean.isTitle_show() ? View.VISIBLE : View.GONE);
		if("custom".equals(bean.getComponent_background_type())){
			// The eight values form four x/y pairs, and only the last two pairs carry the 10 dp
			// radius; in the platform's corner-radii order those are the bottom-right and
			// bottom-left corners.
			float r = IUtil.dip2px(getContext(), 10);
			float[] r1 = new float[]{
					0, 0,
					0, 0,
					r, r,
					r, r};
			ShapeUtil.shapeRect(mRecyclerview, r1, bean.getComponent_background_color());
		}else{
			// Any other background type resets the list to transparent, so a reused view does not
			// keep a colour from an earlier bind.
			mRecyclerview.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
		}
		
		if(bean.isCountdown()){
			timeTipsV.setVisibility(View.VISIBLE);
			// The state codes are 2 for ended, 1 for running and 0 for not yet started; -1 is a
			// placeholder that every branch below overwrites. Times are in seconds and are scaled
			// by 1000L to compare with currentTimeMillis. For example, start 100, end 200 and now
			// 150,000 ms give state 1 and a 50,000 ms countdown.
			int state = -1;
			//活动已经结束
			if (bean.getEnd_time() * 1000L < System.currentTimeMillis()) {
				state = 2;
			} else {
				// This is reached only when the end is not yet past; a start time at or after now
				// leaves state 0.
				if (bean.getStart_time() * 1000L < System.currentTimeMillis()
						&& bean.getEnd_time() * 1000L > System.currentTimeMillis()) {
					state = 1;
				} else {
					state = 0;
				}
			}
			if(state == 2){
				countdownView.setVisibility(View.GONE);
				timeTipsV.setText("活动已结束");
			}else if (state == 1) {
				//活动进行中，显示相隔结束时间倒计时
				countdownView.setVisibility(View.VISIBLE);
				countdownView
						.start(bean.getEnd_time() * 1000L - System.currentTimeMillis()); // 开始倒计时
				timeTipsV.setText("后结束");
				
				// Stops the ticking when the view leaves the window, so the countdown does not
				// keep running off screen.
				countdownView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
					
					@Override
					public void onViewDetachedFromWindow(View view) {
						countdownView.stop();
					}
					
					@Override
					public void onViewAttachedToWindow(View view) {
					}
				});
				
			} else if (state == 0) {
				//活动未开始，显示相隔开始时间的倒计时
				countdownView.setVisibility(View.VISIBLE);
				countdownView
						.start(bean.getStart_time() * 1000L - System.currentTimeMillis()); // 开始倒计时
				timeTipsV.setText("后开始");
				
				// Same detach handling as the running state, for the countdown to the start.
				countdownView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
					
					@Override
					public void onViewDetachedFromWindow(View view) {
						countdownView.stop();
					}
					
					@Override
					public void onViewAttachedToWindow(View view) {
					}
				});
			}
			// When a countdown hits zero, the stored times put the block in its next state (0 to
			// 1, or 1 to 2), which is why a refresh is requested at that moment.
			countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {

				@Override
				public void onEnd(CountdownView cv) {
					//倒计时结束后刷新显示
					notifyChange();
				}
			});
		}else{
			countdownView.setVisibility(View.GONE);
			// The time tip is hidden here and is set back to visible in the countdown
			// branch.
			timeTipsV.setVisibility(View.GONE);
		}
		
		// Both "more" controls open more_link without checking anything, because the title-type
		// branch below makes them visible only for text headers with more_show set.
		moreTextV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UrlScheme.toUrl(getContext(), bean.getMore_link());
			}
		});
		
		more_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UrlScheme.toUrl(getContext(), bean.getMore_link());
			}
		});
		
		// The picture title stays visible whenever the picture header is used, so it checks
		// more_show itself before following the link.
		picTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(bean.isMore_show()){
					UrlScheme.toUrl(getContext(), bean.getMore_link());
				}
			}
		});
		
		// Title type "1" selects the text header; any other value, including null, selects the
		// picture header.
		if("1".equals(bean.getTitle_type())){
			titleV.setText(bean.getTitle());
			desV.setText(bean.getDes());
			picTitle.setVisibility(View.GONE);
			
			titleV.setVisibility(View.VISIBLE);
			desV.setVisibility(View.VISIBLE);
			moreTextV.setVisibility(bean.isMore_show() ? View.VISIBLE : View.GONE);
			more_icon.setVisibility(bean.isMore_show() ? View.VISIBLE : View.GONE);
		}else{
			picTitle.loadView(bean.getTitle_pic(), R.color.image_def);
			picTitle.setVisibility(View.VISIBLE);
			
			// INVISIBLE rather than GONE keeps the space of the text views in the header layout
			// while the picture is shown.
			titleV.setVisibility(View.INVISIBLE);
			desV.setVisibility(View.INVISIBLE);
			moreTextV.setVisibility(View.GONE);
			more_icon.setVisibility(View.GONE);
		}
		
		
		//--1：纵向列表
		//--2：横向滑动
		//--3：两列网格
		//--4：三列网格
		if("1".equals(bean.getStyle())){
			// A style code that matches no branch leaves the layout manager, adapter and padding
			// as an earlier bind set them.
			LinearLayoutManager linearLayout = new LinearLayoutManager(context);
			linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
			mRecyclerview.setLayoutManager(linearLayout);
			
			
			// Items are read from bean.getItems() when the adapter is created, and each bind
			// builds a new adapter rather than updating the old one.
			RecyclerCommonAdapter<GoodsRecommendBean.ItemsBean> adapter = new RecyclerCommonAdapter<GoodsRecommendBean.ItemsBean>(context, R.layout.dataview_goods_recommend_item_vertical, bean.getItems()) {
				
				@Override
				protected void convert(RecyclerViewHolder holder, GoodsRecommendBean.ItemsBean item, int position) {
					FrescoImageView pic = (FrescoImageView)holder.getView(R.id.pic);
					View layoutView = holder.getView(R.id.layout);
					TextView title = (TextView)holder.getView(R.id.title);
					TextView money = (TextView)holder.getView(R.id.money);
					
					pic.loadView(item.getCover().getUrl(), R.color.image_def);
					title.setText(item.getTitle());
					// The price text joins unit, shown price and line price: unit "¥", price "99"
					// and line price "120" give "¥99120", with the unit span covering [0, 1) and
					// the line span covering [3, 6).
					SpannableString spanString = new SpannableString(item.getPrice_unit() + item.getPrice_show() + item.getPrice_line_show());
					if(!TextUtils.isEmpty(item.getPrice_unit()))
						spanString.setSpan(new GoodsInfoViewHolder.MoneyUnitSpan(getContext()), 0,item.getPrice_unit().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					if(!TextUtils.isEmpty(item.getPrice_line_show()))
						spanString.setSpan(new GoodsInfoViewHolder.LineMoneySpan(getContext()), (item.getPrice_unit() + item.getPrice_show()).length(), spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				
					money.setText(spanString);
					// Each item card gets a white background with 10 dp corners and opens its own
					// view_link when tapped.
					ShapeUtil.shapeRect(layoutView, IUtil.dip2px(context, 10), "#FFFFFF");
					layoutView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							UrlScheme.toUrl(getContext(), item.getView_link());
						}
					});
				}
			};
			mRecyclerview.setAdapter(adapter);
		}else if("2".equals(bean.getStyle())){
			// The horizontal and grid styles add 7 dp of padding on every side of the list.
			mRecyclerview.setPadding(IUtil.dip2px(getContext(), 7), IUtil.dip2px(getContext(), 7), IUtil.dip2px(getContext(), 7), IUtil.dip2px(getContext(), 7));
			LinearLayoutManager linearLayout = new LinearLayoutManager(context);
			linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
			mRecyclerview.setLayoutManager(linearLayout);
			
			// Binds items the same way as the vertical style, but with the horizontal item layout.
			RecyclerCommonAdapter<GoodsRecommendBean.ItemsBean> adapter = new RecyclerCommonAdapter<GoodsRecommendBean.ItemsBean>(context,R.layout.dataview_goods_recommend_item_horizontal, bean.getItems()) {
				
				@Override
				protected void convert(RecyclerViewHolder holder, GoodsRecommendBean.ItemsBean item, int position) {
					FrescoImageView pic = (FrescoImageView)holder.getView(R.id.pic);
					TextView title = (TextView)holder.getView(R.id.title);
					TextView money = (TextView)holder.getView(R.id.money);
					
					pic.loadView(item.getCover().getUrl(), R.color.image_def);
					title.setText(item.getTitle());
					SpannableString spanString = new SpannableString(item.getPrice_unit() + item.getPrice_show() + item.getPrice_line_show());
					if(!TextUtils.isEmpty(item.getPrice_unit()))
						spanString.setSpan(new GoodsInfoViewHolder.MoneyUnitSpan(getContext()), 0,item.getPrice_unit().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					if(!TextUtils.isEmpty(item.getPrice_line_show()))
						spanString.setSpan(new GoodsInfoViewHolder.LineMoneySpan(getContext()), (item.getPrice_unit() + item.getPrice_show()).length(), spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					
					money.setText(spanString);
					View layoutView = holder.getView(R.id.layout);
					ShapeUtil.shapeRect(layoutView, IUtil.dip2px(context, 10), "#FFFFFF");
					layoutView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							UrlScheme.toUrl(getContext(), item.getView_link());
						}
					});
				}
			};
			mRecyclerview.setAdapter(adapter);
		}else if("3".equals(bean.getStyle()) || "4".equals(bean.getStyle())){
			mRecyclerview.setPadding(IUtil.dip2px(getContext(), 7), IUtil.dip2px(getContext(), 7), IUtil.dip2px(getContext(), 7), IUtil.dip2px(getContext(), 7));
			// Style "3" gives two columns and style "4" gives three.
			int size = "3".equals(bean.getStyle()) ? 2 : 3;
			GridLayoutManager gridManager = new GridLayoutManager(context, size);
			mRecyclerview.setLayoutManager(gridManager);
			// The cell width is the screen width minus 40 dp plus 6 dp per gap between columns,
			// divided by the column count. With a 1080 px screen and 3 px per dp, style "4" gives
			// (1080 - 156) / 3 = 308 px and style "3" gives (1080 - 138) / 2 = 471 px.
			final int itemW= (IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 40 + (size - 1) * 6))/size;
			
			
			// The grids reuse the horizontal item layout, then force each picture to a square of
			// itemW by itemW.
			RecyclerCommonAdapter<GoodsRecommendBean.ItemsBean> adapter = new RecyclerCommonAdapter<GoodsRecommendBean.ItemsBean>(context,R.layout.dataview_goods_recommend_item_horizontal, bean.getItems()) {
				
				@Override
				protected void convert(RecyclerViewHolder holder, GoodsRecommendBean.ItemsBean item, int position) {
					FrescoImageView pic = (FrescoImageView)holder.getView(R.id.pic);
					ViewGroup.LayoutParams layoutParams = pic.getLayoutParams();
					layoutParams.height = itemW;
					layoutParams.width = itemW;
					TextView title = (TextView)holder.getView(R.id.title);
					TextView money = (TextView)holder.getView(R.id.money);
					
					pic.loadView(item.getCover().getUrl(), R.color.image_def);
					title.setText(item.getTitle());
					SpannableString spanString = new SpannableString(item.getPrice_unit() + item.getPrice_show() + item.getPrice_line_show());
					if(!TextUtils.isEmpty(item.getPrice_unit()))
						spanString.setSpan(new GoodsInfoViewHolder.MoneyUnitSpan(getContext()), 0,item.getPrice_unit().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					if(!TextUtils.isEmpty(item.getPrice_line_show()))
						spanString.setSpan(new GoodsInfoViewHolder.LineMoneySpan(getContext()), (item.getPrice_unit() + item.getPrice_show()).length(), spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					
					money.setText(spanString);
					View layoutView = holder.getView(R.id.layout);
					ShapeUtil.shapeRect(layoutView, IUtil.dip2px(context, 10), "#FFFFFF");
					layoutView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							UrlScheme.toUrl(getContext(), item.getView_link());
						}
					});
				}
			};
			mRecyclerview.setAdapter(adapter);
		}
		
	}
}
