package net.duohuo.magappx.main.indextab;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.R;

import java.io.File;
import java.util.HashMap;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.web.WebTabFragment;

public class TabView implements View.OnClickListener {

    TabFragment tabFragment;
    Class<? extends TabFragment> clazz;

    @BindView(R.id.icon)
    ImageView iconV;

    @BindView(R.id.text)
    TextView textV;

    public int position;

    public boolean needLogin = false;
    int icon_n;
    int icon_f;

    private HashMap<String, String> extraMap = new HashMap<>();

    public void setExtraInfor(String key, String value) {
        this.extraMap.put(key, value);
    }


    View view;

    @BindView(net.duohuo.magapp.R.id.msg_icon)
    ImageView msgIconV;

    @BindView(net.duohuo.magapp.R.id.msg_count)
    TextView msgCount;

    public void setUnReadCount(int count) {
        if (count > 0) {
            msgCount.setVisibility(View.VISIBLE);
            msgIconV.setVisibility(View.GONE);
            if (count > 99){
                msgCount.setText("99+");
            } else {
                msgCount.setText(count+"");
            }
        } else {
            msgCount.setVisibility(View.GONE);
        }
    }

    public void setIconAndText(int normal, int check, String text) {
        icon_n = normal;
        icon_f = check;
        if (TabConfig.isRemoteConfig()) {
            //如果本地有缓存,优先从缓存去找图片
            if (fileNormal != null) {
                iconV.setImageBitmap(
                        ImageUtil.readBitMap(fileNormal.getAbsolutePath()));
            } else {
                iconV.setImageResource(normal);
            }
        } else {
            iconV.setImageResource(normal);
        }
        textV.setText(text);
    }

    public void setNewMsgIcon(boolean visible) {
        msgIconV.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void setMsgCountBg(int drawable) {
        if (msgCount != null) {
            msgCount.setBackgroundResource(drawable);
        }
    }

    public void setMsgCountSize(int sp) {
        if (msgCount != null) {
            msgCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,sp);
        }
    }


    int link;
    int grey_light;
    /**
     * 缓存的normal图标
     */
    private File fileNormal;

    public enum TAB_STYLE {
        ICON_TEXT,
        ICON,
        TEXT;

        public static TAB_STYLE getStyle(int savedStyle) {
            switch (savedStyle) {
                case 1:
                    return ICON_TEXT;
                case  2:
                    return ICON;
                case  3:
                    return TEXT;
                default:
                    return TEXT;
            }
        }
    }

    TabView(View view, Class<? extends TabFragment> clazz, TabConfig tabConfig, int position) {
        this.view = view;
        this.clazz = clazz;
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);
        this.position = position;
        link = Color.parseColor(tabConfig.getTab_text_color_f());
        grey_light = Color.parseColor(tabConfig.getTab_text_color_n());
        textV.setTextColor(grey_light);
        if (TabConfig.isRemoteConfig()) {
            fileFocus = new File(TabConfig.getUnZipPath(), "/app/src/main/res/common/drawable-xhdpi/tab_" + position + "_icon_f.png");
            fileNormal = new File(TabConfig.getUnZipPath(), "/app/src/main/res/common/drawable-xhdpi/tab_" + position + "_icon_n.png");
        }
        switch (TAB_STYLE.getStyle(tabConfig.getTab_style())) {
            case ICON:
                iconV.setVisibility(View.VISIBLE);
                textV.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = iconV.getLayoutParams();
                layoutParams.width = IUtil.dip2px(Ioc.getApplicationContext(),30);
                layoutParams.height = IUtil.dip2px(Ioc.getApplicationContext(),30);
                iconV.setLayoutParams(layoutParams);
                break;
            case TEXT:
                iconV.setVisibility(View.GONE);
                textV.setVisibility(View.VISIBLE);
                textV.setTextSize(16);
                if (textV.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams textLayoutParams = (ViewGroup.MarginLayoutParams) textV.getLayoutParams();
                    textLayoutParams.setMargins(0, 0, 0, 0);
                    textV.setLayoutParams(textLayoutParams);
                }
                textV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case ICON_TEXT:
                iconV.setVisibility(View.VISIBLE);
                textV.setVisibility(View.VISIBLE);
                break;
        }

    }

    private File fileFocus;

    public void setItemVisible(int visible) {
        switch (TAB_STYLE.getStyle(TabConfig.getInstance().getTab_style())) {
            case ICON:
                iconV.setVisibility(visible);
                break;
            case TEXT:
                textV.setVisibility(visible);
                break;
            case ICON_TEXT:
                iconV.setVisibility(visible);
                textV.setVisibility(visible);
                break;
        }
    }

    public void setChecked(boolean checked) {
        if (checked) {
            if (TabConfig.isRemoteConfig()) {
                //如果本地有缓存,优先从缓存去找图片
                if (fileFocus != null) {
                    iconV.setImageBitmap(
                            ImageUtil.readBitMap(fileFocus.getAbsolutePath()));
                } else {
                    iconV.setImageResource(icon_f);
                }
            } else {
                iconV.setImageResource(icon_f);
            }
            textV.setTextColor(link);
        } else {
            if (TabConfig.isRemoteConfig()) {
                //如果本地有缓存,优先从缓存去找图片
                if (fileNormal != null) {
                    iconV.setImageBitmap(
                            ImageUtil.readBitMap(fileNormal.getAbsolutePath()));
                } else {
                    iconV.setImageResource(icon_n);
                }
            } else {
                iconV.setImageResource(icon_n);
            }
            textV.setTextColor(grey_light);
        }
    }

    public TabFragment getFragment(int position) {
        if (tabFragment == null) {
            try {
                tabFragment = clazz.newInstance();
                Bundle bundle = tabFragment.getArguments();
                if(bundle==null){
                    bundle = new Bundle();
                }
                if(tabFragment instanceof WebTabFragment){
                    bundle.putString("webType",extraMap.get("webType"));
                }
                bundle.putInt("homePosition",position);
                bundle.putString("showType","tab");
                tabFragment.setArguments(bundle);
            } catch (Exception e) {
            }
        }
        return tabFragment;
    }


    TabView.OnTabClickListener onTabClickListener;

    public void setOnTabClickListener(TabView.OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public interface OnTabClickListener {

        void onTabClick(TabView tabView);
    }

    @Override
    public void onClick(View v) {
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(this);
        }
    }
}
