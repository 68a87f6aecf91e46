package net.duohuo.magappx.common.comp.share;

import android.graphics.Bitmap;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * What is shared: the server's "sharedata" fields, or set by the screen. shareType is one of the
 * int constants, typeText the label a chat card shows; type 1 shares an image.
 */
public class Share {
    public final int isOpen = 1;
    public final int shareChat = 2;
    public final int shareChatCard = 3;
    public final String bussinessCircle = "商家";
    public final String circle = "圈子";
    public final String topic = "专题";
    public final String personalCard = "名片";

    public String title;
    public String description;
    public String pic;
    public String url;
    public String imageurl;
    public String coverPicUrl;
    public String originalUrl;
    public String toChatUrl;
    public String typeText;
    public String platforms;
    public int type;
    public int shareType;
    public Wxapplet wxapplet;
    @JSONField(serialize = false, deserialize = false)
    public Bitmap mBitmap;

    public class Wxapplet {
        public String gh;
        public String ghId;
        public String path;
    }
}
