// Stand-in for MagicIndicator's ScaleTransitionPagerTitleView: blends color and scale between titles as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.TypedValue;

public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private static final ArgbEvaluator ARGB = new ArgbEvaluator();
    /**
     * Defaults to 0.9 and is derived from the two sizes, for example 14 sp normal and 18 sp
     * selected give about 0.78; the library defaults to 0.75 and takes the scale through
     * setMinScale.
     */
    private float mMinScale = 0.9f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void setNormalSize(float normalSize) {
        mNormalSize = normalSize;
        updateScale();
    }

    @Override
    public void setSelectedSize(float selectedSize) {
        mSelectedSize = selectedSize;
        // drawn at the selected size, scaled down when not selected
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
        updateScale();
    }

    private void updateScale() {
        if (mNormalSize > 0 && mSelectedSize > 0) {
            mMinScale = mNormalSize / mSelectedSize;
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        apply(1 - leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        apply(enterPercent);
    }

    /** selected 0 = normal look, 1 = selected look */
    private void apply(float selected) {
        setTextColor((Integer) ARGB.evaluate(selected, mNormalColor, mSelectedColor));
        float scale = mMinScale + (1 - mMinScale) * selected;
        setScaleX(scale);
        setScaleY(scale);
    }
}
