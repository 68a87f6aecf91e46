/*
 * Finds the list view by id in the given tree and stores it on RecommendTopicListActivity; the
 * one-argument constructor searches the window's decor view. unbind clears the field and throws if
 * it is called a second time.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class RecommendTopicListActivity_ViewBinding implements Unbinder {
    private RecommendTopicListActivity target;

    public RecommendTopicListActivity_ViewBinding(RecommendTopicListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecommendTopicListActivity_ViewBinding(RecommendTopicListActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    }

    @Override
    public void unbind() {
        RecommendTopicListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled before the field, so the once-only check holds.
        this.target = null;

        target.listView = null;
    }
}
