// Stand-in for MagicIndicator's SimplePagerTitleView: a text title that switches color (and size, when given) on selection.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Reports no content edges to indicators, unlike the library's class, which implements
 * IMeasurablePagerTitleView.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    protected int mNormalColor;
    protected int mSelectedColor;
    protected float mNormalSize;
    protected float mSelectedSize;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /** width of text drawn with paint, at textSize px when it is above 0 */
    public static int getTextWidth(Paint paint, String text, float textSize) {
        if (textSize > 0) {
            paint = new Paint(paint);
            paint.setTextSize(textSize);
        }
        return (int) Math.ceil(paint.measureText(text == null ? "" : text));
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    /** sp */
    public void setNormalSize(float normalSize) {
        mNormalSize = normalSize;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
    }

    /** sp */
    public void setSelectedSize(float selectedSize) {
        mSelectedSize = selectedSize;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        // Changing size on selection happens only in this stub; the library's title switches only
        // its color.
        if (mSelectedSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, mSelectedSize);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        if (mNormalSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, mNormalSize);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
