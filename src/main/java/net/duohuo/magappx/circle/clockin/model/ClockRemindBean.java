package net.duohuo.magappx.circle.clockin.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * 本地保存的每个圈子的打卡提醒; remind 1 为开启
 */
@Entity(table = "ClockRemindBean")
public class ClockRemindBean {
    @Column(pk = true, auto = true)
    public long id;

    @Column
    public String circleId;

    @Column
    public int hour;

    @Column
    public int minute;

    @Column
    public int remind;

    /**
     * Any stored value other than 1, including the default 0, reads as off.
     */
    public boolean isRemind() {
        return remind == 1;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
