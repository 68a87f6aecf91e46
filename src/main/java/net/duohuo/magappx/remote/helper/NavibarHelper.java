/*
 * Sizes and paints navigation-bar views, and sets images either from an unzipped remote resource
 * package or from bundled resources. Each image or background setter first asks TabConfig whether
 * the remote config is active. If it is, the setter reads a PNG from the package's drawable-xhdpi
 * folder under the unzip path. If not, it looks the name up through FormUtil, with white as the
 * fallback. The two check methods are plain comparisons for callers.
 */
package net.duohuo.magappx.remote.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FormUtil;

public class NavibarHelper {

    /**
     * @param view
     * @param navi    判断标题背景类型
     */
    public static void setNaviBarBackground(View view, int navi) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        final int statusHeight = IUtil.getStatusHeight();
        // The status height is added only when it lies strictly between 18dp and 50dp. For
        // example, a 24dp status bar at 3x density is 72px, giving 144 + 72 = 216px. Outside that
        // range the bar is 48dp alone.
        if (statusHeight < IUtil.dip2px(view.getContext(), 50) && statusHeight > IUtil.dip2px(view.getContext(), 18)) {
            layoutParams.height = IUtil.dip2px(view.getContext(), 48) + statusHeight;
        } else {
            layoutParams.height = IUtil.dip2px(view.getContext(), 48);
        }
        view.setLayoutParams(layoutParams);
        // The background name comes from the navi value, so navi 4 gives
        // "navi_4_background_image".
        setBackgroundRes(view, "navi_" + navi + "_background_image");
    }

    public static void setImageRes(ImageView imageView, String resName) {
        if (TabConfig.isRemoteConfig()) {
            File file = new File(TabConfig.getUnZipPath(), "/app/src/main/res/common/drawable-xhdpi/"
                    + resName + ".png");
            Bitmap bitmap = ImageUtil.readBitMap(file.getAbsolutePath());
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(FormUtil.getImgName(resName, R.color.white));
        }
    }

    public static void setImageRes(ImageView imageView, String resName, int type, String suffix) {
        // The parts are joined with no separator, so "tab", 2 and "_on" give "tab2_on".
        String resourceName = resName + type + suffix;
        setImageRes(imageView, resourceName);
    }

    public static void setBackgroundRes(View view, String resName) {
        if (TabConfig.isRemoteConfig()) {
            File file = new File(TabConfig.getUnZipPath(), "/app/src/main/res/common/drawable-xhdpi/"
                    + resName + ".png");
            Bitmap bit = ImageUtil.readBitMap(file.getAbsolutePath());
            // The drawable takes the current activity's Resources, so the bitmap is scaled for
            // that screen's density.
            view.setBackground(new BitmapDrawable(Ioc.getCurrentActivity().getResources(), bit));
        } else {
            view.setBackgroundResource(FormUtil.getImgName(resName, R.color.white));
        }
    }

    public static boolean checkWhiteColor(String color) {
        return "#FFFFFF".equals(color);
    }

    public static boolean checkNaviCustomBg(int nav) {
        return nav == 4;
    }

}
