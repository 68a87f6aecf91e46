/*
 * Fills VideoCoverActivity.onlayAlbum from the launching intent. It first uses the exact key
 * "onlayAlbum", and otherwise the key converted by StrUtil.camel2Underline. A null or empty result
 * becomes "".
 */
package net.duohuo.magappx.video.videoedit;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

@SuppressWarnings("all")
 public class VideoCoverActivity$$Proxy implements IProxy<net.duohuo.magappx.video.videoedit.VideoCoverActivity> {
    public void inject(Context context, final net.duohuo.magappx.video.videoedit.VideoCoverActivity target) {

        if (target.getIntent().hasExtra("onlayAlbum")) {
            target.onlayAlbum = target.getIntent().getStringExtra("onlayAlbum");
        } else {
            target.onlayAlbum = target.getIntent().getStringExtra(StrUtil.camel2Underline("onlayAlbum"));
        }

        // Normalizing to "" lets the activity test the flag with TextUtils.isEmpty only.
        if (target.onlayAlbum == null || target.onlayAlbum.length() == 0)
            target.onlayAlbum = "";

    }
    /**
     * No event bindings are needed for this activity.
     */
    public void injectEvent(final net.duohuo.magappx.video.videoedit.VideoCoverActivity target) {}
    public void unInjectEvent(final net.duohuo.magappx.video.videoedit.VideoCoverActivity target) {}
}
