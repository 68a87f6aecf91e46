package net.duohuo.core.fresco;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class FrescoImageView extends SimpleDraweeView {

    static String baseUrl;

    static String ossUrl;

    static String qiniuUrl;

    static int picQuality;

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
}
