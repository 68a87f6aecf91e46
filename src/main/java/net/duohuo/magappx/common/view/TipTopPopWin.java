/*
 * Full-width popup that overlays a tip layout and lets callers mark on-screen views on its TipView
 * as white circles or rectangles, or add arbitrary children to its inner layout. Point turns a
 * view's on-screen position into coordinates with the status bar height removed, and the
 * addView*Point methods wrap those points into drawing callbacks. Tapping either the textv or the
 * button view dismisses the popup and then notifies the listener given to setOnDismissListener.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class TipTopPopWin extends PopupWindow {

    TipView tipView;
    ViewGroup layout;

    public TipTopPopWin(Context context) {
        // Width is the display width in pixels and height matches the parent; focusable so the
        // popup takes input while shown.
        super(LayoutInflater.from(context).inflate(R.layout.tip_pop_win, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        this.mContext = context;
        tipView = (TipView) getContentView().findViewById(R.id.tipview);
        layout = (ViewGroup) getContentView().findViewById(R.id.layout);

        this.setOutsideTouchable(false);
        this.setFocusable(true);
        layout.findViewById(R.id.textv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This listener uses the class's own interface and fires only from these two taps,
                // not when the popup is dismissed any other way.
                if(onDismissListener!=null){
                    onDismissListener.onDismiss();
                }
            }
        });

        layout.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(onDismissListener!=null){
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    public void addPoint(TipView.TipPoint tipPoint) {
        tipView.addTipPoint(tipPoint);
    }

    public void addViewCirclePoint(Point point) {
        addPoint(new TipView.TipPoint() {
            @Override
            public void atPoint(Canvas canvas, Paint mPaint) {
                mPaint.setColor(Ioc.getApplicationContext().getResources().getColor(R.color.white));
                canvas.drawCircle(point.x + point.w / 2, point.y + point.w / 2, point.w / 2, mPaint);
            }
        });
    }

    /**
     * Shows button and removes textv from layout, swapping which of the two dismiss controls is
     * visible.
     */
    public void changeButtonStyle(){
        ((TextView)getContentView().findViewById(R.id.button)).setVisibility(View.VISIBLE);
        ((TextView)getContentView().findViewById(R.id.textv)).setVisibility(View.GONE);
    }

    Context mContext;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void addViewRectPoint(Point point) {
        addPoint(new TipView.TipPoint() {
            @Override
            public void atPoint(Canvas canvas, Paint mPaint) {
                // Uses whatever colour the paint already holds, whereas the circle sets white.
                canvas.drawRect(new Rect(point.x, point.y, point.x + point.w, point.y + point.h), mPaint);
            }
        });
    }

    public void addView(View view, RelativeLayout.LayoutParams layoutParams) {
        layout.addView(view, layoutParams);
    }

    public void show(Activity act) {
        // Anchors below the window_top view in the activity's decor; any exception while finding
        // the anchor or showing is caught, so the call never throws.
        try {
            View parent = act.getWindow().getDecorView();
            showAsDropDown(parent.findViewById(R.id.window_top), 0, 0);
        } catch (Exception e) {
            System.gc();
        }
    }

    public static class Point {
        public int x;
        public int y;
        public int w;
        public int h;

        public Point(View view) {
            int[] l = new int[2];
            view.getLocationOnScreen(l);
            w = view.getWidth();
            h = view.getHeight();
            x = l[0];
            // Subtracts the status bar height so y is measured from below the status bar.
            y = l[1] - getStatusBarHeight(Ioc.getApplicationContext());
        }

        public int getStatusBarHeight(Context context) {
            // Stays 0 when the platform status_bar_height dimen is not found.
            int result = 0;
            int resourceId = context.getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
            return result;
        }

        public Point() {

        }

        /**
         * Grows the box while keeping its centre: addwh(20, 10) on x 100, w 50 gives x 90, w 70,
         * and y moves up 5 as h grows by 10; odd values lose a pixel to integer division.
         */
        public void addwh(int i, int j) {
            w += i;
            x -= i / 2;
            h += j;
            y -= j / 2;
        }
    }

    private OnDismissListener onDismissListener;


    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /**
     * 消失监听
     *
     */
    public static interface OnDismissListener {
        void onDismiss();
    }

}
