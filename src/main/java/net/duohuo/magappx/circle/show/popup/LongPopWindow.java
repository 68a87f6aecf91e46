/*
 * Shows a bubble-shaped popup with three choices, picture, text and video, each of which calls the
 * matching listener method and closes the popup. The constructor inflates the layout, wires the
 * three boxes and measures the bubble early. This lets show centre it horizontally and put it just
 * below or above an anchor view.
 */
package net.duohuo.magappx.circle.show.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.BubbleLayout;

public class LongPopWindow extends PopupWindow {

    /**
     * May stay null; every click checks for null and still dismisses.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        public void onClcikVideo();

        public void onClcikPic();

        public void onClcikText();
    }

    protected Activity mActivity;

    private View view;
    private BubbleLayout bubbleLayout;

    public LongPopWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(
                R.layout.long_popwindow, null), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mActivity = activity;
        // Focusable and outside-touchable, so the popup takes input focus and also receives
        // touches outside its bounds.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        view = getContentView().findViewById(R.id.pop_layout);
        bubbleLayout = getContentView().findViewById(R.id.bubble);
        // Measuring with a zero (unspecified) spec before the popup is shown gives show a real
        // measured width to centre with; without it the width would still be 0 on first show.
        bubbleLayout.measure(0, 0);
        // Gives the inner layout an 8 dp corner radius with a fully transparent colour.
        ShapeUtil.shapeRect(getContentView().findViewById(com.haodanku.sdk.R.id.layout), IUtil.dip2px(activity, 8), "#00ffffff");
        getContentView().findViewById(R.id.pic_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClcikPic();
                }
                dismiss();
            }
        });
        getContentView().findViewById(R.id.text_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClcikText();
                }
                dismiss();
            }
        });
        getContentView().findViewById(R.id.video_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClcikVideo();
                }
                dismiss();
            }
        });
    }

    public void show(View attachedView, boolean isDown) {

        int popupViewWidth = view.getMeasuredWidth();
        int popupViewHeight = view.getMeasuredHeight();

        int[] location = new int[2];
        attachedView.getLocationOnScreen(location);
        // popup is centered horizontally, placed below or above the anchor
        if (isDown) {
            bubbleLayout.setDirection(2);
            // With a 1080 px display and a 400 px bubble, x is (1080 - 400) / 2 = 340. y starts at
            // the anchor's bottom edge and is pulled up by 15 dp, so the bubble overlaps the
            // anchor.
            showAtLocation(attachedView, Gravity.NO_GRAVITY, (IUtil.getDisplayWidth() - bubbleLayout.getMeasuredWidth()) / 2, location[1] + attachedView.getHeight() - IUtil.dip2px(mActivity, 15));
        } else {
            bubbleLayout.setDirection(4);
            // Above the anchor, y is the anchor's top minus its height and another 25 dp, so the
            // offset depends on the anchor's height, not the bubble's.
            showAtLocation(attachedView, Gravity.NO_GRAVITY, (IUtil.getDisplayWidth() - bubbleLayout.getMeasuredWidth()) / 2, location[1] - attachedView.getHeight() - IUtil.dip2px(mActivity, 25));
        }
    }
}
