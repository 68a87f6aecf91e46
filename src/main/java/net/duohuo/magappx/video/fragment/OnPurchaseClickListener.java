package net.duohuo.magappx.video.fragment;

/**
 * Told which purchase control was tapped, by its view id.
 */
public interface OnPurchaseClickListener {
    void onPurchaseClick(int viewId);
}
