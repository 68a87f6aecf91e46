/*
 * Database entity for one browse record. It holds a code, title, url and long timestamp, keyed by
 * pkId. getTitleSpannable runs the stored title through TextFaceUtil.parseFace each time it is
 * called.
 */
package net.duohuo.magappx.main.user.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;
import net.duohuo.magappx.common.util.TextFaceUtil;

@Entity
public class BrowseRecordsDbBean {
    @Column(pk = true)
    public Long pkId;
    @Column
    public String code;
    @Column
    public String title;
    @Column
    public String url;
    @Column
    public long timestamp;
    public CharSequence getTitleSpannable() {
        return TextFaceUtil.parseFace(title);
    }
}
