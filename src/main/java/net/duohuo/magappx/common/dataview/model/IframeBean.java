/*
 * Holds settings for an embedded web page block: the page link, the top spacing text and a size
 * proportion, each mapped from a JSON key by @JSONField.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

public class IframeBean {
    @JSONField(name = "page_link")
    public String pageLink;
    @JSONField(name = "top_blank")
    public String topBlank;
    @JSONField(name = "proportion_value")
    public double proportion;

    public String getTopBlank() {
        return topBlank;
    }

    public void setTopBlank(String topBlank) {
        this.topBlank = topBlank;
    }

    public double getProportion() {
        // Floors the proportion at 0.5. A parsed 0.3, or a missing value read as 0.0, returns 0.5,
        // while 1.2 passes through unchanged.
        return Math.max(proportion,0.5);
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    public String getPageLink() {
        return pageLink;
    }

    public void setPageLink(String pageLink) {
        this.pageLink = pageLink;
    }
}
