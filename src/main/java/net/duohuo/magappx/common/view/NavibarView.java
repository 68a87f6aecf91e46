/*
 * Inflates the navigation bar layout into this FrameLayout and styles it in setData from the tab
 * at homePosition in the shared TabConfig. The tab's navi_middle value chooses which centre view
 * shows, and navi_left chooses the left view. Background and title colours come from the tab when
 * they are set. A tap anywhere on the bar calls the scroll-to-top callback if one is registered,
 * and searchClick opens search.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.remote.helper.NavibarHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.ButterKnife;

/**
 * 首页各tab顶部的导航栏, 样式取自 TabConfig 的第 homePosition 个 tab:
 * navi_middle 1 标题, 2 logo, 4 指示器; navi_left 1 用户头像, 2 logo
 */
public class NavibarView extends FrameLayout {

    RelativeLayout leftBoxV;
    FrescoImageView headV;
    ImageView leftlogoV;
    TextView naviTitleV;
    ImageView middleLogoV;
    View searchV;
    LinearLayout rightBoxV;
    RelativeLayout middleBoxV;
    MagicIndicator magicIndicator;

    ScollerTopCallback scollerTopCallback;

    boolean openContentText;

    public NavibarView(Context context) {
        this(context, null);
    }

    public NavibarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.navibar_view, this);
        ButterKnife.bind(this);
        setOnClickListener(v -> {
            // With no callback registered, the tap does nothing.
            if (scollerTopCallback != null) scollerTopCallback.scollToTop();
        });
    }

    public void setData(int homePosition) {
        TabConfig.TabBean tab = TabConfig.getInstance().getTabs().get(homePosition);
        // The background colour is applied only when one is set and NavibarHelper reports that the
        // colour type is not a custom background; otherwise the existing background stays.
        if (!TextUtils.isEmpty(tab.getNavi_color()) && !NavibarHelper.checkNaviCustomBg(tab.getNavi_color_type())) {
            // Color.parseColor throws IllegalArgumentException on a malformed string, such as one
            // missing the leading '#'.
            setBackgroundColor(Color.parseColor(tab.getNavi_color()));
        }
        naviTitleV.setText(tab.getTitle());
        if (!TextUtils.isEmpty(tab.getNavi_title_color())) {
            naviTitleV.setTextColor(Color.parseColor(tab.getNavi_title_color()));
        }
        int middle = tab.getNavi_middle();
        // Values 0 and 1 both show the title, 2 shows the middle logo and 4 the indicator; any
        // other value, such as 3, hides all three.
        naviTitleV.setVisibility(middle <= 1 ? VISIBLE : GONE);
        middleLogoV.setVisibility(middle == 2 ? VISIBLE : GONE);
        magicIndicator.setVisibility(middle == 4 ? VISIBLE : GONE);
        if (middle == 2) NavibarHelper.setImageRes(middleLogoV, "bg_middle_logo");
        // navi_left 1 shows the avatar and 2 the left logo; other values hide both.
        headV.setVisibility(tab.getNavi_left() == 1 ? VISIBLE : GONE);
        leftlogoV.setVisibility(tab.getNavi_left() == 2 ? VISIBLE : GONE);
        if (tab.getNavi_left() == 1) {
            // The avatar comes from the saved user head, with the default avatar as placeholder.
            headV.loadView(Ioc.get(UserPreference.class).getHead(), R.drawable.default_avatar, true);
        }
    }

    public MagicIndicator getMagicIndicator() {
        return magicIndicator;
    }

    public void setScollerToTopCallback(ScollerTopCallback scollerTopCallback) {
        this.scollerTopCallback = scollerTopCallback;
    }

    /**
     * 圈子是否开放发布内容
     */
    public void setOpenContentText(boolean openContentText) {
        this.openContentText = openContentText;
    }

    public void searchClick() {
        UrlSchemeProxy.search(getContext()).go();
    }
}
