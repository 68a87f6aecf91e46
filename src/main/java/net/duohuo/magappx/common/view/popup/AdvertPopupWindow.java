/*
 * Full-screen focusable popup that shows the first ad's picture, centred on a dimmed backdrop.
 * Tapping the picture opens its link through UrlScheme.toUrl and closes the popup; tapping the
 * backdrop only closes it. show does nothing for a null or finishing activity.
 */
package net.duohuo.magappx.common.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.PicAd;

/**
 * 首页弹窗广告: 居中显示第一条广告的图片, 点图打开链接, 点空白处关闭
 */
public class AdvertPopupWindow extends PopupWindow {

    public AdvertPopupWindow(Activity activity, List<PicAd> data) {
        super(new FrameLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        FrameLayout box = (FrameLayout) getContentView();
        box.setBackgroundColor(Color.parseColor("#99000000"));
        box.setOnClickListener(v -> dismiss());
        // Only the first ad is used, so data must hold at least one entry.
        PicAd ad = data.get(0);
        FrescoImageView pic = new FrescoImageView(activity);
        // The picture is three quarters of the display width at a 3:4 width-to-height ratio; a
        // display width of 1080 gives 810 by 1080.
        int w = IUtil.getDisplayWidth() * 3 / 4;
        box.addView(pic, new FrameLayout.LayoutParams(w, w * 4 / 3, Gravity.CENTER));
        // With no pictures, the image view is still added and clickable but loads nothing.
        if (ad.pics != null && !ad.pics.isEmpty()) pic.loadView(ad.pics.get(0).getUrl(), R.color.image_def);
        pic.setOnClickListener(v -> {
            UrlScheme.toUrl(activity, ad.link);
            dismiss();
        });
        // A transparent background drawable is set, leaving the dimming to the content view's own
        // colour.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
