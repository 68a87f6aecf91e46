/*
 * Lets the user preview and choose a font size step. initData reads the saved step and divides
 * each preview text's current size by that step's factor, giving its size at factor 1.0. It then
 * sets up the slider, and moving the slider rescales those base sizes by the new factor. Tapping
 * the action text either closes the screen, or saves the new step, fires the setting_font event
 * and closes two seconds later.
 */
package net.duohuo.magappx.common.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.DisplayUtils;
import net.duohuo.magappx.common.view.FontSliderBar;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 字体显示
 */
public class TextSizeShowActivity extends MagBaseActivity {
    @BindView(R.id.fontSliderBar)
    FontSliderBar fontSliderBar;
    @BindView(R.id.tv_chatcontent1)
    TextView tvContent1;
    @BindView(R.id.tv_chatcontent)
    TextView tvContent2;
    @BindView(R.id.tv_chatcontent3)
    TextView tvContent3;
    @BindView(R.id.iv_userhead)
    FrescoImageView ivUserhead;
    @BindView(R.id.navi_title)
    TextView naviTitleV;
    @BindView(R.id.navi_action_text)
    TextView naviActionTextV;

    /**
     * Scale factor of the saved step, 0.9 plus 0.1 per step. It is used only to recover the base
     * sizes below.
     */
    private float textSizef;
    /**
     * Text sizes in pixels at factor 1.0; setTextSize multiplies them by the chosen factor.
     */
    private float textsize1;
    private float textsize2;
    private float textsize3;
    private float textSizeBack;
    private float textSizeTitle;
    /**
     * Step saved when the screen opened. Comparing it with the slider's step tells whether
     * anything changed.
     */
    private int currentIndex;
    /**
     * Set to false once saving starts, so taps during the two-second delay just finish.
     */
    private boolean isClickable = true;
    /**
     * Passed to the slider as its tick count; the change listener ignores indexes equal to or
     * above this value.
     */
    private int maxIndex = 4;

    @BindColor(R.color.link)
    int link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textsizeshow);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        setTitle("字体大小");
        getNavigator().setNaviBackTitle("取消").setIconNaviBackVisible(View.INVISIBLE);
        naviActionTextV.setTextColor(link);
        // Falls back to the configured font size minus one when no step has been saved, so a
        // configured size of 2 gives step 1.
        currentIndex = CacheUtils.getInt(getActivity(), CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size() - 1);
        // Step 0 gives 0.9, step 1 gives 1.0 and step 3 gives 1.2.
        textSizef = 0.9f + (currentIndex) * 0.1f;
        // Dividing undoes the scaling already shown, so 22 px displayed at factor 1.1 gives a base
        // of 20 px.
        textsize1 = tvContent1.getTextSize() / textSizef;
        textsize2 = tvContent2.getTextSize() / textSizef;
        textsize3 = tvContent3.getTextSize() / textSizef;
        textSizeBack = getNavigator().getNaviBackTextView().getTextSize() / textSizef;
        textSizeTitle = naviTitleV.getTextSize() / textSizef;
        ivUserhead.loadCircleView(Ioc.get(UserPreference.class).head, R.drawable.default_user, true);
        fontSliderBar.setTickCount(maxIndex)
                .setTickHeight(DisplayUtils.convertDip2Px(this, 15))
                .setBarColor(Color.GRAY)
                .setTextColor(Color.BLACK)
                .setTextPadding(DisplayUtils.convertDip2Px(this, 10))
                .setTextSize(DisplayUtils.convertDip2Px(this, 14))
                .setThumbRadius(DisplayUtils.convertDip2Px(this, 10))
                .setThumbColorNormal(Color.GRAY)
                .setThumbColorPressed(Color.GRAY)
                .setOnSliderBarChangeListener(new FontSliderBar.OnSliderBarChangeListener() {
                    @Override
                    public void onIndexChanged(FontSliderBar seekBar, int index) {
                        if (index >= maxIndex) {
                            return;
                        }
                        // Same formula as textSizef, written from index minus one: index 0 gives
                        // 0.9 and index 2 gives 1.1.
                        setTextSize(1.0f + (index - 1) * 0.1f);
                    }
                })
                .setThumbIndex(currentIndex)
                .withAnimation(false)
                .applay();
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An unchanged step, or a second tap after saving has started, closes the screen
                // without saving again.
                if (fontSliderBar.getCurrentIndex() == currentIndex || !isClickable) {
                    finish();
                } else {
                    isClickable = false;
                    refresh();
                }


            }
        });
    }

    private void setTextSize(float rate) {
        // Base sizes are in pixels, so they are converted to sp, because the one-argument
        // setTextSize takes sp.
        tvContent1.setTextSize(DisplayUtils.px2sp(this, textsize1 * rate));
        tvContent2.setTextSize(DisplayUtils.px2sp(this, textsize2 * rate));
        tvContent3.setTextSize(DisplayUtils.px2sp(this, textsize3 * rate));
        getNavigator().getNaviBackTextView().setTextSize(DisplayUtils.px2sp(this, textSizeBack * rate));
        naviTitleV.setTextSize(DisplayUtils.px2sp(this, textSizeTitle * rate));
        // The action text reuses the back text's base size rather than a base of its own.
        naviActionTextV.setTextSize(DisplayUtils.px2sp(this, textSizeBack * rate));
    }

    private void refresh() {
        //保存选中的字体档位
        CacheUtils.putInt(getActivity(), CacheUtils.fontCurrentIndex, fontSliderBar.getCurrentIndex());
        //通知刷新
        Ioc.get(EventBus.class).fireEvent("setting_font");
        // The screen stays open for two seconds after the event fires, then finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }
}
