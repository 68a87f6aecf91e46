/*
 * Binds the fragment's view fields from its inflated layout and sends clicks on the comment and
 * post views to the fragment's sort handlers. The constructor looks each view up by id and fails
 * when a required view is missing or has the wrong type. It keeps the two clickable views so
 * unbind can detach their listeners. unbind clears every bound field, and it works once only: a
 * second call throws.
 */
package net.duohuo.magappx.circle.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;

public class PcContentChildFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; that null marks the bindings as already cleared.
	 */
	private PcContentChildFragment target;

	private View commentClickView;
	private View postClickView;

	public PcContentChildFragment_ViewBinding(final PcContentChildFragment target, View source) {
		this.target = target;

		target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
		target.listBox = Utils.findRequiredView(source, R.id.list_box, "field 'listBox'");

		target.boxV = Utils.findRequiredViewAsType(source, R.id.box, "field 'boxV'", LinearLayout.class);

		View view;
		// The same view fills the commentV field and takes the click, so it is found once and then
		// cast.
		view = Utils.findRequiredView(source, R.id.comment, "field 'commentV' and method 'onSelectComment'");
		target.commentV = Utils.castView(view, R.id.comment, "field 'commentV'", TextView.class);
		commentClickView = view;
		// A debouncing listener collapses rapid repeated taps so the sort handler is not fired for
		// each of them.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) { target.onSelectComment(v); }
		});
		view = Utils.findRequiredView(source, R.id.post, "field 'postV' and method 'onSelectPost'");
		target.postV = Utils.castView(view, R.id.post, "field 'postV'", TextView.class);
		postClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) { target.onSelectPost(v); }
		});

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", MagScollerRecyclerView.class);
	}

	@Override
	public void unbind() {
		PcContentChildFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.listView = null;
		target.listBox = null;
		target.boxV = null;
		target.commentV = null;
		target.postV = null;
		target.mRecyclerView = null;

		// Detaching the listeners drops their reference to the fragment once it is unbound.
		commentClickView.setOnClickListener(null);
		commentClickView = null;
		postClickView.setOnClickListener(null);
		postClickView = null;
	}
}
