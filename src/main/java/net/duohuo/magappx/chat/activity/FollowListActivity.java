package net.duohuo.magappx.chat.activity;

/**
 * "followlist": the follows list of FansFollowsActivity, for callers that give no action_name.
 */
public class FollowListActivity extends FansFollowsActivity {

    @Override
    String defaultAction() {
        return "follow";
    }
}
