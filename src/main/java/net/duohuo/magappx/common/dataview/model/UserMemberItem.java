/*
 * Member card settings for a module item: title, summary, button text, link, font type and
 * background picture. Most are bound from JSON keys through @JSONField, and they sit on top of
 * whatever BaseModuleItem holds.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

public class UserMemberItem extends BaseModuleItem {
    @JSONField(name = "member_card_title")
    private String membercardTitle; //会员卡标题
    @JSONField(name = "member_card_desc")
    private String memberCarddesc; // 会员卡摘要
    @JSONField(name = "button_text")
    private String buttonText;
    /**
     * Has no annotation, so it binds under the plain name link.
     */
    private String link;//会员特权 跳转地址 按钮跳转地址
    @JSONField(name = "font_type")
    private String fontType;
    @JSONField(name = "background_pic")
    private String backgroundPic; // 卡内容第一层背景图地址

    /**
     * Explicit no-argument constructor that bean parsers use to create instances before calling
     * the setters.
     */
    public UserMemberItem() {
    }

    public String getMembercardTitle() {
        return membercardTitle;
    }

    public void setMembercardTitle(String membercardTitle) {
        this.membercardTitle = membercardTitle;
    }

    public String getMemberCarddesc() {
        return memberCarddesc;
    }

    public void setMemberCarddesc(String memberCarddesc) {
        this.memberCarddesc = memberCarddesc;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getFontType() {
        return fontType;
    }

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }
}
