/*
 * Loads the bottom-tab and global style settings once, from a downloaded config package when the
 * remote check passes and otherwise from the bundled assets/config.json. getInstance builds the
 * shared instance lazily. A failed remote load falls back to the local file, and a failed local
 * load falls back to an empty TabConfig. parse reads a whole stream as UTF-8 and lets fastjson
 * fill the fields, including Config and TabBean.
 */
package net.duohuo.magappx.common.model;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.remote.viewmodel.TabConfigViewModel;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

/**
 * 底部tab及全局样式配置, 读自 assets/config.json 或云端配置包里的 app/src/main/assets/config.json
 */
public class TabConfig {

    /**
     * Null until the first load. Both setInstanceFrom methods are public, so calling either later
     * replaces the shared instance for every caller.
     */
    private static TabConfig instance;

    /**
     * True only after a remote file has been parsed; a successful local parse sets it back to
     * false, while a failed local parse leaves it unchanged.
     */
    private static boolean remoteConfig;

    private String theme_color;
    private String tab_bg_color;
    private String tab_text_color_n;
    private String tab_text_color_f;
    private int tab_style;
    private int font_size;
    private int build_type;
    private boolean show_welcome;
    private boolean qiniu_video;
    private String pic_tb_round;
    private String component_round;
    private Config config;
    private List<TabBean> tabs;

    public static TabConfig getInstance() {
        // Only the first call chooses a source. Later calls return the cached instance even if the
        // remote state changes, unless a setInstanceFrom method is called.
        if (instance == null) {
            if (new TabConfigViewModel().isRemoteValid()) {
                setInstanceFromRemote();
            } else {
                setInstanceFromLocal();
            }
        }
        return instance;
    }

    public static boolean isRemoteConfig() {
        return remoteConfig;
    }

    public static String getUnZipPath() {
        return Ioc.get(AppPreference.class).unZipPath;
    }

    public static void setInstanceFromLocal() {
        try {
            instance = parse(Ioc.getApplicationContext().getAssets().open("config.json"));
            remoteConfig = false;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read keeps any instance already loaded. Only when there is none does it use
            // an empty TabConfig, whose strings are null, ints 0 and booleans false.
            if (instance == null) instance = new TabConfig();
        }
    }

    public static void setInstanceFromRemote() {
        try {
            // The file lives under unZipPath at /app/src/main/assets/config.json; a missing file
            // or bad JSON throws, and the catch falls back to the bundled assets.
            instance = parse(new FileInputStream(getUnZipPath() + "/app/src/main/assets/config.json"));
            // Set only after parse returns, so a failed remote read never marks the config as
            // remote.
            remoteConfig = true;
        } catch (Exception e) {
            e.printStackTrace();
            setInstanceFromLocal();
        }
    }

    /**
     * 本地打包的类型, 请求云端配置包时带上
     */
    public static int getLocalBuildType() {
        // Parses the bundled file anew on each call and ignores the shared instance, so it reports
        // the bundled build type even when a remote config is active.
        try {
            return parse(Ioc.getApplicationContext().getAssets().open("config.json")).getBuild_type();
        } catch (Exception e) {
            // Any read or parse failure yields 0, the same value as a file without build_type.
            return 0;
        }
    }

    private static TabConfig parse(InputStream in) throws Exception {
        // Collects the whole stream first so the text is decoded as UTF-8 in one piece; decoding
        // each 4096-byte chunk separately could split a multi-byte character at a chunk boundary.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // read returns -1 at the end of the stream, which ends the loop, and the finally block
        // closes the stream even when a read throws.
        try {
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        } finally {
            in.close();
        }
        // fastjson maps JSON keys such as theme_color and tabs onto the matching setters, building
        // the nested Config and TabBean objects as well.
        return JSON.parseObject(out.toString("UTF-8"), TabConfig.class);
    }

