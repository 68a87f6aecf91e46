package net.duohuo.magappx;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * A splash video downloaded for later launches: its server address and the local file.
 */
@Entity
public class VideoBean {
    @Column(pk = true, auto = true)
    public long id;

    @Column
    public String remotePath;

    @Column
    public String localPath;
}
