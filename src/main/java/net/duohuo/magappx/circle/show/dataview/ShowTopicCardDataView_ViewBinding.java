/*
 * Assigns ShowTopicCardDataView's boxV from the box view in the source layout and clears it on
 * unbind; a missing or wrongly typed box view makes the lookup throw.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowTopicCardDataView_ViewBinding implements Unbinder {
    private ShowTopicCardDataView target;

    public ShowTopicCardDataView_ViewBinding(ShowTopicCardDataView target, View source) {
        this.target = target;

        target.boxV = Utils.findRequiredViewAsType(source, R.id.box, "field 'boxV'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShowTopicCardDataView target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boxV = null;
    }
}
