/*
 * Fills VideoPicActivity's string extras from the intent that launched it. For each of isDelete,
 * urlPic and url, the camel-case key is tried first, then the underscore form from
 * StrUtil.camel2Underline. A null or empty result becomes "", so these fields are never null
 * afterwards. injectEvent and unInjectEvent do nothing.
 */
package net.duohuo.magappx.video.videoplay;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class VideoPicActivity$$Proxy implements IProxy<VideoPicActivity> {
    @Override
    public void inject(Context context, final VideoPicActivity t) {
        // hasExtra picks the key: if "isDelete" is present, even with a null value, the underscore
        // form is not tried.
        if (t.getIntent().hasExtra("isDelete")) {
            t.isDelete = t.getIntent().getStringExtra("isDelete");
        } else {
            t.isDelete = t.getIntent().getStringExtra(StrUtil.camel2Underline("isDelete"));
        }
        if (t.isDelete == null || t.isDelete.length() == 0) {
            t.isDelete = "";
        }
        if (t.getIntent().hasExtra("urlPic")) {
            t.urlPic = t.getIntent().getStringExtra("urlPic");
        } else {
            t.urlPic = t.getIntent().getStringExtra(StrUtil.camel2Underline("urlPic"));
        }
        if (t.urlPic == null || t.urlPic.length() == 0) {
            t.urlPic = "";
        }
        if (t.getIntent().hasExtra("url")) {
            t.url = t.getIntent().getStringExtra("url");
        } else {
            t.url = t.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
        }
        if (t.url == null || t.url.length() == 0) {
            t.url = "";
        }
    }

    @Override
    public void injectEvent(final VideoPicActivity t) {
    }

    @Override
    public void unInjectEvent(final VideoPicActivity t) {
    }

}
