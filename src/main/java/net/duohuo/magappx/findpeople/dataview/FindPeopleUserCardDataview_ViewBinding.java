/*
 * Connects FindPeopleUserCardDataview's view fields to the views in source by id. It also attaches
 * DebouncingOnClickListeners, which filter rapid repeat clicks, from the follow button to
 * onAttention and from the card root to toUserHome. unbind reverses all of this.
 */
package net.duohuo.magappx.findpeople.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FindPeopleUserCardDataview_ViewBinding implements Unbinder {
    private FindPeopleUserCardDataview target;

    /**
     * These two fields keep the clickable views so that unbind can detach their listeners.
     */
    private View view2131230981;
    private View view2131232362;

    public FindPeopleUserCardDataview_ViewBinding(final FindPeopleUserCardDataview target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing or the view has the wrong
        // type; the quoted text names the field in that error.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.head, "field 'avatar'", FrescoImageView.class);
        target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
        target.headPendant = Utils.findRequiredViewAsType(source, R.id.head_pendant, "field 'headPendant'", FrescoImageView.class);
        target.descV = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descV'", TextView.class);
        target.distanceV = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceV'", TextView.class);
        target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
        target.tagCountV = Utils.findRequiredViewAsType(source, R.id.tag_count, "field 'tagCountV'", TextView.class);
        // The follow button is both a field and a click target, so it is looked up once, cast, and
        // also kept for unbind.
        view = Utils.findRequiredView(source, R.id.attention, "field 'attentionV' and method 'onAttention'");
        target.attentionV = Utils.castView(view, R.id.attention, "field 'attentionV'", TextView.class);
        view2131230981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAttention(p0);
            }
        });
        target.taglayoutV = Utils.findRequiredViewAsType(source, R.id.taglayout, "field 'taglayoutV'", LinearLayout.class);
        target.infolayoutV = Utils.findRequiredViewAsType(source, R.id.infolayout, "field 'infolayoutV'", LinearLayout.class);
        // The card root is bound only for its click; no field on the target receives it.
        view = Utils.findRequiredView(source, R.id.layout, "method 'toUserHome'");
        view2131232362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toUserHome(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FindPeopleUserCardDataview target = this.target;
        // A second unbind call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.headTag = null;
        target.headPendant = null;
        target.descV = null;
        target.distanceV = null;
        target.infoV = null;
        target.tagCountV = null;
        target.attentionV = null;
        target.taglayoutV = null;
        target.infolayoutV = null;

        // Removing the listeners drops the views' hold on the target through the anonymous
        // listener classes.
        view2131230981.setOnClickListener(null);
        view2131230981 = null;
        view2131232362.setOnClickListener(null);
        view2131232362 = null;
    }
}
