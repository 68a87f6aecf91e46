/*
 * Copies two string extras from the activity's intent into its fields. For each one it tries the
 * plain key first, then that key as converted by StrUtil.camel2Underline.
 */
package net.duohuo.magappx.video;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills VideoAlbumActivity's extras from the intent; a missing one becomes an empty string.
 */
public class VideoAlbumActivity$$Proxy implements IProxy<VideoAlbumActivity> {
    @Override
    public void inject(Context context, VideoAlbumActivity activity) {
        // The presence check alone decides which key is read, so a plain key that is present but
        // holds null does not fall back to the other key; null or empty then becomes empty.
        if (activity.getIntent().hasExtra("albumId")) {
            activity.albumId = activity.getIntent().getStringExtra("albumId");
        } else {
            activity.albumId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("albumId"));
        }
        if (activity.albumId == null || activity.albumId.length() == 0) {
            activity.albumId = "";
        }
        if (activity.getIntent().hasExtra("title")) {
            activity.title = activity.getIntent().getStringExtra("title");
        } else {
            activity.title = activity.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
        }
        if (activity.title == null || activity.title.length() == 0) {
            activity.title = "";
        }
    }

    /**
     * There are no events to register, so both event hooks are empty.
     */
    @Override
    public void injectEvent(VideoAlbumActivity activity) {
    }

    @Override
    public void unInjectEvent(VideoAlbumActivity activity) {
    }
}
