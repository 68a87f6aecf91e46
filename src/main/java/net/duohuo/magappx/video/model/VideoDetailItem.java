/*
 * Plain data holder for a video detail, with no logic of its own: each field has a getter and a
 * setter that store and return it as is. Info, AlbumInfo, ListInfo, User and ShareInfo are static
 * nested holders, and Info points to its ShareInfo. Unset fields keep Java defaults: null for
 * objects and lists, 0 for ints and false for booleans.
 */
package net.duohuo.magappx.video.model;

import java.util.List;

/**
 * The detail of one video: its info, its album and the album's other videos.
 */
public class VideoDetailItem {
    private Info info;
    private AlbumInfo albumInfo;
    /**
     * albumName and albumLink sit on the outer item, apart from AlbumInfo's title; nothing here
     * keeps them in step.
     */
    private String albumName;
    private String albumLink;
    /**
     * setList keeps the caller's list and getList returns that same list, so a change made through
     * either is seen by both. The field is null if it was never set.
     */
    private List<ListInfo> list;
    private User user;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public AlbumInfo getAlbumInfo() {
        return albumInfo;
    }

    public void setAlbumInfo(AlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumLink() {
        return albumLink;
    }

    public void setAlbumLink(String albumLink) {
        this.albumLink = albumLink;
    }

    public List<ListInfo> getList() {
        return list;
    }

    public void setList(List<ListInfo> list) {
        this.list = list;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
    public static class Info {
        private String videoContentId;
        private String title;
        private String desc;
        private String source;
        private int duration;
        private int playNum;
        private int buycount;
        private String coverPicTburl;
        private String videoUrl;
        /**
         * Snake_case names like this one sit beside camelCase ones. Each getter keeps its field's
         * name, so it is getTry_see_video_url, not getTrySeeVideoUrl.
         */
        private String try_see_video_url;
        /**
         * Kept as an int rather than a boolean, as isIframe is.
         */
        private int isPraise;
        /**
         * isIframe and iframeUrl are stored side by side; nothing here checks that the two agree.
         */
        private int isIframe;
        private String iframeUrl;
        private ShareInfo shareInfo;
        /**
         * Boolean getters are named is plus the field name, which gives isCan_view, isIs_free,
         * isIs_join and the like.
         */
        private boolean can_view;
        private boolean is_free;
        private boolean is_join;
        private boolean has_order;
        private boolean is_need_order;
        private boolean is_open_join;
        /**
         * Held as text, unlike the boolean flags around it.
         */
        private String is_open_try_see;
        /**
         * The order and join texts and links are four independent strings, and none of them is
         * checked or built here.
         */
        private String order_str;
        private String order_link;
        private String join_str;
        private String order_join_link;
        /**
         * hasTry is a separate boolean from the text is_open_try_see; nothing in the class ties
         * the two together.
         */
        private boolean hasTry;

        public String getVideoContentId() {
            return videoContentId;
        }

        public void setVideoContentId(String videoContentId) {
            this.videoContentId = videoContentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getPlayNum() {
            return playNum;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public String getCoverPicTburl() {
            return coverPicTburl;
        }

        public void setCoverPicTburl(String coverPicTburl) {
            this.coverPicTburl = coverPicTburl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getTry_see_video_url() {
            return try_see_video_url;
        }

        public void setTry_see_video_url(String try_see_video_url) {
            this.try_see_video_url = try_see_video_url;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getIsIframe() {
            return isIframe;
        }

        public void setIsIframe(int isIframe) {
            this.isIframe = isIframe;
        }

        public String getIframeUrl() {
            return iframeUrl;
        }

        public void setIframeUrl(String iframeUrl) {
            this.iframeUrl = iframeUrl;
        }

        public ShareInfo getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
        }

        public boolean isCan_view() {
            return can_view;
        }

        public void setCan_view(boolean can_view) {
            this.can_view = can_view;
        }

        public boolean isIs_free() {
            return is_free;
        }

        public void setIs_free(boolean is_free) {
            this.is_free = is_free;
        }

        public boolean isIs_join() {
            return is_join;
        }

        public void setIs_join(boolean is_join) {
            this.is_join = is_join;
        }

        public boolean isHas_order() {
            return has_order;
        }

        public void setHas_order(boolean has_order) {
            this.has_order = has_order;
        }

        public boolean isIs_need_order() {
            return is_need_order;
        }

        public void setIs_need_order(boolean is_need_order) {
            this.is_need_order = is_need_order;
        }

        public boolean isIs_open_join() {
            return is_open_join;
        }

        public void setIs_open_join(boolean is_open_join) {
            this.is_open_join = is_open_join;
        }

        public String getIs_open_try_see() {
            return is_open_try_see;
        }

        public void setIs_open_try_see(String is_open_try_see) {
            this.is_open_try_see = is_open_try_see;
        }

        public String getOrder_str() {
            return order_str;
        }

        public void setOrder_str(String order_str) {
            this.order_str = order_str;
        }

        public String getOrder_link() {
            return order_link;
        }

        public void setOrder_link(String order_link) {
            this.order_link = order_link;
        }

        public String getJoin_str() {
            return join_str;
        }

        public void setJoin_str(String join_str) {
            this.join_str = join_str;
        }

        public String getOrder_join_link() {
            return order_join_link;
        }

        public void setOrder_join_link(String order_join_link) {
            this.order_join_link = order_join_link;
        }

        public boolean isHasTry() {
            return hasTry;
        }

        public void setHasTry(boolean hasTry) {
            this.hasTry = hasTry;
        }
    }
    /**
     * Album summary. videoNum is stored as given and is not derived from the size of the outer
     * list.
     */
    public static class AlbumInfo {
        private String albumId;
        private String title;
        private String coverPicTburl;
        private int videoNum;

        public String getAlbumId() {
            return albumId;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverPicTburl() {
            return coverPicTburl;
        }

        public void setCoverPicTburl(String coverPicTburl) {
            this.coverPicTburl = coverPicTburl;
        }

        public int getVideoNum() {
            return videoNum;
        }

        public void setVideoNum(int videoNum) {
            this.videoNum = videoNum;
        }
    }
    /**
     * One row of the album's video list. Its fields are a subset of Info's, with the same names
     * and types, and VideoAlbumItemDataView binds one per row.
     */
    public static class ListInfo {
        /**
         * Placed after contentId= in the videoContent link that a tap on the row opens.
         */
        private String videoContentId;
        private String title;
        private String source;
        /**
         * Stored as an int; VideoAlbumItemDataView passes it to TimerUtils.getTime for the row's
         * time label.
         */
        private int duration;
        /**
         * Loaded straight into the row's picture view, with no URL fixing.
         */
        private String coverPicTburl;

        public String getVideoContentId() {
            return videoContentId;
        }

        public void setVideoContentId(String videoContentId) {
            this.videoContentId = videoContentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getCoverPicTburl() {
            return coverPicTburl;
        }

        public void setCoverPicTburl(String coverPicTburl) {
            this.coverPicTburl = coverPicTburl;
        }
    }
    public static class User {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * Four text fields, all null until set; Info reaches this holder through getShareInfo.
     */
    public static class ShareInfo {
        private String title;
        private String des;
        private String sharePic;
        private String shareUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
