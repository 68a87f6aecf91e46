/*
 * Prepares VideoRecordActivity for use. It first takes the SiteConfig and UserPreference objects
 * from the Ioc container for the given context. It then reads onlyPic and uploadType from the
 * launching Intent, trying the exact key before the StrUtil.camel2Underline form. Both string
 * fields end up non-null, with an empty string standing for an absent value. The event hooks are
 * empty.
 */
package net.duohuo.magappx.video.videorecord;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

public class VideoRecordActivity$$Proxy implements IProxy<VideoRecordActivity> {

    public VideoRecordActivity$$Proxy() {
    }

    public void inject(Context context, VideoRecordActivity target) {
        target.siteConfig = Ioc.get(context, SiteConfig.class);
        target.userPreference = Ioc.get(context, UserPreference.class);

        if (target.getIntent().hasExtra("onlyPic")) {
            target.onlyPic = target.getIntent().getStringExtra("onlyPic");
        } else {
            target.onlyPic = target.getIntent().getStringExtra(StrUtil.camel2Underline("onlyPic"));
        }

        // Same null-to-empty rule as for uploadType below, so code using either field can compare
        // it without a null check.
        if (target.onlyPic == null || target.onlyPic.length() == 0) {
            target.onlyPic = "";
        }

        if (target.getIntent().hasExtra("uploadType")) {
            target.uploadType = target.getIntent().getStringExtra("uploadType");
        } else {
            target.uploadType = target.getIntent().getStringExtra(StrUtil.camel2Underline("uploadType"));
        }

        if (target.uploadType == null || target.uploadType.length() == 0) {
            target.uploadType = "";
        }

    }

    public void injectEvent(VideoRecordActivity object) {
    }

    public void unInjectEvent(VideoRecordActivity object) {
    }
}
