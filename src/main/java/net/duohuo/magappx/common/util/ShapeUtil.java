/*
 * Each method builds a new GradientDrawable and sets it as the view's background, replacing any
 * earlier one. Radii and stroke widths are in pixels, not dp. String colours go through
 * Color.parseColor, which throws IllegalArgumentException on a value it cannot parse.
 */
package net.duohuo.magappx.common.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 以 GradientDrawable 给 view 设置圆角/描边/渐变背景; 颜色可为 "#rrggbb" 字符串或色值
 */
public class ShapeUtil {

    /**
     * Shared base: one radius for all four corners and a solid fill.
     */
    private static GradientDrawable rect(float radius, int color) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(radius);
        d.setColor(color);
        return d;
    }

    public static void shapeRect(View view, int radius) {
        // Fills with white by default.
        shapeRect(view, radius, Color.WHITE);
    }

    public static void shapeRect(View view, int radius, String color) {
        shapeRect(view, radius, Color.parseColor(color));
    }

    public static void shapeRect(View view, int radius, int color) {
        view.setBackground(rect(radius, color));
    }

    public static void shapeRect(View view, float[] radii, String color) {
        // Same as setShapeColor, with the arguments in a different order.
        setShapeColor(view, color, radii);
    }

    /**
     * @param radii 四角半径 {左上, 右上, 右下, 左下} 各两个值
     */
    public static void setShapeColor(View view, String color, float[] radii) {
        GradientDrawable d = rect(0, Color.parseColor(color));
        // setCornerRadii overrides the single radius and needs eight values, two per corner.
        d.setCornerRadii(radii);
        view.setBackground(d);
    }

    public static void shapeRectStroke(View view, int radius, int strokeColor) {
        // The stroke is 1 pixel wide by default.
        shapeRectStroke(view, radius, 1, strokeColor);
    }

    public static void shapeRectStroke(View view, int radius, int strokeWidth, int strokeColor) {
        // Transparent fill, so only the border shows.
        GradientDrawable d = rect(radius, Color.TRANSPARENT);
        d.setStroke(strokeWidth, strokeColor);
        view.setBackground(d);
    }

    public static void shapeRectStroke(View view, int radius, int strokeWidth, String strokeColor, String color) {
        GradientDrawable d = rect(radius, Color.parseColor(color));
        d.setStroke(strokeWidth, Color.parseColor(strokeColor));
        view.setBackground(d);
    }

    public static void shapeRectStroke(View view, float[] radii, int strokeWidth, String strokeColor, String color) {
        GradientDrawable d = rect(0, Color.parseColor(color));
        d.setCornerRadii(radii);
        d.setStroke(strokeWidth, Color.parseColor(strokeColor));
        view.setBackground(d);
    }

    public static void shapeOval(View view, int strokeWidth, String color) {
        shapeOval(view, strokeWidth, Color.parseColor(color));
    }

    public static void shapeOval(View view, int strokeWidth, int color) {
        GradientDrawable d = new GradientDrawable();
        // The oval fills the view's bounds, so a square view gets a circle.
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        view.setBackground(d);
    }

    public static void shapeRectShadow(View view, String startColor, String endColor, GradientDrawable.Orientation orientation) {
        shapeRectShadow(view, startColor, endColor, 0, orientation);
    }

    public static void shapeRectShadow(View view, String startColor, String endColor, int radius, GradientDrawable.Orientation orientation) {
        // Two-colour linear gradient running from startColor to endColor along orientation.
        GradientDrawable d = new GradientDrawable(orientation, new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        d.setCornerRadius(radius);
        view.setBackground(d);
    }

    public static void shapeRectShadow(View view, String startColor, String endColor, float[] radii) {
        // Always runs left to right, with each corner given its own radius.
        GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        d.setCornerRadii(radii);
        view.setBackground(d);
    }
}
