/*
 * Renders one pinned thread as a single title row and opens the thread's link when the title is
 * tapped.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ThreadContent;
import net.duohuo.magappx.common.util.TextFaceUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 列表里的置顶帖
 */
public class ThreadTopDataView extends DataView<ThreadContent> {
    @BindView(R.id.name)
    TextView nameV;

    public ThreadTopDataView(Context context) {
        super(context, R.layout.forum_head_top_item);
    }

    @Override
    public void bindView(ThreadContent data) {
        // Flags are 0 and 1, the same pair ThreadListTopHeadDataView uses for its pinned rows, so
        // both show titles styled alike.
        nameV.setText(TextFaceUtil.parseTopicAndTopLink(data.getTitle(), 0, 1));
    }

    @OnClick(R.id.name)
    public void onClick() {
        // The bound item is read at click time, so the tap follows whatever data was set last.
        UrlScheme.toUrl(context, getData().getLink());
    }
}
