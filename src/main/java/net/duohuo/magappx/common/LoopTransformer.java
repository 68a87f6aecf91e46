/*
 * Scales each ViewPager page by its distance from the centre, so the current page is full size and
 * the pages beside it are smaller.
 */
package net.duohuo.magappx.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 轮播卡片样式: 两侧露出的页缩小到 0.9
 */
public class LoopTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        // Position 0 gives 1.0. Position 0.5 gives 0.9 + 0.1 × 0.5 = 0.95. Any |position| of 1 or
        // more is clamped to 0.9.
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.min(1f, Math.abs(position)));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
