/*
 * The single method builds a Fresco controller for the url with animations playing. It resizes the
 * view from a listener once the final image is set.
 */
package net.duohuo.magappx.common.util;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 按图片原始宽高比调整控件宽度(高度不变)后显示
 */
public class FrescoResizeUtil {

    public static void loadPic(SimpleDraweeView view, String url) {
        // A null view or an empty url leaves the view untouched, still showing whatever it showed
        // before.
        if (view == null || TextUtils.isEmpty(url)) return;
        view.setController(Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url)).setAutoPlayAnimations(true)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo info, android.graphics.drawable.Animatable anim) {
                        if (info == null || info.getHeight() == 0 || view.getLayoutParams() == null) return;
                        // A fixed layout height wins. Otherwise the measured height is used, which
                        // is 0 before the first layout, and then the resize is skipped.
                        int h = view.getLayoutParams().height > 0 ? view.getLayoutParams().height : view.getHeight();
                        if (h <= 0) return;
                        // Integer math, multiplying first: a height of 200 with a 300x150 image
                        // gives 200 * 300 / 150 = 400.
                        view.getLayoutParams().width = h * info.getWidth() / info.getHeight();
                        view.requestLayout();
                    }
                }).build());
    }
}
