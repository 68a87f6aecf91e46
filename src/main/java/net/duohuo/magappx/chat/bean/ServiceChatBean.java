/*
 * Data holder for one customer-service message: an int type, sender avatar, text content, creation
 * time and an optional picture in the nested PicBean, which CommunityAssistantBean also reuses.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 客服消息
 */
public class ServiceChatBean {
    /**
     * Type is an int code; this class does not map it to message kinds.
     */
    private int type;
    private String head;
    private String content;
    private ServiceChatBean.PicBean pic;
    /**
     * Creation time as a long with no unit fixed here.
     */
    private long create_time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ServiceChatBean.PicBean getPic() {
        return pic;
    }

    public void setPic(ServiceChatBean.PicBean pic) {
        this.pic = pic;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
    /**
     * Picture metadata: full URL, tburl, and width and height as ints, both 0 until set.
     */
    public static class PicBean {
        private String url;
        private String tburl;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTburl() {
            return tburl;
        }

        public void setTburl(String tburl) {
            this.tburl = tburl;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
