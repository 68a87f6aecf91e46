/*
 * A frame layout the user drags by touch. On release it either slides sideways to the nearer edge
 * of its parent or, if the finger barely moved, reports a click. Setting a listener wires five
 * child views, found by id, to the listener's button callbacks. The touch fields below carry the
 * down position and start coordinates from one event of a gesture to the next.
 */
package net.duohuo.magappx.specialcolumn.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.duohuo.magapp.R;

/**
 * 可拖动的悬浮窗，松手后吸附到左右边缘
 */
public class FloatingMagnetView extends FrameLayout {
    private MagnetViewListener listener;
    /**
     * Raw screen coordinates of the down event and the view's position at that moment; each move
     * places the view at its start position plus the finger's offset.
     */
    private float downX, downY, startX, startY;
    private boolean moved;

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.listener = listener;
        click(R.id.menu_shrink, v -> listener.onClickMenuShrink(this));
        click(R.id.icon, v -> listener.onClickIcon(this));
        click(R.id.stop, v -> listener.onClickStop(this));
        click(R.id.next, v -> listener.onClickNext(this));
        click(R.id.close, v -> listener.onRemove(this));
    }

    private void click(int id, OnClickListener l) {
        View v = findViewById(id);
        // A child that is not in this layout is skipped; with no listener set, any earlier click
        // handler on the child is cleared.
        if (v != null) v.setOnClickListener(listener == null ? null : l);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // Once a move passes 10 px on either axis the gesture counts as a drag for good,
                // so coming back near the start does not turn it into a click.
                moved |= Math.abs(dx) > 10 || Math.abs(dy) > 10;
                setX(startX + dx);
                setY(startY + dy);
                break;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    moveToEdge();
                } else if (listener != null) {
                    listener.onClick(this);
                }
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    public void moveToEdge() {
        if (!(getParent() instanceof ViewGroup)) return;
        int parentWidth = ((ViewGroup) getParent()).getWidth();
        // Compares the view's centre with the parent's. For example, with the parent 1080 wide and
        // the view 200 wide at x 500, the centre 600 is past 540, so the view goes to x 880.
        float x = getX() + getWidth() / 2f < parentWidth / 2f ? 0 : parentWidth - getWidth();
        animate().x(x).setDuration(200).start();
    }
}
