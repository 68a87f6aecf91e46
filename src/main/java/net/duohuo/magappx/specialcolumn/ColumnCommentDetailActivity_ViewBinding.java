/*
 * Connects ColumnCommentDetailActivity's views to its fields, wires the comment view's click to
 * commentClick, and undoes both on unbind. The one-argument constructor searches the activity
 * window's decor view. A required lookup fails if its view id is missing from the layout.
 */
package net.duohuo.magappx.specialcolumn;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 回复详情
 */
public class ColumnCommentDetailActivity_ViewBinding implements Unbinder {
    private ColumnCommentDetailActivity target;

    private View commentView;

    public ColumnCommentDetailActivity_ViewBinding(ColumnCommentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ColumnCommentDetailActivity_ViewBinding(final ColumnCommentDetailActivity target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
        target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
        // One lookup serves both the commentV field and the click handler. The reference is kept
        // so that unbind can remove the listener.
        commentView = Utils.findRequiredView(source, R.id.comment, "field 'commentV' and method 'commentClick'");
        target.commentV = Utils.castView(commentView, R.id.comment, "field 'commentV'", TextView.class);
        // DebouncingOnClickListener ignores rapid repeat taps, so commentClick isn't fired twice
        // in a row.
        commentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commentClick();
            }
        });

    }

    @Override
    public void unbind() {
        ColumnCommentDetailActivity target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.headV = null;
        target.commentV = null;

        commentView.setOnClickListener(null);
        commentView = null;

    }
}