    public String getTheme_color() { return theme_color; }
    public void setTheme_color(String theme_color) { this.theme_color = theme_color; }
    public String getTab_bg_color() { return tab_bg_color; }
    public void setTab_bg_color(String tab_bg_color) { this.tab_bg_color = tab_bg_color; }
    public String getTab_text_color_n() { return tab_text_color_n; }
    public void setTab_text_color_n(String tab_text_color_n) { this.tab_text_color_n = tab_text_color_n; }
    public String getTab_text_color_f() { return tab_text_color_f; }
    public void setTab_text_color_f(String tab_text_color_f) { this.tab_text_color_f = tab_text_color_f; }
    public int getTab_style() { return tab_style; }
    public void setTab_style(int tab_style) { this.tab_style = tab_style; }
    public int getFont_size() { return font_size; }
    public void setFont_size(int font_size) { this.font_size = font_size; }
    public int getBuild_type() { return build_type; }
    public void setBuild_type(int build_type) { this.build_type = build_type; }
    public boolean getShow_welcome() { return show_welcome; }
    public void setShow_welcome(boolean show_welcome) { this.show_welcome = show_welcome; }
    public boolean isQiniu_video() { return qiniu_video; }
    public void setQiniu_video(boolean qiniu_video) { this.qiniu_video = qiniu_video; }
    public String getPic_tb_round() { return pic_tb_round; }
    public void setPic_tb_round(String pic_tb_round) { this.pic_tb_round = pic_tb_round; }
    public String getComponent_round() { return component_round; }
    public void setComponent_round(String component_round) { this.component_round = component_round; }
    public Config getConfig() { return config; }
    public void setConfig(Config config) { this.config = config; }
    public List<TabBean> getTabs() { return tabs; }
    public void setTabs(List<TabBean> tabs) { this.tabs = tabs; }

    /**
     * 登录页样式
     */
    public static class Config {
        /**
         * The Config ints read as 0 when the JSON omits them; this class gives their values no
         * meaning.
         */
        private int type;
        private int picType;
        private int middleType;
        private String middleText;
        private String middleTextColor;

        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public int getPicType() { return picType; }
        public void setPicType(int picType) { this.picType = picType; }
        public int getMiddleType() { return middleType; }
        public void setMiddleType(int middleType) { this.middleType = middleType; }
        public String getMiddleText() { return middleText; }
        public void setMiddleText(String middleText) { this.middleText = middleText; }
        public String getMiddleTextColor() { return middleTextColor; }
        public void setMiddleTextColor(String middleTextColor) { this.middleTextColor = middleTextColor; }
    }

    /**
     * One entry of the tabs list. Every field is stored as read, with ints defaulting to 0 and
     * strings to null when the JSON omits them.
     */
    public static class TabBean {
        private String title;
        private String type;
        private String url;
        private int style;
        private int holiday;
        private int weekday;
        private int quick_post;
        private int navi_left;
        private int navi_left_color;
        private int navi_middle;
        private String navi_color;
        private int navi_color_type;
        private String navi_title_color;
        private String status_bar_color_type;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public int getStyle() { return style; }
        public void setStyle(int style) { this.style = style; }
        public int getHoliday() { return holiday; }
        public void setHoliday(int holiday) { this.holiday = holiday; }
        public int getWeekday() { return weekday; }
        public void setWeekday(int weekday) { this.weekday = weekday; }
        public int getQuick_post() { return quick_post; }
        public void setQuick_post(int quick_post) { this.quick_post = quick_post; }
        public int getNavi_left() { return navi_left; }
        public void setNavi_left(int navi_left) { this.navi_left = navi_left; }
        public int getNavi_left_color() { return navi_left_color; }
        public void setNavi_left_color(int navi_left_color) { this.navi_left_color = navi_left_color; }
        public int getNavi_middle() { return navi_middle; }
        public void setNavi_middle(int navi_middle) { this.navi_middle = navi_middle; }
        public String getNavi_color() { return navi_color; }
        public void setNavi_color(String navi_color) { this.navi_color = navi_color; }
        public int getNavi_color_type() { return navi_color_type; }
        public void setNavi_color_type(int navi_color_type) { this.navi_color_type = navi_color_type; }
        public String getNavi_title_color() { return navi_title_color; }
        public void setNavi_title_color(String navi_title_color) { this.navi_title_color = navi_title_color; }
        public String getStatus_bar_color_type() { return status_bar_color_type; }
        public void setStatus_bar_color_type(String status_bar_color_type) { this.status_bar_color_type = status_bar_color_type; }
    }
}
