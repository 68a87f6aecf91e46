/*
 * Binds the add button into addV and sends its clicks to add(View) through a debouncing listener.
 * The one-argument constructor uses the window's decor view as the lookup root. unbind clears the
 * field and the listener, and throws if called twice.
 */
package net.duohuo.magappx.collection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class AddCollectionActivity_ViewBinding implements Unbinder {

	private AddCollectionActivity target;

	/**
	 * This reference is kept so unbind can detach the listener after addV is nulled.
	 */
	private View addButtonView;

	public AddCollectionActivity_ViewBinding(AddCollectionActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AddCollectionActivity_ViewBinding(final AddCollectionActivity target, View source) {
		this.target = target;


		// The lookup is required, so a layout without R.id.add fails here with the quoted
		// description.
		target.addV = Utils.findRequiredView(source, R.id.add, "field 'addV' and method 'add'");
		addButtonView = target.addV;
		addButtonView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.add(v);
			}
		});

	}


	@Override
	public void unbind() {
		AddCollectionActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;


		target.addV = null;


		addButtonView.setOnClickListener(null);
		addButtonView = null;



	}
}
