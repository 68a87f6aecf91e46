/*
 * Shows a small floating control panel that can be dragged around a host FrameLayout and springs
 * to the nearer side when released. The panel inflates its layout into itself, so rootView is this
 * same view, and add and remove attach or detach it. A root touch listener drives the gesture:
 * down records the origin and stops any running animation, move drags, and up starts MoveAnimator
 * toward an edge. Child touch listeners only write the shared tag field, which the root's up
 * handler reads to route a quick tap to OnMagnetViewListener. A five-second CountDownTimer folds
 * the expanded menu back down, and updateView then re-pins the panel.
 */
package net.duohuo.magappx.circle.show.suspension;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.specialcolumn.floatingview.utils.SystemUtils;

/**
 * 悬浮窗视图，松手后会吸附到容器的左右边缘
 */
public class VoieSuspensionView extends FrameLayout {

    /**
     * Milliseconds between down and up under which a gesture counts as a tap rather than a drag.
     */
    private static final int TOUCH_TIME_THRESHOLD = 150;
    /**
     * Gap in pixels left between the panel and the screen side after snapping; it is not converted
     * from dp.
     */
    public static final int MARGIN_EDGE = 13;
    public MoveAnimator mMoveAnimator;
    /**
     * Holds the screen width minus this view's width, which is the largest X that keeps the panel
     * fully on screen, not the full screen width.
     */
    protected int mScreenWidth;
    private int mScreenHeight;
    private int mStatusBarHeight;
    private OnMagnetViewListener onMagnetViewListener;
    private float mOriginalRawX;
    private float mOriginalRawY;
    private float mOriginalX;
    private float mOriginalY;
    private long mLastTouchDownTime;

    private FrameLayout mContainer;
    private View menuShrink;
    private View menuBox;
    private View iconV;
    private View stopV;
    private View nextV;
    private View closeV;

    private View rootView;

    /**
     * Whole-pixel X captured by updateView to pick the side to pin to.
     */
    private int x;
    /**
     * Created without a Looper, so it posts to the looper of the thread that builds the view.
     */
    private Handler handler = new Handler();
    public VoieSuspensionView(Context context) {
        this(context, null);
    }

    public VoieSuspensionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoieSuspensionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Places the panel at bottom-start, 12dp in from the left and 180dp up from the bottom; top
     * and right margins keep the fresh params' zero values.
     */
    private FrameLayout.LayoutParams getParams() { //位置布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.BOTTOM;
        params.setMargins(IUtil.dip2px(getContext(),12),params.topMargin,params.rightMargin,IUtil.dip2px(getContext(),180));
        return params;
    }

