/*
 * Gives a Fresco image view the same press-and-drag behaviour: after a 300ms hold it follows the
 * finger inside a FrameLayout parent and snaps to the nearer side on release. Raw touch positions
 * are tracked in oldx/oldy, and movement is applied through the FrameLayout margins. Those margins
 * are clamped to the parent's bounds. The parent and the layout params must both be FrameLayout
 * types, or the casts fail.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;

public class MoveableFrescoView extends FrescoImageView {
	
	int oldx;
	int oldy;
	
	private long dragResponseMS = 300;
	private Handler mHandler = new Handler();
	private boolean isDrag = false;
	// dragging is enabled only after the finger has been held down for dragResponseMS
	private Runnable mLongClickRunnable = new Runnable() {
		@Override
		public void run() {
			isDrag = true;
		}
	};

	public MoveableFrescoView(Context context) {
		this(context, null);
	}

	public MoveableFrescoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public MoveableFrescoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * A MOVE without a preceding DOWN first seeds oldx/oldy from itself, which makes its own delta
	 * zero.
	 */
	boolean hasDown = false;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			oldx = (int) ev.getRawX();
			oldy = (int) ev.getRawY();
			hasDown = true;

			if (getVisibility() == View.VISIBLE) {

				mHandler.postDelayed(mLongClickRunnable, dragResponseMS);
			}

			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: {
			hasDown = false;
			// Cancelling the pending runnable means a press shorter than 300ms never turns on
			// dragging.
			mHandler.removeCallbacks(mLongClickRunnable);
			if (isDrag) {
				isDrag = false;				

				// snap to the nearer horizontal edge
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
				// For a right snap the display width is clamped below to parent width minus view
				// width. For example, a 1080px parent and a 120px view end at 960.
				layoutParams.leftMargin =  isNearestLeft()?0:IUtil.getDisplayWidth();
				if (layoutParams.topMargin < 0) {
					layoutParams.topMargin = 0;
				}
				if (layoutParams.topMargin > ((FrameLayout) getParent())
						.getHeight() - getHeight()) {
					layoutParams.topMargin = ((FrameLayout) getParent())
							.getHeight() - getHeight();
				}
				if (layoutParams.leftMargin < 0) {
					layoutParams.leftMargin = 0;
				}
				if (layoutParams.leftMargin > ((FrameLayout) getParent())
						.getWidth() - getWidth()) {
					layoutParams.leftMargin = ((FrameLayout) getParent())
							.getWidth() - getWidth();
				}

				setLayoutParams(layoutParams);
				// After a drag the UP is consumed here, so the base view's UP handling, including
				// its click, does not run.
				return true;
			}
			break;
		}
		case MotionEvent.ACTION_MOVE:
			if (!hasDown) {
				oldx = (int) ev.getRawX();
				oldy = (int) ev.getRawY();
				hasDown = true;
			}
			// Each delta comes from the previous event, since oldx/oldy are updated at the end of
			// every MOVE.
			int moveDistanceY = (int) (ev.getRawY() - oldy);
			int moveDistanceX = (int) (ev.getRawX() - oldx);
			if (isDrag) {

				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
				layoutParams.topMargin += moveDistanceY;
				layoutParams.leftMargin += moveDistanceX;

				if (layoutParams.topMargin < 0) {
					layoutParams.topMargin = 0;
				}
				if (layoutParams.topMargin > ((FrameLayout) getParent())
						.getHeight() - getHeight()) {
					layoutParams.topMargin = ((FrameLayout) getParent())
							.getHeight() - getHeight();
				}
				if (layoutParams.leftMargin < 0) {
					layoutParams.leftMargin = 0;
				}
				if (layoutParams.leftMargin > ((FrameLayout) getParent())
						.getWidth() - getWidth()) {
					layoutParams.leftMargin = ((FrameLayout) getParent())
							.getWidth() - getWidth();
				}
				setLayoutParams(layoutParams);

			}
			oldx = (int) ev.getRawX();
			oldy = (int) ev.getRawY();

			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Returns true when the view's centre lies left of half the display width. On a 720px display,
	 * x 200 and width 100 give a centre of 250, which is below 360.
	 */
	protected boolean isNearestLeft() {
		int screenWidth = IUtil.getDisplayWidth();
		final int middleLine = screenWidth / 2;
		if ((getX() + getWidth() / 2) < middleLine) {
			return true;
		}
		return false;
	}	
}
