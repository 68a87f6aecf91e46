/*
 * Turns a list into a pull-to-refresh, load-more list backed by a DbBeanAdapter. Progress values
 * passed to onUpdateTop and onUpdateBottom resize the header box and footer box and turn their
 * arrows. On release, onTopUp and onBottomUp decide whether to call the adapter's refresh() or
 * next(). setAdapter registers the view with the adapter, so onLoadSuccess collapses both boxes
 * when a load finishes. footBox exists only after the first setAdapter call, so every footer
 * method needs that call first.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.util.DbDataPage;
import net.duohuo.magappx.common.view.ScrollListView;

public  class DataBdListView extends ScrollListView implements DbDataPage.OnLoadSuccessCallBack{


	ViewGroup headV;
	View footV;
	DbBeanAdapter adapter;
	boolean cacheBack = false;


	boolean isbottomAnim = false;

	boolean pullToVibrat = false;
	Context mContext;
	private Vibrator mVibrator;
	ViewGroup topBox;
	ViewGroup footBox;


	public DataBdListView(Context mContext, AttributeSet attrs) {
		super(mContext, attrs);

		// The layout editor preview stops here, so the header, the vibrator and the default scroll
		// listener are not set up there.
		if (isInEditMode()) {
			return;
		}
		this.mContext = mContext;
		mVibrator = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);
		initView();
		
	}
	
	public void setCacheBack(boolean cacheBack) {
		this.cacheBack = cacheBack;
	}
	public void initView() {
		headV = (ViewGroup)LayoutInflater.from(mContext).inflate(R.layout.list_refresh_head, null);
		// addHeader inserts views at index 0 of headV and addHeaderFromBottom appends them, so
		// extra header views go before or after the header's existing children.
		topBox = (ViewGroup)headV.findViewById(R.id.box);
		this.addHeaderView(headV);
		// Installs the default listener that pauses image loading during scrolls. A list holds a
		// single OnScrollListener, so setAutoLoad replaces this one.
		imageScrollNoLoad();
	}

	/**
	 * footBox is assigned only in setAdapter, so this expects an adapter to have been set.
	 */
	public void hideTopBottom(){
		topBox.setVisibility(View.INVISIBLE);
		footBox.setVisibility(View.INVISIBLE);
	}


	public void addHeader(View header) {
		headV.addView(header,0);
	}
	
	public void addHeaderFromBottom(View header) {
		headV.addView(header);
	}

	public ViewGroup getHeadView() {
		return this.headV;
	}

	public DbBeanAdapter getPageAdapter() {
		return adapter;
	}

	/**
	 * This replaces the listener from imageScrollNoLoad. After this call the Fresco pause and
	 * resume stop, and nothing is forwarded to the listener from addOnScrollListener.
	 */
	public void setAutoLoad() {
		setOnScrollListener(new OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
				// Fires when the last visible row reaches the item count, headers and footer
				// included, and there are more than 10 items. For example, first 12 plus 9 visible
				// is at least 21 total. Passing 1 clears onBottomUp's 0.8 threshold.
				if ((firstVisibleItem + visibleItemCount) >=totalItemCount && totalItemCount > 10) {
					// 判断调用下一页
					if (getPageAdapter()!= null	&& getPageAdapter().hasMore()) {
						isbottomAnim = true;
						onBottomUp(1);
					}
				}
			}
		});
	}
	

	
	public void setAdapter(ListAdapter adapter) {
		// The footer is inflated and added only on the first call. onUpdateTop(0) and
		// onUpdateBottom(0) then give both boxes zero height, although onUpdateBottom skips that
		// while isTop() is true.
		if(footV == null){
			footV =LayoutInflater.from(mContext).inflate(R.layout.list_more_view, null);
			footBox = (ViewGroup)footV.findViewById(R.id.box);
			this.addFooterView(footV);
			onUpdateTop(0);
			onUpdateBottom(0);
		}
	
		// Only a DbBeanAdapter becomes the page adapter and receives this view as its load
		// callback. With any other adapter, getPageAdapter() keeps returning the previous value,
		// or null.
		if(adapter instanceof DbBeanAdapter){
			this.adapter = (DbBeanAdapter) adapter;
			((DbBeanAdapter) adapter).addOnLoadSuccessCallBack(this);
		}
		super.setAdapter(adapter);
	}


	public void hideMoreView() {
		footBox.setVisibility(View.INVISIBLE);
	}

	/**
	 * Collapses the header box from its current height to 0 over 300 ms. A successful load also
	 * swaps the progress bar back to the arrow at 0 degrees. A cancelled pull leaves the icons as
	 * they were.
	 */
	public void onTopBack(boolean success, final String tips) {
		ViewGroup.LayoutParams lp = topBox.getLayoutParams();
		if (success) {
			final ImageView arrow = (ImageView) (topBox.findViewById(R.id.array));
			arrow.setVisibility(View.VISIBLE);
			topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
			arrow.setImageResource(R.drawable.refresh_pulldown_icon);
			ViewHelper.setRotation(arrow, 0);
		}
		
		((TextView) topBox.findViewById(R.id.tips)).setText(tips);

		// ObjectAnimator finds setHeight on this object by reflection for the property named
		// height. Each frame therefore writes the animated value into topBox's layout params.
		ObjectAnimator.ofInt(new Object() {
			int height;

			public int getHeight() {
				return height;
			}

			public void setHeight(int height) {
				ViewGroup.LayoutParams lp = topBox.getLayoutParams();
				lp.height = height;
				topBox.setLayoutParams(lp);
				this.height = height;
			}
		}, "height", lp.height, 0).setDuration(300).start();
	}

	/**
	 * Maps pull progress p, clamped to 1, onto the header: height is 120 dp times p and the arrow
	 * turns 432 degrees times p. For example, p = 0.5 gives 60 dp, 216 degrees and the second tip
	 * string. The first tip appears from about p = 0.83, where p times 1.2 reaches 1.
	 */
	public void onUpdateTop(float p) {
		if (p > 1) {
			p = 1;
		}
	
		float height = IUtil.dip2px(getContext(), 60) * p *2;
		ViewGroup.LayoutParams lp = topBox.getLayoutParams();
		lp.height = (int) height;
		topBox.setLayoutParams(lp);
		ImageView arrow = (ImageView) (topBox.findViewById(R.id.array));
		arrow.setVisibility(View.VISIBLE);
		arrow.setImageResource(R.drawable.refresh_pulldown_icon);
		topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
		p*=1.2f;
		ViewHelper.setRotation(arrow, 360*p);
		((TextView) topBox.findViewById(R.id.tips)).setText((p >= 1 ?"\u677e\u5f00\u52a0\u8f7d":"\u4e0b\u62c9\u5237\u65b0" ));
	}
	
	/**
	 * Uses the same mapping for the footer, but returns early while isTop() is true and caps the
	 * arrow's turn at 180 degrees. For example, p = 0.5 gives 60 dp and 108 degrees.
	 */
	public void onUpdateBottom(float p) {
		if (p > 1) {
			p = 1;
		}
		if (isTop()) {
			return;
		}

		float height = IUtil.dip2px(getContext(), 60) * p *2;
		ViewGroup.LayoutParams lp = footBox.getLayoutParams();
		lp.height = (int) height;
		footBox.setLayoutParams(lp);
		footBox.findViewById(R.id.array).setVisibility(View.VISIBLE);
		footBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
		p*=1.2f;
		if(p>1)p=1;
		ViewHelper.setRotation(footBox.findViewById(R.id.array), 180*p);
		((TextView) footBox.findViewById(R.id.tips)).setText((p >= 1 ? "\u677e\u5f00\u52a0\u8f7d\u66f4\u591a":"\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a" ));
	}


	/**
	 * Takes the pull progress at release. At 1/1.2 or more, the header stays at 60 dp with a
	 * progress bar and the adapter refreshes, and onLoadSuccess collapses it later. Below that,
	 * the header collapses with a cancel tip. Both paths return true, and the refresh path expects
	 * a DbBeanAdapter to have been set.
	 */
	public boolean onTopUp(float processBar) {
		processBar*=1.2f;
		if (processBar >= 1) {
			topBox.findViewById(R.id.array).setVisibility(View.GONE);
			topBox.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
			float height = IUtil.dip2px(getContext(), 60);
			ViewGroup.LayoutParams lp = topBox.getLayoutParams();
			lp.height = (int) height;
			topBox.setLayoutParams(lp);
			((TextView) topBox.findViewById(R.id.tips)).setText("\u52a0\u8f7d\u4e2d...");
			getPageAdapter().refresh();
			return true;
		} else {
			onTopBack(false, "\u53d6\u6d88\u5237\u65b0");
			return true;
		}
	}

	/**
	 * Handles release for the footer, with a 0.8 threshold. When isTop() holds, it only requests
	 * the next page and leaves the footer alone. Otherwise it shows the footer at 60 dp with a
	 * progress bar, then calls next(), or collapses the footer when hasMore() is false. Below 0.8
	 * it collapses the footer and returns false.
	 */
	public boolean onBottomUp(float propressBar) {
		if (propressBar >= 0.8) {
			if (isTop()) {
				if (getPageAdapter() != null&& getPageAdapter().hasMore()) {
					getPageAdapter().next();
				}
				return true;
			}
			((ImageView) (footBox.findViewById(R.id.array))).setVisibility(View.GONE);
			footBox.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
			float height = IUtil.dip2px(getContext(), 60);
			ViewGroup.LayoutParams lp = footBox.getLayoutParams();
			lp.height = (int) height;
			footBox.setLayoutParams(lp);
			((TextView) footBox.findViewById(R.id.tips)).setText("\u52a0\u8f7d\u66f4\u591a\u6570\u636e\u4e2d...");	
			if (getPageAdapter().hasMore()) {
				getPageAdapter().next();
			}else{
				onUpdateBottom(0);
			}

			return true;
		} else {
			onUpdateBottom(0);
			return false;
		}
	}
	
	/**
	 * Starts a refresh without any gesture. It jumps to the first row, shows the progress bar,
	 * grows the header from 0 to 60 dp over 300 ms, and calls refresh() only when that animation
	 * ends.
	 */
	public void autoRefresh(){
		setSelection(0);
		topBox.findViewById(R.id.array).setVisibility(View.GONE);
		topBox.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
		int dip2px = IUtil.dip2px(getContext(), 60);
		((TextView) topBox.findViewById(R.id.tips)).setText("\u6b63\u5728\u5237\u65b0\u6570\u636e\u4e2d...");
		ObjectAnimator anim = ObjectAnimator.ofInt(new Object() {
			int height;
			public int getHeight() {
				return height;
			}
			public void setHeight(int height) {
				ViewGroup.LayoutParams lp = topBox.getLayoutParams();
				lp.height = height;
				topBox.setLayoutParams(lp);
				this.height = height;
			}
		}, "height", 0,dip2px).setDuration(300);
		anim.start();
		anim.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				getPageAdapter().refresh();

			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			
			}
		});

	}
	
	/**
	 * Both callbacks of the default listener from imageScrollNoLoad are forwarded here.
	 * addOnScrollListener keeps only one listener and replaces any earlier one.
	 */
	AbsListView.OnScrollListener onScrollListener;
	public void addOnScrollListener(AbsListView.OnScrollListener onScrollListener){
		this.onScrollListener = onScrollListener;
	}



	public void imageScrollNoLoad(){
		setOnScrollListener(new OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// 滚动时暂停图片加载，停止后恢复
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
					if (Fresco.getImagePipeline().isPaused()) {
						Fresco.getImagePipeline().resume();
					}
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				case OnScrollListener.SCROLL_STATE_FLING:
					if (!Fresco.getImagePipeline().isPaused()) {
						Fresco.getImagePipeline().pause();
					}
					break;
				}

				// The forwarded call happens after the pipeline has been paused or resumed for the
				// new state.
				if(onScrollListener!=null){
					onScrollListener.onScrollStateChanged(view, scrollState);
				}

			}

			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
				if(onScrollListener!=null){
					onScrollListener.onScroll(view,firstVisibleItem,visibleItemCount,totalItemCount);
				}


			}
			});
	}

	@Override
	public void onLoadSuccess() {
		// Registered on the adapter in setAdapter. After a load it collapses the header with a
		// completion tip, and collapses the footer as well.
		onTopBack(true, "\u5237\u65b0\u5b8c\u6210");
		onUpdateBottom(0);
	}
}
