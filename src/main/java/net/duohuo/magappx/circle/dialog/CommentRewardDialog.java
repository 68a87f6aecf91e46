/*
 * Bottom sheet dialog that lists the reward records for one comment and can send the user on to
 * give a reward. The constructor sets the layout and stretches the window to full width, anchored
 * at the bottom. It then builds a DataPageAdapter that loads RewardInfo items from
 * API.Show.commentRewardList, passing comment_id and type as request parameters, and renders each
 * item through CommentRewardDataView. The list is requested once, during construction.
 */
package net.duohuo.magappx.circle.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.dataview.CommentRewardDataView;
import net.duohuo.magappx.circle.show.model.RewardInfo;

/**
 * 评论的打赏记录(底部弹出), 可去打赏
 */
public class CommentRewardDialog extends Dialog {

    /**
     * context is cast to Activity for the adapter, so passing any other kind of Context throws
     * ClassCastException.
     */
    public CommentRewardDialog(final Context context, Object commentId, int type, final String rewardLink) {
        super(context, R.style.UpdateDialog);
        setContentView(R.layout.comment_reward_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        DataPageAdapter adapter = new DataPageAdapter((Activity) context, API.Show.commentRewardList, RewardInfo.class, CommentRewardDataView.class);
        // Both parameters are set before refresh, so the first request already carries them.
        adapter.param("comment_id", commentId);
        adapter.param("type", type);
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        adapter.refresh();
        findViewById(R.id.reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed before rewardLink is opened, so it is gone when the target
                // screen appears.
                dismiss();
                UrlScheme.toUrl(context, rewardLink);
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
