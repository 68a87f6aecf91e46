/*
 * Callbacks from the floating view: one for each wired button, with close arriving as onRemove,
 * and onClick for a tap that was not a drag.
 */
package net.duohuo.magappx.specialcolumn.floatingview;

/**
 * 悬浮窗的点击回调
 */
public interface MagnetViewListener {
    void onRemove(FloatingMagnetView magnetView);

    void onClickMenuShrink(FloatingMagnetView magnetView);

    void onClickIcon(FloatingMagnetView magnetView);

    void onClickStop(FloatingMagnetView magnetView);

    void onClickNext(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
