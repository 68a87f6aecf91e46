/*
 * Data model for one feed entry, filled by fastjson. It inherits every ShowItem field and adds a
 * nested ShowItem under base_content, along with its id and a status string. The @JSONField names
 * map those snake_case JSON keys onto the camelCase fields, while pid is matched by its own name.
 */
package net.duohuo.magappx.circle.feeds.bean;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.magappx.circle.show.model.ShowItem;

public class FeedsItem extends ShowItem {

    @JSONField(name = "base_pid")
    private String basePid;

    @JSONField(name = "base_content")
    private ShowItem baseContent;

    @JSONField(name = "base_content_status")
    private String contentStatus;

    private String pid;


    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getBasePid() {
        return basePid;
    }

    public void setBasePid(String basePid) {
        this.basePid = basePid;
    }

    public ShowItem getBaseContent() {
        return baseContent;
    }

    public void setBaseContent(ShowItem baseContent) {
        this.baseContent = baseContent;
    }


    public String getContentStatus() {
        return contentStatus;
    }

    public void setContentStatus(String contentStatus) {
        this.contentStatus = contentStatus;
    }

}
