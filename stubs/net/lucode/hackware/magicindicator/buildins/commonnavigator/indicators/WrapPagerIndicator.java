// Stand-in for MagicIndicator's WrapPagerIndicator: a filled pill behind the current title's text that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mHorizontalPadding;
    private final int mVerticalPadding;
    private List<View> mTitles = new ArrayList<>();
    private int mPosition;
    private float mOffset;

    public WrapPagerIndicator(Context context) {
        super(context);
        mHorizontalPadding = UIUtil.dip2px(context, 10);
        mVerticalPadding = UIUtil.dip2px(context, 6);
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
    }

    @Override
    public void onPositionDataProvide(List<View> titles) {
        mTitles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mTitles.size();
        if (count == 0) {
            return;
        }
        int pos = Math.min(Math.max(mPosition, 0), count - 1);
        float[] a = LinePagerIndicator.bounds(mTitles.get(pos), true);
        float[] b = LinePagerIndicator.bounds(mTitles.get(Math.min(pos + 1, count - 1)), true);
        Paint.FontMetrics fm = new Paint.FontMetrics();
        View title = mTitles.get(pos);
        if (title instanceof TextView) {
            ((TextView) title).getPaint().getFontMetrics(fm);
        }
        float textHeight = fm.descent - fm.ascent;
        // Both edges move linearly; the library lets start and end interpolators shape the slide.
        mRect.left = a[0] + (b[0] - a[0]) * mOffset - mHorizontalPadding;
        mRect.right = a[1] + (b[1] - a[1]) * mOffset + mHorizontalPadding;
        mRect.top = (getHeight() - textHeight) / 2 - mVerticalPadding;
        mRect.bottom = (getHeight() + textHeight) / 2 + mVerticalPadding;
        // Always a full pill; the library uses half the height only until setRoundRadius sets a
        // radius.
        float radius = mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
