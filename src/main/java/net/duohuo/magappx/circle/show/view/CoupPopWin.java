/*
 * Shows a popup with one button above a point (X, Y) inside an anchor view, and forwards taps on
 * the button to OnClickCallback, which must be set before a tap.
 */
package net.duohuo.magappx.circle.show.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.duohuo.magapp.R;

public class CoupPopWin extends PopupWindow {
    Context mContext;
    int X;
    int Y;
    int mHeight;
    int mWidth;
    View btn;

    OnClickCallback onClickCallback;


    public CoupPopWin(Context context, int x, int y) {
        super(LayoutInflater.from(context).inflate(R.layout.coup_layout, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        X = x;
        Y = y;
        mHeight = getContentView().getMeasuredHeight();
        mWidth = getContentView().getMeasuredWidth();

        btn = getContentView().findViewById(R.id.coup);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCallback.onClic();
            }
        });



        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void show(View anchor) {
        // showAsDropDown offsets from the anchor's bottom-left corner, so the vertical offset
        // first rises to Y and then goes a further mHeight + 180 px up; with anchor height 600 and
        // Y 400 the offset is -200 - mHeight - 180. Horizontally the window starts mWidth / 2 +
        // 100 px left of X.
        showAsDropDown(anchor, X - mWidth / 2 - 100, 0 - (anchor.getHeight() - Y) - mHeight - 180);
    }


    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public interface OnClickCallback {
        void onClic();
    }
}
