/*
 * Loads images into a Fresco drawee view. Every loadView variant first sets placeholder or
 * rounding and then calls load, which resolves the url, may add a quality query, and builds a
 * request sized to the view. The base url, storage prefixes and quality are static, set once
 * through setBaseUrl and setOssUrlAndQiniuUrl and shared by all instances. The per-view settings
 * (animation, static decoding, size, postprocessor, listener) are read inside load, so they must
 * be set before the load call.
 */
package net.duohuo.core.fresco;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.io.File;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

import net.duohuo.core.util.SiteUrlUtil;

/**
 * Fresco 图片控件：相对地址拼 baseUrl，七牛/OSS 图片加压缩参数，按控件尺寸解码
 */
public class FrescoImageView extends SimpleDraweeView {

    /**
     * Starts empty, so relative urls pass through unchanged until setBaseUrl is called.
     */
    static String baseUrl = "";

    /**
     * Both prefixes are passed to SiteUrlUtil.getRemoteStorageType to choose which quality query,
     * if any, load appends.
     */
    static String ossUrl;

    static String qiniuUrl;

    /**
     * Quality appended to remote storage urls; 0, the default, turns the query off.
     */
    static int picQuality;

    /**
     * Passed to setAutoPlayAnimations, so animated images start playing by themselves only when
     * true.
     */
    boolean anim = false;

    /**
     * When true, animated formats are decoded as a still image.
     */
    boolean forceStaticImage = false;

    /**
     * Fallback decode size, used when the layout params give no positive width or height.
     */
    int imageWidth, imageHeight;

    Postprocessor postprocessor;

    ControllerListener controllerListener;

    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrescoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static void setOssUrlAndQiniuUrl(String oss, String qiniu, int quality) {
        ossUrl = oss;
        qiniuUrl = qiniu;
        picQuality = quality;
    }

    public void setAnim(boolean anim) {
        this.anim = anim;
    }

    public void setForceStaticImage(boolean forceStaticImage) {
        this.forceStaticImage = forceStaticImage;
    }

    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    public void setPostProcessor(Postprocessor postprocessor) {
        this.postprocessor = postprocessor;
    }

    public void setControllerListener(ControllerListener controllerListener) {
        this.controllerListener = controllerListener;
    }

    public void setOverlayImage(Drawable drawable) {
        getHierarchy().setOverlayImage(drawable);
    }

    /**
     * Creates params when the view has none yet, for example before it is added to a parent.
     */
    public void setWidthAndHeight(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    /**
     * Returns a new RoundingParams when the hierarchy has none, so callers can chain setters on
     * the result.
     */
    public RoundingParams getRoundingParams() {
        RoundingParams params = getHierarchy().getRoundingParams();
        return params == null ? new RoundingParams() : params;
    }

    public void setRoundingParmas(RoundingParams params) {
        getHierarchy().setRoundingParams(params);
    }

    public void setBorder(int color, float width) {
        setRoundingParmas(getRoundingParams().setBorder(color, width));
    }

    public void asCircle() {
        setRoundingParmas(getRoundingParams().setRoundAsCircle(true));
    }

    /**
     * 圆角
     */
    public void asCircle(int radius) {
        // Turns circle mode off so that the corner radius takes effect.
        setRoundingParmas(getRoundingParams().setRoundAsCircle(false).setCornersRadius(radius));
    }

    /**
     * 圆形，四角用 color 覆盖
     */
    public void setCircle(int color) {
        setRoundingParmas(getRoundingParams().setRoundAsCircle(true).setOverlayColor(color));
    }

    public void loadCircleView(String url, int defRes, boolean circle) {
        // asCircle runs even when circle is false, because the three-argument loadView can only
        // add rounding and never removes it.
        asCircle();
        loadView(url, defRes, circle);
    }

    /** Takes a file's path or its file:// address (the preview passes the latter). */
    public void loadLocalImage(String path, int defRes) {
        loadView(TextUtils.isEmpty(path) || path.startsWith("file://") ? path : Uri.fromFile(new File(path)).toString(), defRes);
    }

    public void loadView(String url) {
        load(url);
    }

    public void loadView(String url, int defRes) {
        // 0 means no resource, so the existing placeholder and failure images stay as they are.
        if (defRes != 0) {
            getHierarchy().setPlaceholderImage(defRes);
            getHierarchy().setFailureImage(defRes);
        }
        load(url);
    }

    public void loadView(String thumbUrl, String url, int defRes) {
        // The thumbnail is used when present; the full url is used only when thumbUrl is empty.
        loadView(TextUtils.isEmpty(thumbUrl) ? url : thumbUrl, defRes);
    }

    public void loadView(String url, int defRes, Boolean circle) {
        // A null Boolean counts as false.
        if (circle != null && circle) {
            asCircle();
        }
        loadView(url, defRes);
    }

    private void load(String url) {
        // Clearing the controller makes an empty url drop whatever image the view showed before.
        if (TextUtils.isEmpty(url)) {
            setController(null);
            return;
        }
        if (url.startsWith("/") && new File(url).exists()) {
            url = Uri.fromFile(new File(url)).toString();
        } else if (!url.contains(":")) {
            url = baseUrl + (url.startsWith("/") && baseUrl.endsWith("/") ? url.substring(1) : url);
        }
        // Skipped when quality is 0 or the url already has a query. For example, quality 80 on
        // type 1 appends ?imageMogr2/quality/80, and on type 2 appends
        // ?x-oss-process=image/quality,q_80.
        if (picQuality > 0 && !url.contains("?")) {
            int type = SiteUrlUtil.getRemoteStorageType(url, qiniuUrl, ossUrl);
            if (type == 1) {
                url += "?imageMogr2/quality/" + picQuality;
            } else if (type == 2) {
                url += "?x-oss-process=image/quality,q_" + picQuality;
            }
        }
        // The postprocessor and static-image flag are read now, so changes made after this call
        // wait for the next load.
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setPostprocessor(postprocessor)
                .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setForceStaticImage(forceStaticImage).build());
        ViewGroup.LayoutParams params = getLayoutParams();
        // Layout params take precedence over setImageSize. MATCH_PARENT and WRAP_CONTENT are
        // negative, so they fall back to imageWidth and imageHeight.
        int w = params != null && params.width > 0 ? params.width : imageWidth;
        int h = params != null && params.height > 0 ? params.height : imageHeight;
        // Unless both sizes are positive, no resize is requested.
        if (w > 0 && h > 0) {
            request.setResizeOptions(new ResizeOptions(w, h));
        }
        // setOldController lets Fresco reuse the view's current controller instead of allocating a
        // new one on every load.
        setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setAutoPlayAnimations(anim)
                .setControllerListener(controllerListener)
                .setOldController(getController())
                .build());
    }
}
