/*
 * Extends ListView with two touch gestures: sliding a row left to reveal content kept past its
 * right edge, and pulling down at the top to grow a refresh header. onTouchEvent sorts each
 * gesture using touchMode, where 0 means undecided, 1 a header pull and 2 a row slide. When the
 * finger lifts, a Scroller animates the touched row's scrollX through computeScroll. A pull
 * released far enough calls the OnRefreshListener, and onTopBack collapses the header afterwards.
 * Rows slide only when the slide mode attribute is MODE_RIGHT.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class ListSlideView extends ListView{
	public static int MODE_RIGHT = 1;//向左拉仅显示右边
	public static int MODE_FORBID = 0;//禁止拉动
	private int mode = MODE_FORBID;
	/**
	 * The width in pixels a row can slide open, taken from the negated right padding of the
	 * touched row at touch-down. For example, paddingRight -200 gives 200.
	 */
	private int rightLength = 0;




	private View itemView;//item view
	private Scroller scroller;
	private int downX;//touch-down position
	private int downY;
	private int slidePosition;//position in the list, header views included
	private int mTouchSlop;//minimum distance the finger must move to count as a move

	private boolean canMove = false;//whether the touched item may be slid horizontally
	/**
	 * True while a row is open. The next touch-down on a non-header row then closes it and
	 * consumes that touch.
	 */
	private boolean isSlided = false;
	
	

	ViewGroup headV;
	ViewGroup topBox;
	
	/**
	 * Every constructor ends here, so the mode, the Scroller, the touch slop and the refresh
	 * header are set up for each instance.
	 */
	public ListSlideView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mVibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		mContext = context;
		// read the slide mode attribute
 		 TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.SlideMode);
		 mode = a.getInt(0, 0);
		 scroller = new Scroller(context);
		 mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		initView();

	}
	public ListSlideView(Context context) {
		this(context, null);
	}

	public ListSlideView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.SlideMode);
		 mode= a.getInt(0, 0);
	}

	
	public void initView() {
		headV = (ViewGroup)LayoutInflater.from(mContext).inflate(R.layout.list_refresh_head, null);
		topBox = (ViewGroup)headV.findViewById(R.id.box);
		this.addHeaderView(headV);
		// onUpdateTop(0) starts the header box at zero height.
		onUpdateTop(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		int action = ev.getAction();
		int x = (int) ev.getX();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			 hasdown = true;
			  downX = (int) ev.getX();
	            downY = (int) ev.getY();
	            
	            // The pull distance is measured from starty. It is set here only when the list is
	            // at the top; otherwise ACTION_MOVE sets it when hasdown is false.
	            if(isTop()){
	            	starty = ev.getY();
	            }
			System.out.println("touch-->down");
			 // In MODE_FORBID the down event goes straight to the list, but move and up still run
			 // the pull-down logic below.
			 if(mode == MODE_FORBID){
		        		return super.onTouchEvent(ev);
		        }
			slidePosition = pointToPosition(downX, downY);
			if(slidePosition < this.getHeaderViewsCount()){//header views are never slid
				return super.onTouchEvent(ev);
			}
	          
			// A touch-down while a row is open only closes that row. Returning false means this
			// gesture receives no further events.
			if (isSlided) {
				isSlided = false;
				scrollBack();

				return false;
			}
			if (!scroller.isFinished()) {
				return false; //ignore touches while the item is still scrolling
			}

			if(slidePosition == AdapterView.INVALID_POSITION){
				return super.onTouchEvent(ev);
			}

			// getChildAt counts only visible children, which is why the first visible position is
			// subtracted.
			itemView = getChildAt(slidePosition-getFirstVisiblePosition());

			if(mode == MODE_RIGHT){
				rightLength = -itemView.getPaddingRight();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (!hasdown) {
				starty = ev.getY();
				hasdown = true;
			}
			slidePosition = pointToPosition(downX, downY);
            // Since && binds tighter than ||, pull mode starts when all of these hold: the list is
            // at the top, the finger has moved vertically past the slop but horizontally within
            // it, and no row slide has begun. Pull mode also continues once touchMode is 1, and it
            // always applies when the touch began on a header.
            if ((isTop() && Math.abs(ev.getX() - downX) < mTouchSlop && Math.abs(ev.getY() - downY) > mTouchSlop) && touchMode < 2 || touchMode == 1 || slidePosition <this.getHeaderViewsCount()){
            	// water is the downward distance from starty, and only positive values update the
            	// header.
            	float water =ev.getY()-starty;
                	touchMode = 1;
            	
            		if(water>0){
            			smoothScrollToPosition(0);
                		onUpdateTop(moveToProcess(water));
                	}
            	
            }else{
		        	System.out.println("touch-->move");
		    		// A row slide starts only when the horizontal move passes the slop while the
		    		// vertical move stays within it, and only for a leftward move in MODE_RIGHT.
		    		// Setting touchMode to 2 then keeps the pull branch from taking over.
		    		if(!canMove && slidePosition != AdapterView.INVALID_POSITION && Math.abs(ev.getX() - downX) > mTouchSlop && Math.abs(ev.getY() - downY) < mTouchSlop){
		    			if((downX - x) > 0 && mode == MODE_RIGHT){//To the left to show the item
		    				canMove = true;
		    				touchMode = 2;
		    			}else{
		    				canMove = false;
		    			}
		    			//send a cancel copy so the list stops treating this gesture as a scroll
		    			MotionEvent cancelEvent = MotionEvent.obtain(ev);
		    			cancelEvent.setAction(MotionEvent.ACTION_CANCEL |(ev.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
		    			onTouchEvent(cancelEvent);
		    		}
		    		if(canMove && itemView != null){
		    			requestDisallowInterceptTouchEvent(true);//keep the parent from intercepting the touch events
		    			// k is the leftward drag distance. On release, scrollByDistanceX snaps the
		    			// row either open or shut.
		    			int k = downX -x ;
		    			if(k>0 && mode == MODE_RIGHT){
		    				itemView.scrollTo(k,0);
		    			}else{
		    				itemView.scrollTo(0, 0);
		    			}
		    			return true;
		    		}
                }
            
			break;
		case MotionEvent.ACTION_UP:
            // A pull gesture ends here: the release distance is turned into progress, and onTopUp
            // chooses between refresh and cancel.
            if(touchMode == 1){
            	   	hasdown = false;
                	if(isTop() || lastupprocess>0 ){
            		    float water =ev.getY()-starty;
            		    lastupprocess=0;
            		    onTopUp(moveToProcess(water));
            	 }
            }
            // Resetting touchMode lets the next gesture choose between pull and slide from
            // scratch.
            touchMode =0;
			System.out.println("touch-->up");
			if(canMove){
				canMove = false;
				scrollByDistanceX();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
	//Opens the item when it was slid past half the right length, otherwise slides it back
	private void scrollByDistanceX() {
		if(mode == MODE_FORBID){
			return;
		}
		if (itemView.getScrollX() > 0 && mode == MODE_RIGHT) {
			// For example, with rightLength 200, a release at scrollX 120 opens the row fully and
			// a release at 80 slides it back.
			if (itemView.getScrollX() >= (rightLength / 2)) {
				scrollLeft();
			} else {
				scrollBack();
			}
		}else {
			scrollBack();
		}

	}

	//Slides the item open to show its right side
	private void scrollLeft() {
		isSlided = true;
		// The duration in ms equals the remaining distance, so 150 px of travel takes 150 ms.
		int delta = (rightLength - itemView.getScrollX());
		scroller.startScroll(itemView.getScrollX(), 0, delta, 0,Math.abs(delta));
		postInvalidate(); //Refresh itemView
	}

	//Slides the item back to its closed position
	private void scrollBack() {
		isSlided = false;
		if(itemView!= null){
			// Scrolls by the negative of the current offset, with a duration equal to that
			// distance in ms, so the row returns to scrollX 0.
			scroller.startScroll(itemView.getScrollX(), 0, -itemView.getScrollX(), 0,Math.abs(itemView.getScrollX()));
			postInvalidate();
		}

	}


	@Override
	public void computeScroll() {
		// computeScroll runs while drawing. Each postInvalidate asks for another frame and moves
		// the row one step, until the Scroller finishes.
		if (scroller.computeScrollOffset()) {  
	           itemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());  
	           postInvalidate();  
	    }  
	}
	
	public void slideBack(){
		scrollBack();
	}
	
	public interface OnRefreshListener {

		public void onRefresh();

	}
	
	Context mContext;
	private Vibrator mVibrator;
	
	
	public void init() {
		// Turns off the over-scroll effect on API 9 and later.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.GINGERBREAD){
			this.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		}
	}
	
	
	/**
	 * Progress is the drag distance divided by half the view width. For example, on a 1080 px wide
	 * list a 270 px drag gives 0.5, and onTopUp needs about 450 px (540 / 1.2) to refresh.
	 */
	public float moveToProcess(float move) {
		float height = move;
		float maxi = getWidth() / 2f;
		float progress = height / maxi;
		return progress;
	}

	public float starty = 0;
	public boolean hasdown = false;
	private int touchMode = 0;
	public float lastupprocess = 0;
	public float lastbottomprocess = 0;
    
	 public boolean isTop(){
	    	// True when position 0, the refresh header, is the first visible row and its top edge
	    	// is at or above the top padding line.
	    	if(this.getFirstVisiblePosition() == 0&&this.getChildAt(0)!= null&&this.getChildAt(0).getTop() <=getPaddingTop()){
	    		return true;
	    	}else{
	    		return false;
	    	}
	    }
	 
	 public boolean isBottom(){
		 // getCount includes the header view, so the last position compared against counts it too.
		 if(this.getLastVisiblePosition() == this.getCount()-1 ){
			 return true;
		 }else{
			 return false;
		 }
	 }
	 
	 boolean pullToVibrat = false;
		@Override
		protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
				int scrollY, int scrollRangeX, int scrollRangeY,
				int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
			// vertical overscroll is swallowed so the list does not bounce
			if(deltaY < 0){
				return true;
			}else if(deltaY > 0){
				return true;
			}
			// Only calls with a deltaY of 0 reach the default handling.
			return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
		}

	/**
	 * Handles release: if progress times 1.2 is at least 1, it starts the frame animation, holds
	 * the header at 60 dp and calls the listener. Nothing here collapses the header after
	 * onRefresh; that is left to onTopBack. With no listener, the header collapses after 1 s.
	 * Below the threshold, the header collapses with a cancel tip.
	 */
	public boolean onTopUp(float processBar) {
		processBar*=1.2f;
		if (processBar >= 1) {
			((ImageView) (topBox.findViewById(R.id.array)))
					.setImageResource(R.drawable.pull_refresh_loading_anim);
			AnimationDrawable frameAnim = (AnimationDrawable) ((ImageView) (topBox
					.findViewById(R.id.array))).getDrawable();
			frameAnim.start();
			float height = IUtil.dip2px(getContext(), 60);
			ViewGroup.LayoutParams lp = topBox.getLayoutParams();
			lp.height = (int) height;
			topBox.setLayoutParams(lp);
			((TextView) topBox.findViewById(R.id.tips)).setText("\u52a0\u8f7d\u4e2d...");
			if (onRefreshListener != null) {
				onRefreshListener.onRefresh();
			} else {
				postDelayed(new Runnable() {
					@Override
					public void run() {
						onTopBack(true, "error");
					}
				}, 1000);
			}
			return true;
		} else {
			onTopBack(false, "\u53d6\u6d88\u5237\u65b0");
			return true;
		}
	}
	
	/**
	 * On success, it stops the loading animation if one is running and resets the arrow image. It
	 * then animates the header from its current height to 0 over 300 ms, using the height property
	 * of the helper object.
	 */
	public void onTopBack(boolean success, final String tips) {
		ViewGroup.LayoutParams lp = topBox.getLayoutParams();
		if (success) {
			final ImageView arrow = (ImageView) (topBox.findViewById(R.id.array));
			topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
	
			if (arrow.getDrawable() instanceof AnimationDrawable) {
				((AnimationDrawable) arrow.getDrawable()).stop();
			}
			arrow.setImageResource(R.drawable.pull_down1);

		}
		
		((TextView) topBox.findViewById(R.id.tips)).setText(tips);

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
	 * Header height is 120 dp times the clamped p, so p = 0.25 gives 30 dp. The tip switches once
	 * p times 1.2 reaches 1, which is from about p = 0.83. The arrow image is reset but never
	 * rotated.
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
		p*=1.2f;
		arrow.setImageResource(R.drawable.pull_down1);
		((TextView) topBox.findViewById(R.id.tips)).setText((p >= 1 ?"\u677e\u5f00\u52a0\u8f7d":"\u4e0b\u62c9\u5237\u65b0" ));
	}
	
	
	 /**
     * 下拉刷新监听器
     */
    private OnRefreshListener onRefreshListener;

    /**
     * 设置下拉刷新监听器
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {

        // Only one listener is kept, and onTopUp calls it when a pull passes the threshold.
        this.onRefreshListener = onRefreshListener;

    }
	
	
}
