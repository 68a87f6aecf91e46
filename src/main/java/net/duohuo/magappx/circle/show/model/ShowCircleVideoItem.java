/*
 * Models one row of the waterfall feed as a list of content beans, each carrying a post id,
 * author, text, link, video URL, picture list and applause state. The outer class only wraps the
 * list. It neither limits how many beans the list holds nor guards against null, so code that
 * reads a row must handle a missing or short list. Inside the bean, pcircle is stored as a raw int
 * but read back as a boolean.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

import java.util.List;

/**
 * 瀑布流一行（两条内容）
 */
public class ShowCircleVideoItem {
    /**
     * May be null or of any length; nothing here keeps it to two entries.
     */
    private List<ShowCircleVideoBean> flowItem;

    public List<ShowCircleVideoBean> getFlowItem() {
        return flowItem;
    }

    public void setFlowItem(List<ShowCircleVideoBean> flowItem) {
        this.flowItem = flowItem;
    }
    public static class ShowCircleVideoBean {
        private String id;
        private User user;
        private String content;
        private String link;
        private String videoUrl;
        private List<Pic> picsArrs;
        private boolean applaud;
        /**
         * Kept apart from applaud and never updated by it, so toggling applaud here leaves the
         * count unchanged.
         */
        private int applaudCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public List<Pic> getPicsArrs() {
            return picsArrs;
        }

        public void setPicsArrs(List<Pic> picsArrs) {
            this.picsArrs = picsArrs;
        }

        public boolean isApplaud() {
            return applaud;
        }

        public void setApplaud(boolean applaud) {
            this.applaud = applaud;
        }

        public int getApplaudCount() {
            return applaudCount;
        }

        public void setApplaudCount(int applaudCount) {
            this.applaudCount = applaudCount;
        }
        /**
         * Raw int from the data; only the getter below turns it into a yes/no value.
         */
        private int pcircle;
        
        /**
         * True only when the stored value is exactly 1. For example, 1 gives true, while 0, 2 and
         * the default 0 all give false. The getter returns boolean while the setter takes int, so
         * the two are not a matching pair.
         */
        public boolean getPcircle() {
            return pcircle == 1;
        }
        
        public void setPcircle(int pcircle) {
            this.pcircle = pcircle;
        }
    }
}
