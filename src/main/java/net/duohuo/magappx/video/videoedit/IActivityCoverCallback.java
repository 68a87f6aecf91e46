package net.duohuo.magappx.video.videoedit;

/**
 * What a cover fragment tells its screen.
 */
public interface IActivityCoverCallback {
    void onClickAlbumItem();
}
