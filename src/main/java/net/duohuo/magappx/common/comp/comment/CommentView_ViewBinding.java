/*
 * Attaches a debounced click listener on picuploadlayout that calls the target's
 * picupLoadLayoutCilck. unbind detaches it, and a second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.common.comp.comment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommentView_ViewBinding implements Unbinder {
	private CommentView target;

	private View view7f08091d;

	public CommentView_ViewBinding(final CommentView target, View source) {
		this.target = target;

		View view;
		// The required lookup throws if the layout lacks picuploadlayout, so this binding works
		// only against views that contain it.
		view = Utils.findRequiredView(source, R.id.picuploadlayout, "method 'picupLoadLayoutCilck'");
		view7f08091d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.picupLoadLayoutCilck(p0);
			}
		});
	}

	@Override
	public void unbind() {
		CommentView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The listener captures the target, so it is removed before the view reference is dropped.
		view7f08091d.setOnClickListener(null);
		view7f08091d = null;
	}
}
