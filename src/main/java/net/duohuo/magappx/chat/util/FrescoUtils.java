/*
 * Helpers that load images into Fresco SimpleDraweeViews. Each loader first turns its string into
 * a Uri through uri(): a path starting with / is read as a local file, and anything else is parsed
 * as a URI. Controllers are built with the view's old controller so that Fresco can reuse it.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

/**
 * Fresco加载图片的常用方法
 */
public class FrescoUtils {

    static Uri uri(String url) {
        // Null or empty input maps to Uri.EMPTY instead of failing.
        if (TextUtils.isEmpty(url)) return Uri.EMPTY;
        return url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
    }

    public static void loadGif(SimpleDraweeView view, String url) {
        if (view == null) return;
        view.setController(Fresco.newDraweeControllerBuilder().setUri(uri(url)).setAutoPlayAnimations(true)
                .setOldController(view.getController()).build());
    }

    /**
     * Loads exactly as loadGif does, with auto-play on; nothing here stops the animation after one
     * loop.
     */
    public static void loadGifOnce(SimpleDraweeView view, String url) {
        loadGif(view, url);
    }

    public static void loadResPic(Context context, SimpleDraweeView view, int resId) {
        // Builds a res-scheme URI whose path is the resource id; the context argument is not read.
        view.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(resId)).build());
    }

    /**
     * 按宽高比设置尺寸(长边为size)后加载,blur为true时模糊显示(闪图)
     */
    public static void loadNetImage(SimpleDraweeView view, String url, int size, float ratio, boolean blur) {
        // NaN, zero, negative and infinite ratios fall back to 1, which gives a square; the
        // !(ratio > 0) form is what catches NaN.
        if (!(ratio > 0) || Float.isInfinite(ratio)) ratio = 1;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view that has no layout params yet keeps its current size and only gets the image
        // request.
        if (lp != null) {
            // ratio is width over height, and the long side gets size: size 300 with ratio 2 gives
            // 300x150, and ratio 0.5 gives 150x300.
            lp.width = ratio >= 1 ? size : (int) (size * ratio);
            lp.height = ratio >= 1 ? (int) (size / ratio) : size;
            view.setLayoutParams(lp);
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri(url));
        // Fresco's iterative box blur runs on the decoded image, with 3 iterations and radius 25.
        if (blur) builder.setPostprocessor(new IterativeBoxBlurPostProcessor(3, 25));
        view.setController(Fresco.newDraweeControllerBuilder().setImageRequest(builder.build())
                .setOldController(view.getController()).build());
    }

    public static void loadStoryNetImage(SimpleDraweeView view, String url, int size, float ratio) {
        loadNetImage(view, url, size, ratio, false);
    }

    public static void setBorder(SimpleDraweeView view) {
        RoundingParams params = view.getHierarchy().getRoundingParams();
        if (params == null) params = new RoundingParams();
        // Adds a 1-pixel border while keeping any rounding the view already has.
        params.setBorder(Color.parseColor("#1A000000"), 1);
        view.getHierarchy().setRoundingParams(params);
    }
}
