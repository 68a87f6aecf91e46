/*
 * Builds one clickable row per pinned thread inside a single LinearLayout, plus an optional last
 * row that opens the full pinned list. bindView reads more, fid and circleId only when it adds
 * that extra row, so setMore and setStyle have to run before bindView for the row to appear with
 * the right ids.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ThreadContent;
import net.duohuo.magappx.common.util.TextFaceUtil;

import java.util.List;

/**
 * 版块列表顶部的置顶帖; 还有更多时末行进入全部置顶
 */
public class ThreadListTopHeadDataView extends DataView<List<ThreadContent>> {
    LinearLayout layout;
    boolean more;
    String circleId;
    String fid;

    public ThreadListTopHeadDataView(Context context) {
        super(context, R.layout.view_thread_list_top_head);
        layout = getRootView().findViewById(R.id.layout);
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setStyle(String style, String circleId, String fid) {
        this.circleId = circleId;
        this.fid = fid;
    }

    @Override
    public void bindView(List<ThreadContent> data) {
        // Old rows are cleared first, so rebinding never stacks duplicates.
        layout.removeAllViews();
        // Null or empty data hides the block, and the early return also skips the last-row lookup
        // below, which would find no child.
        if (data == null || data.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        for (final ThreadContent item : data) {
            addRow(TextFaceUtil.parseTopicAndTopLink(item.getTitle(), 0, 1), item.getLink());
        }
        if (more) {
            addRow("查看全部置顶", "magapp://stickyList?fid=" + fid + "&circleId=" + circleId);
        }
        // The divider is hidden on whichever row ends up last. For example, 3 threads with more
        // set give 4 rows, and only the fourth loses its line.
        layout.getChildAt(layout.getChildCount() - 1).findViewById(R.id.line).setVisibility(View.INVISIBLE);
    }

    /**
     * Each row inflates its own item and captures its own link, so a tap opens that row's target
     * through UrlScheme.
     */
    private void addRow(CharSequence title, final String link) {
        View v = LayoutInflater.from(context).inflate(R.layout.forum_head_top_item, layout, false);
        ((TextView) v.findViewById(R.id.name)).setText(title);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlScheme.toUrl(context, link);
            }
        });
        layout.addView(v);
    }
}
