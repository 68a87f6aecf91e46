/*
 * Holds the parsed settings of a multi-picture module. fastjson fills the top-level fields, the
 * Item list, and each Item's nested picture array and event data from the JSON keys given in
 * @JSONField, or from the field name where no annotation is present. The class only stores values:
 * no method checks or converts anything, so every getter returns exactly what parsing or the last
 * setter left. Primitive int and boolean fields fall back to 0 or false when their key is missing,
 * while Item mostly uses Integer wrappers that stay null, so readers must null-check before
 * unboxing.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

//多图综合
public class SlideCombinationBean extends BaseModuleItem {
    /**
     * Bound to the JSON key top_module and kept as a raw string; nothing in this class parses it
     * into another type.
     */
    @JSONField(name = "top_module")
    private String topModule;
    /**
     * A primitive int, so a missing color key reads back as 0, which a caller cannot tell apart
     * from a color explicitly sent as 0.
     */
    @JSONField(name = "color")
    private int color;
    /**
     * Stored as text, so any code that branches on this value must compare strings rather than
     * numbers.
     */
    @JSONField(name = "show_type_select")
    private String showTypeSelect;
    /**
     * Module-level link under the key link; each Item carries its own separate link under the same
     * key one level down, and the two are never merged or used as a fallback for each other here.
     */
    @JSONField(name = "link")
    private String link;
    private boolean pic_title_show;
    /**
     * Filled from the items array and left null, not empty, when that key is missing, so a caller
     * looping over getPicItems has to check for null first.
     */
    @JSONField(name = "items")
    private List<Item> picItems;

    /**
     * Public, so it can be read without a getter; as a primitive int it is 0 when title_show_style
     * is not sent.
     */
    @JSONField(name = "title_show_style")
    public int title_show_style;//文字显示模式
    public JSONArray notice_content;//公告模式文章

    /**
     * Bound to key sh; as a primitive int it reads 0 when absent, the same as sw below.
     */
    @JSONField(name = "sh")
    private int sh;
    @JSONField(name = "sw")
    private int sw;
    /**
     * Parsed into the nested WeatherInfo type; null when weather_info is absent, and public, so it
     * can be read without a getter.
     */
    @JSONField(name = "weather_info")
    public WeatherInfo weatherInfo;
    public int getSh() {
        return sh;
    }

    public void setSh(int sh) {
        this.sh = sh;
    }

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }

    /**
     * Plain holder for weather_info. All seven values are kept as strings exactly as sent, so no
     * unit, range or number conversion happens in this class.
     */
    public static class WeatherInfo {
        @JSONField(name = "icon")
        private String icon;
        @JSONField(name = "weather")
        private String weather;
        @JSONField(name = "temperature")
        private String temperature;
        /**
         * temp and temp_v2 are keys separate from temperature; each is stored on its own, and none
         * falls back to another when missing.
         */
        @JSONField(name = "temp")
        private String temp;
        @JSONField(name = "temperature_low")
        private String temperature_low;
        @JSONField(name = "temperature_high")
        private String temperature_high;
        @JSONField(name = "temp_v2")
        private String temp_v2;

        public String getTemp_v2() {
            return temp_v2;
        }

        public void setTemp_v2(String temp_v2) {
            this.temp_v2 = temp_v2;
        }

        public String getTemperature_high() {
            return temperature_high;
        }

        public void setTemperature_high(String temperature_high) {
            this.temperature_high = temperature_high;
        }

        public String getTemperature_low() {
            return temperature_low;
        }

        public void setTemperature_low(String temperature_low) {
            this.temperature_low = temperature_low;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * One entry of the items array. Nearly every numeric field is an Integer wrapper, so a key
     * missing from the JSON leaves null, and unboxing such a getter into an int throws
     * NullPointerException, for example int d = item.getDuration() when duration was not sent.
     */
    public static class Item {
        @JSONField(name = "id")
        private Integer id;
        @JSONField(name = "title")
        private String title;
        @JSONField(name = "des")
        private String des;
        @JSONField(name = "pic")
        private String pic;
        @JSONField(name = "link")
        private String link;
        @JSONField(name = "title_pic")
        private String titlePic;
        @JSONField(name = "read_num")
        private Integer readNum;
        /**
         * begin_time and end_time are kept as raw Integer values; this class does not interpret or
         * compare them.
         */
        @JSONField(name = "begin_time")
        private Integer beginTime;
        @JSONField(name = "end_time")
        private Integer endTime;
        /**
         * close and is_can_close are two distinct keys; both are stored independently, and nothing
         * here derives one from the other.
         */
        @JSONField(name = "close")
        private Integer close;
        @JSONField(name = "duration")
        private Integer duration;
        @JSONField(name = "position")
        private Integer position;
        @JSONField(name = "place")
        private String place;
        /**
         * video_type, video, upload_type and video_url are separate keys, and video_arr below is a
         * further list; none of them is filled from another.
         */
        @JSONField(name = "video_type")
        private Integer videoType;
        @JSONField(name = "tag_id")
        private Integer tagId;
        @JSONField(name = "tag")
        private String tag;
        @JSONField(name = "hot_word")
        private String hotWord;
        @JSONField(name = "is_can_close")
        private Integer isCanClose;
        @JSONField(name = "phonetype")
        private Integer phonetype;
        @JSONField(name = "video")
        private String video;
        @JSONField(name = "upload_type")
        private Integer uploadType;
        @JSONField(name = "video_url")
        private String videoUrl;
        @JSONField(name = "info_style")
        private Integer infoStyle;
        @JSONField(name = "show_title")
        private String showTitle;
        @JSONField(name = "show_label")
        private Integer showLabel;
        @JSONField(name = "first_page_show_style")
        private Integer firstPageShowStyle;
        @JSONField(name = "class_id")
        private Integer classId;
        /**
         * Nested event object mapped to UmEventDTO and null when um_event is absent, so a chain
         * such as getUmEvent().getUmClickEventId() needs a null check on the first step.
         */
        @JSONField(name = "um_event")
        private UmEventDTO umEvent;
        /**
         * config and audit_config arrive as plain strings; any structure inside them has to be
         * parsed by the caller.
         */
        @JSONField(name = "config")
        private String config;
        @JSONField(name = "audit_config")
        private String auditConfig;
        /**
         * List of PicArrDTO picture entries; pic_count is a separate key and is not derived from
         * this list's size, so the two can disagree.
         */
        @JSONField(name = "pic_arr")
        private List<PicArrDTO> picArr;
        @JSONField(name = "pic_count")
        private Integer picCount;
        @JSONField(name = "pic_waterfall")
        private Integer picWaterfall;
        @JSONField(name = "pic_theme_color")
        private String picThemeColor;

        public List<String> video_arr = new ArrayList<>();

        public String getAuditConfig() {
            return auditConfig;
        }

        public void setAuditConfig(String auditConfig) {
            this.auditConfig = auditConfig;
        }

        public Integer getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(Integer beginTime) {
            this.beginTime = beginTime;
        }

        public Integer getClassId() {
            return classId;
        }

        public void setClassId(Integer classId) {
            this.classId = classId;
        }

        public Integer getClose() {
            return close;
        }

        public void setClose(Integer close) {
            this.close = close;
        }

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public Integer getDuration() {
            return duration;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public Integer getEndTime() {
            return endTime;
        }

        public void setEndTime(Integer endTime) {
            this.endTime = endTime;
        }

        public Integer getFirstPageShowStyle() {
            return firstPageShowStyle;
        }

        public void setFirstPageShowStyle(Integer firstPageShowStyle) {
            this.firstPageShowStyle = firstPageShowStyle;
        }

        public String getHotWord() {
            return hotWord;
        }

        public void setHotWord(String hotWord) {
            this.hotWord = hotWord;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getInfoStyle() {
            return infoStyle;
        }

        public void setInfoStyle(Integer infoStyle) {
            this.infoStyle = infoStyle;
        }

        public Integer getIsCanClose() {
            return isCanClose;
        }

        public void setIsCanClose(Integer isCanClose) {
            this.isCanClose = isCanClose;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public Integer getPhonetype() {
            return phonetype;
        }

        public void setPhonetype(Integer phonetype) {
            this.phonetype = phonetype;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public List<PicArrDTO> getPicArr() {
            return picArr;
        }

        public void setPicArr(List<PicArrDTO> picArr) {
            this.picArr = picArr;
        }

        public Integer getPicCount() {
            return picCount;
        }

        public void setPicCount(Integer picCount) {
            this.picCount = picCount;
        }

        public String getPicThemeColor() {
            return picThemeColor;
        }

        public void setPicThemeColor(String picThemeColor) {
            this.picThemeColor = picThemeColor;
        }

        public Integer getPicWaterfall() {
            return picWaterfall;
        }

        public void setPicWaterfall(Integer picWaterfall) {
            this.picWaterfall = picWaterfall;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public Integer getPosition() {
            return position;
        }

        public void setPosition(Integer position) {
            this.position = position;
        }

        public Integer getReadNum() {
            return readNum;
        }

        public void setReadNum(Integer readNum) {
            this.readNum = readNum;
        }

        public Integer getShowLabel() {
            return showLabel;
        }

        public void setShowLabel(Integer showLabel) {
            this.showLabel = showLabel;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public Integer getTagId() {
            return tagId;
        }

        public void setTagId(Integer tagId) {
            this.tagId = tagId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitlePic() {
            return titlePic;
        }

        public void setTitlePic(String titlePic) {
            this.titlePic = titlePic;
        }

        public UmEventDTO getUmEvent() {
            return umEvent;
        }

        public void setUmEvent(UmEventDTO umEvent) {
            this.umEvent = umEvent;
        }

        public Integer getUploadType() {
            return uploadType;
        }

        public void setUploadType(Integer uploadType) {
            this.uploadType = uploadType;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public Integer getVideoType() {
            return videoType;
        }

        public void setVideoType(Integer videoType) {
            this.videoType = videoType;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        /**
         * Returns the list itself rather than a copy, so changes made through it alter this Item.
         */
        public List<String> getVideo_arr() {
            return video_arr;
        }

        public void setVideo_arr(List<String> video_arr) {
            this.video_arr = video_arr;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * One picture in pic_arr: url and tburl as strings, width and height as Integer wrappers,
         * so a size missing from the JSON is null rather than 0.
         */
        public static class PicArrDTO {
            @JSONField(name = "url")
            private String url;
            @JSONField(name = "tburl")
            private String tburl;
            @JSONField(name = "width")
            private Integer width;
            @JSONField(name = "height")
            private Integer height;

            public Integer getHeight() {
                return height;
            }

            public void setHeight(Integer height) {
                this.height = height;
            }

            public String getTburl() {
                return tburl;
            }

            public void setTburl(String tburl) {
                this.tburl = tburl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public Integer getWidth() {
                return width;
            }

            public void setWidth(Integer width) {
                this.width = width;
            }
        }

        /**
         * Event identifiers attached to an Item: the click and show ids are plain strings, and any
         * extra data is nested in UmEventDataDTO.
         */
        public static class UmEventDTO {
            @JSONField(name = "um_click_event_id")
            private String umClickEventId;
            @JSONField(name = "um_event_data")
            private UmEventDataDTO umEventData;
            @JSONField(name = "um_show_event_id")
            private String umShowEventId;

            public String getUmClickEventId() {
                return umClickEventId;
            }

            public void setUmClickEventId(String umClickEventId) {
                this.umClickEventId = umClickEventId;
            }

            public UmEventDataDTO getUmEventData() {
                return umEventData;
            }

            public void setUmEventData(UmEventDataDTO umEventData) {
                this.umEventData = umEventData;
            }

            public String getUmShowEventId() {
                return umShowEventId;
            }

            public void setUmShowEventId(String umShowEventId) {
                this.umShowEventId = umShowEventId;
            }

            /**
             * Holds a single value whose JSON key, slide_combination_1714455347_id, is matched
             * literally, so a key with any other suffix is not picked up and leaves the field
             * null.
             */
            public static class UmEventDataDTO {
                @JSONField(name = "slide_combination_1714455347_id")
                private Integer slideCombination1714455347Id;

                public Integer getSlideCombination1714455347Id() {
                    return slideCombination1714455347Id;
                }

                public void setSlideCombination1714455347Id(Integer slideCombination1714455347Id) {
                    this.slideCombination1714455347Id = slideCombination1714455347Id;
                }
            }
        }
    }

    /**
     * The outer getters and setters below are plain pass-throughs, with no checks and no copies.
     */
    public String getTopModule() {
        return topModule;
    }

    public void setTopModule(String topModule) {
        this.topModule = topModule;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getShowTypeSelect() {
        return showTypeSelect;
    }

    public void setShowTypeSelect(String showTypeSelect) {
        this.showTypeSelect = showTypeSelect;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Boolean getter with the is prefix; together with its setter it exposes pic_title_show as a
     * property under that same name.
     */
    public boolean isPic_title_show() {
        return pic_title_show;
    }

    public void setPic_title_show(boolean pic_title_show) {
        this.pic_title_show = pic_title_show;
    }

    public List<Item> getPicItems() {
        return picItems;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up through getPicItems.
     */
    public void setPicItems(List<Item> picItems) {
        this.picItems = picItems;
    }




}
