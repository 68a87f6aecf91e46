/*
 * Makes a LinearLayout draggable inside a FrameLayout parent after a 300ms press, and on release
 * snaps it to the left or right side. The last raw touch position is kept in oldx/oldy, and the
 * view is moved by changing its margins. The margins are clamped so the view stays inside the
 * parent. The casts require a FrameLayout parent and FrameLayout.LayoutParams.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.duohuo.core.util.IUtil;

public class MoveableBoxView extends LinearLayout {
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

	public MoveableBoxView(Context context) {
		this(context, null);
	}

	public MoveableBoxView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public MoveableBoxView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * If a MOVE arrives with no DOWN before it, oldx/oldy are seeded first, so the first delta is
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
			// A press released before 300ms never becomes a drag, because the pending runnable is
			// removed here.
			mHandler.removeCallbacks(mLongClickRunnable);
			if (isDrag) {
				isDrag = false;

				// snap to the nearer horizontal edge
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
				// A right snap uses the display width and relies on the clamp below. With a 1080px
				// parent and a 150px view, 1080 becomes 930, flush with the right edge.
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

				// Returning early skips the base view's handling of this UP, including its click,
				// after a drag.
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
			// Deltas are measured from the previous event rather than from DOWN, because oldx/oldy
			// are reset after every MOVE.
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
	 * Compares the view's centre with half the display width. With x 400 and width 150 the centre
	 * is 475, below 540 on a 1080px display, so the view snaps left.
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