    /**
     * Returns the activity's content frame, or null for a null activity or when the lookup or cast
     * throws.
     */
    public FrameLayout getActivityRoot(Activity context) {
        if (context == null) {
            return null;
        }
        try {
            return (FrameLayout) context.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Removing the view from the container before adding it lets add be called again on the same
     * container without the error for adding a child that already has a parent.
     */
    public void add(FrameLayout mContainer) {
        if (mContainer != null) {
            this.mContainer = mContainer;
            mContainer.removeView(rootView);
            mContainer.addView(rootView);
        }
    }

    public void remove() {
        if (mContainer != null) {
            mContainer.removeView(rootView);
            mContainer = null;
        }
    }

    /**
     * Overridden to return this panel rather than the top of the view tree; MoveAnimator checks
     * its parent to see whether the panel is still attached.
     */
    @Override
    public View getRootView() {
        return this.rootView;
    }

    private void init(Context context) {
        // Inflating with this as the parent attaches the layout and returns this view itself.
        rootView = inflate(context, R.layout.float_window_view, this);
        rootView.setLayoutParams(getParams());
        menuShrink = rootView.findViewById(R.id.menu_shrink);
        menuBox = rootView.findViewById(R.id.menu_box);
        iconV = rootView.findViewById(R.id.icon);
        stopV = rootView.findViewById(R.id.stop);
        nextV = rootView.findViewById(R.id.next);
        closeV = rootView.findViewById(R.id.close);
        mMoveAnimator = new MoveAnimator();
        //getRawX是触摸位置相对于屏幕的坐标，getX是相对于按钮的坐标
        mStatusBarHeight = SystemUtils.getStatusBarHeight(getContext());
        //处理点击事件
        setClickable(false);
        // Started right away, so a newly built panel folds its menu after five seconds unless the
        // timer is restarted.
        timer.start();
        setOnclick();//监听元素点击事件
        rootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event == null) return false;
                // Down and move break out and return true. Up returns false only for a tap; a drag
                // release falls into the default branch and returns true.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        changeOriginalTouchParams(event);
                        updateSize();
                        mMoveAnimator.stop();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        updateViewPosition(event);
                        break;
                    case MotionEvent.ACTION_UP:
                        moveToEdge();
                        // The tag is copied and cleared before dispatch so the next gesture begins
                        // with no child recorded; an empty tag matches no case.
                        String touchedTag = tag;
                        tag = "";
                        // For example, a down at 1000 ms and an up at 1120 ms is a tap (120 <
                        // 150), while an up at 1200 ms is treated as a drag.
                        if (isOnClickEvent()) {
                            switch (touchedTag){
                                case "menu_shrink":
                                    onClickMenuShrink();
                                    break;
                                case "icon":
                                    onClickIcon();
                                    break;
                                case "stop":
                                    onClickStop();
                                    break;
                                case "next":
                                    onClickNext();
                                    break;
                                case "close":
                                    onRemove();
                                    break;
                            }
                            return false; }
                default:
                    return true;
                }
                return true;
            }
        });
    }

    /**
     * Name of the child control touched in the current gesture. It is cleared when the gesture
     * ends, so a tap on the background dispatches nothing.
     */
    private String tag = "";
    //点击相关事件
    private void setOnclick(){
        // Only menuShrink is null-checked; the other four children are assumed to be present
        // whenever it is.
        if (menuShrink!=null){
            menuShrink.setOnTouchListener(onTouchListener);
            iconV.setOnTouchListener(onTouchListener);
            stopV.setOnTouchListener(onTouchListener);
            nextV.setOnTouchListener(onTouchListener);
            closeV.setOnTouchListener(onTouchListener);
        }
    }
    /**
     * Maps each child's id to its tag name. Returning false means this listener does not consume
     * the event, so the child's own handling still runs.
     */
    private OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (v.getId()){
                case R.id.menu_shrink:
                    tag = "menu_shrink";
                    break;
                case R.id.icon:
                    tag = "icon";
                    break;
                case R.id.stop:
                    tag = "stop";
                    break;
                case R.id.next:
                    tag = "next";
                    break;
                case R.id.close:
                    tag = "close";
                    break;
            }
            return false;
        }
    };

    //获取实时窗口大小
    public void updateSize() {
        // For example, a 1080 px screen and a 200 px wide panel give 880.
        mScreenWidth = SystemUtils.getScreenWidth(getContext()) - getWidth();
        mScreenHeight = SystemUtils.getScreenHeight(getContext());
    }

    protected boolean isNearestLeft() {
        // Compares against half of the movable range, not half the screen. With a range of 880,
        // the split is at 440, so X = 300 snaps left.
        int middle = mScreenWidth / 2;
        return getX() < middle;
    }

    protected boolean isOnClickEvent() {
        return System.currentTimeMillis() - mLastTouchDownTime < TOUCH_TIME_THRESHOLD;
    }

    private void changeOriginalTouchParams(MotionEvent event) {
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
        mLastTouchDownTime = System.currentTimeMillis();
    }

    /**
     * X follows the finger freely, but Y is clamped between the status bar height and the screen
     * height minus the panel height. For example, with a 60 px status bar, a 2000 px screen and a
     * 300 px tall panel, Y stays within 60 to 1700.
     */
    public void updateViewPosition(MotionEvent event) {
        setX(mOriginalX + event.getRawX() - mOriginalRawX);
        float desY = mOriginalY + event.getRawY() - mOriginalRawY;
        if (desY < mStatusBarHeight) {
            desY = mStatusBarHeight;
        }
        if (desY > mScreenHeight - getHeight()) {
            desY = mScreenHeight - getHeight();
        }
        setY(desY);
    }

    public void moveToEdge() {
        // The panel snaps to 13 on the left or to mScreenWidth - 13 on the right (867 for a range
        // of 880) and keeps its current Y.
        float moveDistance = isNearestLeft() ? MARGIN_EDGE : mScreenWidth - MARGIN_EDGE;
        mMoveAnimator.start(moveDistance, getY());
    }

    /**
     * Does nothing without a listener. After the listener runs, a visible menu box restarts the
     * five-second countdown that folds it again.
     */
    protected void onClickMenuShrink() {
        if (onMagnetViewListener != null) {
            onMagnetViewListener.onClickMenuShrink(this);
            if (menuBox!=null){
                if (menuBox.getVisibility() == View.VISIBLE){
                    timer.start();
                }
            }
        }
    }
    /**
     * The interval equals the total time, so onTick does no work and only onFinish matters. It
     * shows the shrunk button, hides the menu box, and re-pins the panel, since the panel's width
     * changes.
     */
    CountDownTimer timer = new CountDownTimer(5000,5000){
        @Override
        public void onTick(long l) {
        }
        @Override
        public void onFinish() {
            timer.cancel();
            if (menuShrink!=null&&menuBox!=null){
                menuShrink.setVisibility(View.VISIBLE);
                menuBox.setVisibility(View.GONE);
                updateView();
            }
        }
    };

    protected void onClickIcon() {
        if (onMagnetViewListener != null) {
            onMagnetViewListener.onClickIcon(this);
        }
    }

    protected void onClickStop() {
        if (onMagnetViewListener != null) {
            onMagnetViewListener.onClickStop(this);
        }
    }

    protected void onClickNext() {
        if (onMagnetViewListener != null) {
            onMagnetViewListener.onClickNext(this);
        }
    }

    /**
     * Only notifies the listener; detaching the view from its container is done by remove.
     */
    public void onRemove() {
        if (onMagnetViewListener != null) {
            onMagnetViewListener.onRemove(this);
        }
    }

    /**
     * Moves by a relative offset, which MoveAnimator applies once per frame.
     */
    private void move(float deltaX, float deltaY) {
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }

    public void updateView(){
        x = (int) (VoieSuspensionView.this.getX());
            // The range is recomputed with the current width, and any snap animation in progress
            // is cancelled so it cannot fight the pinning below.
            mScreenWidth = SystemUtils.getScreenWidth(getContext()) - getWidth();
            if (mMoveAnimator != null){
                mMoveAnimator.stop();
            }
            // For example, with a 1080 px display, a 200 px panel and 36 px for 12dp, the midpoint
            // is (1080 - 200 - 36) / 2 = 422. At X = 867 the panel is pinned after 200 ms to 1080
            // - 200 = 880, flush with the right side, with no margin.
            if (x>(IUtil.getDisplayWidth()-getWidth()-IUtil.dip2px(getContext(),12))/2){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Width is read when the runnable runs, after the delay, not when it was
                        // posted.
                        float width = (IUtil.getDisplayWidth()-getWidth());
                        VoieSuspensionView.this.setX(width);
                        // Clears every other pending callback on this view's handler as well.
                        handler.removeCallbacksAndMessages(null);
                    }
                },200);
            }
    }

    /**
     * Each frame covers a fraction of the remaining distance, where the fraction is the elapsed
     * time over 400 ms, capped at 1. At 100 ms it moves a quarter of what is left, for example 100
     * of 400 px. The frame at or after 400 ms lands exactly on the target and stops posting.
     */
    protected class MoveAnimator implements Runnable {

        /**
         * Bound to the main looper because each frame changes view properties.
         */
        private Handler handler = new Handler(Looper.getMainLooper());
        private float destinationX;
        private float destinationY;
        private long startingTime;

        /**
         * Records the target and the start time, then posts the first frame. Earlier posted frames
         * are not removed here.
         */
        void start(float x, float y) {
            this.destinationX = x;
            this.destinationY = y;
            startingTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Stops the animation once the panel has been detached from its container.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
            float deltaX = (destinationX - getX()) * progress;
            float deltaY = (destinationY - getY()) * progress;
            move(deltaX, deltaY);
            if (progress < 1) {
                handler.post(this);
            }
        }
        /**
         * Removes any pending frames; the down handler calls it so a new drag is not pulled toward
         * the old target.
         */
        public void stop() {
            handler.removeCallbacks(this);
        }
    }

    public interface OnMagnetViewListener {
        void onRemove(VoieSuspensionView magnetView);

        /**
         * Not invoked anywhere in this class.
         */
        void onClick(VoieSuspensionView magnetView);

        void onClickIcon(VoieSuspensionView magnetView);
        void onClickStop(VoieSuspensionView magnetView);
        void onClickNext(VoieSuspensionView magnetView);
        void onClickMenuShrink(VoieSuspensionView magnetView);
    }

    /**
     * Despite its name, registers the single listener used for all panel callbacks.
     */
    public void setOnClickMenuShrink(OnMagnetViewListener onMagnetViewListener) {
        this.onMagnetViewListener = onMagnetViewListener;
    }
}
