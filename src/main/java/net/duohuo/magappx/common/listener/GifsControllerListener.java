/*
 * Plugs into a Fresco controller so that an animated image starts playing as soon as its final
 * image is set.
 */
package net.duohuo.magappx.common.listener;

import android.content.Context;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import net.duohuo.core.fresco.FrescoImageView;

/**
 * 图片加载完成后若为动图则自动播放
 */
public class GifsControllerListener extends BaseControllerListener<ImageInfo> {

    private final FrescoImageView view;

    public GifsControllerListener(FrescoImageView view, Context context) {
        this.view = view;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        // animatable is null when the image has nothing to animate, so the check skips static
        // images and starts nothing.
        if (animatable != null) animatable.start();
    }
}
