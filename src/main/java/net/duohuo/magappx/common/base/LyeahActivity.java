/*
 * Base Activity that can render the whole window in greyscale, watches for screenshots, and
 * applies a user-chosen font scale. When SiteConfig reports global grey, a zero-saturation colour
 * filter is set on a hardware layer of the decor view. A screenshot listener shows a popup only
 * while this activity is alive and is the current one, and it is stopped in onDestroy. The font
 * scale is index * 0.1 + 0.9: on API 24 and below it is pushed into the resources on every
 * getResources call, and above that it is applied once through attachBaseContext.
 */
package net.duohuo.magappx.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.listener.ScreenShotListenManager;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.popup.ScreenShotPopupWindow;

public class LyeahActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SiteConfig config = Ioc.get(SiteConfig.class);
        if (config.isGlobeGrey()) {
            Paint greyPaint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            greyPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, greyPaint);
        }
        // Any failure while setting up the screenshot listener is ignored. If it fails before the
        // manager is assigned, manager stays null and onDestroy skips stopListen.
        try {
            final ScreenShotPopupWindow shotPopupWindow=new ScreenShotPopupWindow(getActivity());
            manager = ScreenShotListenManager.newInstance(getActivity());
            manager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
                public void onShot(String imagePath) {
                    if(getActivity()==null||getActivity().isDestroyed()){
                        return;
                    }
                    // Several activities can hold listeners at once, and this check lets only the
                    // one ActivityManager reports as current show the popup.
                    if(Ioc.get(ActivityManager.class).getCurrentActivity()!=getActivity()){
                        return;
                    }
                    shotPopupWindow.setData(imagePath);
                    shotPopupWindow.show(getActivity());
                }
            });
            manager.startListen();
        } catch (Exception e) {

        }
    }


    private ScreenShotListenManager manager;

    public void showToast(String errotext) {
        Ioc.get(IDialog.class).showToastShort(this, errotext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            manager.stopListen();
        }
    }
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            Configuration config = resources.getConfiguration();
            // The stored index falls back to the configured font size minus one. Example: index 1
            // gives a scale of 1.0, and index 3 gives 1.2.
            config.fontScale = CacheUtils.getInt(getActivity(), CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size()-1) * 0.1f + 0.9f;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Newer versions need a configuration context created here, because getResources only
        // changes the scale for API 24 and below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Configuration configuration = newBase.getResources().getConfiguration();
            configuration.fontScale = CacheUtils.getInt(newBase, CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size()-1) * 0.1f + 0.9f;
            super.attachBaseContext(newBase.createConfigurationContext(configuration));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Lets code inside anonymous listener classes get this activity without a qualified this.
     */
    public LyeahActivity getActivity() {
        return this;
    }
}
