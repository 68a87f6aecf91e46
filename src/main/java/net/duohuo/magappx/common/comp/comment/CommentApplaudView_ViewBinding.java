/*
 * Wires CommentApplaudView to its inflated layout. The constructor looks up each required child by
 * id, stores it in the target's fields and attaches debounced click listeners that call the
 * target's handler methods. It also loads the hint string. The four clickable views are kept in
 * fields so unbind can detach their listeners. unbind may run only once, and afterwards every
 * bound view field of the target is null.
 */
package net.duohuo.magappx.common.comp.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommentApplaudView_ViewBinding implements Unbinder {
	/**
	 * Non-null between construction and unbind; unbind uses it to detect a second call.
	 */
	private CommentApplaudView target;

	/**
	 * These clicked views are held only so unbind can clear their listeners.
	 */
	private View view7f080869;
	private View view7f0800dc;
	private View view7f080594;
	private View view7f080ad0;

	public CommentApplaudView_ViewBinding(final CommentApplaudView target, View source) {
		this.target = target;

		View view;
		// Throws if the id is missing or the view has the wrong type; the quoted text names the
		// field in that error.
		target.commentV = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentV'", TextView.class);
		view = Utils.findRequiredView(source, R.id.page, "field 'pageV' and method 'onClick'");
		target.pageV = Utils.castView(view, R.id.page, "field 'pageV'", TextView.class);
		view7f080869 = view;
		// DebouncingOnClickListener suppresses clicks that follow too closely on a previous one,
		// on top of the handler's own double-click check.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Both page and icon_share route to onClick, which receives the clicked view.
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIconV' and method 'setApplaudIconVClick'");
		target.applaudsIconV = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIconV'", ImageView.class);
		view7f0800dc = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setApplaudIconVClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.icon_share, "field 'iconShareV' and method 'onClick'");
		target.iconShareV = Utils.castView(view, R.id.icon_share, "field 'iconShareV'", ImageView.class);
		view7f080594 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.pageIcon = Utils.findRequiredViewAsType(source, R.id.page_icon, "field 'pageIcon'", ImageView.class);
		target.applaudCount = Utils.findRequiredViewAsType(source, R.id.zan_number, "field 'applaudCount'", TextView.class);
		target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_number, "field 'commentCount'", TextView.class);
		target.shareIconRedV = Utils.findRequiredViewAsType(source, R.id.share_icon_red, "field 'shareIconRedV'", ImageView.class);
		target.replyIconRedV = Utils.findRequiredViewAsType(source, R.id.reply_icon_red, "field 'replyIconRedV'", ImageView.class);
		// share_icon binds a method but no field, so only its listener is tracked.
		view = Utils.findRequiredView(source, R.id.share_icon, "method 'onShare'");
		view7f080ad0 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShare();
			}
		});

		Context context = source.getContext();
		// Resolved through the source view's context, so the hint follows that context's
		// resources.
		target.contentHint = context.getResources().getString(R.string.content_bottom_comment);
	}

	@Override
	public void unbind() {
		CommentApplaudView target = this.target;
		// A second unbind fails fast instead of running on null references.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Fields are cleared first; the listeners are removed next because each one captures the
		// target.
		target.commentV = null;
		target.pageV = null;
		target.applaudsIconV = null;
		target.iconShareV = null;
		target.pageIcon = null;
		target.applaudCount = null;
		target.commentCount = null;
		target.shareIconRedV = null;
		target.replyIconRedV = null;

		view7f080869.setOnClickListener(null);
		view7f080869 = null;
		view7f0800dc.setOnClickListener(null);
		view7f0800dc = null;
		view7f080594.setOnClickListener(null);
		view7f080594 = null;
		view7f080ad0.setOnClickListener(null);
		view7f080ad0 = null;
	}
}
