/*
 * Two-method callback: switchStyle() returns nothing, and onClickSave() returns a String.
 */
package net.duohuo.magappx.video.fragment;

public interface IPhotoFragmentCallback {
    void switchStyle();

    String onClickSave();
}
