/*
 * Fills ShotVideoActivity's uploadType and onlyPic from the Intent that launched it. For each
 * field the exact key is read if present; otherwise the key that StrUtil.camel2Underline derives
 * from the same name is read, and a missing value becomes an empty string, so neither field is
 * null after inject. The two event hooks do nothing.
 */
package net.duohuo.magappx.video.videorecord;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShotVideoActivity$$Proxy implements IProxy<ShotVideoActivity> {

    public ShotVideoActivity$$Proxy() {
    }

    public void inject(Context context, ShotVideoActivity target) {
        if (target.getIntent().hasExtra("uploadType")) {
            target.uploadType = target.getIntent().getStringExtra("uploadType");
        } else {
            target.uploadType = target.getIntent().getStringExtra(StrUtil.camel2Underline("uploadType"));
        }

        // getStringExtra gives null when neither key is present; this check turns that null into
        // an empty string.
        if (target.uploadType == null || target.uploadType.length() == 0) {
            target.uploadType = "";
        }

        if (target.getIntent().hasExtra("onlyPic")) {
            target.onlyPic = target.getIntent().getStringExtra("onlyPic");
        } else {
            target.onlyPic = target.getIntent().getStringExtra(StrUtil.camel2Underline("onlyPic"));
        }

        if (target.onlyPic == null || target.onlyPic.length() == 0) {
            target.onlyPic = "";
        }

    }

    public void injectEvent(ShotVideoActivity object) {
    }

    public void unInjectEvent(ShotVideoActivity object) {
    }
}
