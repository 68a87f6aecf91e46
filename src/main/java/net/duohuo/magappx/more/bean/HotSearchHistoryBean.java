package net.duohuo.magappx.more.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * 本地搜索历史，按 app code 区分，每个最多 10 条
 */
@Entity(table = "HotSearchHistoryBean")
public class HotSearchHistoryBean {
    @Column(pk = true, auto = true)
    public long id;

    @Column
    public String code;

    @Column
    public String text;

    @Column
    public long timestamp;
}
