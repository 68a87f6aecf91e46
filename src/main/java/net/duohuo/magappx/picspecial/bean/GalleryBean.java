/*
 * Holds the detail of one picture set: its ids, title, a music string, comment and praise counts,
 * share data, an optional ad, and two lists of picture entries. Each entry in list or tryList is a
 * ListBean that carries a description and a Pic. ThumbnailActivity reads getPic().getUrl() from
 * these entries to draw its thumbnails. The praise flag is stored as a string and is turned into a
 * boolean only when read.
 */
package net.duohuo.magappx.picspecial.bean;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.dataview.model.Pic;

import java.util.List;

/**
 * 图集详情
 */
public class GalleryBean {
    private String picsContentId;
    private String albumId;
    private String title;
    private String music;
    /**
     * These are primitive ints, so a response that lacks them leaves both at 0.
     */
    private int commentNum;
    private int praiseNum;
    private Share shareInfo;
    private AdBean ad;
    /**
     * list and tryList hold the same entry type; both stay null until they are set.
     */
    private List<ListBean> list;
    private List<ListBean> tryList;

    public String getPicsContentId() {
        return picsContentId;
    }

    public void setPicsContentId(String picsContentId) {
        this.picsContentId = picsContentId;
    }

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

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public Share getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(Share shareInfo) {
        this.shareInfo = shareInfo;
    }

    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getTryList() {
        return tryList;
    }

    public void setTryList(List<ListBean> tryList) {
        this.tryList = tryList;
    }
    /**
     * Kept as the raw string, so the value is stored in whatever form it arrives in.
     */
    private String isPraise;

    /**
     * Converts the string through SafeJsonUtil.getBoolean on every call; nothing is cached.
     */
    public boolean getIsPraise() {
        return SafeJsonUtil.getBoolean(isPraise);
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }
    /**
     * The ad shown with the set: its image as a Pic, the link it opens, and an int flag named
     * showLabel.
     */
    public static class AdBean {
        private Pic adUrlBean;
        private String link;
        private int showLabel;

        public Pic getAdUrlBean() {
            return adUrlBean;
        }

        public void setAdUrlBean(Pic adUrlBean) {
            this.adUrlBean = adUrlBean;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getShowLabel() {
            return showLabel;
        }

        public void setShowLabel(int showLabel) {
            this.showLabel = showLabel;
        }
    }
    /**
     * One picture of the set. pic is a plain reference that may be null, and ThumbnailActivity
     * checks it before loading.
     */
    public static class ListBean {
        private String desc;
        private Pic pic;
        private int mediaTypeRecognition;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Pic getPic() {
            return pic;
        }

        public void setPic(Pic pic) {
            this.pic = pic;
        }

        public int getMediaTypeRecognition() {
            return mediaTypeRecognition;
        }

        public void setMediaTypeRecognition(int mediaTypeRecognition) {
            this.mediaTypeRecognition = mediaTypeRecognition;
        }
    }
}
