/*
 * Thin subclass that passes the activity and the reward JSON array unchanged to
 * ShowDetailRewardDialog and adds no behavior, so all display logic lives in that parent.
 */
package net.duohuo.magappx.circle.dialog;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.magappx.circle.show.view.ShowDetailRewardDialog;

/**
 * 全部悬赏记录的弹窗, 与详情页的悬赏弹窗相同
 */
public class ReleaseRewardPopWindow extends ShowDetailRewardDialog {
    public ReleaseRewardPopWindow(Activity activity, JSONArray releaseReward) {
        super(activity, releaseReward);
    }
}
