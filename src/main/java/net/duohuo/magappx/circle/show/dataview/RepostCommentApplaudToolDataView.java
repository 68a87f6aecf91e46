/*
 * Draws a three-tab bar for reposts, comments and likes, with each label showing its name and
 * count. Tab state lives in counts and selected. Every setter and every click rewrites all three
 * labels through refresh. A click also passes the tab index to the registered callback. Comments,
 * at index 1, start selected.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * 详情页 转发 / 评论 / 赞 切换栏；默认选中评论
 */
public class RepostCommentApplaudToolDataView extends DataView<Object> {

    private static final String[] NAMES = {"转发", "评论", "赞"};
    /**
     * tabVs, counts and NAMES share one indexing: 0 repost, 1 comment, 2 like.
     */
    TextView[] tabVs = new TextView[3];
    int[] counts = new int[3];
    int selected = 1;
    RepostCommentApplaudCallback repostCommentApplaudCallback;

    public RepostCommentApplaudToolDataView(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        int p = IUtil.dip2px(context, 12);
        for (int i = 0; i < 3; i++) {
            final int tab = i;
            tabVs[i] = new TextView(context);
            tabVs[i].setPadding(p, p, p, p);
            tabVs[i].setGravity(i == 2 ? Gravity.END : Gravity.START);
            tabVs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selected is updated and the labels redrawn before the callback runs, so the
                    // bar already shows the new tab when the callback runs.
                    selected = tab;
                    refresh();
                    if (repostCommentApplaudCallback != null) repostCommentApplaudCallback.callback(tab);
                }
            });
            // The like tab gets width 0 and weight 1, so it takes all space left after the two
            // wrap-content tabs. With END gravity it sits at the right edge.
            box.addView(tabVs[i], new LinearLayout.LayoutParams(i == 2 ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, i == 2 ? 1 : 0));
        }
        setView(box);
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            // Example: counts[1] = 5 renders the comment label followed by " 5". The selected tab
            // uses grey_dark and the others grey_shallow.
            tabVs[i].setText(NAMES[i] + " " + counts[i]);
            tabVs[i].setTextColor(ContextCompat.getColor(getContext(), i == selected ? R.color.grey_dark : R.color.grey_shallow));
        }
    }

    @Override
    public void bindView(Object data) {
        // The bound data is ignored; counts come only from the three setters.
        refresh();
    }

    public void setRepostCount(int count) {
        counts[0] = count;
        refresh();
    }

    public void setCommentCount(int count) {
        counts[1] = count;
        refresh();
    }

    public void setApplaudCount(int count) {
        counts[2] = count;
        refresh();
    }

    public void setRepostCommentApplaudCallback(RepostCommentApplaudCallback repostCommentApplaudCallback) {
        this.repostCommentApplaudCallback = repostCommentApplaudCallback;
    }

    public interface RepostCommentApplaudCallback {
        /**
         * @param tab 0 转发，1 评论，2 赞
         */
        void callback(int tab);
    }
}
