/*
 * Shows a forum header (icon, name, description) and lets its head_layout block be moved into
 * another container and back. tabsAddTo and resetTabs share one move path, with headV as the home
 * parent.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ForumFragmentHeadBean;

import butterknife.BindView;

/**
 * 版块页头部: 图标, 名称, 简介; 列表上滑时 head_layout 可移到吸顶容器
 */
public class ForumFragmentHeadDataView extends DataView<ForumFragmentHeadBean> {
    @BindView(butterknife.R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.head)
    LinearLayout headV;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;

    public ForumFragmentHeadDataView(Context context) {
        super(context, R.layout.forum_fragment_head_view);
    }

    @Override
    public void bindView(ForumFragmentHeadBean data) {
        iconV.loadView(data.getIcon(), R.color.image_def);
        nameV.setText(data.getName());
        desV.setText(data.getDes());
    }

    /**
     * Does nothing when head_layout already sits in container; otherwise head_layout must already
     * be attached, since its parent is used without a null check.
     */
    public void tabsAddTo(ViewGroup container) {
        ViewGroup parent = (ViewGroup) headLayout.getParent();
        if (parent == container) {
            return;
        }
        // Before head_layout leaves headV after layout, headV's current height is pinned as its
        // minimum so headV does not shrink once the block is gone; that minimum stays set after
        // resetTabs.
        if (parent == headV && headLayout.getHeight() > 0) {
            headV.setMinimumHeight(headV.getHeight());
        }
        parent.removeView(headLayout);
        container.addView(headLayout);
    }

    public void resetTabs() {
        tabsAddTo(headV);
    }
}
