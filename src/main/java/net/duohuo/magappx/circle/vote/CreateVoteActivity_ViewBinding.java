/*
 * Binds CreateVoteActivity's fields to views found by id, either in the activity's decor view or
 * in a given root, and attaches its click handlers. The add-option view and the four timer views
 * get debouncing listeners that call addOption and timeClick. The timer views are also gathered
 * into timers in first-to-forth order, which is the order index and time_index depend on. unbind
 * clears everything and works only once.
 */
package net.duohuo.magappx.circle.vote;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CreateVoteActivity_ViewBinding implements Unbinder {
	
	private CreateVoteActivity target;

	/**
	 * These views are kept so unbind can detach their listeners later.
	 */
	private View addOptionClickView;
	private View firstTimeView;
	private View secondTimeView;
	private View thirdTimeView;
	private View forthTimeView;

	public CreateVoteActivity_ViewBinding(CreateVoteActivity target){
		// Uses the activity's decor view as the root for every lookup.
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each required lookup throws if its id is missing from sourceView, so binding fails at once
	 * rather than leaving a field null.
	 */
	public CreateVoteActivity_ViewBinding(final CreateVoteActivity target, View sourceView) {
		this.target = target;
		target.dragLinearLayout = Utils.findRequiredViewAsType(sourceView, R.id.draglayout, "field 'dragLinearLayout'", LinearLayout.class);
		target.titleV = Utils.findRequiredViewAsType(sourceView, R.id.title, "field 'titleV'", EditText.class);
		target.addOptionV = Utils.findRequiredView(sourceView, R.id.add_option, "field 'addOptionV' and method 'addOption'");
		addOptionClickView = target.addOptionV;
		// DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, so a
		// quick double tap does not add two options.
		addOptionClickView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.addOption(p0);
			}
		});
		target.anonymousV = Utils.findRequiredViewAsType(sourceView, R.id.anonymous, "field 'anonymousV'", ToggleButton.class);
		firstTimeView = Utils.findRequiredView(sourceView, R.id.first_time, "method 'timeClick'");
		firstTimeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.timeClick(p0);
			}
		});
		secondTimeView = Utils.findRequiredView(sourceView, R.id.second_time, "method 'timeClick'");
		secondTimeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.timeClick(p0);
			}
		});
		thirdTimeView = Utils.findRequiredView(sourceView, R.id.third_time, "method 'timeClick'");
		thirdTimeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.timeClick(p0);
			}
		});
		forthTimeView = Utils.findRequiredView(sourceView, R.id.forth_time, "method 'timeClick'");
		forthTimeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.timeClick(p0);
			}
		});

		// The array order fixes timers[0] to timers[3] to the first, second, third and forth
		// buttons. timeClick and the serialized time_index rely on this order.
		target.timers = Utils.arrayFilteringNull(new TextView[]{ Utils.findRequiredViewAsType(sourceView, R.id.first_time, "field 'timers'", TextView.class),
				Utils.findRequiredViewAsType(sourceView, R.id.second_time, "field 'timers'", TextView.class),
				Utils.findRequiredViewAsType(sourceView, R.id.third_time, "field 'timers'", TextView.class),
				Utils.findRequiredViewAsType(sourceView, R.id.forth_time, "field 'timers'", TextView.class)});
	}

	@Override
	public void unbind() {
		CreateVoteActivity target = this.target;
		// A second unbind hits this guard, because target is nulled right after the check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.dragLinearLayout = null;
		target.titleV = null;
		target.addOptionV = null;
		target.anonymousV = null;
		target.timers = null;

		// Detaching the listeners drops the anonymous classes that hold the activity, so the views
		// no longer reach it through them.
		addOptionClickView.setOnClickListener(null);
		addOptionClickView = null;

		firstTimeView.setOnClickListener(null);
		firstTimeView = null;

		secondTimeView.setOnClickListener(null);
		secondTimeView = null;

		thirdTimeView.setOnClickListener(null);
		thirdTimeView = null;

		forthTimeView.setOnClickListener(null);
		forthTimeView = null;
	}
}
