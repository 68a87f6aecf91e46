/*
 * Carries collection-management settings read from JSON. The two flags are kept as raw strings and
 * turned into Booleans only when read.
 */
package net.duohuo.magappx.collection.bean;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.util.SafeJsonUtil;

/**
 * 合集管理
 */
public class CollectionManageBean {
    /**
     * The JSON keys differ from the field names; link uses its own name.
     */
    @JSONField(name = "is_rule")
    private String isRule;
    @JSONField(name = "is_show_tip")
    private String isShowTip;
    @JSONField(name = "tip_text")
    private String tipText;
    @JSONField(name = "btn_des")
    private String btnDes;
    private String link;

    /**
     * The Boolean is computed by SafeJsonUtil.getBoolean from the stored string each time this is
     * called.
     */
    public Boolean getIsRule() {
        return SafeJsonUtil.getBoolean(isRule);
    }

    /**
     * Takes the raw string, so the getter and setter types differ.
     */
    public void setIsRule(String isRule) {
        this.isRule = isRule;
    }

    /**
     * Converted the same way as getIsRule.
     */
    public Boolean getIsShowTip() {
        return SafeJsonUtil.getBoolean(isShowTip);
    }

    public void setIsShowTip(String isShowTip) {
        this.isShowTip = isShowTip;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public String getBtnDes() {
        return btnDes;
    }

    public void setBtnDes(String btnDes) {
        this.btnDes = btnDes;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
