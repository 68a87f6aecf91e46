/*
 * Connects RepostSpreadDataView to its layout. The constructor finds the five annotated views by
 * id in source, casts them where the field has a specific type, and stores them in the target,
 * then routes clicks on repost_spread_box to onClickRepostItemBox through a
 * DebouncingOnClickListener. unbind nulls those fields and removes the listener, and fails if
 * called twice.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RepostSpreadDataView_ViewBinding implements Unbinder {
    private RepostSpreadDataView target;

    /**
     * Reference to the clickable box, kept only so unbind can remove its listener.
     */
    private View view7f080a03;

    public RepostSpreadDataView_ViewBinding(final RepostSpreadDataView target, View source) {
        this.target = target;

        View view;
        target.forwardContentV = Utils.findRequiredViewAsType(source, R.id.forward_content, "field 'forwardContentV'", TextView.class);
        target.voicePaddingV = Utils.findRequiredView(source, R.id.voice_padding, "field 'voicePaddingV'");
        target.audioCoverBoxV = Utils.findRequiredView(source, R.id.audio_cover_box, "field 'audioCoverBoxV'");
        // Cast to LinearLayout to match the field's type; a view of another type makes the lookup
        // throw.
        target.goodsContentBoxV = Utils.findRequiredViewAsType(source, R.id.goods_content_box, "field 'goodsContentBoxV'", LinearLayout.class);
        target.forwardContentDesV = Utils.findRequiredViewAsType(source, R.id.forward_content_des, "field 'forwardContentDesV'", TextView.class);
        // This lookup exists only for the click method; the box itself is not stored in the
        // target.
        view = Utils.findRequiredView(source, R.id.repost_spread_box, "method 'onClickRepostItemBox'");
        view7f080a03 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRepostItemBox();
            }
        });
    }

    @Override
    public void unbind() {
        RepostSpreadDataView target = this.target;
        // A cleared binding has a null target, so a repeated unbind throws instead of touching the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.forwardContentV = null;
        target.voicePaddingV = null;
        target.audioCoverBoxV = null;
        target.goodsContentBoxV = null;
        target.forwardContentDesV = null;

        view7f080a03.setOnClickListener(null);
        view7f080a03 = null;
    }
}
