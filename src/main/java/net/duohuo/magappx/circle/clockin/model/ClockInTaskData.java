/*
 * Task progress bean with mixed types: punch_card_num and task_num are ints, while end_user_num
 * and gold_coins_num are strings. The accessors do no validation. The ints default to 0 and the
 * strings to null, so a display such as 3 of 7 tasks can read the ints directly, but the string
 * counts need a null check.
 */
package net.duohuo.magappx.circle.clockin.model;

/**
 * 打卡任务完成情况
 */
public class ClockInTaskData {
    private int punch_card_num;
    private int task_num;
    private String end_user_num;
    private String gold_coins_num;

    public int getPunch_card_num() {
        return punch_card_num;
    }

    public void setPunch_card_num(int punch_card_num) {
        this.punch_card_num = punch_card_num;
    }

    public int getTask_num() {
        return task_num;
    }

    public void setTask_num(int task_num) {
        this.task_num = task_num;
    }

    public String getEnd_user_num() {
        return end_user_num;
    }

    public void setEnd_user_num(String end_user_num) {
        this.end_user_num = end_user_num;
    }

    public String getGold_coins_num() {
        return gold_coins_num;
    }

    public void setGold_coins_num(String gold_coins_num) {
        this.gold_coins_num = gold_coins_num;
    }
}
