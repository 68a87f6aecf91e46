/*
 * Connects RepostHeadDataView to its layout. The constructor looks up each annotated view by id in
 * source, casts it, and stores it in the target's field, then routes clicks on the follow button
 * to attionV through a DebouncingOnClickListener. unbind reverses this, and only once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RepostHeadDataView_ViewBinding implements Unbinder {
    private RepostHeadDataView target;

    /**
     * Kept so unbind can remove the click listener from the follow button.
     */
    private View view7f080105;

    public RepostHeadDataView_ViewBinding(final RepostHeadDataView target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from source; the quoted text names the field
        // in that error.
        target.tipV = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipV'", TextView.class);
        target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
        // A single lookup serves both the attentionV field and the attionV click method.
        view = Utils.findRequiredView(source, R.id.attention, "field 'attentionV' and method 'attionV'");
        target.attentionV = Utils.castView(view, R.id.attention, "field 'attentionV'", TextView.class);
        view7f080105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attionV(p0);
            }
        });
        target.repostDetailBox = Utils.findRequiredView(source, R.id.repost_detail_box, "field 'repostDetailBox'");
        target.clickV = Utils.findRequiredViewAsType(source, R.id.click, "field 'clickV'", TextView.class);
    }

    @Override
    public void unbind() {
        RepostHeadDataView target = this.target;
        // A second call to unbind fails, since target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipV = null;
        target.contentV = null;
        target.attentionV = null;
        target.repostDetailBox = null;
        target.clickV = null;

        view7f080105.setOnClickListener(null);
        view7f080105 = null;
    }
}
