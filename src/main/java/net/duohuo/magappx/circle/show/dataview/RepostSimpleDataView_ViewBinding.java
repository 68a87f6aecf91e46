/*
 * Connects RepostSimpleDataView to its layout. It finds the five annotated views by id in source
 * and stores them in the target's fields, then sets a DebouncingOnClickListener on
 * repost_simple_box that calls onClickRepostItemBox. unbind clears the fields and that listener,
 * and may run only once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RepostSimpleDataView_ViewBinding implements Unbinder {
    private RepostSimpleDataView target;

    /**
     * Holds the clickable box so unbind can detach its listener.
     */
    private View view7f080a02;

    public RepostSimpleDataView_ViewBinding(final RepostSimpleDataView target, View source) {
        this.target = target;

        View view;
        target.streamlineSingleTagV = Utils.findRequiredViewAsType(source, R.id.streamline_single_tag, "field 'streamlineSingleTagV'", TextView.class);
        target.forwardContentV = Utils.findRequiredViewAsType(source, R.id.streamline_content_desc, "field 'forwardContentV'", TextView.class);
        target.streamlinePicV = Utils.findRequiredViewAsType(source, R.id.streamline_pic, "field 'streamlinePicV'", FrescoImageView.class);
        // Fields typed as plain View need no cast, so findRequiredView is enough.
        target.leftStreamlineV = Utils.findRequiredView(source, R.id.left_streamline, "field 'leftStreamlineV'");
        target.streamlinePlayV = Utils.findRequiredView(source, R.id.streamline_play, "field 'streamlinePlayV'");
        // This view is looked up only for its click method; no field of the target stores it.
        view = Utils.findRequiredView(source, R.id.repost_simple_box, "method 'onClickRepostItemBox'");
        view7f080a02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRepostItemBox();
            }
        });
    }

    @Override
    public void unbind() {
        RepostSimpleDataView target = this.target;
        // Throws if the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.streamlineSingleTagV = null;
        target.forwardContentV = null;
        target.streamlinePicV = null;
        target.leftStreamlineV = null;
        target.streamlinePlayV = null;

        view7f080a02.setOnClickListener(null);
        view7f080a02 = null;
    }
}
