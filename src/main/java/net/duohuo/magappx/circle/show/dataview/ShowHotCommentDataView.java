/*
 * Lists hot comments under a header. Each bind clears the box and adds one CommentDataView per
 * comment, and it hides the header when the list is null or empty.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.dataview.model.Comment;

/**
 * 秀场模块获取热门评论
 */
public class ShowHotCommentDataView extends DataView<List<Comment>> {
    @BindView(R.id.comment_box)
    LinearLayout commentBoxV;
    @BindView(R.id.comment_navi)
    TextView commentNaviV;
    @BindView(R.id.padding)
    View paddingV;

    public ShowHotCommentDataView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        setView(inflater.inflate(R.layout.comment_hot_item, null));
    }

    @Override
    public void bindView(List<Comment> data) {
        // Clearing first keeps a rebind from stacking old comment rows under the new ones, and a
        // null or empty list therefore leaves the box empty.
        commentBoxV.removeAllViews();
        if(data == null || data.isEmpty()){
            commentNaviV.setVisibility(View.GONE);
        }else {
            paddingV.setVisibility(View.VISIBLE);
            commentNaviV.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.size(); i++) {
                CommentDataView commentDataView = new CommentDataView(context);
                // Each row shares this view's adapter, which is set before setData so it is in
                // place when the row receives its comment.
                commentDataView.setAdapter(getAdapter());
                commentDataView.setData(data.get(i));
                commentBoxV.addView(commentDataView.getRootView());
            }
        }
    }
}
