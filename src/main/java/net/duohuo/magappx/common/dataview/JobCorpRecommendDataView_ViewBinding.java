/*
 * Binds JobCorpRecommendDataView's recycler view field and resolves its grey_light colour from the
 * source view's context. unbind clears only the view field, because the colour is a plain int.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class JobCorpRecommendDataView_ViewBinding implements Unbinder {
    private JobCorpRecommendDataView target;

    public JobCorpRecommendDataView_ViewBinding(JobCorpRecommendDataView target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);

        Context context = source.getContext();
        // ContextCompat.getColor resolves the colour resource through the context and returns it
        // as an ARGB int.
        target.grey_light = ContextCompat.getColor(context, R.color.grey_light);
    }

    @Override
    public void unbind() {
        JobCorpRecommendDataView target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerview = null;
    }
}
