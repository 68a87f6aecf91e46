package net.duohuo.magappx.picspecial;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class PhotosActivity$$Proxy implements IProxy<PhotosActivity> {
    @Override
    public void inject(Context context, PhotosActivity activity) {
        if (activity.getIntent().hasExtra("galleryId")) {
            activity.galleryId = activity.getIntent().getStringExtra("galleryId");
        } else {
            activity.galleryId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("galleryId"));
        }
        if (activity.galleryId == null || activity.galleryId.length() == 0) activity.galleryId = "";
    }

    @Override
    public void unInjectEvent(PhotosActivity activity) {
    }

    @Override
    public void injectEvent(PhotosActivity activity) {
    }
}
