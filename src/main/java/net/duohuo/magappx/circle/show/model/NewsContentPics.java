/*
 * Holds one item of a friend's recent content as a pic string and a video_url string;
 * ShowCircleFriendInfo keeps a list of these.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * 最新动态图片
 */
public class NewsContentPics {
    private String pic;
    private String video_url;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
