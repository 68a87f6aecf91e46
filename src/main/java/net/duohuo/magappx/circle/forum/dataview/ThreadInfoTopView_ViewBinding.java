/*
 * Connects ThreadInfoTopView to its inflated layout. The constructor looks up each required view
 * by id in source and stores it in the matching field. It also wraps taps on the member and share
 * views in debounced listeners that call forumMemberClick and shareClick. unbind reverses this by
 * nulling the fields and removing both listeners.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class ThreadInfoTopView_ViewBinding implements Unbinder {
    private ThreadInfoTopView target;

    /**
     * Kept only so that unbind can detach the listeners set in the constructor.
     */
    private View memberClickView;
    private View shareClickView;

    public ThreadInfoTopView_ViewBinding(final ThreadInfoTopView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or if the view is not of the
        // requested class; the quoted text names the field and method in that error.
        target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
        target.groupV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.group, "field 'groupV'", TextView.class);
        target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
        target.countV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.count, "field 'countV'", TextView.class);
        View view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.member, "field 'memberV' and method 'forumMemberClick'");
        target.memberV = view;
        memberClickView = view;
        // The debouncing wrapper drops repeated taps that arrive before the previous one has been
        // handled, so one quick double tap does not open two pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forumMemberClick(p0);
            }
        });

        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.share_view, "field 'shareView' and method 'shareClick'");
        target.shareView = view;
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareClick();
            }
        });
    }

    @Override
    public void unbind() {
        ThreadInfoTopView target = this.target;
        // unbind works only once: the first call clears target, and any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconV = null;
        target.nameV = null;
        target.groupV = null;
        target.desV = null;
        target.countV = null;
        target.memberV = null;
        target.shareView = null;

        // Removing the listeners stops the views from keeping the target reachable through the
        // anonymous listener objects.
        memberClickView.setOnClickListener(null);
        memberClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
    }
}
